package com.belnevia.msc.b.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.google.inject.Inject;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.receivers.MscPushReceiver;
import com.belnevia.msc.b.receivers.SmsMsgReceiver;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.b.views.TitleBar_;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.msc.core.util.AppTrackService;
import com.belnevia.widget.activity.CommonActivity;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. Every screen gets a TitleBar above its layout; initTitleBar sets it
 * up and the screen gets its actions (the left action goes back). Further it offers the two-button
 * confirm dialog (showSncStyleDialog, answered by onClickDialogPositiveButton /
 * onClickDialogNegativeButton with the dialog's id), device location (requestLocation, answered by
 * handleLocation), the verification code read from an SMS (handleVerifyCode) and pushes received
 * while the screen is in front (handlePushReceive).
 */
public class BaseActivity extends CommonActivity implements TitleBar.OnActionChangedListener {

    @Inject
    protected AppTrackService appTrackService;

    protected TitleBar mTitleBar;

    private CustomDialog sncStyleDialog;

    private AMapLocationClient locationClient;

    private final BroadcastReceiver verifyCodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleVerifyCode(intent.getStringExtra("verify_code"));
        }
    };

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushMsgBean pushMsgBean = (PushMsgBean) intent.getSerializableExtra("message");
            handlePushReceive(intent, pushMsgBean, new ArrayList<String>());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(verifyCodeReceiver,
                new IntentFilter(SmsMsgReceiver.ACTION_VERIFY_CODE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the screen in front handles pushes.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter(MscPushReceiver.ACTION_PUSH));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(verifyCodeReceiver);
        dismissSncStyleDialog();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Puts the layout below a title bar, then calls initTitleBar.
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = TitleBar_.build(this, null);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, content, true);
        root.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        initTitleBar(mTitleBar);
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    /**
     * Sets up the title bar; this screen gets its actions unless a subclass sets another listener.
     */
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setOnActionChangedListener(this);
    }

    /**
     * Sets up the title bar again, e.g. when the data shown in it has arrived.
     */
    protected void initTitleBar() {
        initTitleBar(mTitleBar);
    }

    @Override
    public void onLeftActionChanged() {
        onBackPressed();
    }

    @Override
    public void onRightActionChanged() {
    }

    @Override
    public void onLeftToggleDomainAction() {
    }

    @Override
    public void onRightSecondryAction() {
    }

    protected void showSncStyleDialog(int dialogId, int messageId, int positiveId, int negativeId) {
        showSncStyleDialog(dialogId, getString(messageId), positiveId, negativeId);
    }

    /**
     * Confirm dialog with two buttons. A click closes it and calls onClickDialogPositiveButton or
     * onClickDialogNegativeButton with dialogId.
     */
    protected void showSncStyleDialog(final int dialogId, String message, int positiveId, int negativeId) {
        dismissSncStyleDialog();
        sncStyleDialog = new CustomDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissSncStyleDialog();
                        onClickDialogPositiveButton(dialogId);
                    }
                })
                .setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissSncStyleDialog();
                        onClickDialogNegativeButton(dialogId);
                    }
                })
                .create();
        sncStyleDialog.show();
    }

    protected void dismissSncStyleDialog() {
        if (sncStyleDialog != null) {
            if (sncStyleDialog.isShowing()) {
                sncStyleDialog.dismiss();
            }
            sncStyleDialog = null;
        }
    }

    protected void onClickDialogPositiveButton(int dialogId) {
    }

    protected void onClickDialogNegativeButton(int dialogId) {
        dismissSncStyleDialog();
    }

    /**
     * Starts locating the device; every good fix goes to handleLocation until the screen is
     * destroyed.
     */
    protected void requestLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null && location.getErrorCode() == 0) {
                        handleLocation(location);
                    }
                }
            });
        }
        locationClient.startLocation();
    }

    /**
     * Keeps the fix in the application (degrees times 1e6), where the city lookup reads it.
     */
    protected void handleLocation(AMapLocation location) {
        MsbApplication.getInstance().mLatutude = (int) Math.round(location.getLatitude() * 1e6);
        MsbApplication.getInstance().mLongitude = (int) Math.round(location.getLongitude() * 1e6);
    }

    /**
     * A verification code read from an incoming SMS. Screens that ask for one fill it in.
     */
    protected void handleVerifyCode(String code) {
    }

    /**
     * A push that came while this screen is in front: its alert is shown, and when it carries a
     * link the user can open it. Screens that must not be interrupted override this.
     */
    protected void handlePushReceive(Intent intent, final PushMsgBean pushMsgBean, List<String> params) {
        if (StringUtils.isEmpty(pushMsgBean.getAlert())) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this).setMessage(pushMsgBean.getAlert());
        if (StringUtils.isEmpty(pushMsgBean.getUrl())) {
            builder.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setPositiveButton("查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    BusinessWrapperActivity_.intent(BaseActivity.this).url(pushMsgBean.getUrl()).start();
                }
            }).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();
    }

    /**
     * True when the IM call succeeded (no exception); otherwise the exception is printed.
     */
    protected boolean filterException(Exception e) {
        if (e != null) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
