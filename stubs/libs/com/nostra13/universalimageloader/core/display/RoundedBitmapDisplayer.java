/*
 * Stands in for com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer of the
 * Universal-Image-Loader fork: shows the bitmap with rounded corners.
 */
package com.nostra13.universalimageloader.core.display;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Wraps each bitmap in a drawable that, on every bounds change, maps the bitmap's full rectangle
 * onto the bounds through the shader's matrix, so one rounded rectangle of the given pixel radius
 * paints the whole image stretched to fit.
 */
public class RoundedBitmapDisplayer implements BitmapDisplayer {

    private final int cornerRadius;

    public RoundedBitmapDisplayer(int cornerRadiusPixels) {
        this.cornerRadius = cornerRadiusPixels;
    }

    @Override
    public void display(Bitmap bitmap, ImageView imageView) {
        imageView.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius));
    }

    /** Draws the bitmap stretched over its bounds, clipped to a rounded rectangle. */
    static class RoundedDrawable extends Drawable {
        private final Bitmap bitmap;
        private final float radius;
        private final BitmapShader shader;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        RoundedDrawable(Bitmap bitmap, int radius) {
            this.bitmap = bitmap;
            this.radius = radius;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(bounds);
            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect,
                    Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(matrix);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return bitmap.getHeight();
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
