/*
 * Hosts a ViewPager of poster images and a circle page indicator, both inflated from poster_view
 * in init. setDatasource builds a fresh adapter, binds the indicator to the pager, and must run
 * before setCurrentItem, which reads the adapter. Autoplay is a self-reposting Handler message:
 * startMove queues one, and each delivery advances the pager one page, wrapping to the first, then
 * queues the next. Dragging stops autoplay and records whether it was running, and lifting or
 * cancelling the touch restarts it. The indicator forwards page changes here, and selections are
 * passed on to an optional OnPageChangedListener.
 */
package com.belnevia.widget.views.poster;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.viewpagerindicator.CirclePageIndicator;
import com.belnevia.widget.R;

import java.util.List;

public class PosterView extends LinearLayout implements View.OnTouchListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "PosterView";

    public static final String KEY_URL = "url";
    /**
     * Delay in milliseconds between autoplay steps, passed to sendEmptyMessageDelayed.
     */
    private static final int POSTER_MOVE_DURATION = 5000;

    protected ViewPager mPager;

    protected PosterAdapter mAdapter;
    /**
     * 背景图
     */
    protected int mBackgroundResource;
    /**
     * 记录有多少张poster
     */
    protected int mPostercount = 0;
    /**
     * 指示器个数
     */
    public final static int SHOW_INDICATOR_NUM = 1;
    /**
     * 是不是自动移动
     */
    private boolean mIsMove = false;
    /**
     * 备份自动移动状态，当手指触摸屏幕时，自动移动会停止。在手指离开屏幕的时候，会继续移动
     */
    private boolean mBakupMove = false;

    protected Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnPageChangedListener mOnPageChangedListener;
    public CirclePageIndicator mIndicator;

    /**
     * Read only when setDatasource creates an adapter; a later change does not reach the current
     * adapter.
     */
    private DisplayImageOptions options;

    public PosterView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PosterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Every constructor runs this; attrs and defStyle are accepted but not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;

        mPostercount = 0;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.poster_view, this);

        mPager = (ViewPager) findViewById(R.id.pager);
        // mAdapter is still null here, so the pager has no pages until setDatasource runs.
        mPager.setAdapter(mAdapter);
        // onTouch returns false, so the pager still handles swipes; the listener only watches for
        // the finger lifting.
        mPager.setOnTouchListener(this);

        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
    }

    /**
     * @return 下一个位置
     */
    private int calcCurrentPosition() {
        int pos = mPager.getCurrentItem();
        // With 3 posters on item 2, (2 + 1) % 3 gives 0 and wraps to the first page; with no
        // posters the result is 0, which avoids a division by zero.
        return mPostercount > 0 ? (pos + 1) % mPostercount : 0;
    }

    public void setDisplayOption(DisplayImageOptions option) {
        options = option;
    }

    public void setDatasource(List<PosterEntity> datasource) {
        // datasource must be non-null, because its size is read directly.
        mPostercount = datasource.size();
        //根据数据大小决定是否显示指示器
        if (mPostercount > SHOW_INDICATOR_NUM) {
            // SHOW_INDICATOR_NUM is 1, so the dots show only for two or more posters.
            mIndicator.setVisibility(VISIBLE);
        } else {
            mIndicator.setVisibility(GONE);
        }
        // Each call builds a new adapter without rounded corners, so the options stored by
        // setDisplayOption apply.
        mAdapter = new PosterAdapter(this, mContext, datasource, mBackgroundResource);
        // Options must be in place before setAdapter below makes the pager instantiate pages.
        mAdapter.setDisplayOption(options);
        mAdapter.setList(datasource);
        mPager.setAdapter(mAdapter);
        // Bound after setAdapter, because the indicator needs a pager that already has its
        // adapter.
        mIndicator.setViewPager(mPager);
        mIndicator.notifyDataSetChanged();

        // The indicator takes the pager's page-change callbacks and forwards them to this view.
        mIndicator.setOnPageChangeListener(this);
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnPageChangedListener(OnPageChangedListener onPageChangedListener) {
        mOnPageChangedListener = onPageChangedListener;
    }

    public void setCurrentItem(int position) {
        // Positions at or past the count are ignored; before setDatasource mAdapter is null and
        // this call throws NullPointerException.
        if (position < mAdapter.getCount()) {
            mPager.setCurrentItem(position);
        }
    }

    public OnPageChangedListener getOnPageChangedListener() {
        return mOnPageChangedListener;
    }

    /**
     * 开始自动移动
     */
    public void startMove() {
        // Clearing first means repeated calls never leave two messages queued, so autoplay keeps
        // to one step per delay.
        stopMove();
        // Autoplay starts only when the view is visible, the pager exists and there are two or
        // more posters; otherwise it stays stopped.
        if (getVisibility() == View.VISIBLE) {
            if (mPager != null) {
                if (mPostercount > SHOW_INDICATOR_NUM) {
                    move();
                    // The first advance comes after one full delay, not at once.
                    mIsMove = true;
                }
            }
        }
    }

    private static final int MSG_POSTER_MOVE = 1;
    /**
     * A Handler built without a Looper binds to the thread that constructs this view, so page
     * changes run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_POSTER_MOVE:
                    // Advances, then requeues, so the chain keeps going until stopMove removes the
                    // pending message.
                    mPager.setCurrentItem(calcCurrentPosition());
                    move();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 启动自动移动
     */
    private void move() {
        mHandler.sendEmptyMessageDelayed(MSG_POSTER_MOVE, POSTER_MOVE_DURATION);
    }

    /**
     * 不再自动移动
     */
    public void stopMove() {
        // Cleared even when called from startMove, which sets it again only if autoplay really
        // starts.
        mIsMove = false;
        if (mHandler.hasMessages(MSG_POSTER_MOVE)) {
            mHandler.removeMessages(MSG_POSTER_MOVE);
        }
    }

    /**
     * poster的ui点击监听
     */
    public interface OnItemClickListener {
        void onItemClickChanged(View v, PosterEntity object);
    }

    // OnPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (mOnPageChangedListener != null) {
            mOnPageChangedListener.onPageChangedListener(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                // The backup must be taken before stopMove clears mIsMove; in the other order it
                // would always store false and autoplay would never resume.
                mBakupMove = mIsMove;
                stopMove();
                break;
            default:
                break;
        }
    }

    /**
     * 得到当前页的监听接口
     */
    public interface OnPageChangedListener {
        void onPageChangedListener(int position);
    }

    // OnTouchListener
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a drag that interrupted autoplay restarts it, since a plain tap leaves the
                // backup false; resetting it first keeps a later lift from restarting again.
                if (mBakupMove) {
                    mBakupMove = false;
                    startMove();
                }
                break;
            default:
                break;
        }

        // Returning false lets the ViewPager keep handling the event.
        return false;
    }

}
