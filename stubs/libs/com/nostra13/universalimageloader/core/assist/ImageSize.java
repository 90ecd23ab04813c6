/*
 * Stands in for com.nostra13.universalimageloader.core.assist.ImageSize of the Universal-Image-Loader fork.
 */
package com.nostra13.universalimageloader.core.assist;

/**
 * toString is Object's here, not the library's "WxH" form.
 */
public class ImageSize {

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
