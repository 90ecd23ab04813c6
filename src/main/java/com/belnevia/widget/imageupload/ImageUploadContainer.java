package com.belnevia.widget.imageupload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds the image slots (ImageUploadView) of a form; the slots report taps through
 * OnItemClickListener.
 */
public class ImageUploadContainer extends LinearLayout {

    public ImageUploadContainer(Context context) {
        super(context);
    }

    public ImageUploadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        /**
         * The image of slot id was tapped: pick an image for it.
         */
        void onItemClickAddChanged(int id, ImageView imageView);

        /**
         * The image of slot id was removed.
         */
        void onItemItemRemoveChanged(int id, ImageView imageView);
    }
}
