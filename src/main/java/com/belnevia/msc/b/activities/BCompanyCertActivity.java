/*
 * Displays and updates two certification images for an employer profile: an organisation image and
 * a business license. The profile comes as an extra or, when absent, is fetched before the images
 * are bound. While certify is 0, tapping an image opens a camera/gallery menu. A returned image
 * URI is passed to decodeBitmap with the active view, and onReturnBitmap uploads the file, shows
 * it locally and sends a profile update carrying only that image. Otherwise, tapping opens a
 * full-screen gallery instead. currentActiveImage carries the target view across these
 * asynchronous steps.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

@EActivity(R.layout.b_activity_company_cert)
public class BCompanyCertActivity extends BaseActivity {
    @ViewById
    ImageView iv_occ, iv_license;

    @ViewById
    Button btn_submit;

    @ViewById(R.id.tv_company_register_explain)
    TextView tv_explain;

    @Extra
    TEmProfile emProfile;

    @Bean
    DisplayOption displayOption;

    @Bean
    ImageUploadService imageuploadService;

    /**
     * Stored as view tags so the upload callbacks can tell which profile field to set; any tag
     * other than TAG_LIC is treated as the organisation image.
     */
    private static final int TAG_OCC = 1;
    private static final int TAG_LIC = 2;

    /**
     * Set when a menu option is chosen and read by the later image callbacks; it is the only link
     * between a picked photo and its target view.
     */
    private ImageView currentActiveImage;

    @Inject
    TEmployerService.AsyncIface employerService;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.string_company_cert);
    }


    /**
     * Editing is allowed only while certify is 0; any other value makes both images view-only.
     */
    private boolean canBeEdited() {
        return emProfile.getCertify() == 0;
    }


    @AfterViews
    void afterViews() {
        // Tags are set before any click can arrive, so the upload path can always read them.
        iv_occ.setTag(TAG_OCC);
        iv_license.setTag(TAG_LIC);
        // With no extra, the profile is loaded from the server, and bindProfile runs only inside
        // the success callback.
        if (emProfile == null) {
            employerService.getProfile(new com.belnevia.msc.core.client.Callback<TEmProfile>() {
                @Override
                public void onComplete(TEmProfile result) {
                    super.onComplete(result);
                    emProfile = result;
                    bindProfile();
                }
            });
        } else {
            bindProfile();
        }
    }

    private void bindProfile() {
        // Either image may be absent; only the present ones are loaded into their views.
        TFile lic = emProfile.getLic();
        TFile org = emProfile.getOrg0();
        if (lic != null) {
            ImageLoader.getInstance().displayImage(lic.getUrl(), iv_license, displayOption.mBusinessLicenceOptions);
        }
        if (org != null) {
            ImageLoader.getInstance().displayImage(org.getUrl(), iv_occ, displayOption.mBusinessLicenceOptions);
        }
    }

    @Click
    void iv_occ() {
        if (!canBeEdited()) {
            // In view-only mode the stored organisation image opens in the gallery by name and
            // URL.
            launchGallery(emProfile.getOrg0().getName(), emProfile.getOrg0().getUrl());
        } else {
            showPickPhotoDialog(iv_occ);
        }
    }

    @Click(R.id.tv_company_register_explain)
    void clickExplainTextView() {
        // AppUtils.getWebUrl builds the full address from this path, and the page opens in the
        // in-app browser.
        String url = AppUtils.getWebUrl(this, "/mbp?__noheader=1#/reg-check-intro");
        WebBroswerActivity_.intent(this).webUrl(url).start();
    }

    private void showPickPhotoDialog(final ImageView view) {
        DialogUtil.showMenuDialog(this, R.array.choose_photo_options_array, new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog menuDialog, int itemPos) {
                // The target is remembered only when an option is picked, so dismissing the menu
                // keeps the previous one. Position 0 starts the camera and 1 the gallery,
                // following the order of the menu array.
                currentActiveImage = view;
                switch (itemPos) {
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
    void iv_license() {
        if (!canBeEdited()) {
            launchGallery(emProfile.getLic().getName(), emProfile.getLic().getUrl());
        } else {
            showPickPhotoDialog(iv_license);
        }
    }

    @Override
    public void onReturnImageUri(String imageUri) {
        decodeBitmap(this, imageUri, currentActiveImage);
    }

    @Override
    public void onReturnBitmap(String strUri, ImageView imageView, Bitmap bitmap, final File file) {
        ProgressUtils.showProgress(BCompanyCertActivity.this);
        imageuploadService.uploadImage(file, "employer", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                ProgressUtils.hideProgress();
                // The response body is decoded with the platform default charset and parsed into
                // an upload bean whose id names the stored file.
                String json = new String(responseBody);
                UploadFileBean upload = DataParsingAdapter.obtainUploadBean(json);
                final TFile tFile = new TFile();
                tFile.setId(upload.getId());
                // The TFile gets the server id but a local file URI as its url, so the new image
                // displays from disk without a download.
                tFile.setUrl(Uri.fromFile(file).toString());
                ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), currentActiveImage, displayOption.mFormStudentImageOptions);
                // A fresh profile carries only the changed image, so the update request sends just
                // that one field.
                TEmProfile tEmProfile = new TEmProfile();
                if ((Integer) currentActiveImage.getTag() == TAG_LIC) {
                    tEmProfile.setLic(tFile);
                } else {
                    tEmProfile.setOrg0(tFile);
                }
                employerService.updateProfile(tEmProfile, new com.belnevia.msc.core.client.Callback<TEmProfile>() {
                    @Override
                    public void onComplete(TEmProfile result) {
                        // The local profile changes only after the server confirms, so canBeEdited
                        // and the gallery path keep reading confirmed files.
                        if ((Integer) currentActiveImage.getTag() == TAG_LIC) {
                            emProfile.setLic(tFile);
                        } else {
                            emProfile.setOrg0(tFile);
                        }
                        ToastUtils.show(getApplicationContext(), R.string.text_modify_success);
                        // A local broadcast lets other screens in the app react to the changed
                        // image.
                        Intent intent = new Intent("com.belnevia.msc.b.action.uploadImage");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ProgressUtils.hideProgress();
                // An upload failure leaves the shown image and the profile untouched and shows a
                // fixed failure message.
                ToastUtils.showSuper(getApplicationContext(), "上传图片失败");
            }
        });
    }


    /**
     * Wraps the single name and URL in one-element lists and opens the gallery at index 0.
     */
    private void launchGallery(String name, String url) {
        ArrayList<String> lists = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        names.add(name);
        lists.add(url);
        GalleryActivity_.intent(this).index(0).imageNames(names).imageUris(lists).start();
    }
}
