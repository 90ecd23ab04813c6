/*
 * Ad cell with no bound data; its contact button broadcasts a request on the default EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.main_ad_cell_view)
public class MainAdCellView extends BaseItemModel<Integer> {

    public MainAdCellView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {

    }

    @Click(R.id.a_i_contact)
    void clickContact() {
        // Posts a String event, so subscribers receive it through a handler that takes a String.
        EventBus.getDefault().post("action.contact");
    }
}
