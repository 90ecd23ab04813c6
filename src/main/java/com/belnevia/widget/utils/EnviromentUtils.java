package com.belnevia.widget.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Storage places of the app. All of them are on the external storage, which must be mounted
 * (checkSDCard) before they are written.
 */
public class EnviromentUtils {

    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The app's own photo (and voice) cache folder, Android/data/&lt;package&gt;/photo; made if
     * missing.
     */
    public static String getInternalPhotoSavedPath(String packageName) {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android" + File.separator + "data" + File.separator + packageName + File.separator + "photo");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A public folder for photos the user saves, so gallery apps list them; made if missing.
     */
    public static String getExternalPhotoSavePath(String folderName) {
        File dir = new File(Environment.getExternalStorageDirectory(), folderName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Folder for downloaded app packages, Android/data/&lt;package&gt;/apk; made if missing.
     */
    public static File getAppDirectory(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android" + File.separator + "data" + File.separator + context.getPackageName() + File.separator + "apk");
        dir.mkdirs();
        return dir;
    }

    /**
     * Public download folder txbb/download, where the browser saves files; made if missing.
     */
    public static File getDownloadDirectory(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "txbb" + File.separator + "download");
        dir.mkdirs();
        return dir;
    }

    /**
     * Byte count as text: 512 gives "512B", 2048 gives "2.0KB", 3145728 gives "3.0MB".
     */
    public static String formateFileSize(int size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fKB", size / 1024f);
        } else {
            return String.format(Locale.CHINA, "%.1fMB", size / (1024f * 1024f));
        }
    }
}
