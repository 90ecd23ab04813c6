/*
 * Holds preset Universal Image Loader display options, shared app-wide through a singleton bean.
 * Every preset caches on disc and in memory. Most presets also use one default image for loading,
 * failure and an empty URI, so each kind of image shows its own default picture in all three
 * states. Callers pick the field that matches the kind of image they load.
 */
package com.belnevia.msc.b.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belnevia.msc.b.R;

import org.androidannotations.annotations.EBean;

/**
 * Global singleton DisplayOption options
 *
 */
@EBean(scope = EBean.Scope.Singleton)
public class DisplayOption {

    /**
     * Sets no default images at all, unlike every other preset here.
     */
    public DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .build();
    public DisplayImageOptions mMsgDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .showImageOnFail(R.mipmap.com_bt_defaultphoto_normal)
            .showImageOnLoading(R.mipmap.com_bt_defaultphoto_normal)
            .showImageForEmptyUri(R.mipmap.com_bt_defaultphoto_normal)
            .build();
    public DisplayImageOptions mActivityImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .showImageOnFail(R.mipmap.com_banner_default)
            .showImageOnLoading(R.mipmap.com_banner_default)
            .showImageForEmptyUri(R.mipmap.com_banner_default)
            .build();
    public DisplayImageOptions mShortCutImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .showImageOnFail(R.mipmap.b_ic_home_defaultphoto)
            .showImageOnLoading(R.mipmap.b_ic_home_defaultphoto)
            .showImageForEmptyUri(R.mipmap.b_ic_home_defaultphoto)
            .build();
    public DisplayImageOptions mFormStudentImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .showImageOnFail(R.mipmap.com_ic_student_idcard_normal)
            .showImageOnLoading(R.mipmap.com_ic_student_idcard_normal)
            .showImageForEmptyUri(R.mipmap.com_ic_student_idcard_normal)
            .build();
    /**
     * Sets no loading image, only the default avatar for failure and for an empty URI.
     */
    public DisplayImageOptions mUserIconDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .showImageOnFail(R.mipmap.login_ic_defaultavatar)
            .showImageForEmptyUri(R.mipmap.login_ic_defaultavatar)
            .build();
    public DisplayImageOptions mSplashOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .showImageOnFail(R.mipmap.default_960)
            .showImageOnLoading(R.mipmap.default_960)
            .showImageForEmptyUri(R.mipmap.default_960)
            .build();
    public DisplayImageOptions mBusinessLicenceOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .showImageOnFail(R.mipmap.b_attestication_ic_picture)
            .showImageOnLoading(R.mipmap.b_attestication_ic_picture)
            .showImageForEmptyUri(R.mipmap.b_attestication_ic_picture)
            .build();
    public DisplayImageOptions mBProfileHeadOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).cacheInMemory(true)
            .showImageOnFail(R.mipmap.b_editing_logo)
            .showImageOnLoading(R.mipmap.b_editing_logo)
            .showImageForEmptyUri(R.mipmap.b_editing_logo)
            .build();
}
