/*
 * Stands in for com.nostra13.universalimageloader.core.display.BitmapDisplayer of the Universal-Image-Loader
 * fork: puts a loaded bitmap on its ImageView (called on the main thread).
 */
package com.nostra13.universalimageloader.core.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapDisplayer {

    void display(Bitmap bitmap, ImageView imageView);
}
