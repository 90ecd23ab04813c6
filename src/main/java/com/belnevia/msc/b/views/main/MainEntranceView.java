package com.belnevia.msc.b.views.main;

import android.content.Context;
import android.widget.FrameLayout;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BusinessWrapperActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.core.util.AppUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup( R.layout.main_entrance_view )
public class MainEntranceView extends BaseItemModel
{
	@ViewById
	FrameLayout rlVip;
	@ViewById
	FrameLayout flJobManage;

	public MainEntranceView( Context context )
	{
		super( context );
	}

	/**
	 * Left empty because the tiles take no data from the model.
	 */
	@Override
	public void bindView()
	{

	}

	@Click( R.id.flJobManage )
	void clickJobManage()
	{
		// AppUtils.getWebUrl turns the relative path into a full URL, using the context.
		WebBroswerActivity_.intent( getContext() ).webUrl( AppUtils.getWebUrl( getContext(), "/mbp?__noheader=1#/pts" ) ).start();

		appTrackService.track( "首页", "岗位管理" );

	}

	@Click( R.id.flVip )
	void clickVip()
	{
		WebBroswerActivity_.intent( getContext() ).webUrl( AppUtils.getWebUrl( getContext(), "/mbp/vipservice" ) ).start();

		appTrackService.track( "首页", "VIP服务" );
	}

	@Click( R.id.flInvite )
	void clickInvite()
	{
		BusinessWrapperActivity_.intent( getContext() ).url( "msb://pt/invite" ).start();
	}

	@Click( R.id.flHiring )
	void clickHiring()
	{

		appTrackService.track( "首页", "紧急招人" );
		// Posts a plain String event, and any subscriber for String events on the default bus
		// receives it.
		EventBus.getDefault().post( "action.emergencyhiring" );

	}
}
