/*
 * Builds a row of platform login buttons from a bit mask that ShareManager derives from the view's
 * attributes, adding one ShareImageView per set bit. Clicks go to a registered listener if there
 * is one, and otherwise straight to ShareManager.login. Each button's view id equals the bit that
 * enabled it, and that id is the value passed on. Buttons are added in a fixed order: 0x20, 8, 1,
 * then 2.
 */
package com.belnevia.share.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.belnevia.share.R;
import com.belnevia.share.ShareManager;

@SuppressLint("NewApi")
public class LoginView extends LinearLayout implements android.view.View.OnClickListener {

    private static final String TAG = "LoginView";

    private ShareManager mShareManager;
    private Context mContext;
    /**
     * When set, this listener replaces the default login call entirely.
     */
    private OnThirdPartyClickListener mThirdPartyClickListener;

    public LoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoginView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * A mask of 0x22, for example, adds only the 0x20 and 2 buttons, in that order.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mShareManager = ShareManager.getInstance(context);
        // The one-argument constructor passes null attrs through to obtainAttributes.
        int content = mShareManager.obtainAttributes(context, attrs);
        if ((content & 0x20) != 0) {
            ShareImageView sinaView = new ShareImageView(context);
            sinaView.setImageResource(R.drawable.com_ic_sina_normal);
            // The id is set to the tested bit so that onClick can pass it on as the platform
            // choice.
            sinaView.setId(32);
            addView(sinaView, getDefaultLayoutParams());
            sinaView.setOnClickListener(this);
        }

        if ((content & 8) != 0) {
            ShareImageView qqView = new ShareImageView(context);
            qqView.setImageResource(R.drawable.com_ic_tencent_normal);
            qqView.setId(8);
            addView(qqView, getDefaultLayoutParams());
            qqView.setOnClickListener(this);
        }

        if ((content & 1) != 0) {
            ShareImageView renrenView = new ShareImageView(context);
            renrenView.setImageResource(R.drawable.com_ic_renren_normal);
            renrenView.setId(1);
            addView(renrenView, getDefaultLayoutParams());
            renrenView.setOnClickListener(this);
        }

        if ((content & 2) != 0) {
            ShareImageView wxView = new ShareImageView(context);
            wxView.setImageResource(R.drawable.com_ic_wechat_normal);
            wxView.setId(2);
            addView(wxView, getDefaultLayoutParams());
            wxView.setOnClickListener(this);
        }
    }

    public LayoutParams getDefaultLayoutParams() {
        // Every button gets the same weight of 1.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
    }

    @Override
    public void onClick(View v) {
        Log.v(TAG, "onClick id = " + v.getId());
        if (mThirdPartyClickListener != null) {
            mThirdPartyClickListener.onThirdPartyClickChanged(v.getId());
        } else {
            // Without a listener, mContext must be an Activity, or this cast fails.
            mShareManager.login(v.getId(), (Activity) mContext);
        }
    }

    public void setOnThirdPartyClickListener(OnThirdPartyClickListener onThirdPartyClickListener) {
        this.mThirdPartyClickListener = onThirdPartyClickListener;
    }

    /**
     * Receives the clicked button's view id, which is the bit that enabled that button.
     */
    public interface OnThirdPartyClickListener {
        public void onThirdPartyClickChanged(int clickId);

    }

}
