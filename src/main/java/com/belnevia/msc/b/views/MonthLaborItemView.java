/*
 * List cell for a monthly labor option: it shows a TItem's name, and a tap toggles its radio
 * button and announces the item on the default EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.openapi.dict.TItem;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_month_labor)
public class MonthLaborItemView extends BaseItemModel<TItem> {

    @ViewById
    RadioButton rb_labor_num;

    @ViewById
    TextView tv_labor_num;

    public MonthLaborItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        if (model.getContent() != null) {
            tv_labor_num.setText(model.getContent().getName());
        }
    }

    @Click(R.id.ll_container)
    void clickContainer() {
        // The state is toggled rather than set, so a second tap unchecks the button; the flip
        // happens even when content is null and nothing is posted.
        rb_labor_num.setChecked(!rb_labor_num.isChecked());
        if (model.getContent() != null) {
            EventBus.getDefault().post(model.getContent());
        }
    }

}
