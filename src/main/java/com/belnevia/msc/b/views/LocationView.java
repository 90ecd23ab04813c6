/*
 * List cell that inflates view_item_location and shows it as is, without binding any model data.
 */
package com.belnevia.msc.b.views;

import android.content.Context;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.view_item_location)
public class LocationView extends BaseItemModel {
    public LocationView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {

    }
}
