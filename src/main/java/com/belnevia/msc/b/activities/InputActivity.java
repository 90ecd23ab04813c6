/*
 * Edits one text value for a caller that starts this activity for a result, configured entirely by
 * extras: title, hint, initial value, input type, length limits, a pattern and a numeric edit
 * type. The title bar's finish action validates the text and returns it trimmed under "data" with
 * RESULT_OK. Back, from the title bar or the device, asks before discarding text that differs from
 * the initial value.
 */
package com.belnevia.msc.b.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.utils.IDCard;
import com.belnevia.widget.utils.StringStyleCheck;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_input)
public class InputActivity extends BaseActivity {
	@Extra
	String titleName;
	@Extra
	String hintString;
	@Extra
	String lastValue;
	@Extra
	int inputType;
	@Extra
	int maxNum;
	@Extra
	int minNum;
	@Extra
	String regString;
	@Extra
	String maxToastString;
	@Extra
	int editType;

	/**
	 * editType values that cap the entered number below 300.
	 */
	public static final int EDIT_TYPE_HEIGHT = 1;
	public static final int EDIT_TYPE_WEIGHT = 2;
	@ViewById(R.id.edit)
	EditText editText;
	/**
	 * data is changed
	 */
	private boolean blChanged = false;

	@AfterTextChange(R.id.edit)
	void afterTextChange() {
		// The setText in afterViews also fires this, but that text equals lastValue, so blChanged
		// stays false. With no lastValue, any edit counts as a change.
		if (editText.getText().toString().equals(lastValue)) {
			blChanged = false;
		} else {
			blChanged = true;
		}
	}

	@AfterViews
	void afterViews() {
		if (!StringUtils.isEmpty(hintString)) {
			editText.setHint(hintString);
		}
		// 0 is the default of an int extra that was never set, so the layout's input type is kept.
		if (inputType != 0) {
			editText.setInputType(inputType);
		}
		if (!StringUtils.isEmpty(lastValue)) {
			editText.setText(lastValue);
			// Posted so the cursor moves after the text is laid out; e.g. "abc" puts it at
			// position 3.
			editText.post(new Runnable() {
				@Override
				public void run() {
					editText.setSelection(lastValue.length());
				}
			});
		}
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		getTitleBar().setMode(7);
		getTitleBar().setTitleName(titleName);
		getTitleBar().setRightActionImage(R.drawable.com_bt_ttb_finish);
	}

	@Override
	public void onLeftActionChanged() {
		onBackPressed();
	}

	@Override
	public void onRightActionChanged() {
		super.onRightActionChanged();
		actionSave();
	}

	void actionSave() {
		// Length and number checks run only when no pattern is given; with a pattern, only the
		// pattern check applies.
		if (StringUtils.isEmpty(regString)) {
			// maxNum 0 means no upper limit; e.g. maxNum 10 rejects "hello world", which is 11
			// characters after trimming.
			if (maxNum != 0) {
				if (editText.getText().toString().trim().length() > maxNum) {
					ToastUtils.show(this, maxToastString);
					return;
				}
			}
			// Any positive minNum only requires the trimmed text to be non-empty.
			if (minNum > 0) {
				if (editText.getText().toString().trim().length() == 0) {
					ToastUtils.show(this, R.string.content_no_empty);
					return;
				}
			}
			// Parses the trimmed text as an int, so 299 passes and 300 is rejected. Empty text
			// skips the check.
			if (editType == EDIT_TYPE_HEIGHT) {
				if (editText.getText().toString().trim().length() > 0
						&& Integer.parseInt(editText.getText().toString().trim()) >= 300) {
					ToastUtils.show(this, getString(R.string.height_limit, 300));
					return;
				}
			} else if (editType == EDIT_TYPE_WEIGHT) {
				if (editText.getText().toString().trim().length() > 0
						&& Integer.parseInt(editText.getText().toString().trim()) >= 300) {
					ToastUtils.show(this, getString(R.string.weight_limit, 300));
					return;
				}
			}

		} else {
			// regString is compared with three known patterns, and the ID-card one is checked by
			// IDCard rather than by the regex. Empty text passes, and any other pattern accepts
			// all input.
			if (regString.equals("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$")) {
				if (editText.getText().length() > 0 && !IDCard.isIdValided(editText.getText().toString())) {
					ToastUtils.show(getApplicationContext(), R.string.job_sign_form_error_format_id);
					return;
				}
			} else if (regString.equals("^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$")) {
				if (editText.getText().length() > 0
						&& !StringStyleCheck.checkStringStyle(editText.getText().toString(),
								"^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$")) {
					ToastUtils.show(getApplicationContext(), R.string.email_check);
					return;
				}
			} else if (regString.equals("^(1\\d{10})$")) {
				if (editText.getText().length() > 0
						&& !StringStyleCheck.checkStringStyle(editText.getText().toString(), "^(1\\d{10})$")) {
					ToastUtils.show(getApplicationContext(), R.string.phone_check);
					return;
				}
			}
		}
		Intent intent = new Intent();
		intent.putExtra("data", editText.getText().toString().trim());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		if (blChanged) {
			showExitDialog();
		} else {
			finish();
		}
	}

	private void showExitDialog() {
		CustomDialog dialog = new CustomDialog.Builder(this).setMessage(getString(R.string.text_exit_discard_changes))
				.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();

		dialog.show();
	}
}
