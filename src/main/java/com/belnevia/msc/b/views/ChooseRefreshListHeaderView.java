/*
 * Binds a list section header whose model content is the header text. The label keeps the layout's
 * original color and size, except that the monthly-labor header string is drawn smaller and grey.
 * The originals are captured on the first bind and reapplied on every later bind, so a reused view
 * does not keep the grey style after it shows a different header.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_choose_refresh_list_header)
public class ChooseRefreshListHeaderView extends BaseItemModel<String> {

    @ViewById(R.id.tv_header)
    TextView textView;
    private Context context;
    private ColorStateList defaultTextColors;
    private float defaultTextSize;

    public ChooseRefreshListHeaderView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView() {
        if(model.getContent() != null) {
            textView.setText(model.getContent());
            // The first bind records the layout's own style before any override can change it.
            // Later binds reset to these saved values before deciding whether to apply the grey
            // style.
            if(defaultTextColors == null) {
                defaultTextColors = textView.getTextColors();
                defaultTextSize = textView.getTextSize();
            }
            textView.setTextColor(defaultTextColors);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            // The comparison is against the localized resource string, so the special style
            // depends on the header text matching `header_month_labor` exactly. `setTextSize(12)`
            // uses scaled-pixel units, not the pixel unit used for the reset above.
            if(model.getContent().equals(context.getString(R.string.header_month_labor))) {
                textView.setTextColor(Color.parseColor("#9c9c9c"));
                textView.setTextSize(12);
            } else if(model.getContent().equals(context.getString(R.string.choose_refresh_job))) {

            }
        }
    }
}
