/*
 * Measures and places children in wrapping rows. onMeasure and onLayout walk the children with the
 * same rules: they skip GONE children, put the horizontal gap before every child but the first on
 * a line, and start a new line when a child would pass the right edge. Because both passes follow
 * these rules, the measured height fits where the children end up. The two gap fields are read by
 * both passes, and their setters call requestLayout so a change runs both again.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit.
 * paddingHorizontal is the gap between two children of a line, paddingVertical the gap between
 * lines (both in pixels).
 */
public class FlowLayout extends ViewGroup {

    private int paddingHorizontal;

    private int paddingVertical;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPaddingHorizontal(int paddingHorizontal) {
        this.paddingHorizontal = paddingHorizontal;
        requestLayout();
    }

    public void setPaddingVertical(int paddingVertical) {
        this.paddingVertical = paddingVertical;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Lines break at this width; an unbounded width keeps every child on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        // True until a child is placed on the current line. It keeps the gap off the start of each
        // line, and it lets a child wider than the line still sit alone on its own line.
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild takes this view's own padding off the specs, so a child is measured
            // against the inner width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Example: maxLineWidth 300, gap 10, line now 200 wide. A 100-wide child needs 200 +
            // 10 + 100 = 310 > 300, so the line closes. Its width goes into usedWidth, its height
            // plus the vertical gap into usedHeight, and the child opens the next line.
            if (!lineEmpty && lineWidth + paddingHorizontal + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight + paddingVertical;
                lineWidth = 0;
                lineHeight = 0;
                lineEmpty = true;
            }
            lineWidth += (lineEmpty ? 0 : paddingHorizontal) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineEmpty = false;
        }
        // The last line never reaches the break test, so it is added here, with no vertical gap
        // after it. With no visible children both totals stay 0 and only the padding is left.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        // resolveSize caps the wanted size at the spec size under AT_MOST and takes the spec size
        // as is under EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this view's own coordinates, so the right limit is the width less
        // the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int left = lineEmpty ? x : x + paddingHorizontal;
            // The onMeasure break test in absolute x: x is the left padding plus the line's width
            // so far, and left already includes the gap.
            if (!lineEmpty && left + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + paddingVertical;
                lineHeight = 0;
                left = x;
            }
            child.layout(left, y, left + childWidth, y + childHeight);
            // x becomes the right edge of this child, and the next child's gap is added when that
            // child is placed.
            x = left + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineEmpty = false;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets wrap_content in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
