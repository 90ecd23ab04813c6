/*
 * List row that only inflates view_employerinfo_publishpt. bindView does nothing, so the row shows
 * the layout's static content whatever model it is given.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.view_employerinfo_publishpt)
public class PulishEmployerListView extends BaseItemModel {

    public PulishEmployerListView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {

    }
}
