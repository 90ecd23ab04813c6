/*
 * Stands in for com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener of the
 * Universal-Image-Loader fork: an ImageLoadingListener that does nothing, to override in part.
 */
package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class SimpleImageLoadingListener implements ImageLoadingListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingRegionComplete(String imageUri, View view, Object decoder) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
