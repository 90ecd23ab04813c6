/*
 * A frame layout whose child with id dragLayout can be dragged vertically through ViewDragHelper.
 * The drag callback saves the child's top in a field and requests layout, and onLayout positions
 * the child at that saved top. On release the child settles either at the padding top or
 * completely above the layout, based on velocity and drag fraction. When settling ends in the
 * collapsed state, the registered listener is notified.
 */
package com.belnevia.widget.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.belnevia.widget.R;

public class NoticeLayout extends FrameLayout
{
	private final static String TAG = "NoticeLayout";
	private View dragLayout;
	private ViewDragHelper dragHelper;
	/**
	 * Vertical drag range, taken from the layout height on each layout pass and used as the
	 * divisor for dragOffset.
	 */
	private int dragRange;
	private int top;
	/**
	 * Child top divided by the drag range; it is negative while the child sits above its resting
	 * position.
	 */
	private float dragOffset;
	/**
	 * Given in dp per second and converted to pixels per second in init.
	 */
	private static final int MIN_FLING_VELOCITY = 400; // 快速滑动手势最小速度
	private PanelSlideListener panelSlideListener;
	
	private PanelState panelState = PanelState.EXPANDED;

	public NoticeLayout(Context context)
	{
		super(context);
		init(context);
	}

	public NoticeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public NoticeLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context mContext)
	{
		float density = mContext.getResources().getDisplayMetrics().density;
		// A sensitivity of 1 keeps the helper's default touch slop.
		dragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());
		dragHelper.setMinVelocity(MIN_FLING_VELOCITY * density);
	}

	@Override
	protected void onFinishInflate()
	{
		// Layout and drag callbacks dereference this child, so the inflated content must contain a
		// view with this id.
		dragLayout = findViewById(R.id.dragLayout);
	}
	
	/**
	 * Jumps straight back to the expanded position without animation; the next layout places the
	 * child at top 0.
	 */
	public void setSmoothSlideViewToHead(){
		panelState = PanelState.EXPANDED;
		top = 0;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		Log.d(TAG, "onMeasure" + widthMeasureSpec + "+" + heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(ViewCompat.resolveSizeAndState(maxWidth, widthMeasureSpec, 0), ViewCompat.resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int parentViewHeight = getHeight();
		dragRange = parentViewHeight;
		// Only the drag child is positioned here, at the saved top and spanning the full width.
		dragLayout.layout(0, top, r - l, top + dragLayout.getMeasuredHeight());
	}

	@Override
	public void computeScroll()
	{
		// Advances a running settle animation by one step and schedules another frame until the
		// child reaches its target.
		if (dragHelper.continueSettling(true))
		{
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		dragHelper.processTouchEvent(event);
		// Always consuming the event keeps the rest of the gesture coming to this layout.
		return true;
	}

	private class DragHelperCallback extends ViewDragHelper.Callback
	{
		@Override
		public boolean tryCaptureView(View child, int pointerId)
		{
			return child == dragLayout;
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy)
		{
			// Limits only downward movement: with height 800, child height 200 and no bottom
			// padding, the child's top cannot exceed 600, while upward movement is unbounded.
			final int bottomBound = getHeight() - dragLayout.getHeight() - dragLayout.getPaddingBottom();
			final int newTop = Math.min(top, bottomBound);
			return newTop;
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel)
		{

			Log.i(TAG, "onViewReleased:xvel:" + xvel + ",yvel:" + yvel + ",dragOffset:" + dragOffset);
			// The default target is collapsed, with the child's bottom at the padding top.
			int top = getPaddingTop() - dragLayout.getHeight();
			panelState = PanelState.COLLAPSED;
	        // Expands on a downward fling, or with no vertical velocity when the child has moved
	        // up less than 20% of the range; with range 1000, a top of -150 gives -0.15 and
	        // expands, while -250 gives -0.25 and collapses. Any upward fling collapses.
	        if (yvel > 0 || (yvel == 0 && dragOffset > -0.2f)) {
	        	panelState = PanelState.EXPANDED;
	            top = getPaddingTop();
	        }
			
			dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
			postInvalidate();
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy)
		{
			// Saving the top lets onLayout keep the child where the drag left it instead of
			// resetting it.
			NoticeLayout.this.top = top;
			dragOffset = (float) top / dragRange;
			Log.i(TAG, "onViewPositionChanged:left:" + left + ",top:" + top + ",dx:" + dx + ",dy:" + dy + ",dragOffset:" + dragOffset);
			requestLayout();
		}

		@Override
		public int getViewVerticalDragRange(View child)
		{
			return dragRange;
		}

		@Override
		public void onViewDragStateChanged(int state)
		{
			Log.d(TAG, "onViewDragStateChanged:" + state);
			if (state == ViewDragHelper.STATE_IDLE)
			{
				// Fires only once settling has finished and only for the collapsed state.
				if (panelSlideListener != null && panelState == PanelState.COLLAPSED)
				{
					panelSlideListener.onPanelCollapsed();
				}
			}
			super.onViewDragStateChanged(state);
		}
	}

	private enum PanelState
	{
		EXPANDED, COLLAPSED
	}
	
	public void setPanelSlideListener(PanelSlideListener panelSlideListener)
	{
		this.panelSlideListener = panelSlideListener;
	}
	
	public interface PanelSlideListener
	{
		void onPanelCollapsed();
	}

}
