/*
 * Lets an employer view its profile, edit it one field at a time, and then submit it for review.
 * Each time the screen resumes it fetches the profile from the employer service and redraws every
 * row, the title bar and the photo slots from it. Tapping a row opens a picker or input screen for
 * a result. The matching result handler sends a profile holding only that field to updateProfile
 * and, on success, updates the cached emProfile and the row's text. Photos are uploaded first, and
 * the returned file id is then written into the profile. Leaving or submitting ends in a refresh
 * broadcast or a jump to the launch screen, depending on comeClazz.
 */
package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.beans.UploadFileBean;
import com.belnevia.msc.b.utils.DataParsingAdapter;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.ImageUploadService;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.parttime.TEmployer;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.type.TLocation;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TPair;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.apache.http.Header;

/**
 * B企业资料编辑页
 */
@EActivity(R.layout.b_activity_employer_profile_edit)
public class BEmployerProfileEditActivity extends BaseActivity {

    /**
     * Request codes handed to startForResult. The result handlers below are bound to these values,
     * so the values must stay distinct from one another.
     */
    private static final int CONTACT_REQUEST_CODE = 7;
    private static final int FULLNAME_REQUEST_CODE = 4;
    private static final int ABBR_REQUEST_CODE = 3;
    private static final int INDUST_REQUEST_CODE = 2;
    private static final int CITY_REQUEST_CODE = 1;
    private static final int TELPHONE_REQUEST_CODE = 8;
    private static final int INTRO_REQUEST_CODE = 9;
    private static final int ADDRESS_REQUEST_CODE = 10;
    private static final int MOBILE_REQUEST_CODE = 11;
    private static final int EMAIL_REQUEST_CODE = 12;
    private static final int CERT_REQUEST_CODE = 13;
    private static final int MONTH_LABOR_CODE = 14;


    /**
     * Tags that bindProfile stores on the four image views. onReturnBitmap and contructPhotos read
     * them back from currentActiveImage to tell the head icon apart from the three album slots.
     */
    private static final int TAG_HEAD = 1;
    private static final int TAG_ALBUM_FIRST = 2;
    private static final int TAG_ALBUM_SECOND = 3;
    private static final int TAG_ALBUM_THIRD = 4;


    @ViewById
    ImageView iv_head;
    @ViewById
    RelativeLayout rl_city;
    @ViewById
    RelativeLayout rl_indus;
    @ViewById
    RelativeLayout rl_abbr;
    @ViewById
    RelativeLayout rl_fullname;
    @ViewById
    RelativeLayout rl_contact;
    @ViewById
    RelativeLayout rl_phone;
    @ViewById
    RelativeLayout rl_address;
    @ViewById
    RelativeLayout rl_desc;
    @ViewById
    RelativeLayout rl_tel;
    @ViewById
    RelativeLayout rl_email;
    /**
     * Bound by the id rlCert, so its click handler is the method named rlCert rather than rl_cert.
     */
    @ViewById(R.id.rlCert)
    RelativeLayout rl_cert;
    @ViewById
    RelativeLayout rl_monthlabor;

    @ViewById
    TextView tv_city;
    @ViewById
    TextView tv_indus;
    @ViewById
    TextView tv_abbr;
    @ViewById
    TextView tv_fullname;
    @ViewById
    TextView tv_contact;
    @ViewById
    TextView tv_phone;
    @ViewById
    TextView tv_address;
    @ViewById
    TextView tv_describe;
    @ViewById
    TextView tv_tel;
    @ViewById
    TextView tv_email;
    @ViewById
    TextView tv_labor;
    @ViewById
    ImageView iv_album_first;
    @ViewById
    ImageView iv_album_second;
    @ViewById
    ImageView iv_album_third;

    /**
     * Arrow icons beside the four rows that can only be changed while the profile is rejected or
     * disabled. setNecessaryClickAble hides them otherwise.
     */
    @ViewById(R.id.iv_arrow_city)
    ImageView iv_city;
    @ViewById(R.id.iv_arrow_indus)
    ImageView iv_indus;
    @ViewById(R.id.iv_arrow_abbr)
    ImageView iv_abbr;
    @ViewById(R.id.iv_arrow_fullname)
    ImageView iv_fullname;
    /**
     * Colours injected from resources of the same name. setNecessaryClickAble uses the first for
     * unlocked key rows and the second for locked ones.
     */
    @ColorRes
    int qa_color_2b2b2b;
    @ColorRes
    int qa_color_c5cacd;

    /**
     * Profile handed in by the caller. It is replaced by the server copy on every resume and after
     * most successful updates, and every click and back handler reads it.
     */
    @Extra
    TEmProfile emProfile;

    /**
     * Screen that opened this one. When it is BCompleteInfoActivity, finishing this screen also
     * starts BLaunchActivity.
     */
    @Extra
    Class<? extends Activity> comeClazz;

    /**
     * Only forwarded to BLaunchActivity when this screen finishes.
     */
    @Extra
    TApp tApp;

    @Bean
    DisplayOption displayOption;
    @Bean
    ImageUploadService imageUploadService;
    @Inject
    Session session;
    @Inject
    TEmployerService.AsyncIface employerService;

    /**
     * Image view the user last chose to replace. It is set when a menu item is picked and read
     * when the image comes back, so the upload lands in the matching slot.
     */
    private ImageView currentActiveImage;

    /**
     * Set to this activity in afterViews; callbacks use it to show toasts and start activities.
     */
    private Context context;



    /**
     * The title bar is configured later, in bindTitleBar, once the profile has loaded.
     */
    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
    }

    /**
     * Chooses the title bar layout from the loaded profile. A profile that is rejected, disabled,
     * or enabled with a certify value other than 2 gets mode 7 with the apply text on the right.
     * Any other profile gets mode 3, and no right text is set here. onBackPressed later checks the
     * right button text to tell these cases apart.
     */
    private void bindTitleBar(TitleBar titleBar) {
        if (emProfile.getEmployer().getContent().getStatus() == TStatus.REJECTED
                || emProfile.getEmployer().getContent().getStatus() == TStatus.DISABLED
                || (emProfile.getEmployer().getContent().getStatus() == TStatus.ENABLED && emProfile.getCertify() != 2)) {
            titleBar.setMode(7);
            titleBar.showRightText();
            titleBar.setRightButtonText(R.string.action_apply);
        } else {
            titleBar.setMode(3);
        }

        titleBar.setTitleName(R.string.text_edit_profile);
        return;
    }


    @Override
    public void onLeftActionChanged() {
        onBackPressed();
    }

    /**
     * Apply button, also reached from dialog 2. It fetches the profile again instead of using the
     * cached one, so files added meanwhile are seen. Submission starts only when both getLic and
     * getOrg0 are non-null; otherwise a toast asks for the business licence and related files
     * first.
     */
    @Override
    public void onRightActionChanged() {


        employerService.getProfile(new Callback<TEmProfile>() {
            @Override
            public void onComplete(TEmProfile result) {
                super.onComplete(result);
                if(result.getLic() == null || result.getOrg0() == null) {
                    ToastUtils.show(context,"先提交营业执照等文件才能提交审核");
                }else {
                    submit();
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);

            }
        });
    }

    /**
     * Sends the profile for review while a progress dialog is shown. On success it hides the
     * dialog and sends the refreshProfile action through a local broadcast. It starts
     * BLaunchActivity when opened from BCompleteInfoActivity, then finishes. On error only the
     * progress dialog is hidden.
     */
    private void submit(){

        ProgressUtils.showProgress(this);
        employerService.submit(true, new Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                ProgressUtils.hideProgress();
                Intent intent = new Intent("com.belnevia.msc.b.action.refreshProfile");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                if(comeClazz ==  BCompleteInfoActivity.class) {
                    BLaunchActivity_.intent(BEmployerProfileEditActivity.this).tApp(tApp).start();
                }
                finish();
            }
            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                ProgressUtils.hideProgress();
            }
        });

    }

    @AfterViews
    void afterViews() {
        context = this;
    }

    /**
     * Fetches the current profile and redraws the whole screen from it. No error handler is
     * overridden here, so a failed fetch leaves the screen as it was.
     */
    private void refreshProfile(){
        employerService.getProfile(new Callback<TEmProfile>() {
            @Override
            public void onComplete(TEmProfile result) {
                emProfile = result;
                bindProfile();
            }
        });
    }


    /**
     * Refreshing on every resume, not just once, picks up changes made on screens opened from
     * here. This includes the certification screen, which returns no result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshProfile();
    }

    /**
     * Redraws everything from emProfile. Region, industry and labour level keep their previous
     * text when null. The other text rows are set directly, and a missing location shows as an
     * empty address.
     */
    private void bindProfile() {
        bindTitleBar(getTitleBar());
        String address = emProfile.getEmployer().getContent().getLocation() == null ? "" : emProfile.getEmployer().getContent().getLocation().getAddress();

        // Head icon loads from the employer icon URL with the head display options.
        ImageLoader.getInstance().displayImage(emProfile.getEmployer().getIconUrl(), iv_head, displayOption.mBProfileHeadOptions);


        if (emProfile.getRegion() != null) {
            tv_city.setText(emProfile.getRegion().getValue());
        }
        if(emProfile.getIndustry()!=null) {
            tv_indus.setText(emProfile.getIndustry().getValue());
        }

        if(emProfile.getRequireLevel() != null){
            tv_labor.setText(emProfile.getRequireLevel().getValue());
        }

        tv_abbr.setText(emProfile.getEmployer().getContent().getTitle());
        tv_fullname.setText(emProfile.getEmployer().getContent().getBody());
        tv_contact.setText(emProfile.getContact());
        tv_phone.setText(emProfile.getMobile());
        tv_address.setText(address);
        tv_describe.setText(emProfile.getEmployer().getIntro());
        tv_tel.setText(emProfile.getTelephone());
        tv_email.setText(emProfile.getEmail());

        // Tags are set again on each bind, before any photo can come back, because onReturnBitmap
        // and contructPhotos cast getTag() to int.
        iv_head.setTag(TAG_HEAD);
        iv_album_first.setTag(TAG_ALBUM_FIRST);
        iv_album_second.setTag(TAG_ALBUM_SECOND);
        iv_album_third.setTag(TAG_ALBUM_THIRD);

        bindAlbums();
        // Key rows are unlocked only for rejected or disabled profiles. An enabled but uncertified
        // profile can still submit, but cannot change these four rows.
        setNecessaryClickAble(emProfile.getEmployer().getContent().getStatus() == TStatus.REJECTED
                || emProfile.getEmployer().getContent().getStatus() == TStatus.DISABLED);
    }

    /**
     * Locks or unlocks region, industry, abbreviation and full name together. Clickability, arrow
     * visibility and text colour all follow the same flag, so a locked row is grey, shows no arrow
     * and ignores taps.
     */
    private void setNecessaryClickAble(boolean isCanable) {

        rl_city.setClickable(isCanable);
        rl_indus.setClickable(isCanable);
        rl_abbr.setClickable(isCanable);
        rl_fullname.setClickable(isCanable);

        int visible = isCanable ? View.VISIBLE : View.GONE;
        iv_city.setVisibility(visible);
        iv_indus.setVisibility(visible);
        iv_abbr.setVisibility(visible);
        iv_fullname.setVisibility(visible);

        if (isCanable) {
            tv_city.setTextColor(qa_color_2b2b2b);
            tv_indus.setTextColor(qa_color_2b2b2b);
            tv_abbr.setTextColor(qa_color_2b2b2b);
            tv_fullname.setTextColor(qa_color_2b2b2b);
        } else {
            tv_city.setTextColor(qa_color_c5cacd);
            tv_indus.setTextColor(qa_color_c5cacd);
            tv_abbr.setTextColor(qa_color_c5cacd);
            tv_fullname.setTextColor(qa_color_c5cacd);
        }
        return;
    }

    /**
     * Current contents of the three album slots. bindAlbums fills them from the profile, and
     * contructPhotos overwrites one of them before a photo update is sent.
     */
    private TFile fileFirst;
    private TFile fileSecond;
    private TFile fileThird;

    /**
     * Starts each slot as a new empty TFile so all three are non-null, then copies up to the first
     * three photos and shows their thumbnails. With one photo only the first slot is filled and
     * shown. With five photos the first three are used and the other two are not shown.
     */
    private void bindAlbums() {
        fileFirst = new TFile();
        fileSecond = new TFile();
        fileThird = new TFile();
        List<TFile> files = emProfile.getEmployer().getPhotos();

        // With no photos all three slots stay empty and no thumbnail is loaded.
        if(files.isEmpty()){
            return;
        }
        if (files.size() == 1) {
            fileFirst = files.get(0);
            ImageLoader.getInstance().displayImage(files.get(0).getThumbUrl(), iv_album_first, displayOption.mBusinessLicenceOptions);
        } else if (files.size() == 2) {
            fileFirst = files.get(0);
            fileSecond = files.get(1);
            ImageLoader.getInstance().displayImage(files.get(0).getThumbUrl(), iv_album_first, displayOption.mBusinessLicenceOptions);
            ImageLoader.getInstance().displayImage(files.get(1).getThumbUrl(), iv_album_second, displayOption.mBusinessLicenceOptions);
        } else {
            fileFirst = files.get(0);
            fileSecond = files.get(1);
            fileThird = files.get(2);
            ImageLoader.getInstance().displayImage(files.get(0).getThumbUrl(), iv_album_first, displayOption.mBusinessLicenceOptions);
            ImageLoader.getInstance().displayImage(files.get(1).getThumbUrl(), iv_album_second, displayOption.mBusinessLicenceOptions);
            ImageLoader.getInstance().displayImage(files.get(2).getThumbUrl(), iv_album_third, displayOption.mBusinessLicenceOptions);
        }
    }



    /**
     * Each photo view opens the same two-item menu: item 0 takes a picture, item 1 picks from the
     * gallery, and any other index does nothing. currentActiveImage is set only once an item is
     * picked, so dismissing the menu leaves the previous target in place.
     */
    @Click
    void iv_album_first(){
        DialogUtil.showMenuDialog(this, R.array.choose_photo_options_array, new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int index) {
                currentActiveImage = iv_album_first;
                switch (index) {
                    case 0:
                        doCamera();
                        break;
                    case 1:
                        doGallery();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Same flow as the first slot, targeting the second album view.
     */
    @Click
    void iv_album_second(){
        DialogUtil.showMenuDialog(this, R.array.choose_photo_options_array, new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int index) {
                currentActiveImage = iv_album_second;
                switch (index) {
                    case 0:
                        doCamera();
                        break;
                    case 1:
                        doGallery();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Same flow as the first slot, targeting the third album view.
     */
    @Click
    void iv_album_third(){
        DialogUtil.showMenuDialog(this, R.array.choose_photo_options_array, new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int index) {
                currentActiveImage = iv_album_third;
                switch (index) {
                    case 0:
                        doCamera();
                        break;
                    case 1:
                        doGallery();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Click
    void rl_city() {
        // The current region key is passed as a string so the picker can preselect it. With no
        // region, an empty string is passed.
        String code = emProfile.getRegion() == null ? "" : String.valueOf(emProfile.getRegion().getKey());
        ChooseRegionActivity_.intent(this).lastCode(code).startForResult(CITY_REQUEST_CODE);
    }

    /**
     * Passes the current industry name, or an empty string when none is set, as the last choice
     * for the picker.
     */
    @Click
    void rl_indus() {
        String indus = emProfile.getIndustry()==null ? "" : emProfile.getIndustry().getValue();
        BChooseIndustryActivity_.intent(this).lastIndustry(indus).startForResult(INDUST_REQUEST_CODE);
    }

    /**
     * The abbreviation is edited as the content title and limited to 10 characters. The hint text
     * is also passed as the message shown when the limit is exceeded.
     */
    @Click
    void rl_abbr() {
        InputActivity_.intent(this).lastValue(emProfile.getEmployer().getContent().getTitle()).titleName(getString(R.string.string_employeer_abbr)).hintString(getString(R.string.string_hint_abbr)).maxNum(10).maxToastString(getString(R.string.string_hint_abbr)).startForResult(ABBR_REQUEST_CODE);
    }

    /**
     * The full name is stored as the content body and limited to 50 characters, with the hint
     * reused as the limit message.
     */
    @Click
    void rl_fullname() {
        InputActivity_.intent(this).lastValue(emProfile.getEmployer().getContent().getBody()).titleName(getString(R.string.string_employeer_fullname)).hintString(getString(R.string.string_hint_fullname)).maxNum(50).maxToastString(getString(R.string.string_hint_fullname)).startForResult(FULLNAME_REQUEST_CODE);
    }


    @Click
    void rl_contact() {
        // No length limit, pattern or input type is passed for the contact name.
        InputActivity_.intent(this).lastValue(emProfile.getContact()).titleName("联系人").hintString(getString(R.string.string_hint_contact)).startForResult(CONTACT_REQUEST_CODE);
    }

    @Click
    void rl_phone() {
        // The pattern passed as regString matches exactly 11 digits starting with 1. For example,
        // 13812345678 matches, while 2381234567 (wrong first digit, ten digits) does not.
        InputActivity_.intent(this)
                .titleName(getString(R.string.string_phone_label))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .lastValue(emProfile.getMobile())
                .hintString(getString(R.string.string_hint_phone))
                .regString("^(1\\d{10})$").startForResult(MOBILE_REQUEST_CODE);
    }

    @Click
    void rl_address() {
        // Same null-location fallback as bindProfile, so an unset address opens as an empty field.
        String address = emProfile.getEmployer().getContent().getLocation() == null ? "" : emProfile.getEmployer().getContent().getLocation().getAddress();
        InputActivity_.intent(this).titleName(getString(R.string.string_company_address)).lastValue(address).hintString("请输入地址").startForResult(ADDRESS_REQUEST_CODE);
    }

    @Click
    void rl_desc() {
        InputActivity_.intent(this).titleName(getString(R.string.string_company_intro)).lastValue(emProfile.getEmployer().getIntro()).hintString(getString(R.string.string_company_intro)).startForResult(INTRO_REQUEST_CODE);
    }

    @Click
    void rl_tel() {
        InputActivity_.intent(this).titleName(getString(R.string.string_company_tel)).inputType(InputType.TYPE_CLASS_NUMBER).
                lastValue(emProfile.getTelephone()).hintString(getString(R.string.string_company_tel))
                .startForResult(TELPHONE_REQUEST_CODE);
    }

    @Click
    void rl_email() {
        InputActivity_.intent(this).titleName(getString(R.string.string_title_edit_email)).inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).
                lastValue(emProfile.getEmail()).hintString(getString(R.string.string_input_email_hint)).
                regString("^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$")
                .startForResult(EMAIL_REQUEST_CODE);
    }

    /**
     * The head icon uses the same menu. Its tag TAG_HEAD later routes the upload into the content
     * files instead of the album.
     */
    @Click
    void iv_head() {
        DialogUtil.showMenuDialog(this, R.array.choose_photo_options_array, new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int index) {
                currentActiveImage = iv_head;
                switch (index) {
                    case 0:
                        doCamera();
                        break;
                    case 1:
                        doGallery();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Click
    void rlCert(){
        // Opens certification without a request code. Its effects reach this screen through the
        // profile refresh in onResume.
        BCompanyCertActivity_.intent(this).start();
    }

    @Click
    void rl_monthlabor(){
        // The month labour screen returns a TItem, which laborResult handles.
        MonthLaborActivity_.intent(this).startForResult(MONTH_LABOR_CODE);
    }

    /**
     * Opens a full-screen gallery at the given index over all profile photos. URLs and names are
     * passed as two lists built in the same order, so position n in each list refers to the same
     * photo.
     */
    private void startGallery(int index) {
        ArrayList<String> lists = new ArrayList<String>();
        ArrayList<String> nameList = new ArrayList<String>();
        List<TFile> files = emProfile.getEmployer().getPhotos();

        for(TFile file : files) {
            lists.add(file.getUrl());
            nameList.add(file.getName());
        }
        GalleryActivity_.intent(this).index(index).imageNames(nameList).imageUris(lists).start();
    }



    /**
     * Sends only the require-level key, taken from the chosen item's code. On success the cached
     * profile gets the same key-only pair while the row shows the item name. The cached value
     * therefore stays unset until the next refresh replaces emProfile.
     */
    @OnActivityResult(MONTH_LABOR_CODE)
    void laborResult(int resultCode,Intent data) {
        if (resultCode == RESULT_OK){
            final TItem tItem = (TItem) data.getSerializableExtra("data");

            // Each result handler sends a new TEmProfile with only the changed field set, not the
            // cached profile.
            TEmProfile tEmProfile = new TEmProfile();
            final TPair pair = new TPair();
            pair.setKey(tItem.getCode());
            tEmProfile.setRequireLevel(pair);

            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    super.onComplete(result);
                    emProfile.setRequireLevel(pair);
                    tv_labor.setText(tItem.getName());
                    ProgressUtils.hideProgress();
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });

        }
    }

    /**
     * Region comes back as the child item under data_child. Its code becomes a Long key and its
     * name the value. On success that pair is written into the cached profile rather than
     * replacing the cache with the server result.
     */
    @OnActivityResult(CITY_REQUEST_CODE)
    void cityResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final TItem tItem = (TItem) data.getSerializableExtra("data_child");

            TEmProfile tEmProfile = new TEmProfile();
            final TNPair pair = new TNPair();
            pair.setKey(Long.valueOf(tItem.getCode()));
            pair.setValue(tItem.getName());
            tEmProfile.setRegion(pair);
            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {

                    ProgressUtils.hideProgress();

                    emProfile.setRegion(pair);
                    tv_city.setText(tItem.getName());
                }
                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }

    }

    /**
     * Industry follows the region flow, reading the chosen item from the DATA_INDUST extra.
     */
    @OnActivityResult(INDUST_REQUEST_CODE)
    void industResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final TItem tItem = (TItem) data.getSerializableExtra("DATA_INDUST");

            TEmProfile tEmProfile = new TEmProfile();
            final TNPair pair = new TNPair();
            pair.setKey(Long.valueOf(tItem.getCode()));
            pair.setValue(tItem.getName());
            tEmProfile.setIndustry(pair);
            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile.setIndustry(pair);
                    tv_indus.setText(tItem.getName());
                }
                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }

    }

    /**
     * The abbreviation travels nested as employer, then content, then title. On success the server
     * result replaces the cache, and the row shows the text that was entered.
     */
    @OnActivityResult(ABBR_REQUEST_CODE)
    void abbrResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final String abbrString = data.getStringExtra("data");

            TEmProfile tEmProfile = new TEmProfile();
            TEmployer tEmployer = new TEmployer();
            TContent tContent = new TContent();
            tContent.setTitle(abbrString);

            tEmployer.setContent(tContent);
            tEmProfile.setEmployer(tEmployer);
            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile = result;
                    tv_abbr.setText(abbrString);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }
    }

    /**
     * The full name uses the same nesting, set as the content body.
     */
    @OnActivityResult(FULLNAME_REQUEST_CODE)
    void fullNameResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final String fullnameString = data.getStringExtra("data");

            TEmProfile tEmProfile = new TEmProfile();
            TEmployer tEmployer = new TEmployer();
            TContent tContent = new TContent();
            tContent.setBody(fullnameString);

            tEmployer.setContent(tContent);
            tEmProfile.setEmployer(tEmployer);
            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile = result;
                    tv_fullname.setText(fullnameString);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }
    }

    /**
     * Contact, mobile, telephone and email are top-level profile fields, so their handlers build
     * no employer object.
     */
    @OnActivityResult(CONTACT_REQUEST_CODE)
    void contactResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final String contactName = data.getStringExtra("data");

            TEmProfile tEmProfile = new TEmProfile();
            tEmProfile.setContact(contactName);
            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile = result;
                    tv_contact.setText(contactName);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }
    }

    @OnActivityResult(MOBILE_REQUEST_CODE)
    void mobileResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final String mobileString = data.getStringExtra("data");

            TEmProfile tEmProfile = new TEmProfile();
            tEmProfile.setMobile(mobileString);
            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile = result;
                    tv_phone.setText(mobileString);

                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }
    }

    /**
     * The address is nested deepest: profile, employer, content, location, address.
     */
    @OnActivityResult(ADDRESS_REQUEST_CODE)
    void addressResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final String addressString = data.getStringExtra("data");

            TEmProfile tEmProfile = new TEmProfile();
            TEmployer tEmployer = new TEmployer();
            TContent tContent = new TContent();
            TLocation tLocation = new TLocation();
            tLocation.setAddress(addressString);
            tContent.setLocation(tLocation);
            tEmployer.setContent(tContent);
            tEmProfile.setEmployer(tEmployer);

            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile = result;
                    tv_address.setText(addressString);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });

        }
    }

    /**
     * The intro sits directly on the employer, with no content object.
     */
    @OnActivityResult(INTRO_REQUEST_CODE)
    void introResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final String introString = data.getStringExtra("data");

            TEmProfile tEmProfile = new TEmProfile();
            TEmployer tEmployer = new TEmployer();
            tEmployer.setIntro(introString);
            tEmProfile.setEmployer(tEmployer);

            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile = result;
                    tv_describe.setText(introString);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }
    }

    @OnActivityResult(TELPHONE_REQUEST_CODE)
    void telphoneResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final String telphoneString = data.getStringExtra("data");
            TEmProfile tEmProfile = new TEmProfile();
            tEmProfile.setTelephone(telphoneString);
            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile = result;
                    tv_tel.setText(telphoneString);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }
    }

    @OnActivityResult(EMAIL_REQUEST_CODE)
    void emailResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            final String emailString = data.getStringExtra("data");

            TEmProfile tEmProfile = new TEmProfile();
            tEmProfile.setEmail(emailString);

            ProgressUtils.showProgress(this);
            employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    ProgressUtils.hideProgress();
                    emProfile = result;
                    tv_email.setText(emailString);
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    ProgressUtils.hideProgress();
                }
            });
        }
    }



    /**
     * Decodes the returned image for the view chosen in the photo menu.
     */
    @Override
    public void onReturnImageUri(String imageUri) {
        decodeBitmap(this, imageUri, currentActiveImage);
    }

    /**
     * Uploads the image file under the employer category, then writes the new file into the
     * profile with a second call. The progress dialog covers only the upload; the profile update
     * runs without it and reports success with a toast.
     */
    @Override
    public void onReturnBitmap(String strUri, final ImageView imageView, Bitmap bitmap, final File file) {
        ProgressUtils.showProgress(this);
        imageUploadService.uploadImage(file, "employer", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                ProgressUtils.hideProgress();
                String response = new String(bytes);

                // The upload response is parsed only for the new file id. The TFile's URL is set
                // to the local file URI, and the view shows that local file at once.
                UploadFileBean bean = DataParsingAdapter.obtainUploadBean(response);
                final TFile tFile = new TFile();
                tFile.setId(bean.getId());
                tFile.setUrl(Uri.fromFile(file).toString());

                // Uses a different display option set from the album thumbnails loaded in
                // bindAlbums.
                ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), currentActiveImage, displayOption.mFormStudentImageOptions);

                TEmProfile tEmProfile = new TEmProfile();
                // The head icon is sent as a one-element content files list. Any album slot sends
                // all three slots from contructPhotos, so the list always has three entries and
                // the other two slots are unchanged.
                if ((int) currentActiveImage.getTag() == TAG_HEAD) {
                    TEmployer tEmployer = new TEmployer();
                    TContent tContent = new TContent();

                    List<TFile> tFiles = new ArrayList<TFile>();
                    tFiles.add(tFile);
                    tContent.setFiles(tFiles);

                    tEmployer.setContent(tContent);
                    tEmProfile.setEmployer(tEmployer);
                } else {
                    TEmployer tEmployer = new TEmployer();
                    tEmployer.setPhotos(contructPhotos(tFile));
                    tEmProfile.setEmployer(tEmployer);
                }
                // On success the server copy replaces the cache. No error handler is overridden
                // for this update.
                employerService.updateProfile(tEmProfile, new Callback<TEmProfile>() {
                    @Override
                    public void onComplete(TEmProfile result) {
                        emProfile = result;
                        ToastUtils.show(getApplicationContext(), R.string.text_modify_success);
                    }
                });

            }

            // Only a failed upload is reported; the profile is not changed.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                ProgressUtils.hideProgress();
                ToastUtils.showSuper(getApplicationContext(),"上传图片失败");
            }
        });
    }

    /**
     * Puts the new file into the slot that matches the active view's tag and returns all three
     * slots in order. With one existing photo A and an upload into the second slot, the list is
     * [A, new file, empty TFile]. The slot fields persist, so successive uploads build on each
     * other until bindAlbums resets them on the next refresh.
     */
    private List<TFile> contructPhotos(TFile file) {
        List<TFile> photoList = new ArrayList<TFile>();
        if ((int) currentActiveImage.getTag() == TAG_ALBUM_FIRST) {
            fileFirst = file;
        } else if ((int) currentActiveImage.getTag() == TAG_ALBUM_SECOND) {
            fileSecond = file;
        } else if ((int) currentActiveImage.getTag() == TAG_ALBUM_THIRD) {
            fileThird = file;
        }
        photoList.add(fileFirst);
        photoList.add(fileSecond);
        photoList.add(fileThird);
        return photoList;
    }

    /**
     * A back press may show a prompt instead of leaving. With no profile loaded it leaves at once.
     * If the profile is rejected or disabled, or the title bar shows apply text, dialog 1 asks for
     * certification files when getLic or getOrg0 is missing; otherwise dialog 2 offers to submit
     * now. In every other case nextTimedo leaves.
     */
    @Override
    public void onBackPressed() {
        //判断认证状态
        if(emProfile == null) {
            super.onBackPressed();
        }else {
            if(emProfile.getEmployer().getContent().getStatus() == TStatus.REJECTED
                    ||emProfile.getEmployer().getContent().getStatus() == TStatus.DISABLED
                    ||getTitleBar().getRightButtonText().length()>0){
                if(emProfile.getLic()== null || emProfile.getOrg0() == null){
                    showSncStyleDialog(1, R.string.tips_cert, R.string.go_to_upload, R.string.nexttime_do);
                }else {
                    showSncStyleDialog(2, R.string.tips_not_commit, R.string.commit_now, R.string.nexttime_do);
                }

            }else {
                nextTimedo();
            }
        }

    }



    /**
     * Dialog ids match onBackPressed. Id 1 opens certification on top of this screen, and id 2
     * runs the same check and submit as the apply button.
     */
    @Override
    protected void onClickDialogPositiveButton(int id) {
        super.onClickDialogPositiveButton(id);
        if(id == 1) {
            BCompanyCertActivity_.intent(context).start();
        }else if(id == 2){
            onRightActionChanged();
        }
    }

    /**
     * Choosing "later" in either dialog leaves through nextTimedo.
     */
    @Override
    protected void onClickDialogNegativeButton(int id) {
        super.onClickDialogNegativeButton(id);
        nextTimedo();
    }

    /**
     * Leaves the screen. When opened from BCompleteInfoActivity it goes on to BLaunchActivity.
     * From anywhere else it sends a local refreshProfile broadcast carrying the cached profile
     * under data. Either way the screen then finishes.
     */
    private void nextTimedo() {
        if (comeClazz == BCompleteInfoActivity.class) {
            BLaunchActivity_.intent(this).tApp(tApp).start();
        } else {

            Intent intent = new Intent("com.belnevia.msc.b.action.refreshProfile");
            intent.putExtra("data", emProfile);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
        finish();

    }

    /**
     * A local uploadImage broadcast only refetches the cached profile. The views are not redrawn
     * until the next bindProfile, for example on resume.
     */
    @Receiver(actions = "com.belnevia.msc.b.action.uploadImage", local = true)
    void refreshProfile(Intent intent) {
        employerService.getProfile(new Callback<TEmProfile>() {
            @Override
            public void onComplete(TEmProfile result) {
                emProfile = result;
            }
        });
    }
}
