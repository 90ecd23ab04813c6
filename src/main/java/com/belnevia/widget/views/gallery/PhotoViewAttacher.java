package com.belnevia.widget.views.gallery;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Zoom and pan for an ImageView. The image is first fitted into the view and centred; a pinch
 * zooms between 1x and MAX_SCALE around the fingers, a double tap zooms to 2x at the tap or back
 * to 1x, and a drag moves a zoomed image within its edges. A single tap on the image is reported
 * to the OnPhotoTapListener, a long press to the view's OnLongClickListener. While the image is
 * zoomed and can still move sideways, the parent (a pager) does not take the drag.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3.0f;
    private static final float DOUBLE_TAP_SCALE = 2.0f;

    /**
     * Reports a tap on the image: x and y are the tap's place in the image, 0 to 1 from its left
     * and top edges.
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;

    /**
     * Fits the drawable into the view.
     */
    private final Matrix baseMatrix = new Matrix();

    /**
     * The user's zoom and pan on top of baseMatrix.
     */
    private final Matrix suppMatrix = new Matrix();

    private final Matrix drawMatrix = new Matrix();

    private final RectF displayRect = new RectF();

    private final ScaleGestureDetector scaleDetector;

    private final GestureDetector gestureDetector;

    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        float target = getScale() * factor;
                        if (target > MAX_SCALE) {
                            factor = MAX_SCALE / getScale();
                        } else if (target < 1f) {
                            factor = 1f / getScale();
                        }
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                RectF rect = getDisplayRect();
                // At the edge the drag goes on to the pager, which turns the page.
                boolean atEdge = rect == null
                        || (distanceX < 0 && rect.left >= 0)
                        || (distanceX > 0 && rect.right <= imageView.getWidth());
                disallowParentIntercept(!atEdge);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target = scale < (1f + DOUBLE_TAP_SCALE) / 2 ? DOUBLE_TAP_SCALE : 1f;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                PhotoViewAttacher.this.imageView.performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            disallowParentIntercept(getScale() > 1.01f);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Fits the current drawable into the view again and drops the user's zoom; called when the
     * drawable or the view size changes.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The place of the drawn image in the view, null without a drawable.
     */
    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the image inside the view (centred on an axis where it is smaller than the view) and
     * shows it with the combined matrix.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();
            float dx = 0;
            float dy = 0;
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
