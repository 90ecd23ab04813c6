/*
 * Renders one filter group as a titled flow of check boxes, one box for each item in the bound
 * dictionary. bindView reads the "title" attribute, clears the three selection collections and
 * rebuilds every box. Each box's listener picks the collection whose resource string equals the
 * title (free time, gender or category). It adds or removes the box's value and then posts that
 * whole collection on the default EventBus. The resource strings are loaded by FilterGroupView_ at
 * construction, so binding needs that subclass.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.type.TGender;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EViewGroup(R.layout.filter_group_view)
public class FilterGroupView extends BaseItemModel<TDict> {

	@ViewById(R.id.container)
	FlowLayout flowLayout;
	@ViewById
	TextView tv_title;

	@StringRes
	String free_time;
	@StringRes
	String boy;
	@StringRes
	String girl;
	@StringRes
	String gender;
	//分类
	@StringRes
	String pt_exp;

	/**
	 * Selections live in the view and are cleared each time bindView runs. Each post sends
	 * this same collection instance.
	 */
	private Set<Long> days = new HashSet<Long>();
	/**
	 * A list rather than a set: every item not named boy maps to FEMALE, so two such boxes can add
	 * FEMALE twice, and unchecking one removes only one entry.
	 */
	private List<TGender> genders = new ArrayList<TGender>();
	/**
	 * Keeps category ids in the order they were checked.
	 */
	private Set<Long> catIDs=new LinkedHashSet<>();

	/**
	 * Cached at bind time so the listeners can compare it later without reading the model again.
	 */
	private String title;


	public FilterGroupView(Context context) {
		super(context);
	}



	@Override
	public void bindView() {
		tv_title.setVisibility(View.VISIBLE);
		title = model.getAttr("title", String.class);
		tv_title.setText(title);
		// Rebinding to another model must not carry over earlier picks; removeAllViews then drops
		// the old boxes along with their listeners.
		days.clear();
		genders.clear();
		catIDs.clear();
		flowLayout.removeAllViews();
		flowLayout.setPaddingHorizontal(20);
		flowLayout.setPaddingVertical(10);
		// The item is kept both as the box's tag and in the listener's closure.
		for (final TItem tItem : model.getContent().getItems()) {
			CheckBox checkBox = (CheckBox) View.inflate(getContext(), R.layout.tag_view, null);
			checkBox.setText(tItem.getName());
			checkBox.setTag(tItem);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						// A title that equals none of the three strings still shows boxes, but
						// checking them posts nothing.
						if (title.equals(free_time)) {
							// The item value must be a decimal long, or parseLong throws
							// NumberFormatException inside the listener.
							days.add(Long.parseLong(tItem.getValue()));
							EventBus.getDefault().post(days);
						} else if (title.equals(gender)) {
							// Only an exact match with the boy string gives MALE. Any other name,
							// not just girl, gives FEMALE.
							if (tItem.getName().equals(boy)) {
								genders.add(TGender.MALE);
							} else {
								genders.add(TGender.FEMALE);
							}
							EventBus.getDefault().post(genders);

						} else if(title.equals(pt_exp)){
							catIDs.add(Long.valueOf(tItem.getCode()));
							EventBus.getDefault().post(catIDs);
						}
					} else {
						if (title.equals(free_time)) {
							days.remove(Long.parseLong(tItem.getValue()));
							EventBus.getDefault().post(days);
						} else if (title.equals(gender)) {
							if (tItem.getName().equals(boy)) {
								genders.remove(TGender.MALE);
							} else {
								genders.remove(TGender.FEMALE);
							}
							EventBus.getDefault().post(genders);
						} else if(title.equals(pt_exp)){
							catIDs.remove(Long.valueOf(tItem.getCode()));
							EventBus.getDefault().post(catIDs);
						}
					}
				}
			});
			flowLayout.addView(checkBox);
		}
	}
}
