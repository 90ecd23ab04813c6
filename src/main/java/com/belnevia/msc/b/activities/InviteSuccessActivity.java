/*
 * Confirms invitations that led to sign-ups and shows the count from the result extra; its button
 * simply closes the screen.
 */
package com.belnevia.msc.b.activities;

import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invite_success)
public class InviteSuccessActivity extends BaseActivity {
	@Extra
	int result;
	@ViewById
	TextView tv_result;
	
	@Override
	protected void initTitleBar(TitleBar titleBar) {
		super.initTitleBar(titleBar);
		titleBar.setMode(3);
		titleBar.setTitleName("邀请报名成功");
	}

	@AfterViews
	void afterViews() {
		// The count sits inside the message, e.g. result 3 shows 邀请3人报名成功！
		tv_result.setText("邀请"+result+"人报名成功！");
	}
	
	@Click
	void btn_go_home() {
		finish();
	}
}
