/*
 * Static MediaStore queries over external images: every photo, the bucket name of every image, the
 * images of one bucket newest first, and a mini-thumbnail path lookup. Callers read some columns
 * by index, so the projection order is part of each method's contract.
 */
package com.belnevia.msc.b.activities.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

public class MediaDao {
    private static final String TAG = "MediaDao";

    public static Cursor getMediaPhotos(Context context) {
        final String[] columns = {
                BaseColumns._ID, MediaColumns.DATA
        };
        final Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // In SQL, LIKE "%%" matches any non-null DATA value, so this keeps every image that has a
        // path.
        String where = MediaColumns.DATA + " LIKE \"%%\"";
        final Cursor cursor = context.getContentResolver().query(images, columns,
                where, null, null);
        return cursor;
    }

    public static Cursor getMediaAlbums(Context context) {
        // Returns one row per image, not per album; callers must remove duplicate names
        // themselves.
        final String[] columns = {
                BaseColumns._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        final Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return context.getContentResolver()
                .query(images, columns, null, null, null);
    }

    public static Cursor getMediaAlbum(Context context, String album) {
        // The order matters: callers read index 1 as DATA.
        final String[] columns = {
                BaseColumns._ID,
                MediaColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        final Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // album name is bound as an argument, never spliced into the SQL
        String where = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
        final Cursor cursor = context.getContentResolver().query(images,
                columns, where, new String[] { String.valueOf(album) },
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        return cursor;
    }

    public static String getThumbnailUri(Context context, long id) {
        // Returns null when there is no thumbnail row or when reading fails; a non-null cursor is
        // always closed.
        Cursor c = MediaStore.Images.Thumbnails.queryMiniThumbnail(context.getContentResolver(), id,
                MediaStore.Images.Thumbnails.MINI_KIND, null);
        String path = null;
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    path = c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
            } catch (Exception e) {
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return path;
    }
}
