/*
 * Places children as equal CHILD_SIZE squares in left-to-right rows, starting a new row when the
 * next square would pass the right edge. Each child is measured at most CHILD_SIZE in both
 * directions. The group's own size comes from the inherited View measurement, not from its
 * children. Call setChildSize and setViewMaring before layout.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class AutoWrapViewGroup extends ViewGroup{

    private static final String TAG = "ylm";
    private int VIEW_MARGIN = 10;
    private int CHILD_SIZE = 0;


    public AutoWrapViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMaring(int margin){
        VIEW_MARGIN = margin;
    }

    public void setChildSize(int size){
        CHILD_SIZE = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "widthMeasureSpec = " + widthMeasureSpec + " heightMeasureSpec" + heightMeasureSpec);
        int c = getChildCount();
        for(int i = 0 ; i < c ; i++){
            View child = getChildAt(i);
            int cellWidthSpec = MeasureSpec.makeMeasureSpec(CHILD_SIZE, MeasureSpec.AT_MOST);
            int cellHeightSpec = MeasureSpec.makeMeasureSpec(CHILD_SIZE, MeasureSpec.AT_MOST);
            child.measure(cellWidthSpec, cellHeightSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.d(TAG, "changed = " + changed + " left = " + left + " top = " + top + " right = " + right + " botom = " + bottom);
        // The bounds are shifted to local coordinates, so right becomes the group's width.
        right -= left;
        left = 0;
        top = 0;
        int count = getChildCount();
        int row = 0;
        int lengthX = left;
        int lengthY = top;
        int width = 0;
        int height = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            width = CHILD_SIZE;
            height = CHILD_SIZE;

            // Example with width 300, size 90 and margin 10. The first three children end at x 90,
            // 190 and 290. The fourth would reach 390, which is past 300, so it moves to row 1 at
            // x 0 to 90.
            if(lengthX == left){
                lengthX += width;
            }else{
                lengthX += VIEW_MARGIN + width;
            }
            // Each row's bottom is row * (margin + size) + margin + size. This leaves a margin
            // above the first row too: row 0 spans 10 to 100 and row 1 spans 110 to 200.
            lengthY = row * (VIEW_MARGIN + height) + VIEW_MARGIN + height + top;
            if (lengthX > right) {
                lengthX = width + left;
                row++;
                lengthY = row * (VIEW_MARGIN + height) + VIEW_MARGIN + height + top;
            }
            child.layout(lengthX - width, lengthY - height, lengthX, lengthY);
        }
    }
}
