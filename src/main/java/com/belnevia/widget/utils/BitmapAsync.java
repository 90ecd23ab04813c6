/*
 * Loads an image from a Uri off the main thread behind a progress dialog, scales it to the screen
 * size, saves it to a file, shows it in an optional ImageView and reports to a listener.
 * onPreExecute shows the dialog, doInBackground waits for layout, decodes and saves, and
 * onPostExecute dismisses the dialog, displays the bitmap or toasts a failure, then calls
 * onFinish. mUri is written in the background step and read in onPostExecute, so only the first
 * Uri passed to execute is used.
 */
package com.belnevia.widget.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.belnevia.widget.R;

import java.io.File;

public class BitmapAsync extends AsyncTask<Uri, Void, BitmapAsync.Content> implements DialogInterface.OnCancelListener {
    private static final String TAG = "DownloadAsync";

    private Uri mUri;
    private Context mContext;
    private ProgressDialog mProgress;
    private FinishListener mListener;
    private DisplayMetrics mMetrics;
    private ImageView mImageView;

    /**
     * Counts half-second waits; with the <= test and MAX_TIME of 3 the loop sleeps at most four
     * times, about two seconds.
     */
    private int time = 0;
    private static final int MAX_TIME = 3;

    /**
     * bitmap is null when decoding fails, and file is filled only when a bitmap was decoded.
     */
    public static class Content {
        public Bitmap bitmap;
        public File file;

    }

    public static interface FinishListener {
        public void onFinish(Uri uri, Content content);
    }

    public BitmapAsync(Context context, ImageView imageview, FinishListener listener) {
        mContext = context;
        mImageView = imageview;
        mListener = listener;
        mMetrics = context.getResources().getDisplayMetrics();
    }

    protected void onPreExecute() {
        super.onPreExecute();

        mProgress = new ProgressDialog(mContext);
        mProgress.setIndeterminate(true);
        // Because the dialog is not cancelable, the back key does not close it; onCancel fires
        // only if the dialog is cancelled from code.
        mProgress.setCancelable(false);
        mProgress.setMessage(mContext.getString(R.string.widget_image_loading));
        mProgress.setOnCancelListener(this);
        mProgress.show();
    }

    @Override
    protected Content doInBackground(Uri... params) {
        mUri = params[0];

        // wait briefly until the image view has been laid out
        time = 0;
        // Example: a view that stays at width 0 sleeps with time at 0, 1, 2 and 3, then exits at
        // 4; an interrupted sleep skips time++ and so does not use up a try.
        while (mImageView != null && mImageView.getWidth() < 1 && time <= MAX_TIME) {
            try {
                Thread.sleep(500);
                Log.v(TAG, "init imageview... " + mImageView);
                time++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Content content = new Content();
        // The decode target is the full screen size in pixels, not the ImageView's size.
        content.bitmap = DecodeUtils.decode(mContext, mUri, mMetrics.widthPixels,
                mMetrics.heightPixels);

        if (content.bitmap != null) {
            content.file = BitmapUtils.saveBitmap(mContext, content.bitmap);
        }

        return content;
    }

    protected void onPostExecute(final Content result) {
        super.onPostExecute(result);

        // getWindow is checked so dismiss only runs while the dialog still has a window.
        if (mProgress.getWindow() != null) {
            mProgress.dismiss();
        }

        if (result.bitmap != null) {
            setImageURI(result.bitmap);
        } else {
            ToastUtils.show(mContext, R.string.widget_image_loaded_failed);
        }

        if (mListener != null) {
            // The listener is called on failure too, with a null bitmap and file in the result.
            mListener.onFinish(mUri, result);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // cancel(true) interrupts the background thread; AsyncTask then calls onCancelled instead
        // of onPostExecute, so neither the image nor the listener is updated.
        cancel(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private void setImageURI(Bitmap bitmap) {
        if (mImageView != null) {
            mImageView.setImageBitmap(bitmap);
        }
    }
}
