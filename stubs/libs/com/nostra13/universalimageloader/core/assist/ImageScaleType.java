/*
 * Stands in for com.nostra13.universalimageloader.core.assist.ImageScaleType of the Universal-Image-Loader fork.
 */
package com.nostra13.universalimageloader.core.assist;

public enum ImageScaleType {
    /** Decoded with a power-of-2 sample size, no smaller than the target size (the default). */
    IN_SAMPLE_POWER_OF_2,
    /** As above, then scaled down so that it fits the target size exactly on one side. */
    EXACTLY
}
