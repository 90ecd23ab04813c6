/*
 * Holds paging state for list loading: a page counter, a forward cursor and its hasCursor flag, a
 * previous cursor, and size limits. increasePage stores the next cursor and advances the counter.
 * resetPage clears the counter, cursor and flag, but leaves prevCursor as it is.
 */
package com.belnevia.msc.b.utils;

import org.androidannotations.annotations.EBean;

@EBean
public class Page {
    
    private int currentPage;
    private boolean hasCursor;
    private Long cursor = 0L;
    /**
     * -1 means no previous cursor, which hasPrevCursor relies on.
     */
    private long prevCursor = -1L;
    private int pageSize = 20;
    private int bestPageSize = 5;
    private int maxPageNum = 10;
    
    public int getCurrentPage() {
        return currentPage;
    }
    
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public Long getCursor() {
        return cursor == null ? 0L : cursor;
    }
    
    public void setCursor(Long cursor) {
        // Any set marks the cursor as present, even when null is passed and 0 is stored.
        hasCursor = true;
        if(cursor == null) {
            this.cursor = 0L;
        } else {
            this.cursor = cursor;
        }
    }

    public int getPageSize() {
        return pageSize;
    }
    
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    
    public int getBestPageSize() {
        return bestPageSize;
    }

    public void setBestPageSize(int bestPageSize) {
        this.bestPageSize = bestPageSize;
    }

    public int getMaxPageNum() {
        return maxPageNum;
    }

    public void setMaxPageNum(int maxPageNum) {
        this.maxPageNum = maxPageNum;
    }

    public void resetPage() {
        currentPage = 0;
        cursor = 0L;
        
        hasCursor = false;
    }           
    
    public void increasePage(Long cursor) {
        setCursor(cursor);
        currentPage ++;
    }
    
    public boolean isOutNum() {
        // With the default maxPageNum of 10, this becomes true after the eleventh increasePage
        // following a reset.
        return currentPage > maxPageNum;
    }

    public long getPrevCursor() {
        return prevCursor;
    }

    public void setPrevCursor(long prevCursor) {
        this.prevCursor = prevCursor;
    }

    public boolean hasPrevCursor() {
        return prevCursor != -1;
    }
    
    public boolean hasCursor() {
        return hasCursor;
    }
}
