/*
 * Stands in for com.nostra13.universalimageloader.core.listener.ImageLoadingListener of the
 * Universal-Image-Loader fork (with the fork's onLoadingRegionComplete). onLoadingStarted is called on
 * the caller's thread, the others on the main thread.
 */
package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadingListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /**
     * The fork's callback from ImageLoader.decoderImage for an image too large to show as one bitmap:
     * decoder is an android.graphics.BitmapRegionDecoder (made through DecodeUtils) over the image file,
     * for the caller to decode in pieces.
     */
    void onLoadingRegionComplete(String imageUri, View view, Object decoder);

    void onLoadingCancelled(String imageUri, View view);
}
