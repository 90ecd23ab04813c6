/*
 * Renders one group member: role, display name with a gender icon, avatar and a ban toggle button.
 * bindView fills these from the bound TGroupMembers. The two click handlers both post a Bundle
 * holding the member on the default EventBus. A "ban" flag tells a subscriber whether the ban
 * button or the row was tapped.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.TGroupMembers;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.views.CircleImageView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_groupmembers_item)
public class GroupMembersItemView extends BaseItemModel<TGroupMembers> {

	@ViewById(R.id.btn_ban_user)
	Button btn_ban_user;
	@ViewById(R.id.tv_role)
	TextView tv_role;
	@ViewById(R.id.tv_name)
	TextView tv_name;
	@ViewById(R.id.iv_head)
	CircleImageView iv_head;
	@Inject
	MsbApplication application;
	@Bean
	DisplayOption displayOption;

	public GroupMembersItemView(Context context) {
		super(context);
	}

	@Override
	public void bindView() {
		tv_role.setText(model.getContent().getRole());
		// With a real name the label reads nick(real), for example "nick(real)"; without one it
		// shows only the nickname.
		if (StringUtils.isEmpty(model.getContent().getRealName())) {
			tv_name.setText(model.getContent().getNickName());
		} else {
			tv_name.setText(model.getContent().getNickName() + "(" + model.getContent().getRealName() + ")");
		}

		// Reads the application singleton on every bind, replacing whatever was injected into the
		// field.
		application = MsbApplication.getInstance();
		// INVISIBLE rather than GONE hides the button on the user's own row but keeps its space,
		// so rows stay aligned.
		if (application.isMe(model.getContent().getId())) {
			btn_ban_user.setVisibility(View.INVISIBLE);
		} else {
			btn_ban_user.setVisibility(View.VISIBLE);
			// The label shows the unmute text when the member is already banned, and the mute text
			// otherwise.
			String s = model.getContent().isBan() ? "取消禁言" : "禁言";
			btn_ban_user.setText(s);
		}

		// Gender 0 shows the boy icon and 1 the girl icon. Other values clear the icon.
		if (model.getContent().getGender() == 0) {
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.user_ic_boy_2, 0);
		} else if (model.getContent().getGender() == 1) {
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.user_ic_girl_2, 0);
		} else {
			tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// The avatar uses the user-icon options from the shared DisplayOption bean.
		ImageLoader.getInstance().displayImage(model.getContent().getAvatarUrl(), iv_head, displayOption.mUserIconDisplayImageOptions);
	}

	@Click(R.id.btn_ban_user)
	void clickBanBtn() {
		Bundle bundle = new Bundle();
		// true marks the ban-button path. clickAvatar sends the same bundle shape with false.
		bundle.putBoolean("ban", true);
		bundle.putSerializable("member", model.getContent());
		EventBus.getDefault().post(bundle);
	}

	@Click(R.id.container)
	void clickAvatar() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("ban", false);
		bundle.putSerializable("member", model.getContent());
		EventBus.getDefault().post(bundle);
	}
}
