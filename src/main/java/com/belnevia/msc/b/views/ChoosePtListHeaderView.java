/*
 * Static header view that shows the view_choose_pt_list_header layout. Its empty bindView never
 * reads the model.
 */
package com.belnevia.msc.b.views;

import android.content.Context;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.view_choose_pt_list_header)
public class ChoosePtListHeaderView extends BaseItemModel {
    @Override
    public void bindView() {

    }

    public ChoosePtListHeaderView(Context context) {
        super(context);
    }
}
