package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * A row that only shows a hint, such as the "no more" line at the end of a list.
 */
@EViewGroup(R.layout.view_item_tip)
public class TipItemView extends BaseItemModel<String> {

    @ViewById(R.id.tip_text)
    TextView tipText;

    public TipItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        tipText.setText(model.getContent());
    }
}
