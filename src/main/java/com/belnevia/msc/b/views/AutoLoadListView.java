/*
 * A ListView that requests earlier content when it is scrolled to the top. A header holding a
 * progress bar and text is added. Whenever the scroll state changes while position 0 is first
 * visible and loading is enabled, the scroll listener calls startPrevLoad. isLoading blocks
 * further requests until the caller invokes setOnLoadComplete. Scrolling also hides the soft
 * keyboard, and smoothScrollToPositionFromTop briefly swaps in its own scroll listener.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.widget.utils.DeviceUtil;

public class AutoLoadListView extends ListView{

    public final static String TAG = "AutoLoadListViews";

    public interface OnLoadListener{
        public void onPrevLoad();
    }

    private boolean isLoading;

    private OnLoadListener onLoadListener;

    private TextView textView;

    private ProgressBar progressBar;

    private int top;

    private boolean enableLoad = true;

    /**
     * This listener is kept so smoothScrollToPositionFromTop can put it back after its own scroll
     * finishes.
     */
    private OnScrollListener initScrollListener;

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AutoLoadListView(Context context) {
        this(context, null);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(){
        setOnScrollListener(initScrollListener = new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d(TAG, view.getFirstVisiblePosition() + " position");
                // Position 0 is the header. Requiring more than one child means at least one real
                // row is on screen as well.
                if(getChildCount() > 1 && enableLoad && view.getFirstVisiblePosition() == 0){
                    startPrevLoad();
                }

                // Any non-idle state, whether a touch scroll or a fling, hides the keyboard.
                if(scrollState != SCROLL_STATE_IDLE){
                    DeviceUtil.hideIME(getContext(), view);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The header is added during construction, before any adapter can be set.
        View view = inflate(getContext(), R.layout.view_item_auto_load, null);
        addHeaderView(view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        textView = (TextView) view.findViewById(R.id.text);
    }

    /**
     * For example, a first visible position of 3 and a listSize of 20 return 24.
     */
    public int getCurrentPosition(int listSize){
        return getFirstVisiblePosition() + listSize + 1;
    }

    /**
     * Child index 1 is the first on-screen view after child 0. Its top offset is returned, or 0
     * when fewer than two children are showing.
     */
    public int getCurrentTop(){
        Log.d(TAG, "child count : " + getChildCount());
        int top = 0;
        if(getChildCount() > 1) {
            View view = getChildAt(1);
            top = view == null ? 0 : view.getTop();

        }
        return top;
    }

    /**
     * A listener must be set first, because onPrevLoad is called without a null check.
     */
    public void startPrevLoad(){
        if(isLoading){
            Log.d(TAG, "Loading");
            return;
        }

        isLoading = true;
        progressBar.setVisibility(VISIBLE);
        onLoadListener.onPrevLoad();
    }

    /**
     * The caller must call this after each load. Until it does, every later startPrevLoad call
     * returns early.
     */
    public void setOnLoadComplete(){
        isLoading = false;
        progressBar.setVisibility(INVISIBLE);
        Log.d(TAG, "stop Load");
    }

    public boolean isEnableLoad() {
        return enableLoad;
    }

    public void setEnableLoad(boolean enableLoad) {
        this.enableLoad = enableLoad;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void smoothScrollToPositionFromTop(final int position) {
        View view = getChildAtPosition(this, position);
        // The scroll runs when the target is off screen, or when it is on screen with a nonzero
        // top that is above the edge or the list can still scroll down. A target already at top 0
        // does nothing. So does one sitting below the top when the list cannot scroll further.
        if (view == null || ((view.getTop() != 0) && (view.getTop() <= 0 || canScrollVertically(1)))) {
            // Replaces the listener set in init. Once scrolling is idle the one from init is put
            // back.
            setOnScrollListener(new OnScrollListener() {
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // A state of 0 means the scroll has gone idle.
                    if (scrollState == 0) {
                        view.setOnScrollListener(initScrollListener);
                        // setSelection is posted so the list snaps exactly to the position once
                        // the smooth scroll has settled.
                        new Handler().post(new Runnable() {
                            public void run() {
                                view.setSelection(position);
                            }
                        });
                    }
                }

                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
            // The smooth scroll is posted so it starts on a later pass of the message loop, after
            // the listener swap.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollToPositionFromTop(position, 0);
                }
            });
        }

    }
    /**
     * Converts an adapter position into an on-screen child index. For example, first visible 5 and
     * position 7 give child 2. It returns null when the position is off screen.
     */
    public View getChildAtPosition(final AdapterView view, final int position) {
        final int index = position - view.getFirstVisiblePosition();
        if ((index >= 0) && (index < view.getChildCount())) {
            return view.getChildAt(index);
        } else {
            return null;
        }
    }
}
