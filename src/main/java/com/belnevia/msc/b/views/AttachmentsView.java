/*
 * Lays out fixed-size square items in rows that wrap at the screen width. Each row is a horizontal
 * LinearLayout added as a child of this view. addItem appends an item to the last row, or opens a
 * new row when the remaining width is too small. currLineWidth, lastLinearLayout and itemList are
 * shared state that addItem, removeItem and removeAllItems keep in step. Removing one item
 * rebuilds every row from itemList.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EViewGroup
public class AttachmentsView extends LinearLayout {

    /**
     * The gap is used as the left margin between items in a row and as the bottom margin under
     * every item.
     */
    @DimensionPixelSizeRes(R.dimen.qa_margin_5)
    int IMAGE_GAP;

    /**
     * This is set only in addItem, so reAddAllItem depends on an earlier addItem call. Before any
     * item is added it is 0, which makes every item after the first in a rebuild wrap to its own
     * row.
     */
    private int lineWidth;

    /**
     * 存放View容器
     */
    private List<View> itemList = new ArrayList<View>();

    /**
     * 当前行的宽度
     */
    private int currLineWidth = 0;
    /**
     * 当前行的LinearLayout索引值
     */
    private int lineLayoutIndex = 0;
    /**
     * 当前行的LinearLayout对象
     */
    private LinearLayout lastLinearLayout;

    /**
     * 每个子条目的宽度
     */
    private int CHILD_VIEW_SIZE = 0;

    public AttachmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A first empty row must exist from construction, because addItem always writes into
        // lastLinearLayout.
        initialize();
    }

    private void initialize() {
        // 初始化第一个LinearLayout

        lastLinearLayout = newSubLinearLayout();
        currLineWidth = 0;
        addView(lastLinearLayout);
    }

    /**
     * 返回新的LinearLayout
     */
    private LinearLayout newSubLinearLayout() {
        // 每一行的布局都是LinearLayout的Horizontal(水平显示)
        LinearLayout localLinearLayout = new LinearLayout(MsbApplication.getInstance());
        LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        localLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        localLinearLayout.setLayoutParams(lp1);
        localLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The counter is never reset, so row tags keep growing across removeAllItems and rebuilds.
        lineLayoutIndex++;

        return localLinearLayout;
    }

    /**
     * Call this before addItem. With the default of 0, items get zero width and height and every
     * row fills without ever wrapping.
     */
    public void setChildViewSize(int size) {
        CHILD_VIEW_SIZE = size;
    }

    public void addItem(View itemTv) {
        this.lineWidth = MsbApplication.getInstance().screenWidth;

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = IMAGE_GAP;
        lp.bottomMargin = IMAGE_GAP;
        lp.width = CHILD_VIEW_SIZE;
        lp.height = CHILD_VIEW_SIZE;
        // Each item uses CHILD_VIEW_SIZE + IMAGE_GAP of row width. For example, with width 1080,
        // size 200 and gap 10, the row reaches 210, 420, 630, 840 and then 1050. For the sixth
        // item, 1080 - 1050 = 30 < 210, so it opens a new row. That gives five items per row.
        int childCount = lastLinearLayout.getChildCount();
        // The first item in an empty row gets no left margin so the row starts flush with the left
        // edge.
        if (childCount == 0) {
            // 当为该行第一个元素时
            lp.leftMargin = 0;
            lastLinearLayout.addView(itemTv, lp);
            currLineWidth += CHILD_VIEW_SIZE + IMAGE_GAP;
        } else if (lineWidth - currLineWidth < CHILD_VIEW_SIZE + IMAGE_GAP) {
            // 当换行时
            lp.leftMargin = 0;
            lastLinearLayout = newSubLinearLayout();
            lastLinearLayout.addView(itemTv, lp);
            addView(lastLinearLayout);
            currLineWidth =  CHILD_VIEW_SIZE + IMAGE_GAP;
        } else {
            lp.leftMargin = IMAGE_GAP;
            lastLinearLayout.addView(itemTv, lp);
            currLineWidth += CHILD_VIEW_SIZE + IMAGE_GAP;
        }
        // The tag on the current row is its 1-based creation count.
        lastLinearLayout.setTag(Integer.valueOf(lineLayoutIndex));

        itemList.add(itemTv);
    }

    /**
     * Every child is cast to LinearLayout, so only rows may be added as children. A fresh empty
     * row is added afterwards so addItem can continue.
     */
    public void removeAllItems() {

        int count = getChildCount();

        for(int i = 0 ; i < count ; i++) {
            ((LinearLayout) getChildAt(i)).removeAllViews();
        }

        removeAllViews();
        itemList.clear();
        lastLinearLayout = newSubLinearLayout();
        currLineWidth = 0;
        addView(lastLinearLayout);
    }

    /**
     * If the view is not in the list, the rows are still rebuilt with the same items.
     */
    public void removeItem(View view) {
        itemList.remove(view);
        reAddAllItem(itemList);
    }

    /**
     * 重新添加所有item项
     */
    private void reAddAllItem(List<View> itemList) {
        // Each item is detached from its row before being re-added, because Android refuses to add
        // a View that still has a parent.
        lastLinearLayout.removeAllViews();

        int count = getChildCount();

        for(int i = 0 ; i < count ; i++) {
            if(getChildAt(i) instanceof LinearLayout)
                ((LinearLayout) getChildAt(i)).removeAllViews();
        }
        removeAllViews();

        // 初始化第一个LinearLayout
        lastLinearLayout = newSubLinearLayout();
        addView(lastLinearLayout);
        currLineWidth = 0;
        // 添加项
        for (View item : itemList) {
            final int childCount = lastLinearLayout.getChildCount();
            // The rebuild uses each item's laid-out width rather than CHILD_VIEW_SIZE, so an item
            // that has not been laid out yet counts as 0 wide. The LayoutParams cast holds because
            // addItem attached every item with LinearLayout params.
            final int itemWidth = item.getWidth();
            if (childCount == 0) {
                // 当为该行第一个元素时
                ((LayoutParams) item.getLayoutParams()).leftMargin = 0;
                lastLinearLayout.addView(item, 0);
                currLineWidth += IMAGE_GAP + itemWidth;
            } else if (lineWidth - currLineWidth < IMAGE_GAP + itemWidth) {
                // 当换行时
                lastLinearLayout = newSubLinearLayout();
                ((LayoutParams) item.getLayoutParams()).leftMargin = 0;
                lastLinearLayout.addView(item);
                addView(lastLinearLayout);
                currLineWidth = IMAGE_GAP + itemWidth;
            } else {
                ((LayoutParams) item.getLayoutParams()).leftMargin = IMAGE_GAP;
                lastLinearLayout.addView(item, childCount);
                currLineWidth += IMAGE_GAP + itemWidth;
            }
        }
    }

}
