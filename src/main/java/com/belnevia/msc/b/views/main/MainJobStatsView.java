/*
 * Home-screen card for one Position: bindView copies the position's name, date, hire count,
 * percentage, days left, attraction count and suggestion into text views. Two click handlers, both
 * keyed by the position id, open the job radar stats screen or the position's web page.
 */
package com.belnevia.msc.b.views.main;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BSignoutStatsActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.ptlist.Position;
import com.belnevia.msc.core.util.AppUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup( R.layout.main_job_stats_view )
public class MainJobStatsView extends BaseItemModel<Position>
{
	@ViewById
	TextView tvPtName;
	@ViewById
	TextView tvPercent;
	@ViewById
	TextView tvHireNum;
	@ViewById
	LinearLayout llPercent;
	@ViewById
	LinearLayout llHired;
	@ViewById
	LinearLayout llLeft;
	@ViewById
	TextView tvLeft;
	@ViewById
	TextView tvSuggest;
	@ViewById
	TextView tvNum;
	@ViewById
	TextView tvRadio;
	@ViewById
	TextView tvPtTime;

	public MainJobStatsView( Context context )
	{
		super( context );
	}

	@Override
	public void bindView()
	{
		tvPtName.setText( model.getContent().getName() );
		tvPtTime.setText( "工作日期：" + model.getContent().getDate() );
		tvHireNum.setText( model.getContent().getAlready() );
		// A percentage of 45 shows as "45%".
		tvPercent.setText( model.getContent().getPercent() + "%" );
		// String.valueOf turns the days-left value into text before display, e.g. 3 becomes "3".
		tvLeft.setText( String.valueOf( model.getContent().getLeftDays() ) );
		tvNum.setText( model.getContent().getAttraction() );
		tvSuggest.setText( model.getContent().getSuggest() );
	}

	@Click( R.id.rl_job_radar )
	void clickJobRadar()
	{
		// Passes the position id to the stats activity, then records the tracking event.
		BSignoutStatsActivity_.intent( getContext() ).id( model.getContent().getId() ).start();
		appTrackService.track( "首页", "岗位雷达" );
	}

	@Click( R.id.llPt )
	void clickPt()
	{
		// For id 12 this builds "/mbp#/all/12/0?active=0&__noheader=1", which getWebUrl turns into
		// a full URL.
		String moreNestUrl = "/mbp#/all/" + model.getContent().getId() + "/0?active=0&__noheader=1";
		String url = AppUtils.getWebUrl( getContext(), moreNestUrl );
		WebBroswerActivity_.intent( getContext() ).webUrl( url ).start();

	}

}
