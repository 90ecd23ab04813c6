/*
 * Placeholder list row that only inflates the empty-state layout; bindView does nothing because
 * the row shows no model data.
 */
package com.belnevia.msc.b.views.main;

import android.content.Context;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup( R.layout.pt_empty_view )
public class PtEmptyView extends BaseItemModel
{

	public PtEmptyView( Context context )
	{
		super( context );
	}

	@Override
	public void bindView()
	{
	}
}
