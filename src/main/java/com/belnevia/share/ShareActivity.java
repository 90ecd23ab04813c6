/*
 * Screen where the user edits a text before posting it to one share target. onCreate inflates the
 * layout, findView wires the listeners, and init reads the intent extras. The SHARE_CATEGORY int
 * picks the ThirdParty from the ShareManager singleton, and SHARE_DESC prefills the editor.
 * Submitting writes the edited text back into the same bundle and calls mThirdParty.share with a
 * TextHttpResponseHandler. afterTextChanged keeps the text within TEXT_SIZE as measured by
 * Util.count and shows the remaining amount on mBtnCount.
 */
package com.belnevia.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.belnevia.share.thirdparty.ThirdParty;
import com.belnevia.share.util.Util;

import org.apache.http.Header;

public class ShareActivity extends Activity implements View.OnClickListener, TextWatcher {
	public static final String TAG = "ShareActivity";

	private TextView mTvTitleName;
	private EditText mEtContent;
	private Button mBtnCount;
	private View mBackAction;

	private View mSubmitAction;

	/** thirdParty **/
	private ThirdParty mThirdParty;
	/**
	 * Limit in the units that Util.count returns, which afterTextChanged uses to trim the text and
	 * show the remaining count.
	 */
	public static final int TEXT_SIZE = 100;

	/** bundle **/
	private Bundle mBundle;

	/** progress dialog **/
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_page);

		// findView must run first, because init writes into mTvTitleName and mEtContent; in the
		// reverse order those fields are still null.
		findView();
		init();
	}

	private void init() {
		// The launching intent must carry extras with a SHARE_DESC string. A null extras bundle or
		// a missing description makes this method throw, at the getInt call or at
		// content.length().
		mBundle = getIntent().getExtras();
		// Bundle.getInt returns 0 when the key is missing, and that 0 is then passed to
		// getThirdParty.
		int category = mBundle.getInt(ShareData.SHARE_CATEGORY);
		mThirdParty = ShareManager.getInstance(this).getThirdParty(category);
		mTvTitleName.setText(getString(R.string.share_to_thirdparty, getString(mThirdParty.getLabel())));
		String content = mBundle.getString(ShareData.SHARE_DESC);
		mEtContent.setText(content);
		// Puts the cursor at the end of the prefilled text.
		mEtContent.setSelection(content.length());
	}

	private void findView() {
		mBackAction = findViewById(R.id.share_back);
		mSubmitAction = findViewById(R.id.share_submit);
		mTvTitleName = (TextView) findViewById(R.id.share_title_name);
		mEtContent = (EditText) findViewById(R.id.share_content);
		mBtnCount = (Button) findViewById(R.id.share_content_count);
		mBackAction.setOnClickListener(this);
		mSubmitAction.setOnClickListener(this);
		// The counter button doubles as a clear button. setText("") fires afterTextChanged, which
		// resets the label to TEXT_SIZE.
		mBtnCount.setOnClickListener(this);
		mEtContent.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.share_back) {
			onBackPressed();
		} else if (v.getId() == R.id.share_content_count) {
			mEtContent.setText("");
		} else if (v.getId() == R.id.share_submit) {
			// The dialog is created lazily. Both response callbacks dismiss it and null the field,
			// so the next submit builds a fresh one.
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setCancelable(true);
				mProgressDialog.setTitle(R.string.share_wait);
				mProgressDialog.setIcon(android.R.drawable.ic_dialog_info);
				mProgressDialog.setMessage(getString(R.string.share_sharing));
			}

			mProgressDialog.show();

			// Overwrites the original description in the extras bundle, so share sends what the
			// user typed along with the other extras unchanged.
			mBundle.putString(ShareData.SHARE_DESC, mEtContent.getText().toString());
			mThirdParty.share(mBundle, new TextHttpResponseHandler() {

				@Override
				public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
						mProgressDialog = null;
					}
					Toast.makeText(ShareActivity.this.getApplicationContext(), R.string.share_share_failed, Toast.LENGTH_LONG)
							.show();
				}

				@Override
				public void onSuccess(int state, Header[] arg1, String arg2) {
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
						mProgressDialog = null;
					}
					// Only a state of 0 counts as success. Any other value shows the failure toast
					// and leaves the screen open, so the user can submit again.
					if (state == 0) {
						Toast.makeText(ShareActivity.this.getApplicationContext(), R.string.share_share_success, Toast.LENGTH_LONG)
								.show();
						if (mThirdParty.getOnShareListener() != null) {
							// The listener, when set, receives this ThirdParty and null as its
							// second argument.
							mThirdParty.getOnShareListener().onComplete(mThirdParty, null);
						}
						onBackPressed();
					} else {
						Toast.makeText(ShareActivity.this.getApplicationContext(), R.string.share_share_failed, Toast.LENGTH_LONG)
								.show();
					}
				}
			});
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String content = mEtContent.getText().toString();
		int count = Util.count(content);
		Log.v(TAG, "onTextChanged count = " + count);
		if (count > TEXT_SIZE) {
			int editStart = mEtContent.getSelectionStart();
			int editEnd = mEtContent.getSelectionEnd();
			// The watcher is detached while trimming, so the deletes and the setText below do not
			// re-enter this method; it is reattached afterwards.
			mEtContent.removeTextChangedListener(this);
			// trim characters before the cursor until the text fits
			while (Util.count(s.toString()) > TEXT_SIZE && editStart > 0) {
				// With a plain cursor (editStart == editEnd), each pass removes the one character
				// before the cursor. For example, with 102 units and the cursor at 50, if each
				// character counts one, the loop deletes two characters and the cursor ends at 48.
				// The loop also stops at position 0, even if the text is still over the limit.
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			mEtContent.setText(s);
			mEtContent.setSelection(editStart);
			mEtContent.addTextChangedListener(this);
			// After trimming, no room is left, so the label shows 0.
			mBtnCount.setText("0");
		} else {
			// Remaining room, e.g. a count of 30 shows "70".
			mBtnCount.setText(String.valueOf(TEXT_SIZE - count));
		}

	}
}
