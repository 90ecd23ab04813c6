package com.belnevia.widget.views.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView for the photo gallery that can be zoomed and panned (see PhotoViewAttacher). A very
 * long image can be shown from the strips it was decoded in (setSplitedBitmaps).
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    /**
     * Shows the strips one below the other, top strip first, as one image.
     */
    public void setSplitedBitmaps(Bitmap[] bitmaps) {
        setImageDrawable(new StripsDrawable(bitmaps));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The attacher is made after ImageView's constructor, which may already set a drawable.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        attacher.update();
    }

    /**
     * Bitmaps drawn one below the other; as wide as the widest, as tall as all together.
     */
    private static class StripsDrawable extends Drawable {

        private final Bitmap[] bitmaps;

        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        private final int width;

        private final int height;

        StripsDrawable(Bitmap[] bitmaps) {
            this.bitmaps = bitmaps == null ? new Bitmap[0] : bitmaps;
            int w = 0;
            int h = 0;
            for (Bitmap bitmap : this.bitmaps) {
                if (bitmap != null) {
                    w = Math.max(w, bitmap.getWidth());
                    h += bitmap.getHeight();
                }
            }
            width = w;
            height = h;
        }

        @Override
        public void draw(Canvas canvas) {
            int top = 0;
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, top, paint);
                    top += bitmap.getHeight();
                }
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
