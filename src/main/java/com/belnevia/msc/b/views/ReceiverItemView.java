/*
 * Binds a user to a selectable receiver row: name, school, avatar, a value read from the user's
 * attributes and a gender icon beside the name. The checkbox carries the user as its tag and
 * mirrors the model's check flag. Each change of its state, from a tap or from binding, posts the
 * checkbox on the default event bus, so a subscriber can read the user from the tag.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.openapi.type.TGender;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.widget.views.CircleImageView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.receiver_item_view)
public class ReceiverItemView extends BaseItemModel<TUser> {

	@Bean
	DisplayOption displayOption;

	@ViewById
	TextView tvName, tvSchool;

	@ViewById
	TextView tv_time;

	@ViewById
	CircleImageView ivHead;

	@ViewById
	CheckBox cbSelect;

	public ReceiverItemView(Context context) {
		super(context);
	}

	@Override
	public void bindView() {
		tvName.setText(model.getContent().getName());
		tvSchool.setText(model.getContent().getSchool());
		ImageLoader.getInstance().displayImage(model.getContent().getAvatarUrl(),
				ivHead, displayOption.mUserIconDisplayImageOptions);

		cbSelect.setTag(model.getContent());
		cbSelect.setChecked(model.isCheck());

		// The orderDays attribute is shown as it is and must hold text for the cast to succeed.
		tv_time.setText((CharSequence) model.getContent().getAttrs().get("orderDays"));
		// Any gender other than MALE, including none, gets the girl icon.
		if (model.getContent().getGender() == TGender.MALE) {
			tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.mipmap.user_ic_boy_2, 0);
		} else {
			tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.mipmap.user_ic_girl_2, 0);
		}
	}

	@CheckedChange(R.id.cbSelect)
	void checkChange(CompoundButton buttonView, boolean isChecked) {
		EventBus.getDefault().post(cbSelect);
	}

	@Click
	void container() {
		// Toggling here fires checkChange through the listener, so a tap on the row posts the same
		// event as a tap on the box.
		if (cbSelect.isChecked()) {
			cbSelect.setChecked(false);
		} else {
			cbSelect.setChecked(true);
		}
	}

}
