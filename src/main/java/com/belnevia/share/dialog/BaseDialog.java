/*
 * Shows a grid of share targets in a centered dialog and hands the tapped target to a listener
 * after closing itself. The dialog owns the grid's adapter, so replacing the adapter or stopping
 * the dialog closes the old one. Touches that reach the dialog, the back key, printing keys and
 * moving up from the top row all cancel it.
 */
package com.belnevia.share.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belnevia.share.R;
import com.belnevia.share.thirdparty.ThirdParty;

public class BaseDialog extends AlertDialog {
	// data adapter
	protected ShareAdapter mAdapter;

	private GridView mShareGrid;
	private OnShareSelectedListener mListener;
	/**
	 * These are offsets for the window position. Because gravity is centered, they shift the
	 * dialog away from the screen center, and they default to 0,0.
	 */
	private int[] location = new int[2];

	public interface OnShareSelectedListener {
		void onShareSelected(ThirdParty party);
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setOnShareSelectedListener(OnShareSelectedListener l) {
		mListener = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mShareGrid = (GridView) findViewById(R.id.share_grid);
		mShareGrid.setNumColumns(NUM_COLUMNS);
		mShareGrid.setOnItemClickListener(new ShareClickListener());
		mShareGrid.setFocusable(true);

		Window window = getWindow();

		DisplayMetrics d = getContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams p = window.getAttributes();

		// The window is 90% of the screen width, for example 972 px on a 1080 px display, and only
		// as tall as its content.
		p.width = (int) (d.widthPixels * 0.9);
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		p.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		p.gravity = Gravity.CENTER;
		p.x = location[0];
		p.y = location[1];

		window.setAttributes(p);
	}

	/**
	 * Takes effect only if called before onCreate, because the offsets are copied into the window
	 * attributes there and nowhere else.
	 */
	public void setDisplayLocation(int[] location) {
		this.location = location;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Passing null closes the current adapter and detaches it from the grid.
		setAdapter(null);
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Tap anywhere to cancel the dialog.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			cancel();
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = super.onKeyDown(keyCode, event);
		if (!handled) {
			// Cancel on up-key from top row
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				// With three columns, position 2 gives row 0 and cancels, while position 4 gives
				// row 1 and returns false. With nothing selected the position is -1, which also
				// divides to row 0.
				int row = mShareGrid.getSelectedItemPosition() / NUM_COLUMNS;
				if (row <= 0) {
					cancel();
					return true;
				}
			}
			// Cancel on any printing key.
			if (event.isPrintingKey()) {
				cancel();
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		cancel();
	}

	protected void setAdapter(ShareAdapter adapter) {
		// Setting the current adapter again does nothing, so an adapter still in use is never
		// closed.
		if (adapter != mAdapter) {
			if (mAdapter != null) {
				mAdapter.close();
			}
			mAdapter = adapter;
			mShareGrid.setAdapter(mAdapter);
		}
	}

	protected void selectShare(ThirdParty party) {
		dismiss();
		if (mListener != null) mListener.onShareSelected(party);
	}

	private static final int NUM_COLUMNS = 3;

	private class ShareClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The adapter's items must be ThirdParty instances for this cast to succeed.
			ThirdParty party = (ThirdParty) parent.getItemAtPosition(position);
			selectShare(party);
		}
	}
}
