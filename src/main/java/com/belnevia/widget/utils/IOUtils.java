/*
 * Static file helpers: copyFile streams one file's bytes into another through a fixed 8 KB buffer,
 * creating the target's folder first, and the private constructor keeps the class from being
 * instantiated.
 */
package com.belnevia.widget.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class IOUtils {

    private IOUtils() {
    }

    /**
     * Copies the bytes of from into to, creating to's folder when missing and replacing an
     * existing file.
     */
    public static void copyFile(File from, File to) throws IOException {
        File parent = to.getParentFile();
        // A null parent means the target is a bare name, so no folder is created; if mkdirs fails,
        // an IOException is thrown before either stream is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can not create " + parent);
        }
        InputStream in = new FileInputStream(from);
        try {
            // Opened inside the outer try, so in is still closed when to cannot be opened.
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
