/*
 * Base activity that takes an image from the camera or gallery, can send it through a crop
 * activity in this app, and hands the result to overridable callbacks. The output uri, the crop
 * choice and the image flag must survive the trip through other activities, so they are stored in
 * default SharedPreferences before each startActivityForResult and read back in onActivityResult.
 * Results arrive through onReturnImageUri and onReturnImagePath. onReturnImageUri then decodes the
 * image, either through BitmapAsync or inline, and passes the bitmap to onReturnBitmap. Subclasses
 * override onReturnImagePath and onReturnBitmap, which are empty here.
 */
package com.belnevia.widget.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ImageView;

import com.belnevia.widget.R;
import com.belnevia.widget.utils.BitmapAsync;
import com.belnevia.widget.utils.BitmapUtils;
import com.belnevia.widget.utils.DecodeUtils;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class CommonActivity extends FragmentActivity {

    /**
     * FLAG_IMAGE_NORMAL skips cropping, while any other flag crops; only FLAG_IMAGE_CUSTOM gets
     * the 135:100 shape in startPhotoCrop.
     */
    public static final int FLAG_IMAGE_NORMAL = 1;

    public static final int FLAG_IMAGE_AVATAR = 2;

    public static final int FLAG_IMAGE_CUSTOM = 3;

    private static final String TAG = "CommonActivity";

    /**
     * These codes tell the three result sources apart in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 0xf111;
    private static final int REQUEST_CODE_GALLERY = 0xf333;
    private static final int REQUEST_CODE_CROP = 0xf222;

    /**
     * Preference keys that carry state across the external activity round trip.
     */
    private static final String TEMP_FILENAME = "temp_filename";
    private static final String TEMP_CROP = "temp_crop";
    private static final String TEMP_FLAG = "temp_flag";

    private SharedPreferences mSharedPreferences;

    /**
     * Chooses how onReturnImageUri decodes. Only doGallery(int, boolean) changes it, so a camera
     * pick uses whatever value the last gallery call left, which is true by default.
     */
    private boolean enableCompress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * 拍照
     */
    public void doCamera() {
        doCamera(FLAG_IMAGE_NORMAL);
    }

    /**
     * 拍照
     */
    public void doCamera(int flag) {
        if (flag == FLAG_IMAGE_NORMAL) {
            doCamera(false);
        } else {
            // The flag is stored only for crop paths, and startPhotoCrop reads it back, falling
            // back to 2 (FLAG_IMAGE_AVATAR) if none was stored.
            mSharedPreferences.edit().putInt(TEMP_FLAG, flag).commit();

            doCamera(true);
        }
    }

    /**
     * @param isCrop 拍照之后是否crop
     */
    public void doCamera(boolean isCrop) {
        // Without an SD card the call returns after a toast, before any state is stored.
        if (!EnviromentUtils.checkSDCard()) {
            ToastUtils.show(this, R.string.widget_sdcard_not_exist);
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri uri = BitmapUtils.getImageFileUri(getApplicationContext());
        // The camera writes to this uri and returns no uri in its result, so the uri is stored.
        // commit() writes synchronously, so the value is saved before the camera starts.
        mSharedPreferences.edit().putString(TEMP_FILENAME, String.valueOf(uri))
                .putBoolean(TEMP_CROP, isCrop).commit();

        Log.i(TAG, "doCamera uri:" + uri + " isCrop:" + isCrop);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 从相册获取图片
     */
    public void doGallery() {
        doGallery(FLAG_IMAGE_NORMAL);
    }

    /**
     * 从相册获取图片
     */
    public void doGallery(int flag) {
        doGallery(flag, true);
    }

    /**
     * 从相册获取图片
     *
     * @param enableCompress 是否启用图片压缩
     */
    public void doGallery(int flag, boolean enableCompress) {

        this.enableCompress = enableCompress;

        if (flag == FLAG_IMAGE_NORMAL) {
            doGallery(false);
        } else {
            mSharedPreferences.edit().putInt(TEMP_FLAG, flag).commit();

            doGallery(true);
        }
    }

    /**
     * 从相册获取图片
     *
     * @param isCrop 从相册获取图片之后是否crop
     */
    private void doGallery(boolean isCrop) {
        // Only the crop choice is stored, because the gallery returns the picked uri in its result
        // intent.
        mSharedPreferences.edit().putBoolean(TEMP_CROP, isCrop).commit();

        Intent intent = new Intent();

        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * 照片裁剪
     *
     * @param imagePath 裁剪源图片
     */
    public void startPhotoCrop(String imagePath, int flag) {
        // A fresh destination uri is stored under TEMP_FILENAME, where the crop result handler
        // reads it.
        Uri desUri = BitmapUtils.getImageFileUri(getApplicationContext());

        mSharedPreferences.edit().putInt(TEMP_FLAG, flag).commit();

        mSharedPreferences.edit().putString(TEMP_FILENAME, String.valueOf(desUri)).commit();

        startPhotoCrop(this, imagePath, String.valueOf(desUri));
    }

    /**
     * 照片裁剪
     *
     * @param sourcePath 裁剪源图片Uri路径
     * @param desPath    裁剪结果输出路径
     */

    public void startPhotoCrop(Context context, String sourcePath, String desPath) {
        // With FLAG_IMAGE_CUSTOM the output is 540x400, which keeps the 135:100 ratio (540/135 = 4
        // = 400/100); any other flag gives a 640x640 square.
        int flag = mSharedPreferences.getInt(TEMP_FLAG, 2);

        Log.i(TAG, "startPhotoCrop flag:" + flag);

        Intent innerIntent = new Intent("android.intent.action.CROP_IMAGE");

        innerIntent.putExtra("crop", "true");
        if (flag == FLAG_IMAGE_CUSTOM) {
            innerIntent.putExtra("aspectX", 135);
            innerIntent.putExtra("aspectY", 100);
            innerIntent.putExtra("outputX", 540);
            innerIntent.putExtra("outputY", 400);
        } else {
            innerIntent.putExtra("aspectX", 1);
            innerIntent.putExtra("aspectY", 1);

            innerIntent.putExtra("outputX", 640);
            innerIntent.putExtra("outputY", 640);
        }

        innerIntent.putExtra("scale", true);
        innerIntent.putExtra("image-path", sourcePath);
        innerIntent.putExtra("output", desPath);
        // The crop result is read from the output path rather than from the returned intent, which
        // matches how REQUEST_CODE_CROP reads TEMP_FILENAME.
        innerIntent.putExtra("return-data", false);
        innerIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        innerIntent.putExtra("noFaceDetection", true);

        // Restricts the CROP_IMAGE intent to an activity in this app's own package.
        innerIntent.setPackage(context.getPackageName());
        startActivityForResult(innerIntent, REQUEST_CODE_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult resultCode:" + resultCode + " requestCode:" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK fire no callback and leave the stored preferences as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // When cropping, the captured uri is both source and destination, so the crop
                    // overwrites the photo and TEMP_FILENAME stays valid for the crop result.
                    String strUri = mSharedPreferences.getString(TEMP_FILENAME, "");
                    Boolean boolCrop = mSharedPreferences.getBoolean(TEMP_CROP, false);
                    Log.i(TAG, "onActivityResult uri:" + strUri + " boolCrop:" + boolCrop);
                    if (boolCrop) {
                        startPhotoCrop(CommonActivity.this, strUri, strUri);
                    } else {
                        onReturnImageUri(strUri);
                        onReturnImagePath(Uri.parse(strUri).getPath());
                    }
                    break;
                case REQUEST_CODE_GALLERY:
                    Uri uriImage = data.getData();

                    boolCrop = mSharedPreferences.getBoolean(TEMP_CROP, false);

                    if (boolCrop) {
                        Uri uri = BitmapUtils.getImageFileUri(getApplicationContext());
                        // apply() saves asynchronously, but later reads in this process already
                        // see the new destination uri.
                        mSharedPreferences.edit().putString(TEMP_FILENAME, String.valueOf(uri))
                                .apply();

                        startPhotoCrop(CommonActivity.this, uriImage.toString(), uri.toString());
                    } else {
                        onReturnImageUri(uriImage.toString());
                        // The path is resolved through DecodeUtils for the gallery uri, while
                        // camera and crop outputs use Uri.getPath directly.
                        onReturnImagePath(DecodeUtils.convertUri(this, uriImage));
                    }
                    break;
                case REQUEST_CODE_CROP:
                    // Reads the destination stored by whichever path started the crop: the camera
                    // uri, the gallery destination or startPhotoCrop's uri.
                    strUri = mSharedPreferences.getString(TEMP_FILENAME, "");

                    Log.i(TAG, "onActivityResult crop:" + strUri);

                    onReturnImageUri(strUri);
                    onReturnImagePath(Uri.parse(strUri).getPath());
                    break;
            }
        }
    }

    /**
     * Empty hook that subclasses override. When it is called from onReturnImageUri, iv is null.
     */
    public void onReturnBitmap(String uri, ImageView iv, Bitmap bitmap, File tmpFile) {

    }

    public void decodeBitmap(Context context, final String strUri, final ImageView iv) {
        // The finish callback forwards the original uri string rather than the callback's uri, and
        // it skips the hook when no bitmap was decoded.
        BitmapAsync last = new BitmapAsync(context, iv, new BitmapAsync.FinishListener() {

            @Override
            public void onFinish(Uri uri, BitmapAsync.Content content) {
                Log.i(TAG, "loadAsync uri:" + uri + " bitmap:" + content.bitmap);
                if (content.bitmap != null) {
                    onReturnBitmap(strUri, iv, content.bitmap, content.file);
                }
            }
        });
        Uri param = Uri.parse(strUri);
        last.execute(param);
    }

    /**
     * 图片转换Uri后返回地址
     *
     * @param imagePath iamgeUri相对于的真实地址路径
     */
    public void onReturnImagePath(String imagePath) {

    }

    /**
     * 图片转为UriString
     */
    public void onReturnImageUri(String imageUri) {
        // With compression on, decoding goes to decodeBitmap. Otherwise the full image is decoded
        // inline through the content resolver, saved with BitmapUtils.saveBitmap and reported. A
        // failed decode is only logged and produces no callback.
        if (enableCompress) {
            decodeBitmap(this, imageUri, null);
        } else {
            Uri uri = Uri.parse(imageUri);
            Bitmap bitmap = null;
            InputStream in = null;
            try {
                in = getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w(TAG, "onReturnImageUri decode failed:" + imageUri, e);
            } finally {
                // Closing in finally releases the stream even when opening or decoding fails, and
                // a close error is ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            if (bitmap != null) {
                File tmpFile = BitmapUtils.saveBitmap(this, bitmap);
                onReturnBitmap(imageUri, null, bitmap, tmpFile);
            }
        }

    }
}
