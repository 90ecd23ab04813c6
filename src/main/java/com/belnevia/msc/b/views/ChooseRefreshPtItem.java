/*
 * Binds one selectable part-time job row in the refresh chooser. The row shows the title, an
 * optional free-refresh badge, the hiring gap and the time, and sets a radio button from the
 * model's selected flag. Rows whose follow count is zero or missing are disabled and greyed.
 * Choosing a row, by radio or container click, marks the model selected and posts it on the
 * default EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.TSelectParttime;
import com.belnevia.msc.b.utils.NumUtils;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.view_choose_pt)
public class ChooseRefreshPtItem extends BaseItemModel<TSelectParttime> {
    @ViewById
    TextView tv_pt_name;
    @ViewById
    TextView tv_status;
    @ViewById
    RelativeLayout container;
    @ViewById
    TextView tv_time;
    @ViewById
    RadioButton rb_pt_name;
    @ViewById
    TextView tvNeed;

    /**
     * True only while `bindView` sets the radio state itself. This lets the checked-change handler
     * tell a programmatic change apart from a user choice.
     */
    private boolean binding;

    public ChooseRefreshPtItem(Context context) {
        super(context);
    }

    @ColorRes
    int qa_color_9c9c9c;
    @ColorRes
    int qa_color_2b2b2b;

    @Override
    public void bindView() {
        tv_pt_name.setText(model.getContent().getParttime().getContent().getTitle());

        tv_status.setVisibility(View.INVISIBLE);
        if (model.getContent().isBlFreeRefresh()) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(model.getContent().getFreeRefreshStr());
        }
        // A missing need count falls back to 0. For example, a null count shows "至少还需招0人".
        tvNeed.setText("至少还需招" + NumUtils.defaultLong(model.getContent().getParttime().getNeed(), 0l) + "人");
        tv_time.setText(model.getContent().getParttime().getTime());
        // Wrapping `setChecked` in the flag stops binding a selected model from re-posting it
        // through `rb_pt_name`.
        binding = true;
        rb_pt_name.setChecked(model.getContent().isBlSelected());
        binding = false;


        // A null follow count counts as 0. Both the container and the radio are disabled, so
        // neither click path can select the row.
        if (NumUtils.defaultInteger(model.getContent().getParttime().getContent().getStat().getFollowCount(), 0) == 0) {
            rb_pt_name.setEnabled(false);
            container.setEnabled(false);
            tv_pt_name.setTextColor(qa_color_9c9c9c);

        } else {
            container.setEnabled(true);
            rb_pt_name.setEnabled(true);
            tv_pt_name.setTextColor(qa_color_2b2b2b);
        }
    }

    @CheckedChange
    void rb_pt_name(CompoundButton compoundButton, boolean checked) {
        // Only a user-driven check selects and posts. Unchecking does nothing here.
        if (checked && !binding) {
            model.getContent().setBlSelected(true);
            EventBus.getDefault().post(model.getContent());
        }
    }

    @Click
    void container() {
        // A click on an already-checked row is ignored, so the model is not posted twice.
        // Otherwise the model is selected directly, without checking the radio.
        if (!rb_pt_name.isChecked()) {
            model.getContent().setBlSelected(true);
            EventBus.getDefault().post(model.getContent());
        }
    }
}
