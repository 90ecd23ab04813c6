/*
 * Shows one announcement's body and its date formatted as "yyyy.MM.dd HH:mm". A long press on the
 * container posts the announcement content object on the default EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DateUtils;
import com.belnevia.msc.openapi.type.TContent;

import de.greenrobot.event.EventBus;

import java.util.Date;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_groupannouncement_item)
public class GroupAnnouncementItemView extends BaseItemModel<TContent> {

	@ViewById(R.id.tv_content)
	TextView tv_content;
	@ViewById(R.id.tv_date)
	TextView tv_date;

	public GroupAnnouncementItemView(Context context) {
		super(context);
	}

	@Override
	public void bindView() {
		tv_content.setText(model.getContent().getBody());
		// getDate is passed straight to Date, so it is read as milliseconds since the epoch.
		String dateStr = DateUtils.getFormatStrFromDate(new Date(model.getContent().getDate()), "yyyy.MM.dd HH:mm");
		tv_date.setText(dateStr);
	}

	/**
	 * Subscribers receive the TContent itself, not a wrapper, so any TContent subscriber gets this
	 * event.
	 */
	@LongClick(R.id.container)
	void clickContainer() {
		EventBus.getDefault().post(model.getContent());
	}
}
