/*
 * Shows the name of the bound dictionary item in a single text view.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.openapi.dict.TItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_group)
public class GroupItemView extends BaseItemModel<TItem> {

    @ViewById(R.id.title_text)
    TextView textView;

    public GroupItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        TItem tItem = model.getContent();
        textView.setText(tItem.getName());
    }
}
