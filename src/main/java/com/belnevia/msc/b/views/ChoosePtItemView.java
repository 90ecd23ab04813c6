/*
 * Shows one selectable TSelectParttime row with a radio button, counts and a time. bindView picks
 * one of two text layouts by the model's check flag and restores the radio state from
 * isBlSelected. It disables the row when followCount is zero. A tap on the row or a change of the
 * radio to checked marks the entry selected and posts it on the default EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.TSelectParttime;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.openapi.parttime.TPtStatus;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.view_choose_pt)
public class ChoosePtItemView extends BaseItemModel<TSelectParttime> {
    @ViewById TextView tv_status;
    @ViewById TextView tv_time;
    @ViewById TextView tvPtStats;
    @ViewById RelativeLayout container;
    @ViewById TextView tvNeed;
    @ViewById TextView tv_pt_name;
    @ViewById RadioButton rb_pt_name;
    @ColorRes
    int qa_color_9c9c9c;
    @ColorRes
    int qa_color_2b2b2b;

    /**
     * True only while bindView sets the radio state, so the resulting checked-change callback does
     * not post a selection the user never made.
     */
    private boolean binding;

    @Override
    public void bindView() {
        tv_pt_name.setText(model.getContent().getParttime().getContent().getTitle());

        // When checked, tv_status is hidden with INVISIBLE, which keeps its space, and tvPtStats
        // appears only for a CLOSE status. Otherwise tv_status shows the followCount and tvNeed
        // shows the need value, and a null in either reads as 0.
        if (model.isCheck()) {
            tv_status.setVisibility(INVISIBLE);
            // A missing "already" attribute reads as 0; a present one must be a numeric String.
            String already = (String) model.getContent().getParttime().getAttrs().get("already");
            tvNeed.setText("已录用" + NumUtils.defaultLong(already == null ? null : Long.valueOf(already), 0l) + "人");

            if (model.getContent().getParttime().getStatus() == TPtStatus.CLOSE) {
                tvPtStats.setVisibility(VISIBLE);
            } else {
                tvPtStats.setVisibility(GONE);
            }
        } else {
            tv_status.setVisibility(VISIBLE);
            tvPtStats.setVisibility(GONE);
            tv_status.setText("还能邀请" + NumUtils.defaultInteger(model.getContent().getParttime().getContent().getStat().getFollowCount(), 0) + "人");
            tvNeed.setText("至少还需招" + NumUtils.defaultLong(model.getContent().getParttime().getNeed(),0l) +"人");
            tvNeed.setVisibility(VISIBLE);
        }

        tv_time.setText(model.getContent().getParttime().getTime());

        binding = true;
        rb_pt_name.setChecked(model.getContent().isBlSelected());
        binding = false;
        // A null or zero followCount turns off both the radio and the row and sets the title to
        // qa_color_9c9c9c. Any positive count, for example 3, re-enables both, which a reused view
        // needs.
        if (NumUtils.defaultInteger(model.getContent().getParttime().getContent().getStat().getFollowCount(), 0) == 0) {
            rb_pt_name.setEnabled(false);
            container.setEnabled(false);
            tv_pt_name.setTextColor(qa_color_9c9c9c);
        }
        else {
            container.setEnabled(true);
            rb_pt_name.setEnabled(true);
            tv_pt_name.setTextColor(qa_color_2b2b2b);
        }

    }

    @CheckedChange
    void rb_pt_name(CompoundButton buttonView, boolean isChecked) {
        // Only a change to checked is acted on. Unchecking posts nothing, and isBlSelected is
        // never cleared here.
        if(isChecked && !binding) {
            model.getContent().setBlSelected(true);
            EventBus.getDefault().post(model.getContent());
        }

    }

    @Click
    void container() {
        // When the radio already shows checked, a row tap changes nothing. Otherwise the flag is
        // set without calling setChecked.
        if (!rb_pt_name.isChecked()) {
            model.getContent().setBlSelected(true);
            EventBus.getDefault().post(model.getContent());
        }

    }

    public ChoosePtItemView(Context context) {
        super(context);
    }
}
