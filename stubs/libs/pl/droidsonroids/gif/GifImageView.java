/*
 * Stands in for pl.droidsonroids.gif.GifImageView of android-gif-drawable: an ImageView whose image or
 * background, when given as a GIF resource (in XML as android:src / android:background, or through
 * setImageResource / setBackgroundResource), becomes a GifDrawable. Other resources are set as usual.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyGifAttributes(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyGifAttributes(attrs);
    }

    private void applyGifAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        GifDrawable src = gifOrNull(attrs.getAttributeResourceValue(ANDROID_NS, "src", 0));
        if (src != null) {
            setImageDrawable(src);
        }
        GifDrawable background = gifOrNull(attrs.getAttributeResourceValue(ANDROID_NS, "background", 0));
        if (background != null) {
            setBackground(background);
        }
    }

    /** The resource as a GifDrawable, or null when it is none or not a GIF. */
    private GifDrawable gifOrNull(int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            return new GifDrawable(getResources(), resId);
        } catch (IOException e) {
            return null;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public void setImageResource(int resId) {
        GifDrawable gif = gifOrNull(resId);
        if (gif != null) {
            setImageDrawable(gif);
        } else {
            super.setImageResource(resId);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        GifDrawable gif = gifOrNull(resId);
        if (gif != null) {
            setBackground(gif);
        } else {
            super.setBackgroundResource(resId);
        }
    }
}
