/*
 * Title row of a picker list. AndroidAnnotations inflates view_item_choose_title and fills
 * titleText; bindView then shows the model's content string.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The title row above the choices of a picker list.
 */
@EViewGroup(R.layout.view_item_choose_title)
public class ChooseTitleItemView extends BaseItemModel<String> {

    @ViewById(R.id.choose_title_text)
    TextView titleText;

    public ChooseTitleItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        titleText.setText(model.getContent());
    }
}
