/*
 * Stands in for com.nostra13.universalimageloader.core.DisplayImageOptions of the Universal-Image-Loader fork.
 */
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * Unlike the library's class, whose settings are read through getters such as isCacheInMemory(),
 * this stub offers no getters and keeps its settings in package-private fields that ImageLoader
 * reads directly.
 */
public final class DisplayImageOptions {

    final int imageResOnLoading;
    final int imageResForEmptyUri;
    final int imageResOnFail;
    final boolean resetViewBeforeLoading;
    final boolean cacheInMemory;
    final boolean cacheOnDisc;
    final int delayBeforeLoading;
    final ImageScaleType imageScaleType;
    final Bitmap.Config bitmapConfig;
    final BitmapDisplayer displayer;

    private DisplayImageOptions(Builder b) {
        imageResOnLoading = b.imageResOnLoading;
        imageResForEmptyUri = b.imageResForEmptyUri;
        imageResOnFail = b.imageResOnFail;
        resetViewBeforeLoading = b.resetViewBeforeLoading;
        cacheInMemory = b.cacheInMemory;
        cacheOnDisc = b.cacheOnDisc;
        delayBeforeLoading = b.delayBeforeLoading;
        imageScaleType = b.imageScaleType;
        bitmapConfig = b.bitmapConfig;
        displayer = b.displayer;
    }

    public static class Builder {
        private int imageResOnLoading;
        private int imageResForEmptyUri;
        private int imageResOnFail;
        private boolean resetViewBeforeLoading;
        private boolean cacheInMemory;
        private boolean cacheOnDisc;
        private int delayBeforeLoading;
        private ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private BitmapDisplayer displayer = new BitmapDisplayer() {
            @Override
            public void display(Bitmap bitmap, ImageView imageView) {
                imageView.setImageBitmap(bitmap);
            }
        };

        /** Image shown in the view while its image loads. */
        public Builder showImageOnLoading(int imageRes) {
            imageResOnLoading = imageRes;
            return this;
        }

        /** Image shown when the URI is null or empty. */
        public Builder showImageForEmptyUri(int imageRes) {
            imageResForEmptyUri = imageRes;
            return this;
        }

        /** Image shown when loading or decoding fails. */
        public Builder showImageOnFail(int imageRes) {
            imageResOnFail = imageRes;
            return this;
        }

        /** Clears the view before loading when no loading image is set. */
        public Builder resetViewBeforeLoading(boolean reset) {
            resetViewBeforeLoading = reset;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisc(boolean cache) {
            cacheOnDisc = cache;
            return this;
        }

        public Builder delayBeforeLoading(int delayMillis) {
            delayBeforeLoading = delayMillis;
            return this;
        }

        public Builder imageScaleType(ImageScaleType type) {
            imageScaleType = type;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public Builder displayer(BitmapDisplayer bitmapDisplayer) {
            displayer = bitmapDisplayer;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
