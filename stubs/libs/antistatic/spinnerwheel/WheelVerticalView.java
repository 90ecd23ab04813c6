/*
 * Stands in for antistatic.spinnerwheel.WheelVerticalView of android-spinnerwheel: a vertical wheel showing
 * the current item between lines in the middle, with two neighbours above and below. Dragging it up by one
 * row height moves to the next item, down to the previous one.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

/**
 * Draws the adapter's text for the current item and two neighbours on each side, and steps the
 * current item one row for each row height of drag. Unlike the library's wheel, which scrolls
 * smoothly and keeps moving after a fling, this stub jumps by whole items and stops as soon as the
 * finger stops.
 */
public class WheelVerticalView extends AbstractWheel {

    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_ITEM = 0xFF999999;
    private static final int COLOR_CURRENT = 0xFF333333;
    private static final int COLOR_LINE = 0xFFCCCCCC;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private float lastY;
    private float dragged;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(density);
        itemHeight = (int) (40 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        WheelViewAdapter adapter = getViewAdapter();
        float widest = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                CharSequence text = adapter.getItemText(i);
                if (text != null) {
                    widest = Math.max(widest, textPaint.measureText(text.toString()));
                }
            }
        }
        int width = (int) widest + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        WheelViewAdapter adapter = getViewAdapter();
        if (adapter == null) {
            return;
        }
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
        int half = VISIBLE_ITEMS / 2;
        for (int row = -half; row <= half; row++) {
            CharSequence text = adapter.getItemText(getCurrentItem() + row);
            if (text == null) {
                continue;
            }
            textPaint.setColor(row == 0 ? COLOR_CURRENT : COLOR_ITEM);
            canvas.drawText(text.toString(), centerX, centerY + row * itemHeight + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getViewAdapter() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                // A 250 px downward drag with a 120 px itemHeight gives rows 2, steps back two
                // items and keeps 10 px; the library's wheel scrolls by pixels instead.
                int rows = (int) (dragged / itemHeight);
                if (rows != 0) {
                    dragged -= rows * itemHeight;
                    int target = Math.max(0, Math.min(getViewAdapter().getItemsCount() - 1, getCurrentItem() - rows));
                    setCurrentItem(target);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return false;
    }
}
