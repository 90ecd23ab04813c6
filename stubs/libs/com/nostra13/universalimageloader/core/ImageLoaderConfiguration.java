/*
 * Stands in for com.nostra13.universalimageloader.core.ImageLoaderConfiguration of the
 * Universal-Image-Loader fork.
 */
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.utils.StorageUtils;

public final class ImageLoaderConfiguration {

    final Context context;
    final DisplayImageOptions defaultDisplayImageOptions;
    final MemoryCache memoryCache;
    final DiskCache discCache;
    final int threadPoolSize;

    private ImageLoaderConfiguration(Builder b) {
        context = b.context;
        defaultDisplayImageOptions = b.defaultDisplayImageOptions != null
                ? b.defaultDisplayImageOptions : new DisplayImageOptions.Builder().build();
        memoryCache = b.memoryCache != null ? b.memoryCache : new FIFOLimitedMemoryCache(b.memoryCacheSize);
        discCache = b.discCache != null
                ? b.discCache : new UnlimitedDiscCache(StorageUtils.getCacheDirectory(b.context));
        threadPoolSize = b.threadPoolSize;
    }

    /**
     * Memory cache: the one given, else a FIFO cache of memoryCacheSize bytes (or of the given percentage
     * of the heap; an eighth of it by default). A bitmap is cached under its URI alone, one size per URI,
     * so denyCacheImageMultipleSizesInMemory() is how this loader always works. Disc cache: the one given,
     * else an unlimited one in the cache directory; the disc caches here keep no size or file-count limit,
     * so discCacheSize and discCacheFileCount change nothing.
     */
    public static class Builder {
        private final Context context;
        private DisplayImageOptions defaultDisplayImageOptions;
        private MemoryCache memoryCache;
        private int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        private DiskCache discCache;
        private int threadPoolSize = 3;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder defaultDisplayImageOptions(DisplayImageOptions options) {
            defaultDisplayImageOptions = options;
            return this;
        }

        public Builder memoryCache(MemoryCache cache) {
            memoryCache = cache;
            return this;
        }

        public Builder memoryCacheSize(int bytes) {
            memoryCacheSize = bytes;
            return this;
        }

        public Builder memoryCacheSizePercentage(int percentOfHeap) {
            memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 100 * percentOfHeap);
            return this;
        }

        public Builder denyCacheImageMultipleSizesInMemory() {
            return this;
        }

        public Builder discCache(DiskCache cache) {
            discCache = cache;
            return this;
        }

        public Builder discCacheSize(int bytes) {
            return this;
        }

        public Builder discCacheFileCount(int count) {
            return this;
        }

        public Builder threadPoolSize(int size) {
            threadPoolSize = size;
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(this);
        }
    }
}
