/*
 * Shows an About screen. Once the layout is bound, the device's Android release string fills the
 * version field. Tapping the website or WeChat rows copies a resource string to the system
 * clipboard and shows a confirmation toast. Tapping the phone row hands a "tel:" string to
 * LauncherHandler. AndroidAnnotations wires views and click handlers by field and method name, so
 * those names must match the view ids.
 */
package com.belnevia.msc.b.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about)
public class AboutActivity extends BaseActivity {
    @ViewById
    RelativeLayout rl_computer_website, rl_wechat_number, rl_phone_number;
    @ViewById
    TextView tv_system_version;
    @Bean
    LauncherHandler launcherHandler;

    /**
     * Fetched on the first copy and reused afterwards; it stays null until the website or WeChat
     * row is tapped.
     */
    private ClipboardManager clipboardManager;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.about);
        // Only the left action does anything, closing the screen; the other three callbacks are
        // empty, so those title-bar actions do nothing here.
        titleBar.setOnActionChangedListener(new TitleBar.OnActionChangedListener() {
            @Override
            public void onLeftActionChanged() {
                finish();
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
        });
    }

    @AfterViews
    void afterViews() {
        tv_system_version.setText(Build.VERSION.RELEASE);
    }

    @Click
    void rl_computer_website() {
        String website = "http://" + getString(R.string.computer_website);
        clipToClipBoard("website", website);
        ToastUtils.show(this, R.string.clip_tips);
    }

    @Click
    void rl_wechat_number() {
        String wechatNum = getString(R.string.wechat_number);
        clipToClipBoard("wechat_num", wechatNum);
        ToastUtils.show(this, R.string.clip_tips);
    }

    @Click
    void rl_phone_number() {
        // The "tel:" prefix turns the plain number into a telephone URI before it is handed to the
        // launcher helper.
        String phoneNum = "tel:" + getString(R.string.service_phonenum);
        launcherHandler.startTel(this, phoneNum);
    }

    /**
     * key becomes the clip's label and value its plain-text content; each call replaces whatever
     * primary clip was there before.
     */
    private void clipToClipBoard(CharSequence key, CharSequence value) {
        if (this.clipboardManager == null) {
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        }
        ClipData clipData = ClipData.newPlainText(key, value);
        clipboardManager.setPrimaryClip(clipData);
    }

}
