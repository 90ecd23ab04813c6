/*
 * List row that shows a single String model: bindView copies the model's content into tvNum each
 * time the row is bound.
 */
package com.belnevia.msc.b.views.main;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup( R.layout.main_stats_stick_view )
public class MainStatsStickView extends BaseItemModel<String>
{

	@ViewById
	TextView tvNum;

	public MainStatsStickView( Context context )
	{
		super( context );
	}

	@Override
	public void bindView()
	{
		tvNum.setText( model.getContent() );
	}

}
