/*
 * Stands in for com.nostra13.universalimageloader.cache.memory.MemoryCache of the Universal-Image-Loader fork.
 */
package com.nostra13.universalimageloader.cache.memory;

import android.graphics.Bitmap;

public interface MemoryCache {

    boolean put(String key, Bitmap value);

    /** The bitmap kept under this key, or null. */
    Bitmap get(String key);
}
