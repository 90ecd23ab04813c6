/*
 * Shows one PtTypeEntity value in a row and posts that entity on the default EventBus when the row
 * is tapped.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.PtTypeEntity;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_choose_pttype)
public class ChoosePtTypeItem extends BaseItemModel<PtTypeEntity> {

    @ViewById(R.id.tv_job_name)
    TextView tv_job_name;

    @Override
    public void bindView() {
        // With null content the text is left unchanged, so a reused view keeps the previous row's
        // value.
        if(model.getContent()!=null)
        tv_job_name.setText(model.getContent().getValue());
    }

    @Click(R.id.rl_current_job)
    void itemClick() {
        EventBus.getDefault().post(model.getContent());
    }

    public ChoosePtTypeItem(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one LayoutInflater uses when the view is declared in
     * XML.
     */
    public ChoosePtTypeItem(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
}
