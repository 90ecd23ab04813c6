/*
 * Stands in for com.nostra13.universalimageloader.utils.StorageUtils of the Universal-Image-Loader fork.
 */
package com.nostra13.universalimageloader.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {

    private StorageUtils() {
    }

    /** The application's cache directory, where the disc cache keeps downloaded images. */
    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }
}
