/*
 * Stands in for github.chenupt.dragtoplayout.DragTopLayout of DragTopLayout. Written from the app's calls:
 * the first child is a top panel, the second the content below it. While touch mode is on (the app turns
 * it on when its list shows its top), a vertical drag moves the content up over the panel (closing it) or
 * down (opening it); on release it settles open or closed, whichever is nearer.
 */
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragTopLayout extends FrameLayout {

    private final int touchSlop;
    private boolean touchMode = true;
    /** Where the panel settles when no drag is going on. */
    private boolean open = true;
    /** How far down the content sits: the top panel's height when open, 0 when closed. */
    private int contentOffset;
    private float downY;
    private int downOffset;
    private boolean dragging;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether this layout may take vertical drags to open or close the top panel. */
    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
    }

    private View topView() {
        return getChildAt(0);
    }

    private View contentView() {
        return getChildAt(1);
    }

    private int topHeight() {
        return topView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (getChildCount() < 2) {
            return;
        }
        topView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        contentOffset = dragging ? Math.min(contentOffset, topHeight()) : (open ? topHeight() : 0);
        contentView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - contentOffset), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 2) {
            return;
        }
        int width = right - left;
        topView().layout(0, 0, width, topHeight());
        contentView().layout(0, contentOffset, width, contentOffset + contentView().getMeasuredHeight());
    }

    private boolean canDrag(float dy) {
        return touchMode && ((dy < 0 && contentOffset > 0) || (dy > 0 && contentOffset < topHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = contentOffset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = contentOffset;
                return touchMode;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                }
                if (dragging) {
                    moveContentTo(Math.max(0, Math.min(topHeight(), downOffset + (int) dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    open = contentOffset * 2 >= topHeight();
                    requestLayout();
                }
                return true;
        }
        return false;
    }

    private void moveContentTo(int offset) {
        if (offset != contentOffset) {
            contentOffset = offset;
            requestLayout();
        }
    }
}
