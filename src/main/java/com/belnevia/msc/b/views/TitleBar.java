package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Screen title bar: back action on the left, title (or a custom view) in the middle, an image or
 * text action on the right, plus a second right image and a refresh spinner.
 * <p/>
 * setMode takes bit flags: 1 shows the title, 2 the left action, 4 the right action. So 3 is back
 * and title, 5 title and right action, 7 all three.
 */
@EViewGroup(R.layout.msc_title_bar)
public class TitleBar extends RelativeLayout {

    private static final int MODE_TITLE = 1;
    private static final int MODE_LEFT = 2;
    private static final int MODE_RIGHT = 4;

    @ViewById(R.id.custom_view)
    ViewGroup customView;

    @ViewById(R.id.title_delegate)
    ImageView mTitleRightImage;

    @ViewById(R.id.progressBar)
    ProgressBar progressBar;

    @ViewById(R.id.left_text)
    TextView left_text;

    @ViewById(R.id.action_go_wrapper)
    View mActionGoWrapper;

    @ViewById(R.id.action_back)
    ImageView mActionBack;

    @ViewById(R.id.action_back_wrapper)
    View mActionBackWrapper;

    @ViewById(R.id.action_go)
    ImageView mActionGo;

    @ViewById(R.id.action_word)
    TextView mActionWord;

    @ViewById(R.id.title_container)
    View container;

    @ViewById(R.id.bg_view)
    View bgView;

    @ViewById(R.id.action_second_right)
    ImageView action_second_right;

    @ViewById(R.id.title_name)
    TextView mTitleName;

    /** Back and title until a screen sets its own mode (screens that only set a title rely on it). */
    private int mode = MODE_TITLE | MODE_LEFT;

    /**
     * True once showRightText was called: the right action shows its text instead of its image.
     */
    private boolean rightText;

    private boolean hasCustomView;

    private OnActionChangedListener onActionChangedListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void afterViews() {
        progressBar.setVisibility(View.GONE);
        customView.setVisibility(View.GONE);
        mTitleRightImage.setVisibility(View.GONE);
        action_second_right.setVisibility(View.GONE);
        left_text.setVisibility(View.GONE);
        applyMode();
    }

    public void setMode(int mode) {
        this.mode = mode;
        applyMode();
    }

    private void applyMode() {
        mTitleName.setVisibility((mode & MODE_TITLE) != 0 && !hasCustomView ? View.VISIBLE : View.GONE);
        mActionBackWrapper.setVisibility((mode & MODE_LEFT) != 0 ? View.VISIBLE : View.INVISIBLE);
        mActionGoWrapper.setVisibility((mode & MODE_RIGHT) != 0 ? View.VISIBLE : View.INVISIBLE);
        mActionWord.setVisibility(rightText ? View.VISIBLE : View.GONE);
        mActionGo.setVisibility(rightText ? View.GONE : View.VISIBLE);
    }

    public void setTitleName(String title) {
        mTitleName.setText(title);
    }

    public void setTitleName(int resId) {
        mTitleName.setText(resId);
    }

    public void setLeftActionImage(int resId) {
        mActionBack.setImageResource(resId);
    }

    public void setRightActionImage(int resId) {
        mActionGo.setImageResource(resId);
    }

    public void showRightText() {
        rightText = true;
        applyMode();
    }

    public void setRightButtonText(int resId) {
        mActionWord.setText(resId);
    }

    public CharSequence getRightButtonText() {
        return mActionWord.getText();
    }

    public void setRightActionEnable(boolean enable) {
        mActionGoWrapper.setEnabled(enable);
        mActionGo.setEnabled(enable);
        mActionWord.setEnabled(enable);
    }

    public void setRightSecondryRes(int resId) {
        action_second_right.setImageResource(resId);
    }

    public void showRightSecondryButton(int visibility) {
        action_second_right.setVisibility(visibility);
    }

    /**
     * The small image beside the title, e.g. the arrow that opens the account switch.
     */
    public void showTitleRightImage(int resId) {
        mTitleRightImage.setImageResource(resId);
        mTitleRightImage.setVisibility(View.VISIBLE);
    }

    public void setTitleRightImageVisibility(int visibility) {
        mTitleRightImage.setVisibility(visibility);
    }

    /**
     * Taps on the title and on the image beside it both go to the listener.
     */
    public void setTitleRightImageListener(OnClickListener listener) {
        mTitleRightImage.setOnClickListener(listener);
        mTitleName.setOnClickListener(listener);
    }

    /**
     * Puts the layout in the middle of the bar in place of the title.
     */
    public void setCustomView(int layoutResId) {
        customView.removeAllViews();
        inflate(getContext(), layoutResId, customView);
        customView.setVisibility(View.VISIBLE);
        hasCustomView = true;
        applyMode();
    }

    public void setRefreshing(boolean refreshing) {
        progressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public void setOnActionChangedListener(OnActionChangedListener listener) {
        this.onActionChangedListener = listener;
    }

    @Click(R.id.action_back_wrapper)
    void action_back_wrapper() {
        if (onActionChangedListener != null) {
            onActionChangedListener.onLeftActionChanged();
        }
    }

    @Click(R.id.action_go_wrapper)
    void action_go_wrapper() {
        if (onActionChangedListener != null) {
            onActionChangedListener.onRightActionChanged();
        }
    }

    @Click(R.id.action_second_right)
    void action_second_right() {
        if (onActionChangedListener != null) {
            onActionChangedListener.onRightSecondryAction();
        }
    }

    public interface OnActionChangedListener {

        void onLeftActionChanged();

        void onRightActionChanged();

        void onLeftToggleDomainAction();

        void onRightSecondryAction();
    }
}
