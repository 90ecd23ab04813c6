/*
 * Stands in for com.nostra13.universalimageloader.cache.disc.DiskCache of the Universal-Image-Loader fork.
 */
package com.nostra13.universalimageloader.cache.disc;

import java.io.File;

public interface DiskCache {

    /** The file that holds (or will hold) the image downloaded from this URI; it may not exist yet. */
    File get(String imageUri);
}
