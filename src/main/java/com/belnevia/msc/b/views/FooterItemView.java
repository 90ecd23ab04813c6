/*
 * Note row under a picker list. AndroidAnnotations inflates view_item_footer and fills footerText;
 * bindView puts the model's content string into it.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The note row below the choices of a picker list.
 */
@EViewGroup(R.layout.view_item_footer)
public class FooterItemView extends BaseItemModel<String> {

    @ViewById(R.id.footer_text)
    TextView footerText;

    public FooterItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        footerText.setText(model.getContent());
    }
}
