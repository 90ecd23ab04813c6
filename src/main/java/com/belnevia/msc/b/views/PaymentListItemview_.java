/*
 * Binds PaymentListItemview to payment_item_view. init_ resolves the two amount colors from
 * resources and registers for view changes. The first onFinishInflate then inflates the layout and
 * fires onViewChanged, which looks up the four text views. Instances must come from build or from
 * inflation so that onFinishInflate runs before bindView.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.belnevia.msc.b.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentListItemview_ extends PaymentListItemview implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public PaymentListItemview_(Context context) {
		super(context);
		init_();
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.payment_item_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		Resources resources_ = getContext().getResources();
		// The colors are loaded at construction, so they are ready before bindView reads them.
		color_amount_negative = resources_.getColor(R.color.color_amount_negative);
		color_amount_positive = resources_.getColor(R.color.color_amount_positive);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public static PaymentListItemview build(Context context) {
		PaymentListItemview_ instance = new PaymentListItemview_(context);
		// A view created in code gets no onFinishInflate call from an inflater, so build calls it
		// here.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// findViewById returns null for any id the inflated layout lacks.
		tv_amount = (TextView) hasViews.findViewById(R.id.tv_amount);
		tv_title = (TextView) hasViews.findViewById(R.id.tv_title);
		tv_pay_status = (TextView) hasViews.findViewById(R.id.tv_pay_status);
		tv_desc = (TextView) hasViews.findViewById(R.id.tv_desc);
	}

}
