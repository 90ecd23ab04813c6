package com.belnevia.share.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * One platform icon in LoginView's row. LoginView sets its image, id and click listener.
 */
public class ShareImageView extends ImageView {

	public ShareImageView(Context context) {
		super(context);
	}
}
