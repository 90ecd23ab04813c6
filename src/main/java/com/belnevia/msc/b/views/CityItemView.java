/*
 * Binds a city list row that shows the city name and a check mark when the model is marked
 * checked. Tapping the row shows the check and posts the whole item model on the default EventBus,
 * leaving any clearing of other rows to whoever receives it.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.openapi.dict.TItem;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_city)
public class CityItemView extends BaseItemModel<TItem> {
    @ViewById(R.id.check_image)
    ImageView checkImageView;
    @ViewById(R.id.content_text)
    TextView textView;

    private boolean isCheck;

    public CityItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        // The local flag starts from the model on each bind, so a reused view reflects its new
        // model, not a previous tap.
        isCheck = model.isCheck();
        textView.setText(model.getContent().getName());
        setCheckImageView();
    }

    @Click(R.id.container)
    void containerClick() {
        // Only the local flag is set. The model's own check state is not changed here, so the next
        // bind shows whatever the model holds.
        isCheck = true;
        setCheckImageView();
        EventBus.getDefault().post(model);
    }

    private void setCheckImageView(){
        if(isCheck) {
            checkImageView.setVisibility(View.VISIBLE);
        } else {
            checkImageView.setVisibility(View.GONE);
        }
    }
}
