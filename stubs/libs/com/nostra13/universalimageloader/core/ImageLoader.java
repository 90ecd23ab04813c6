/*
 * Stands in for com.nostra13.universalimageloader.core.ImageLoader of the Universal-Image-Loader fork used
 * by the app (with the fork's decoderImage). Written from the app's calls.
 *
 * Loads http(s)://, file://, content:// and drawable:// URIs on a pool of background threads: downloads go
 * to the disc cache, images are decoded with BitmapFactory (sampled down to the target size) and kept in
 * the memory cache under their URI; views are set and listeners told on the main thread. A view that was
 * given another URI meanwhile (a recycled list row) is left alone and the listener told "cancelled".
 */
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DecodeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ImageLoader {

    /** Sides longer than this (a common GPU texture limit) make decoderImage hand over a region decoder. */
    private static final int MAX_BITMAP_SIDE = 2048;
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 20000;

    private static volatile ImageLoader instance;

    private ImageLoaderConfiguration configuration;
    private ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The URI each view was last asked to show. */
    private final Map<ImageView, String> viewUris = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    /** Bitmaps decoded at the image's full size: no larger target can get more out of the file. */
    private final Map<Bitmap, Boolean> wholeImages = Collections.synchronizedMap(new WeakHashMap<Bitmap, Boolean>());

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    protected ImageLoader() {
    }

    /** Takes the configuration once; later calls keep the first one. */
    public synchronized void init(ImageLoaderConfiguration config) {
        if (configuration != null) {
            return;
        }
        configuration = config;
        executor = Executors.newFixedThreadPool(config.threadPoolSize, new ThreadFactory() {
            private int count;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "uil-loader-" + (++count));
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public MemoryCache getMemoryCache() {
        return configuration.memoryCache;
    }

    public DiskCache getDiscCache() {
        return configuration.discCache;
    }

    public void displayImage(String uri, ImageView imageView) {
        start(uri, imageView, null, null, null, false);
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        start(uri, imageView, options, null, null, false);
    }

    /**
     * The fork's display for full-screen viewing: like displayImage, except that an image with a side
     * longer than the bitmap limit is not decoded whole; listener.onLoadingRegionComplete gets a
     * BitmapRegionDecoder over the image file instead, for the caller to decode in pieces.
     */
    public void decoderImage(String uri, ImageView imageView, DisplayImageOptions options,
                             ImageLoadingListener listener) {
        start(uri, imageView, options, null, listener, true);
    }

    /** Loads (and caches) the image with no view; the listener gets the bitmap. */
    public void loadImage(String uri, ImageLoadingListener listener) {
        start(uri, null, null, null, listener, false);
    }

    public void loadImage(String uri, ImageSize targetSize, DisplayImageOptions options,
                          ImageLoadingListener listener) {
        start(uri, null, options, targetSize, listener, false);
    }

    private void start(final String uri, final ImageView view, DisplayImageOptions givenOptions,
                       ImageSize givenSize, ImageLoadingListener givenListener, final boolean regionAllowed) {
        // Before init() has been called, this stub fails here with a NullPointerException
        // (configuration is null), while the library checks first and throws
        // IllegalStateException.
        final DisplayImageOptions options = givenOptions != null ? givenOptions : configuration.defaultDisplayImageOptions;
        final ImageLoadingListener listener = givenListener != null ? givenListener : new SimpleImageLoadingListener();

        if (uri == null || uri.length() == 0) {
            if (view != null) {
                viewUris.remove(view);
            }
            listener.onLoadingStarted(uri, view);
            if (view != null) {
                if (options.imageResForEmptyUri != 0) {
                    view.setImageResource(options.imageResForEmptyUri);
                } else {
                    view.setImageDrawable(null);
                }
            }
            listener.onLoadingComplete(uri, view, null);
            return;
        }

        if (view != null) {
            viewUris.put(view, uri);
        }
        final ImageSize targetSize = givenSize != null ? givenSize : targetSizeOf(view);

        // The library looks in the memory cache on every display, whatever cacheInMemory says, and
        // uses the option only when storing; this stub looks only when cacheInMemory is true.
        if (options.cacheInMemory) {
            Bitmap cached = configuration.memoryCache.get(uri);
            // Because this stub keys by URI alone, a hit can be smaller than the target. It is
            // used only if it was decoded whole or meets the target on at least one side. For
            // example, a 400x300 hit for a 500x500 target is decoded again, unless it was marked
            // whole.
            if (cached != null && !cached.isRecycled() && (wholeImages.containsKey(cached)
                    || cached.getWidth() >= targetSize.getWidth() || cached.getHeight() >= targetSize.getHeight())) {
                listener.onLoadingStarted(uri, view);
                if (view != null) {
                    options.displayer.display(cached, view);
                }
                listener.onLoadingComplete(uri, view, cached);
                return;
            }
        }

        listener.onLoadingStarted(uri, view);
        if (view != null) {
            if (options.imageResOnLoading != 0) {
                view.setImageResource(options.imageResOnLoading);
            } else if (options.resetViewBeforeLoading) {
                view.setImageDrawable(null);
            }
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                load(uri, view, options, targetSize, listener, regionAllowed);
            }
        });
    }

    /** The view's size, else its layout size, else the screen's. */
    private ImageSize targetSizeOf(ImageView view) {
        DisplayMetrics metrics = configuration.context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (view.getWidth() > 0) {
                width = view.getWidth();
            } else if (lp != null && lp.width > 0) {
                width = lp.width;
            }
            if (view.getHeight() > 0) {
                height = view.getHeight();
            } else if (lp != null && lp.height > 0) {
                height = lp.height;
            }
        }
        return new ImageSize(width, height);
    }

    private boolean isStillWanted(String uri, ImageView view) {
        return view == null || uri.equals(viewUris.get(view));
    }

    /** Runs on a loader thread. */
    private void load(final String uri, final ImageView view, final DisplayImageOptions options,
                      ImageSize targetSize, final ImageLoadingListener listener, boolean regionAllowed) {
        if (options.delayBeforeLoading > 0) {
            try {
                Thread.sleep(options.delayBeforeLoading);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!isStillWanted(uri, view)) {
            postCancelled(uri, view, listener);
            return;
        }

        File tempFile = null;
        try {
            File file = null;
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                File cacheFile = configuration.discCache.get(uri);
                if (cacheFile.exists()) {
                    file = cacheFile;
                } else {
                    File dir = cacheFile.getParentFile();
                    dir.mkdirs();
                    tempFile = File.createTempFile("uil", ".tmp", dir);
                    download(uri, tempFile);
                    if (options.cacheOnDisc && tempFile.renameTo(cacheFile)) {
                        tempFile = null;
                        file = cacheFile;
                    } else {
                        file = tempFile;
                    }
                }
            } else if (uri.startsWith("file://")) {
                file = new File(uri.substring("file://".length()));
            } else if (!uri.startsWith("content://") && !uri.startsWith("drawable://")) {
                postFailed(uri, view, options, listener, FailReason.FailType.UNKNOWN,
                        new IllegalArgumentException("Unsupported image URI: " + uri));
                return;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(uri, file, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                postFailed(uri, view, options, listener, FailReason.FailType.DECODING_ERROR, null);
                return;
            }

            if (regionAllowed && file != null
                    && (bounds.outWidth > MAX_BITMAP_SIDE || bounds.outHeight > MAX_BITMAP_SIDE)
                    && DecodeUtils.isRegioin()) {
                final Object decoder = DecodeUtils.instance(file.getAbsolutePath(), false);
                if (decoder != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isStillWanted(uri, view)) {
                                listener.onLoadingRegionComplete(uri, view, decoder);
                            } else {
                                listener.onLoadingCancelled(uri, view);
                            }
                        }
                    });
                    return;
                }
            }

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = options.bitmapConfig;
            decodeOptions.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, targetSize);
            Bitmap bitmap = decode(uri, file, decodeOptions);
            if (bitmap == null) {
                postFailed(uri, view, options, listener, FailReason.FailType.DECODING_ERROR, null);
                return;
            }
            boolean whole = decodeOptions.inSampleSize == 1;
            if (options.imageScaleType == ImageScaleType.EXACTLY) {
                float scale = Math.min((float) targetSize.getWidth() / bitmap.getWidth(),
                        (float) targetSize.getHeight() / bitmap.getHeight());
                if (scale < 1f) {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                    if (scaled != bitmap) {
                        bitmap.recycle();
                        bitmap = scaled;
                        whole = false;
                    }
                }
            }
            if (whole) {
                wholeImages.put(bitmap, Boolean.TRUE);
            }
            if (options.cacheInMemory) {
                // Stored under the bare URI. The library's memory-cache key is the URI plus "_"
                // and the target size as "WxH", so code that looks up getMemoryCache() by URI
                // alone finds the bitmap here but not with the library.
                configuration.memoryCache.put(uri, bitmap);
            }

            final Bitmap loaded = bitmap;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isStillWanted(uri, view)) {
                        listener.onLoadingCancelled(uri, view);
                        return;
                    }
                    if (view != null) {
                        options.displayer.display(loaded, view);
                    }
                    listener.onLoadingComplete(uri, view, loaded);
                }
            });
        } catch (IOException e) {
            postFailed(uri, view, options, listener, FailReason.FailType.IO_ERROR, e);
        } catch (OutOfMemoryError e) {
            postFailed(uri, view, options, listener, FailReason.FailType.OUT_OF_MEMORY, e);
        } catch (RuntimeException e) {
            postFailed(uri, view, options, listener, FailReason.FailType.UNKNOWN, e);
        } finally {
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }

    /** The largest power of 2 that keeps the decoded image at least as large as the target on one side. */
    private static int sampleSize(int width, int height, ImageSize target) {
        int sample = 1;
        while (width / (sample * 2) >= target.getWidth() && height / (sample * 2) >= target.getHeight()) {
            sample *= 2;
        }
        return sample;
    }

    private Bitmap decode(String uri, File file, BitmapFactory.Options options) throws IOException {
        InputStream in = open(uri, file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private InputStream open(String uri, File file) throws IOException {
        if (file != null) {
            return new FileInputStream(file);
        }
        if (uri.startsWith("drawable://")) {
            int resId = Integer.parseInt(uri.substring("drawable://".length()));
            return configuration.context.getResources().openRawResource(resId);
        }
        InputStream in = configuration.context.getContentResolver().openInputStream(Uri.parse(uri));
        if (in == null) {
            throw new IOException("No content at " + uri);
        }
        return in;
    }

    private static void download(String uri, File to) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        // HttpURLConnection does not follow a redirect that changes protocol, such as http to
        // https, so that response reaches the non-200 check below as an IOException. The library's
        // downloader follows up to five redirects itself by reading the Location header.
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + uri);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[32 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void postCancelled(final String uri, final View view, final ImageLoadingListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadingCancelled(uri, view);
            }
        });
    }

    private void postFailed(final String uri, final ImageView view, final DisplayImageOptions options,
                            final ImageLoadingListener listener, FailReason.FailType type, Throwable cause) {
        final FailReason reason = new FailReason(type, cause);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isStillWanted(uri, view)) {
                    listener.onLoadingCancelled(uri, view);
                    return;
                }
                if (view != null && options.imageResOnFail != 0) {
                    view.setImageResource(options.imageResOnFail);
                }
                listener.onLoadingFailed(uri, view, reason);
            }
        });
    }
}
