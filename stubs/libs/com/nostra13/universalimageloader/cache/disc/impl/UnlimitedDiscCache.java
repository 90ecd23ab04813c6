/*
 * Stands in for com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache of the
 * Universal-Image-Loader fork: one file per image URI in a directory, with no size limit.
 */
package com.nostra13.universalimageloader.cache.disc.impl;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

public class UnlimitedDiscCache implements DiskCache {

    private final File cacheDir;

    public UnlimitedDiscCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** Files are named by the hash code of the URI. */
    @Override
    public File get(String imageUri) {
        return new File(cacheDir, String.valueOf(imageUri.hashCode()));
    }
}
