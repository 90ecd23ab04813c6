/*
 * A full-screen, swipeable image viewer that gets a list of image URIs (or one URI) and a LOCAL or
 * SERVER mode through intent extras; an inner PagerAdapter builds one page per URI. A page shows a
 * local GIF directly, downloads a remote GIF into internal storage before showing it, or hands the
 * URI to the shared ImageLoader, whose region callback starts a Decode thread that posts a Display
 * back to the main thread. In SERVER mode the long-press menu copies the current image to an
 * external folder on a background thread. In LOCAL mode the action button removes the current URI
 * and records it in two lists, which are returned as the activity result when the screen closes.
 * mPosition, imageUris and the removal lists are shared by the pager callbacks, save, delete and
 * the saved instance state.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.utils.BitmapUtils;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.IOUtils;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.gallery.HackyViewPager;
import com.belnevia.widget.views.gallery.PhotoView;
import com.belnevia.widget.views.gallery.PhotoViewAttacher;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.http.Header;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@EActivity(R.layout.activity_gallery)
public class GalleryActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, MenuDialog.OnMenuClick {

    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState; the two removal-list keys
     * are written together and read back only as a pair.
     */
    private static final String STATE_POSITION = "state_position";
    private static final String STATE_IMAGE_URIS = "state_image_uris";
    private static final String STATE_TO_BE_REMOVE = "state_to_be_remove";
    private static final String STATE_TO_BE_REMOVE_ORI = "state_to_be_remove_ori";
    /**
     * Folder name passed to EnviromentUtils.getExternalPhotoSavePath; both the GIF copy and the
     * cached-image copy in saveCurrentImage write into that folder.
     */
    private static final String SAVE_PHOTO_FOLDER_NAME = "txbb";

    @App
    MsbApplication app;

    @SystemService
    LayoutInflater layoutInflater;
    @ViewById
    HackyViewPager viewPager;

    @ViewById
    RelativeLayout tool_bar;

    @ViewById
    TextView tv_page_indicator;

    @ViewById
    TextView tv_action;

    @ViewById
    TextView tv_back;

    @StringRes
    String load_pic_fail;

    @StringRes
    String text_save;

    /**
     * Page shown first; afterViews also uses it to seed mPosition and the page indicator.
     */
    @Extra
    int index;

    /**
     * Chooses between delete (LOCAL) and save (SERVER) for the action button, and decides whether
     * a long press opens the save menu; the initializer applies when no extra replaces it.
     */
    @Extra
    ImageProperty imageProperty = ImageProperty.SERVER;

    /**
     * Backing list of the pager; getCount, the indicator, save and delete all index it with
     * mPosition, and deleteCurrentImage shrinks it in place.
     */
    @Extra
    ArrayList<String> imageUris;

    /**
     * File names matched to imageUris by position; a name's extension decides GIF handling, and
     * the name itself is the cache and save file name for a GIF.
     */
    @Extra
    ArrayList<String> imageNames;

    /**
     * When non-empty, onCreate replaces imageUris with a one-element list holding this URI, so the
     * pager shows a single page.
     */
    @Extra
    String imageUri;


    /**
     * Index of the visible page, kept in step by onPageSelected, onRestoreInstanceState and
     * deleteCurrentImage.
     */
    private int mPosition;

    private DisplayImageOptions mOptions;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private ImagePagerAdapter adapter;

    /**
     * Both lists grow together in deleteCurrentImage: this one gets the file path (Uri.getPath)
     * and the next one gets the untouched URI string, so equal indexes describe the same deleted
     * image.
     */
    private ArrayList<String> toBeRemoveImageList = new ArrayList<String>();
    private ArrayList<String> toBeRemoveImageListOri = new ArrayList<String>();

    /**
     * Callback for the menu from a long press in SERVER mode; only item 0 does anything, and it
     * saves the visible image.
     */
    @Override
    public void onMenuClickChanged(MenuDialog dialog, int which) {
        if ( which == 0 ) {
            saveCurrentImage();
        }
    }

    @Click
    void tv_back() {
        onBackPressed();
    }

    /**
     * The same button deletes in LOCAL mode and saves in every other mode.
     */
    @Click
    void tv_action() {
        if ( imageProperty == ImageProperty.LOCAL ) {
            deleteCurrentImage();
        } else {
            saveCurrentImage();
        }
    }

    public enum ImageProperty {
        LOCAL, SERVER;
    }

    /**
     * mOptions enables the disc cache, and saveCurrentImage depends on it to find the file of a
     * non-GIF image. RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new ImagePagerAdapter();

        mOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.com_bt_defaultphoto_normal)
                .showImageOnFail(R.mipmap.com_bt_defaultphoto_normal)
                .resetViewBeforeLoading(true)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        Log.v("ddd", "imageUri:"+imageUri);
        // The single-URI extra wins over imageUris whenever both are given.
        if ( !TextUtils.isEmpty(imageUri) ) {
            imageUris = new ArrayList<String>();
            imageUris.add(imageUri);
        }
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setVisibility(View.GONE);
    }

    /**
     * imageUris must be non-null by now, either from its extra or from imageUri in onCreate,
     * because the indicator reads its size.
     */
    @AfterViews
    void afterViews() {
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        viewPager.setCurrentItem(index);
        mPosition = index;
        // The indicator is 1-based: index 2 with 5 URIs formats the string with 3 and 5.
        tv_page_indicator.setText(getResources().getString(R.string.text_page_indicator, index + 1, imageUris.size()));

        // In SERVER mode the toolbar is hidden, so saving is reached through the long-press menu
        // instead of the button.
        if ( imageProperty == ImageProperty.LOCAL ) {
            tv_action.setText(R.string.text_delete);
            tool_bar.setVisibility(View.VISIBLE);
        } else if ( imageProperty == ImageProperty.SERVER ) {
            tv_action.setText(R.string.text_save);
            tool_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the text after the last dot and compares it with gif ignoring case. "a.b.GIF" gives
     * true. "photo" has no dot and gives false, as does null. "x." yields an empty extension and
     * gives false.
     */
    private boolean isGif(String fileName) {
        boolean isGif = false;
        if ( null != fileName && -1 != fileName.lastIndexOf(".") ) {
            int index = fileName.lastIndexOf(".");
            String fileType = fileName.substring(index + 1);
            isGif =  "gif".equalsIgnoreCase(fileType);
        }
       return isGif;
    }

    /**
     * The GIF is cached in the internal photo folder under fileName, so a second visit to the same
     * name decodes the local file and makes no request. Otherwise AsyncHttpClient fetches the
     * whole body, writes it to that file and then decodes it from disk.
     */
    void loadGifByUrl(final ViewGroup container, View view, final GifImageView gifView, final PhotoView photoView, final ProgressBar progressBar, String url, String fileName) {
        File internalSaveFolder = new File(EnviromentUtils.getInternalPhotoSavedPath(getPackageName()));
        final File gifFile = new File(internalSaveFolder, fileName);

        if ( gifFile.exists() ) {
            gifView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            try {
                gifView.setImageDrawable(new GifDrawable(gifFile.getAbsolutePath()));
            } catch (IOException e1) {
                ToastUtils.show(MsbApplication.getInstance(), load_pic_fail);
            }
        } else {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(url, new AsyncHttpResponseHandler(){
                private void loadingGifFailed() {
                    ToastUtils.show(MsbApplication.getInstance(), load_pic_fail);
                    gifView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    photoView.setVisibility(View.GONE);
                }
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The stream is closed before GifDrawable opens the path, so all bytes are on
                    // disk when the file is decoded.
                    BufferedOutputStream outputStream = null;
                    try {
                        outputStream = new BufferedOutputStream(new FileOutputStream(gifFile));
                        outputStream.write(responseBody);
                        outputStream.flush();
                        outputStream.close();

                        gifView.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        gifView.setImageDrawable(new GifDrawable(gifFile.getAbsolutePath()));
                    } catch (FileNotFoundException e) {
                        // A partly written file is deleted so that the exists() check on the next
                        // visit does not pick up a broken GIF.
                        gifFile.delete();
                        loadingGifFailed();
                    } catch (IOException e) {
                        if ( null != outputStream ) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        gifFile.delete();
                        loadingGifFailed();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    loadingGifFailed();
                }
            });
        }
    }

    /**
     * imageUris is saved as well as the position because deletions change it, and the original
     * extras would bring back the removed images.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPosition);
        outState.putStringArrayList(STATE_IMAGE_URIS, imageUris);
        outState.putStringArrayList(STATE_TO_BE_REMOVE, toBeRemoveImageList);
        outState.putStringArrayList(STATE_TO_BE_REMOVE_ORI, toBeRemoveImageListOri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<String> savedUris = savedInstanceState.getStringArrayList(STATE_IMAGE_URIS);
        // Lists are replaced only when the URI list was saved, and the removal lists only as a
        // pair so their indexes stay aligned; notifyDataSetChanged makes the pager ask
        // getItemPosition again for its pages.
        if ( null != savedUris ) {
            imageUris = savedUris;
            ArrayList<String> savedRemove = savedInstanceState.getStringArrayList(STATE_TO_BE_REMOVE);
            ArrayList<String> savedRemoveOri = savedInstanceState.getStringArrayList(STATE_TO_BE_REMOVE_ORI);
            if ( null != savedRemove && null != savedRemoveOri ) {
                toBeRemoveImageList = savedRemove;
                toBeRemoveImageListOri = savedRemoveOri;
            }
            adapter.notifyDataSetChanged();
        }
        mPosition = savedInstanceState.getInt(STATE_POSITION);
        viewPager.setCurrentItem(mPosition);
        tv_page_indicator.setText(getResources().getString(R.string.text_page_indicator, mPosition + 1, imageUris.size()));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeping mPosition current is what lets save and delete act on the page the user sees.
     */
    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        tv_page_indicator.setText(getResources().getString(R.string.text_page_indicator, mPosition + 1, imageUris.size()));
    }


    @Background
    void saveCurrentImage() {

        // The GIF path applies only when names were supplied and the name at mPosition ends in
        // .gif; every other case falls through to the image-loader cache copy.
        if ( null != imageNames && !imageNames.isEmpty() ) {
            String fileName = imageNames.get(mPosition);
            if ( isGif(fileName) ) {
                // GIFs are copied from the internal download folder, not from the image loader cache
                File externalSaveFolder = new File(EnviromentUtils.getExternalPhotoSavePath(SAVE_PHOTO_FOLDER_NAME));
                File saveFile = new File(externalSaveFolder, fileName);

                // An existing file with the same name in the external folder counts as already
                // saved and is reported without copying.
                if ( saveFile.exists() ) {
                    saveSuccess(saveFile.getAbsolutePath());
                } else {
                    // The source is the file loadGifByUrl writes under the same name in the
                    // internal folder.
                    File internalSaveFolder = new File(EnviromentUtils.getInternalPhotoSavedPath(getPackageName()));
                    File sourceFile = new File(internalSaveFolder, fileName);
                    try {
                        IOUtils.copyFile(sourceFile, saveFile);
                        saveSuccess(saveFile.getAbsolutePath());
                    } catch (IOException e) {
                        saveFailed();
                    }
                }
                return ;
            }
        }

        // Non-GIF images are copied from the loader's disc cache entry for the URI, not decoded
        // again.
        File fileFrom = mImageLoader.getDiscCache().get(imageUris.get(mPosition));
        String toSavePath = EnviromentUtils.getExternalPhotoSavePath(SAVE_PHOTO_FOLDER_NAME);
        // The target name is the current time in milliseconds plus .jpg; a time of 1234 ms gives
        // 1234.jpg.
        String name = getFileName();
        File fileTo = new File(toSavePath + File.separator + name);
        try {
            IOUtils.copyFile(fileFrom, fileTo);
            Uri localUri = Uri.fromFile(fileTo);
            // The media-scanner broadcast makes the copied file visible to other apps; the GIF
            // branch returns before reaching it.
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            sendBroadcast(localIntent);
            saveSuccess(fileTo.getAbsolutePath());
        } catch (IOException e) {
            saveFailed();
        }
    }

    @UiThread
    void saveSuccess(String path) {
        ToastUtils.show(app, getResources().getString(R.string.text_save_success, path));
    }

    @UiThread
    void saveFailed() {
        ToastUtils.show(app, R.string.text_save_fail);
    }

    private String getFileName() {
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * Records the removed image in both lists, then drops its URI. When the list becomes empty,
     * the lists are returned with RESULT_OK and the activity finishes. When the last page was
     * removed, the position steps back one: with 3 URIs and mPosition 2, the size becomes 2 and
     * mPosition becomes 1. notifyDataSetChanged then lets getItemPosition drop the removed page.
     */
    private void deleteCurrentImage() {
        String oriUri = imageUris.get(mPosition);
        toBeRemoveImageList.add(Uri.parse(oriUri).getPath());
        toBeRemoveImageListOri.add(oriUri);
        imageUris.remove(mPosition);

        if( imageUris.size() == 0 ) {
            Intent i = new Intent();
            i.putStringArrayListExtra("ToBeRemove", toBeRemoveImageList);
            i.putStringArrayListExtra("ToBeRemoveOri", toBeRemoveImageListOri);
            setResult(RESULT_OK, i);
            finish();
        }

        if ( mPosition == imageUris.size() ) {
            mPosition --;
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(mPosition);
        tv_page_indicator.setText(getResources().getString(R.string.text_page_indicator, mPosition + 1, imageUris.size()));
    }

    /**
     * With no deletions this is an ordinary back, with no result set. Otherwise both removal lists
     * go back under ToBeRemove and ToBeRemoveOri with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if ( toBeRemoveImageList.isEmpty() ) {
            super.onBackPressed();
        } else {
            Intent i = new Intent();
            i.putStringArrayListExtra("ToBeRemove", toBeRemoveImageList);
            i.putStringArrayListExtra("ToBeRemoveOri", toBeRemoveImageListOri);
            setResult(RESULT_OK,i);
            finish();
        }
    }

    /**
     * Inner class, so it reads imageUris, imageNames, imageProperty and the loader straight from
     * the activity; each page's view is its own key object.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * Created while onCreate builds the adapter, so the Handler is bound to the main looper
         * and Display runs on the UI thread.
         */
        private Handler handler = new Handler();

        /**
         * Tapping a GIF closes the viewer, the same as a tap on a PhotoView.
         */
        private View.OnClickListener finishListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };

        @Override
        public int getCount() {
            return imageUris.size();
        }

        /**
         * Three routes: an existing local GIF file is shown at once, a remote URL whose name ends
         * in .gif is downloaded, and anything else, including local non-GIF files, goes to the
         * image loader.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = layoutInflater.inflate(R.layout.gallery_item, container, false);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
            final GifImageView gifView = (GifImageView) view.findViewById(R.id.gif_image);

            photoView.setOnPhotoTapListener( new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            // Returns false, so the long press is not consumed by this listener.
            photoView.setOnLongClickListener( new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if ( imageProperty == ImageProperty.SERVER ) {
                        DialogUtil.showMenuDialog(GalleryActivity.this, R.array.gallery_actions, GalleryActivity.this);
                    }
                    return false;
                }
            });
            gifView.setOnClickListener(finishListener);


            final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.loading);
            // Uri.getPath drops the scheme, so a file URI maps to its local path; whether that
            // path exists decides if the page is treated as local.
            File imageFile = new File(Uri.parse(imageUris.get(position)).getPath());

            if ( imageFile.exists() ) {
                if ( MimeTypeMap.getFileExtensionFromUrl(imageUris.get(position)).equalsIgnoreCase("gif") ) {
                    gifView.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    try {
                        gifView.setImageDrawable(new GifDrawable(imageFile.getAbsolutePath()));
                    } catch (IOException e) {
                        // A decode failure is only logged; the page keeps an empty GIF view.
                        e.printStackTrace();
                    }
                    // The inflated view is both added to the container and returned as the page
                    // key, which is what isViewFromObject compares by identity.
                    container.addView(view, 0);

                    return view;
                }
            } else if ( (imageUris.get(position).startsWith("http")
                    || imageUris.get(position).startsWith("https"))
                    && null != imageNames
                    && isGif(imageNames.get(position)) ) {

                // The view is attached before the download starts, so the spinner shows while the
                // request runs.
                progressBar.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                gifView.setVisibility(View.GONE);
                container.addView(view, 0);

                loadGifByUrl(container, view, gifView, photoView, progressBar, imageUris.get(position), imageNames.get(position));

                return view;
            }

            // The progress bar rides on the photo view's tag, so each loader callback and Display
            // can find the spinner from the view alone.
            photoView.setTag(progressBar);
            mImageLoader.decoderImage(imageUris.get(position), photoView, mOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    ProgressBar spinner = (ProgressBar)view.getTag();
                    spinner.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    ToastUtils.show(MsbApplication.getInstance(), load_pic_fail);
                    PhotoView photoView = (PhotoView) view;
                    ProgressBar spinner = (ProgressBar)photoView.getTag();
                    spinner.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    ProgressBar spinner = (ProgressBar)view.getTag();
                    spinner.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    PhotoView photoView = (PhotoView) view;
                    ProgressBar spinner = (ProgressBar)photoView.getTag();
                    spinner.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingRegionComplete(String imageUri, View view, Object decodeRegion) {
                    // Region results are decoded on a new Decode thread, and the bitmaps are
                    // posted back through the adapter's main-thread handler.
                    new Decode(view, decodeRegion, handler).start();
                }
            });
            container.addView(view, 0);
            // getItemPosition reads this URI tag. GIF pages return before it is set, so
            // indexOf(null) finds nothing and they come back as POSITION_NONE and are rebuilt
            // after each data change.
            view.setTag(imageUris.get(position));

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * A surviving page reports its new index: after removing b from [a, b, c], the page tagged
         * c reports 1.
         */
        @Override
        public int getItemPosition(Object object) {
            View view = (View) object;
            // pages whose uri was removed are reported as gone so the pager drops them
            int index = imageUris.indexOf(view.getTag());
            if (index == -1) {
                index = POSITION_NONE;
            }
            return index;
        }
    }

    /**
     * Decodes on its own thread. BitmapUtils fills ARGB_8888 options and sampling for the region
     * object, then decodes it into an array of bitmaps, and the array is handed to Display through
     * the handler.
     */
    static class Decode extends Thread {
        private View view;
        private Object object;
        private Handler handler;

        public Decode(View view, Object object, Handler handler) {
            this.view = view;
            this.object = object;
            this.handler = handler;
        }

        @Override
        public void run() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapUtils.configOptions(options, Bitmap.Config.ARGB_8888);
            BitmapUtils.sampleOptions(options, object);

            Bitmap[] bitmaps = BitmapUtils.decodeBitmaps(object, options);
            handler.post(new Display(view, bitmaps));
        }
    }

    /**
     * Runs on the handler's thread. It gives the split bitmaps to the PhotoView, hides the spinner
     * stored in the view's tag, and shows the view again, mirroring onLoadingComplete.
     */
    static class Display implements Runnable {
        private View view;
        private Bitmap[] bitmaps;

        public Display(View view, Bitmap[] bitmaps) {
            this.view = view;
            this.bitmaps = bitmaps;
        }

        @Override
        public void run() {
            PhotoView photoView = (PhotoView) view;
            ProgressBar spinner = (ProgressBar)photoView.getTag();
            photoView.setSplitedBitmaps(bitmaps);
            spinner.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }
}
