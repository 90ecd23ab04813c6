/*
 * Stands in for com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache of the
 * Universal-Image-Loader fork: every bitmap is kept weakly; the newest ones, up to sizeLimit bytes in
 * all, are also kept strongly, the oldest being let go first.
 */
package com.nostra13.universalimageloader.cache.memory.impl;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class FIFOLimitedMemoryCache implements MemoryCache {

    private final int sizeLimit;
    private final Map<String, WeakReference<Bitmap>> all = new HashMap<String, WeakReference<Bitmap>>();
    private final LinkedList<Bitmap> strong = new LinkedList<Bitmap>();
    private int strongSize;

    /** @param sizeLimit bytes of bitmaps held strongly */
    public FIFOLimitedMemoryCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    @Override
    public synchronized boolean put(String key, Bitmap value) {
        int size = value.getRowBytes() * value.getHeight();
        if (size <= sizeLimit) {
            while (strongSize + size > sizeLimit) {
                Bitmap oldest = strong.removeFirst();
                strongSize -= oldest.getRowBytes() * oldest.getHeight();
            }
            strong.addLast(value);
            strongSize += size;
        }
        all.put(key, new WeakReference<Bitmap>(value));
        return true;
    }

    @Override
    public synchronized Bitmap get(String key) {
        WeakReference<Bitmap> ref = all.get(key);
        return ref == null ? null : ref.get();
    }
}
