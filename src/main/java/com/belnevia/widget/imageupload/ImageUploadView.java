/*
 * A single image slot that inflates a layout holding an image and a remove button, and forwards
 * taps on either one to a container-supplied listener along with this view's own id. The remove
 * button's visibility marks whether the slot holds an image: setImageView shows it after loading a
 * file, and tapping remove hides it before notifying. Only the listener constructor sets a
 * listener, so instances inflated from XML react to taps visually but report nothing.
 */
package com.belnevia.widget.imageupload;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnevia.widget.R;

public class ImageUploadView extends LinearLayout implements View.OnClickListener {
	private ImageView mIvImageUpload;
	private Button mBtnImageRemove;
	private ImageUploadContainer.OnItemClickListener mOnItemClickListener;

	public ImageUploadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public ImageUploadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ImageUploadView(Context context, ImageUploadContainer.OnItemClickListener onItemClickListener) {
		super(context);
		mOnItemClickListener = onItemClickListener;
		init(context, null);
	}

	/**
	 * Both lookups require the inflated layout to contain these two ids; routing both clicks to
	 * this view's onClick lets one method tell them apart by id.
	 */
	private void init(Context context, AttributeSet attr) {
		LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.widget_imageupload_item, this);
		mIvImageUpload = (ImageView) this.findViewById(R.id.iv_image_upload);
		mBtnImageRemove = (Button) this.findViewById(R.id.btn_image_remove);
		mIvImageUpload.setOnClickListener(this);
		mBtnImageRemove.setOnClickListener(this);
	}

	public void enableImage() {
		mBtnImageRemove.setVisibility(View.VISIBLE);
	}

	public void disableImage() {
		mBtnImageRemove.setVisibility(View.INVISIBLE);
	}

	public ImageView getImageView() {
		return mIvImageUpload;
	}

	/**
	 * Any exception while decoding or setting the image is printed and swallowed, and the remove
	 * button is made visible only when no exception occurred.
	 */
	public void setImageView(String filePath) {
		try {
			mIvImageUpload.setImageBitmap(BitmapFactory.decodeFile(filePath));

			mBtnImageRemove.setVisibility(VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		// getId() is the id of this slot view, not of the tapped child, so the listener can tell
		// which slot in the container was tapped.
		if (v.getId() == R.id.iv_image_upload) {
			if (null != mOnItemClickListener)
				mOnItemClickListener.onItemClickAddChanged(getId(), mIvImageUpload);
		} else if (v.getId() == R.id.btn_image_remove) {
			// The button is hidden before the listener runs, so the listener sees the slot already
			// in its empty state.
			disableImage();
			if (null != mOnItemClickListener)
				mOnItemClickListener.onItemItemRemoveChanged(getId(), mIvImageUpload);
		}
	}

}
