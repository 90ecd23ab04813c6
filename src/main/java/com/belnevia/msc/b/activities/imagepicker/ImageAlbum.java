/*
 * A plain holder for one album's name, cover image path and photo count.
 */
package com.belnevia.msc.b.activities.imagepicker;

public class ImageAlbum {
    public String name;
    public String path;
    public int photoCount;
}
