/*
 * Stands in for com.handmark.pulltorefresh.library.PullToRefreshBase of the Android-PullToRefresh fork
 * used by the app (upstream 2.1.1 API plus the fork's setMore(boolean)). Written from the app's calls.
 *
 * A vertical LinearLayout: a status line on top, the refreshable view (in a frame that can also hold an
 * empty view), a status line at the bottom. Pulling down while the view is at its start, or up while it
 * is at its end, past a threshold and letting go starts a refresh and tells the OnRefreshListener2.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The finger moves this many times farther than the status line grows. */
    private static final float FRICTION = 2f;
    /** Pull, in dp after friction, needed for a release to start a refresh. */
    private static final int REFRESH_DISTANCE_DP = 48;

    private final T mRefreshableView;
    private final FrameLayout mRefreshableViewWrapper;
    private final TextView mHeaderLabel;
    private final TextView mFooterLabel;
    private final int mTouchSlop;
    private final int mRefreshDistance;

    private Mode mMode = Mode.BOTH;
    /** The fork's flag: whether further pages can still be pulled up from the end. */
    private boolean mMore = true;
    private boolean mRefreshing;
    private OnRefreshListener2<T> mOnRefreshListener;

    private float mDownY;
    private boolean mBeingDragged;
    private boolean mPullingFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);

        mHeaderLabel = createLabel(context);
        mFooterLabel = createLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        addView(mHeaderLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        label.setVisibility(GONE);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first row at the top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its last row at the bottom, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    /**
     * The fork's switch for paging: true while more pages can be loaded, so a pull from the end is
     * allowed (if the mode permits it); false once the last page is in, so pulling up does nothing.
     */
    public void setMore(boolean more) {
        mMore = more;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends the refresh in progress and hides its status line. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLabel.setVisibility(GONE);
        mFooterLabel.setVisibility(GONE);
    }

    private boolean canPullFromStart() {
        return mMode.permitsPullFromStart() && isReadyForPullStart();
    }

    private boolean canPullFromEnd() {
        return mMode.permitsPullFromEnd() && mMore && isReadyForPullEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (dy > mTouchSlop && canPullFromStart()) {
                    mBeingDragged = true;
                    mPullingFromStart = true;
                } else if (dy < -mTouchSlop && canPullFromEnd()) {
                    mBeingDragged = true;
                    mPullingFromStart = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return canPullFromStart() || canPullFromEnd();
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    float dy = event.getY() - mDownY;
                    if (dy > mTouchSlop && canPullFromStart()) {
                        mBeingDragged = true;
                        mPullingFromStart = true;
                    } else if (dy < -mTouchSlop && canPullFromEnd()) {
                        mBeingDragged = true;
                        mPullingFromStart = false;
                    }
                }
                if (mBeingDragged) {
                    boolean farEnough = pullDistance(event) >= mRefreshDistance;
                    if (mPullingFromStart) {
                        showLabel(mHeaderLabel, farEnough ? "松开刷新" : "下拉刷新");
                    } else {
                        showLabel(mFooterLabel, farEnough ? "松开加载更多" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (pullDistance(event) >= mRefreshDistance) {
                        startRefresh(mPullingFromStart);
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    onRefreshComplete();
                    return true;
                }
                return false;
        }
        return false;
    }

    private float pullDistance(MotionEvent event) {
        float dy = (event.getY() - mDownY) / FRICTION;
        return mPullingFromStart ? dy : -dy;
    }

    private void showLabel(TextView label, String text) {
        label.setText(text);
        label.setVisibility(VISIBLE);
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        if (fromStart) {
            showLabel(mHeaderLabel, "正在刷新...");
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onPullDownToRefresh(this);
            }
        } else {
            showLabel(mFooterLabel, "正在加载...");
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
