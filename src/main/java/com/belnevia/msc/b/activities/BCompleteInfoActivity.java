/*
 * Collects an employer's company profile and submits it to the employer service. Each row click
 * opens a picker or input screen with its own request code, and the matching result handler stores
 * a display string, plus a key/value pair for coded choices, in fields that the submit path reads
 * later. The head image is chosen through a camera/gallery menu, uploaded, and the returned id is
 * kept in headFile. On confirm, preCheck gates constructProfile, and a profile the server reports
 * as complete is cached before the edit screen opens and the task is cleared.
 */
package com.belnevia.msc.b.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.beans.UploadFileBean;
import com.belnevia.msc.b.utils.CacheManager;
import com.belnevia.msc.b.utils.DataParsingAdapter;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.ImageUploadService;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.parttime.TEmployer;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TPair;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

@EActivity(R.layout.b_activity_completeinfo)
public class BCompleteInfoActivity extends BaseActivity {

    private final static int CITY_REQUEST_CODE = 1; // 城市
    private final static int INDUST_REQUEST_CODE = 2; // 行业
    private final static int ABBR_REQUEST_CODE = 3; // 企业简称
    private final static int FULLNAME_REQUEST_CODE = 4; // 企业全称
    private final static int CONTACT_REQUEST_CODE = 7; // 联系人
    private final static int MOBILE_REQUEST_CODE = 11; // 联系电话
    private final static int LABOR_REQUEST_CODE = 15; // 月用工量

    /**
     * Display text for each field, filled only by the result handlers or the phone prefill.
     * preCheck requires all seven to be non-empty. Title, body, contact and phone are also sent
     * as-is in the profile.
     */
    private String stringRegon;
    private String stringIndus;
    private String stringTitle;
    private String stringBody;
    private String stringContact;
    private String stringPhone;
    private String stringLabor;

    /**
     * Coded choices sent to the service. Each stays null until its picker returns RESULT_OK, is
     * then created once, and is overwritten on later picks.
     */
    private TNPair regionPair;
    private TNPair indusPair;
    private TPair requirelevelPair;
    /**
     * Set only after a successful upload. constructProfile attaches it only when its id is
     * non-zero.
     */
    private TFile headFile;

    @ViewById ImageView iv_head;
    @ViewById RelativeLayout rl_city;
    @ViewById RelativeLayout rl_indus;
    @ViewById RelativeLayout rl_abbr;
    @ViewById RelativeLayout rl_fullname;
    @ViewById RelativeLayout rl_contact;
    @ViewById RelativeLayout rl_phone;
    @ViewById RelativeLayout rl_monthlabor;

    @ViewById TextView tv_labor;
    @ViewById TextView tv_indus;
    @ViewById TextView tv_city;
    @ViewById TextView tv_abbr;
    @ViewById TextView tv_fullname;
    @ViewById TextView tv_contact;
    @ViewById TextView tv_phone;

    @Bean CacheManager cacheManager;
    @Bean ImageUploadService imageUploadService;
    @Bean DisplayOption displayOption;

    @Inject Session session;
    @Inject TEmployerService.AsyncIface employerService;

    /**
     * Passed through unchanged to the profile edit screen after a successful submit.
     */
    @Extra
    TApp tApp;
    /**
     * Optional phone from registration, used to prefill the phone field.
     */
    @Extra
    String strRegisterPhone;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName("完善企业信息");
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It opens a confirm dialog, and only its positive button
        // exits.
        showSncStyleDialog(1, "必须完善资料才能使用商家版，确定退出吗？", R.string.action_ok,
                R.string.action_cancel);
    }

    @Override
    protected void onClickDialogPositiveButton(int kind) {
        // The dialog kind is not checked, so any positive dialog button ends the session and
        // closes this screen.
        session.destroy();
        finish();
    }

    @AfterViews void afterViews(){
        // Prefilling stringPhone lets the phone check in preCheck pass without the user editing
        // it. When the extra is null, the field stays empty.
        if(strRegisterPhone!=null){
            stringPhone = strRegisterPhone;
            tv_phone.setText(stringPhone);
        }
    }

    /*************** load bitmap begin**********************/

    @Click({ R.id.iv_head, R.id.tv_change_head })
    void clickHead() {
        DialogUtil.showMenuDialog(BCompleteInfoActivity.this,
                R.array.choose_photo_options_array, new MenuDialog.OnMenuClick() {

                    @Override
                    public void onMenuClickChanged(MenuDialog dialog, int pos) {
                        // pos is the index into choose_photo_options_array: 0 opens the camera, 1
                        // the gallery, and any other index does nothing.
                        switch (pos) {
                            case 0: // 照相
                                doCamera();
                                break;
                            case 1: // 选择相册
                                doGallery();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onReturnImageUri(String strFilePathUri) {
        decodeBitmap(this, strFilePathUri, iv_head);
    }

    @Override
    public void onReturnBitmap(String strUri, ImageView targetImageview, Bitmap bitmap, final File file) {
        // The progress indicator shown here is hidden in both the success and failure callbacks.
        ProgressUtils.showProgress(BCompleteInfoActivity.this);
        imageUploadService.uploadImage(file, "employer", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                ProgressUtils.hideProgress();
                // The response body is turned into a string with the platform default charset and
                // parsed into an upload bean, whose id becomes the server-side file id.
                String key = new String(bytes);
                UploadFileBean uploadFileBean = DataParsingAdapter
                        .obtainUploadBean(key);
                TFile file1 = new TFile();
                file1.setId(uploadFileBean.getId());
                // The stored url is the local file URI, not a server URL, and the preview below is
                // loaded from that same local file.
                file1.setUrl(Uri.fromFile(file).toString());

                ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), iv_head, displayOption.mShortCutImageOptions);
                // headFile is replaced only on success, so a failed upload keeps any earlier
                // image.
                headFile = file1;
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes,
                    Throwable throwable) {
                ProgressUtils.hideProgress();

                ToastUtils.showSuper(getApplicationContext(), "上传图片失败");
            }
        });
    }

    /*************** load bitmap end**********************/

    @Click void rl_city() {
        CityListActivity_.intent(this).startForResult(CITY_REQUEST_CODE);
    }

    @Click void rl_indus() {
        // Passes the current industry name so the chooser can show the previous selection.
        BChooseIndustryActivity_.intent(this).lastIndustry(stringIndus).startForResult(INDUST_REQUEST_CODE);
    }

    @Click void rl_abbr() {
        // The abbreviation is limited to 10 characters, and the hint text doubles as the
        // over-limit toast.
        InputActivity_.intent(this).lastValue(stringTitle).titleName(getString(R.string.string_employeer_abbr)).hintString
                (getString(R.string.string_hint_abbr)).maxNum(10).maxToastString(getString(R.string.string_hint_abbr))
                .startForResult(ABBR_REQUEST_CODE);
    }

    @Click void rl_fullname() {
        // The full name allows up to 50 characters, again reusing the hint as the over-limit
        // toast.
        InputActivity_.intent(this).lastValue(stringBody).titleName(getString(R.string.string_employeer_fullname))
                .hintString(getString(R.string.string_hint_fullname)).maxNum(50)
                .maxToastString(getString(R.string.string_hint_fullname)).startForResult(FULLNAME_REQUEST_CODE);
    }

    @Click void rl_contact() {
        InputActivity_.intent(this).lastValue(stringContact).titleName("联系人")
                .hintString(getString(R.string.string_hint_contact)).startForResult(CONTACT_REQUEST_CODE);
    }

    @Click void rl_phone() {
        // The number keypad is used, and the regex accepts exactly 11 digits starting with 1. For
        // example, 13800000000 matches, while 2380000000 or a 10-digit entry is rejected.
        InputActivity_.intent(this).titleName(getString(R.string.string_phone_label)).inputType(InputType
                .TYPE_CLASS_NUMBER).lastValue(stringPhone).hintString(getString(R.string.string_hint_phone))
                .regString("^(1\\d{10})$").startForResult(MOBILE_REQUEST_CODE);
    }

    @Click void rl_monthlabor(){
        // Unlike industry, no previous labor choice is passed to the picker.
        MonthLaborActivity_.intent(this).startForResult(LABOR_REQUEST_CODE);
    }

    @OnActivityResult(LABOR_REQUEST_CODE) void laborResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The labor picker returns a TItem under "data". Its code goes straight into a TPair
            // key, whereas city and industry codes go through Long.valueOf into a TNPair.
            TItem indust = (TItem) data.getSerializableExtra("data");

            if (requirelevelPair == null)
                requirelevelPair = new TPair();
            requirelevelPair.setKey(indust.getCode());
            requirelevelPair.setValue(indust.getName());

            stringLabor = indust.getName();
            tv_labor.setText(stringLabor);
        }
    }

    @OnActivityResult(CITY_REQUEST_CODE) void cityResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The city picker returns the chosen child region under "data_child". This key must
            // match what that screen puts in its result.
            TItem region = (TItem) data.getSerializableExtra("data_child");

            if (regionPair == null)
                regionPair = new TNPair();
            regionPair.setKey(Long.valueOf(region.getCode()));
            regionPair.setValue(region.getName());

            stringRegon = region.getName();
            tv_city.setText(stringRegon);
        }
    }

    @OnActivityResult(INDUST_REQUEST_CODE) void industResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The industry chooser returns its TItem under "DATA_INDUST", a different key from the
            // other pickers.
            TItem indust = (TItem) data.getSerializableExtra("DATA_INDUST");

            if (indusPair == null)
                indusPair = new TNPair();
            indusPair.setKey(Long.valueOf(indust.getCode()));
            indusPair.setValue(indust.getName());

            stringIndus = indust.getName();
            tv_indus.setText(stringIndus);
        }
    }

    @OnActivityResult(ABBR_REQUEST_CODE) void abbrResult(int resultCode, Intent data){
        if(resultCode == RESULT_OK){
            // The input screens return text under "data". Any result other than RESULT_OK keeps
            // the previous value.
            stringTitle = data.getStringExtra("data");
            tv_abbr.setText(stringTitle);
        }
    }

    @OnActivityResult(FULLNAME_REQUEST_CODE) void fullNameResult(int resultCode, Intent data){
        if(resultCode == RESULT_OK){
            stringBody = data.getStringExtra("data");
            tv_fullname.setText(stringBody);
        }
    }

    @OnActivityResult(CONTACT_REQUEST_CODE) void contactResult(int resultCode, Intent data){
        if(resultCode == RESULT_OK){
            stringContact = data.getStringExtra("data");
            tv_contact.setText(stringContact);
        }
    }

    @OnActivityResult(MOBILE_REQUEST_CODE) void mobileResult(int resultCode, Intent data){
        if(resultCode == RESULT_OK){
            stringPhone = data.getStringExtra("data");
            tv_phone.setText(stringPhone);
        }
    }

    @Click void btn_enter() {
        // When preCheck fails, only a toast is shown and no request is made.
        if (preCheck()) {
            TEmProfile profile = constructProfile();
            employerService.updateProfile(profile, new Callback<TEmProfile>() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onComplete(TEmProfile tEmProfile) {
                    // Only a profile the server reports as complete advances the flow. An
                    // incomplete one leaves the user on this screen with no message.
                    if (tEmProfile.isComplete()) {
                        // The returned profile is cached before navigating, so the next screen can
                        // read it from CacheManager.
                        cacheManager.save(getApplicationContext(), CacheManager.Cache.EMPLOYER_PROFILE, tEmProfile);

                        BEmployerProfileEditActivity_.intent(BCompleteInfoActivity.this).comeClazz(BCompleteInfoActivity.class)
                                .tApp(tApp).start();
                        // finishAffinity closes this activity and those below it in the task, so
                        // back from the edit screen cannot return here. It needs API 16, which is
                        // why the callback is marked with TargetApi.
                        finishAffinity();
                    }
                }
            });
        }
    }

    /**
     * Builds fresh profile, employer and content objects on each call. The pair fields are set by
     * reference, not copied.
     */
    private TEmProfile constructProfile() {
        TEmProfile profile = new TEmProfile();
        TEmployer employer = new TEmployer();
        TContent content = new TContent();

        profile.setRegion(regionPair);
        profile.setIndustry(indusPair);
        profile.setRequireLevel(requirelevelPair);

        content.setTitle(stringTitle);
        content.setBody(stringBody);

        // Reading the id through NumUtils.defaultLong with default 0 means a head file whose id
        // reads as zero is left out, so content then carries no file list.
        if (headFile != null && NumUtils.defaultLong(headFile.getId(), 0) != 0) {
            ArrayList<TFile> files = new ArrayList<TFile>();
            files.add(headFile);
            content.setFiles(files);
        }

        employer.setContent(content);
        profile.setEmployer(employer);

        profile.setContact(stringContact);
        profile.setMobile(stringPhone);
        return profile;
    }

    private boolean preCheck(){
        // All seven display strings must be non-empty. The coded pairs are not checked here
        // because each one is set in the same handler as its string.
        if(StringUtils.isEmpty(stringRegon) || StringUtils.isEmpty(stringIndus) ||
                StringUtils.isEmpty(stringTitle) || StringUtils.isEmpty(stringBody) || StringUtils.isEmpty(stringContact) ||
                StringUtils.isEmpty(stringPhone) || StringUtils.isEmpty(stringLabor)){
            // One generic toast covers every missing field, without naming which one is empty.
            ToastUtils.show(getApplicationContext(), "请确认必填信息都已经填写");
            return false;
        }
        return true;
    }

}
