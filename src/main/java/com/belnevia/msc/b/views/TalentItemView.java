/*
 * A list row that shows one talent from a TSelectUser model: name, school, title, duty percentage,
 * avatar and a gender icon, plus a selection checkbox. bindView copies the model into the views.
 * checkChange writes checkbox changes back into the model and posts the checkbox on the default
 * EventBus. A tap on the container opens the user's web page, or in check mode toggles the
 * checkbox. The checkbox is disabled while bindView sets it, so checkChange ignores that change
 * made in code.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.TSelectUser;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.type.TGender;
import com.belnevia.widget.views.CircleImageView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_talent_item)
public class TalentItemView extends BaseItemModel<TSelectUser> {
    @ViewById
    CircleImageView iv_head;
    @ViewById
    TextView tvSchool;
    @ViewById
    TextView tv_rate;
    @ViewById
    TextView tv_attr;
    @ViewById
    TextView tv_name;
    @ViewById
    CheckBox cb_select;
    @Bean
    DisplayOption displayOption;
    @Bean
    LauncherHandler launcherHandler;

    public TalentItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        tv_name.setText(model.getContent().getTalent().getUser().getName());
        tvSchool.setText(model.getContent().getTalent().getUser().getSchool());
        tv_attr.setText(model.getContent().getTalent().getDisplayTitle());
        // The duty percentage title is put into the R.string.string_duty_percent format string
        // rather than shown raw.
        tv_rate.setText(getResources().getString(R.string.string_duty_percent, model.getContent().getTalent().getDutyPercentTitle()));
        ImageLoader.getInstance().displayImage(model.getContent().getTalent().getUser().getAvatarUrl(), iv_head, displayOption.mUserIconDisplayImageOptions);
        // The user object rides on the checkbox tag, so an EventBus subscriber that receives the
        // checkbox can tell which user it belongs to.
        cb_select.setTag(model.getContent().getTalent().getUser());
        cb_select.setEnabled(false);
        cb_select.setChecked(model.getContent().isBlSelected());
        cb_select.setEnabled(true);
        // Gender is compared by reference, so any value other than MALE, null included, gets the
        // girl icon.
        if (model.getContent().getTalent().getUser().getGender() == TGender.MALE) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.user_ic_boy_2, 0);
        } else {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.user_ic_girl_2, 0);
        }

        // isCheck switches the row between browse mode and selection mode, and the checkbox is
        // shown only in selection mode.
        if (model.isCheck()) {
            cb_select.setVisibility(View.VISIBLE);
        } else {
            cb_select.setVisibility(View.GONE);
        }
    }

    @CheckedChange(R.id.cb_select)
    void checkChange(CompoundButton view, boolean isCheck) {
        if (view.isEnabled()) {
            model.getContent().setBlSelected(isCheck);
            // The checkbox view itself is posted, not the model, so subscribers read the user from
            // its tag.
            EventBus.getDefault().post(cb_select);
        }
    }

    @Click
    void container() {
        if (!model.isCheck()) {
            // The URL is the "webUrl" preference followed by the fixed talent path and the user
            // id.
            launcherHandler.start(getContext(), AppUtils.getPrefConfig(getContext(), "webUrl") + "/mbp?__noheader=1#/talent/" + model.getContent().getTalent().getUser().getId());
        } else {
            // This sets the checkbox to the opposite of the stored flag. The checkbox's listener
            // then runs checkChange, which updates the model and posts the event.
            cb_select.setChecked(!model.getContent().isBlSelected());
        }

    }
}
