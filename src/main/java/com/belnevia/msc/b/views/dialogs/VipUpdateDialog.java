/*
 * Shows an upgrade prompt dialog built from a TMsg argument; pressing its button records a
 * tracking event, closes the dialog and opens the message's URL in the in-app web browser
 * activity. onCreate injects dependencies and sets the frameless style before the dialog exists,
 * and onResume then fixes the window width.
 */
package com.belnevia.msc.b.views.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.util.AppTrackService;
import com.belnevia.msc.openapi.msg.TMsg;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EFragment(R.layout.fragment_vip_update)
public class VipUpdateDialog extends DialogFragment
{
	@FragmentArg
	TMsg msg;

	@ViewById
	Button btnDialogButton;
	@ViewById
	TextView tvDialogTitle;
	@ViewById
	TextView tvDialogBody;
	@DimensionPixelSizeRes(R.dimen.dialog_width)
	int DIALOG_WIDTH;

	@Inject
	AppTrackService appTrackService;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Injection has to run before the click handler uses appTrackService, otherwise that field
		// keeps its default null.
		MscGuice.getInjector().injectMembers( this );

		// setStyle only takes effect when called before the dialog is created, which is why it
		// sits in onCreate.
		setStyle( STYLE_NO_TITLE, R.style.DialogNoFrame );
		setCancelable( true );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Window window = getDialog().getWindow();
		// Width comes from the dialog_width dimension and height wraps the content; this is done
		// in onResume because the dialog window exists only after creation.
		window.setLayout( DIALOG_WIDTH, LayoutParams.WRAP_CONTENT );
	}

	@Click( R.id.btnDialogButton )
	void clickButton()
	{
		appTrackService.track( "首页", "弹幕【马上升级】" );
		// Dismissing with state loss allowed avoids an exception if the fragment state has already
		// been saved, and it happens before the browser activity starts.
		dismissAllowingStateLoss();
		WebBroswerActivity_.intent( getActivity() ).webUrl( msg.getUrl() ).start();
	}
}
