/*
 * Shows a post's pictures in one of three layouts chosen by how many URLs setDataSource receives:
 * a single image, a grid with one slot skipped for two or four images, or a grid of up to nine.
 * setDataSource copies the list, picks mMode and calls bindView, which hides every grid slot and
 * then either shows the single-image area or fills slots through bindChildView. Names given
 * earlier through setNameSource decide which images get a GIF mark. In the larger display a single
 * GIF is cached to a file and played, and other single images can be decoded off the main thread
 * into a list of bitmaps. Clicks on the single image, the grid slots or the list rows report a
 * zero-based position to the registered listener.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.widget.utils.BitmapUtils;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.res.DimensionRes;
import org.apache.http.Header;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 显示图片的自定义view
 */
@EViewGroup
public class PictureView extends RelativeLayout implements View.OnClickListener {

    /**
     * Image for the one-picture layout; a GIF from loadGif is also drawn here.
     */
    private ImageView gridSingle;
    /**
     * List that replaces the single image once a Decode thread has produced its bitmaps, one
     * bitmap per row.
     */
    private ListView gridSingleMany;
    private View iv_gif_mark;
    private ViewGroup gridContainer;
    private View layout_grid_single;
    private View loading;
    /**
     * Filled in from dimension resources by the generated subclass; afterView subtracts it from
     * both sides of the screen width.
     */
    @DimensionRes(R.dimen.qa_margin_10)
    float padding;
    @DimensionRes(R.dimen.tweet_gridview_divider)
    float divider;
    /**
     * Side lengths of a slot in the two-column (MODE_FOUR) and three-column layouts, computed in
     * afterView and applied only when bindChildView runs with isBigger.
     */
    private int twoWidth;
    private int threeWidth;
    @Bean
    DisplayOption displayOption;

    /**
     * updaterList holds the bound image URLs (at most nine); nameList holds file names in the same
     * order, used to detect GIFs and to name the cached GIF file.
     */
    private ArrayList<String> updaterList, nameList;

    private ImageLoader mImageLoader = ImageLoader.getInstance();

    private onItemClickListener mItemClickListener;

    /**
     * Grid slots keyed by the integer in each slot's tag, filled once in setListener.
     */
    private SparseArray<FrameLayout> mMapViews = new SparseArray<FrameLayout>();

    /**
     * Layout modes that setDataSource picks from the URL count.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_FOUR = 2;
    private static final int MODE_NINE = 3;

    private int mMode = 0;

    /**
     * Bound to the thread that constructs the view, so Decode posts its results back to that
     * thread.
     */
    private Handler handler = new Handler();

    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PictureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public PictureView(Context context, boolean isShowFailed) {
        super(context);
        init(context, null);
    }

    /**
     * Inflates view_picture into this layout and looks up its parts before setListener, which
     * needs gridContainer's children to exist.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.view_picture, this);

        gridSingle = (ImageView) findViewById(R.id.gridSingle);
        gridSingleMany = (ListView) findViewById(R.id.gridSingleMany);
        gridContainer = (ViewGroup) findViewById(R.id.gridContainer);
        layout_grid_single = findViewById(R.id.layout_grid_single);
        iv_gif_mark = findViewById(R.id.iv_gif_mark);
        loading = findViewById(R.id.loading);
        setListener();
    }

    /**
     * Runs only after the generated subclass has set padding and divider, so the widths use real
     * resource values instead of zero.
     */
    @AfterViews
    void afterView() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        // Example: a 1080px-wide screen with padding 30 and divider 6 gives twoWidth (1080-60-6)/2
        // = 507 and threeWidth (1080-60-12)/3 = 336.
        twoWidth = (int) ((dm.widthPixels - padding * 2 - divider) / 2);
        threeWidth = (int) ((dm.widthPixels - padding * 2 - divider * 2) / 3);
    }

    /**
     * Caps the single image's height; bindView lifts the cap to Integer.MAX_VALUE for the larger
     * display.
     */
    public void setSingleMaxHeight(int height) {
        gridSingle.setMaxHeight(height);
    }

    /**
     * Every child of gridContainer must be a FrameLayout whose tag is an integer string; otherwise
     * the cast or the parse throws.
     */
    private void setListener() {
        gridSingle.setOnClickListener(this);
        for (int i = 0; i < gridContainer.getChildCount(); i++) {
            FrameLayout view = (FrameLayout) gridContainer.getChildAt(i);
            view.setOnClickListener(this);
            mMapViews.put(Integer.valueOf(view.getTag().toString()), view);
        }
    }

    /**
     * 隐藏所有小图
     */
    private void resetView() {
        for (int i = 0; i < gridContainer.getChildCount(); i++) {
            gridContainer.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Shows one slot per URL; each slot's first child is the image and its second the GIF mark. In
     * MODE_FOUR, positions 2 and up shift by one slot, so four images use tags 0, 1, 3 and 4 and
     * tag 2 stays hidden.
     */
    private void bindChildView(boolean isBigger) {
        int mode = mMode;
        for (int i = 0; i < updaterList.size(); i++) {
            int index = i;
            if (mode == MODE_FOUR && i >= 2) {
                ++index;
            }
            FrameLayout parentView = mMapViews.get(index);
            ImageView iv = (ImageView) parentView.getChildAt(0);
            ImageView gifMarkView = (ImageView) parentView.getChildAt(1);

            // 每一个小图是否加载gif文件
            String fileName = (nameList != null && i < nameList.size()) ? nameList.get(i) : null;
            // A missing name, or fewer names than URLs, leaves the mark hidden.
            if (isGif(fileName)) {
                gifMarkView.setVisibility(VISIBLE);
            } else {
                gifMarkView.setVisibility(INVISIBLE);
            }
            // Slots are resized only for the larger display: two columns in MODE_FOUR, three
            // otherwise.
            if (isBigger) {
                ViewGroup.LayoutParams lp = iv.getLayoutParams();
                if (mode == MODE_FOUR) {
                    lp.width = twoWidth;
                    lp.height = twoWidth;
                } else {
                    lp.width = threeWidth;
                    lp.height = threeWidth;
                }
            }
            mImageLoader.displayImage(updaterList.get(i), iv,
                    displayOption.mMsgDisplayImageOptions);
            parentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all grid slots first so slots left from an earlier, longer list do not stay visible,
     * then sets up the parts for mMode.
     */
    private void bindView(boolean isBigger) {
        resetView();
        switch (mMode) {
            case MODE_NONE:
                // With no images the whole view is removed from layout.
                setVisibility(View.GONE);
                layout_grid_single.setVisibility(View.GONE);
                gridContainer.setVisibility(View.GONE);
                break;
            case MODE_ONE:
                setVisibility(View.VISIBLE);
                layout_grid_single.setVisibility(View.VISIBLE);
                gridContainer.setVisibility(View.GONE);

                // 一张图片是否加载gif文件
                if (nameList != null && nameList.size() == 1) {
                    // The GIF check runs only when exactly one name was supplied.
                    String fileName = nameList.get(0);
                    if (isGif(fileName)) {
                        iv_gif_mark.setVisibility(VISIBLE);
                        if (isBigger) {
                            // The break leaves the switch so the normal image load does not
                            // overwrite the GIF that loadGif draws into gridSingle.
                            loadGif(fileName, updaterList.get(0));
                            break;
                        }
                    } else {
                        iv_gif_mark.setVisibility(INVISIBLE);
                    }
                }

                // Larger display: the height cap is lifted and a region-aware load is used, whose
                // callbacks show the loading indicator until the image or its decoder arrives.
                if (isBigger) {
                    setSingleMaxHeight(Integer.MAX_VALUE);
                    mImageLoader
                            .decoderImage(updaterList.get(0), gridSingle,
                                    displayOption.mMsgDisplayImageOptions,
                                    new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingStarted(
                                                String imageUri, View view) {
                                            loading.setVisibility(View.VISIBLE);
                                            view.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onLoadingFailed(
                                                String imageUri, View view,
                                                FailReason failReason) {
                                            loading.setVisibility(View.GONE);
                                            view.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onLoadingComplete(
                                                String imageUri, View view,
                                                Bitmap loadedImage) {
                                            loading.setVisibility(View.GONE);
                                            view.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onLoadingRegionComplete(
                                                String imageUri, View view,
                                                Object decoder) {
                                            // Hands the decoder to a background Decode thread; its
                                            // Display step later hides this view and shows the
                                            // bitmap list.
                                            new Decode(view, decoder, handler)
                                                    .start();
                                        }
                                    });
                } else {
                    // The small display uses the regular cached load and keeps the height cap
                    // already set.
                    mImageLoader.displayImage(updaterList.get(0), gridSingle,
                            displayOption.mMsgDisplayImageOptions);
                }
                break;
            // MODE_NINE and MODE_FOUR differ only inside bindChildView.
            case MODE_NINE:
                setVisibility(View.VISIBLE);
                layout_grid_single.setVisibility(View.GONE);
                gridContainer.setVisibility(View.VISIBLE);
                bindChildView(isBigger);
                break;
            case MODE_FOUR:
                setVisibility(View.VISIBLE);
                layout_grid_single.setVisibility(View.GONE);
                gridContainer.setVisibility(View.VISIBLE);
                bindChildView(isBigger);
                break;
        }
    }

    /**
     * 加载gif文件
     *
     * @param fileName
     * @param url
     */
    private void loadGif(String fileName, String url) {
        // GIFs are cached in the app's internal photo directory under their file name, so a later
        // call with the same name reuses the file instead of downloading it.
        File gifDir = new File(EnviromentUtils.getInternalPhotoSavedPath(getContext()
                .getPackageName()));
        final File gifFile = new File(gifDir, fileName);
        // Rejects a name whose canonical path falls outside gifDir, for example one containing
        // "../", before any file is read or written.
        if (!isInDirectory(gifDir, gifFile)) {
            ToastUtils.show(MsbApplication.getInstance(),
                    R.string.load_pic_fail);
            return;
        }
        if (gifFile.exists()) {
            try {
                gridSingle.setImageDrawable(new GifDrawable(gifFile.getAbsolutePath()));
            } catch (IOException e) {
                // Deletes a file that could not be opened as a GIF so the next call downloads it
                // again.
                gifFile.delete();
                ToastUtils.show(MsbApplication.getInstance(),
                        R.string.load_pic_fail);
            }
        } else {
            AsyncHttpClient client = new AsyncHttpClient();
            // These callbacks touch views directly; onStart and onFinish show and hide the loading
            // indicator around the request.
            client.get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {
                    BufferedOutputStream bos = null;
                    try {
                        // Writes the whole response body to the cache file and then decodes it; an
                        // IOException at either step deletes the partial file.
                        bos = new BufferedOutputStream(new FileOutputStream(gifFile));
                        bos.write(responseBody);
                        bos.flush();
                        bos.close();
                        gridSingle.setImageDrawable(new GifDrawable(gifFile.getAbsolutePath()));
                    } catch (FileNotFoundException e) {
                        // Caught before the broader IOException; this branch only reports the
                        // failure and leaves the file alone.
                        loadingGifFailed();
                    } catch (IOException e) {
                        gifFile.delete();
                        loadingGifFailed();
                    } finally {
                        // Closes the stream if an exception came before the close above.
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] responseBody, Throwable error) {
                    loadingGifFailed();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    loading.setVisibility(VISIBLE);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    loading.setVisibility(GONE);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    loading.setVisibility(GONE);
                }

                private void loadingGifFailed() {
                    loading.setVisibility(View.GONE);
                    ToastUtils.show(MsbApplication.getInstance(),
                            R.string.load_pic_fail);
                }
            });
        }
    }

    /**
     * Appends the separator so a sibling such as photos2 is not taken as inside photos; any
     * failure to resolve a path counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 判断是否为gif文件
     *
     * @param fileName
     * @return
     */
    private boolean isGif(String fileName) {
        // Compares the text after the last dot without regard to case: "a.GIF" gives true, while
        // "a.", "gif" (no dot) and null give false.
        boolean isGif = false;
        if (fileName != null && -1 != fileName.lastIndexOf(".")) {
            int index = fileName.lastIndexOf(".") + 1;
            isGif = "gif".equalsIgnoreCase(fileName.substring(index));
        }
        return isGif;
    }

    /**
     * Turns a slot tag back into a zero-based image position, undoing the MODE_FOUR shift: tags 3
     * and 4 become positions 2 and 3. The single image and the list rows use the same handler, so
     * their tags are parsed as integers too.
     */
    @Override
    public void onClick(View v) {
        int mode = mMode;
        int index = Integer.valueOf(v.getTag().toString());
        if (mode == MODE_FOUR && index >= 2) {
            --index;
        }
        if (mItemClickListener != null) {
            mItemClickListener.onItemClickListenerChanged(index);
        }
    }

    public void setDataSource(ArrayList<String> data) {
        setDataSource(data, false);
    }

    /**
     * Copies the list so later changes by the caller do not alter the bound URLs. A count of 0 or
     * a null list gives MODE_NONE, 1 gives MODE_ONE, 2 or 4 give MODE_FOUR, and 3 or 5 and more
     * give MODE_NINE; for example, 12 URLs keep only the first 9. Names must be set through
     * setNameSource before this call, since binding reads them at once.
     */
    public void setDataSource(ArrayList<String> data, boolean isBigger) {
        Log.v("ddd", "setDataSource:" + data);
        data = data == null ? null : new ArrayList<String>(data);
        if (data == null || data.size() == 0) {
            mMode = MODE_NONE;
        } else if (data.size() == 1) {
            mMode = MODE_ONE;
        } else if (data.size() == 2 || data.size() == 4) {
            mMode = MODE_FOUR;
        } else {
            if (data.size() > 9) {
                mMode = MODE_NINE;
                data = new ArrayList<String>(data.subList(0, 9));
            } else {
                mMode = MODE_NINE;
            }
        }
        updaterList = data;
        bindView(isBigger);
    }

    /**
     * Only stores the names and does not rebind, so they take effect on the next setDataSource.
     */
    public void setNameSource(ArrayList<String> data) {
        nameList = data;
    }

    /**
     * Receives the zero-based position of the clicked image.
     */
    public interface onItemClickListener {
        public void onItemClickListenerChanged(int position);
    }

    public void setOnItemClickListener(onItemClickListener itemListener) {
        this.mItemClickListener = itemListener;
    }

    /**
     * Background thread that samples and decodes the decoder object as ARGB_8888 through
     * BitmapUtils, then posts a Display to the handler so views change only on the handler's
     * thread.
     */
    class Decode extends Thread {

        private View view;
        private Object object;
        private Handler handler;

        public Decode(View view, Object object, Handler handler) {
            super();
            this.view = view;
            this.object = object;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Start decoding
            BitmapFactory.Options opts = new BitmapFactory.Options();
            BitmapUtils.configOptions(opts, Bitmap.Config.ARGB_8888);

            BitmapUtils.sampleOptions(opts, object);

            Bitmap[] result = BitmapUtils.decodeBitmaps(object, opts);
            handler.post(new Display(view, result));
        }
    }

    /**
     * Runs on the handler's thread: hides the loading indicator and the view that got the region
     * callback, and shows the bitmaps as rows of gridSingleMany.
     */
    class Display implements Runnable {

        private View view;
        private Bitmap[] bitmaps;

        public Display(View view, Bitmap[] bitmaps) {
            super();
            this.view = view;
            this.bitmaps = bitmaps;
        }

        @Override
        public void run() {
            loading.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            gridSingleMany.setVisibility(View.VISIBLE);
            gridSingleMany.setAdapter(new ImageAdapter(bitmaps));
        }
    }

    /**
     * One row per decoded bitmap; the position doubles as the item id.
     */
    class ImageAdapter extends BaseAdapter {

        private Bitmap[] bitmaps;

        public ImageAdapter(Bitmap[] bitmaps) {
            this.bitmaps = bitmaps;
        }

        @Override
        public int getCount() {
            return bitmaps.length;
        }

        @Override
        public Bitmap getItem(int position) {
            return bitmaps[position];
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int index, View view, ViewGroup viewGroup) {
            // Reuses a recycled row through its Holder and inflates only when none is given; each
            // row's image sends clicks to the outer view's onClick.
            Holder holder;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_imageview, null);
                holder = new Holder();
                holder.iv = (ImageView) view.findViewById(R.id.imageview);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.iv.setOnClickListener(PictureView.this);
            holder.iv.setImageBitmap(getItem(index));
            return view;
        }

        class Holder {
            public ImageView iv;
        }
    }
}
