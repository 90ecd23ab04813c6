/*
 * Subclass of the receiver row that inflates its layout, looks up the views and fetches the
 * display option bean. It routes row clicks to container and checkbox changes to checkChange. Rows
 * should be created through build so the fields exist before bindView. The notifier swap in init_
 * registers this view with its own notifier only.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.widget.views.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReceiverItemView_ extends ReceiverItemView implements HasViews,
		OnViewChangedListener {

	/**
	 * Keeps the layout from being inflated a second time when onFinishInflate runs again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ =
			new OnViewChangedNotifier();

	public ReceiverItemView_(Context context) {
		super(context);
		init_();
	}

	public static ReceiverItemView build(Context context) {
		ReceiverItemView_ instance = new ReceiverItemView_(context);
		// Inflates at once because the view is made in code, not from an XML layout.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.receiver_item_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier =
				OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		displayOption = DisplayOption_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		tv_time = (TextView) hasViews.findViewById(R.id.tv_time);
		cbSelect = (CheckBox) hasViews.findViewById(R.id.cbSelect);
		ivHead = (CircleImageView) hasViews.findViewById(R.id.iv_head);
		tvName = (TextView) hasViews.findViewById(R.id.tv_name);
		tvSchool = (TextView) hasViews.findViewById(R.id.tvSchool);
		// The row container is needed only for its listener, so it is looked up locally and not
		// kept in a field.
		View view_container = hasViews.findViewById(R.id.container);
		if (view_container != null) {
			view_container.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					ReceiverItemView_.this.container();
				}
			});
		}
		if (cbSelect != null) {
			// This listener is attached before any bind, so setChecked in bindView also reaches
			// checkChange whenever it changes the state.
			cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
					ReceiverItemView_.this.checkChange(compoundButton, isChecked);
				}
			});
		}
	}
}
