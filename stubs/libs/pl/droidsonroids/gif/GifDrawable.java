/*
 * Stands in for pl.droidsonroids.gif.GifDrawable of android-gif-drawable (whose native decoder cannot load
 * on the host JVM). Written from the app's calls: it decodes the GIF's first frame with BitmapFactory and
 * draws it like a BitmapDrawable; start() and stop() only switch the running state, the frame stays still.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable implements Animatable {

    private boolean running;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        super(res, firstFrame(res.openRawResource(id), "resource " + id));
    }

    public GifDrawable(String filePath) throws IOException {
        super(null, firstFrame(new FileInputStream(filePath), filePath));
    }

    private static Bitmap firstFrame(InputStream raw, String source) throws IOException {
        InputStream in = new BufferedInputStream(raw);
        try {
            byte[] header = new byte[6];
            int read = 0;
            in.mark(header.length);
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String signature = new String(header, 0, read, "US-ASCII");
            if (!signature.equals("GIF87a") && !signature.equals("GIF89a")) {
                throw new IOException("Not a GIF: " + source);
            }
            in.reset();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode GIF: " + source);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Frees the decoded frame; the drawable is not drawn again after this. */
    public void recycle() {
        getBitmap().recycle();
    }
}
