/*
 * Shows a list cell's string model as the text of its single tag view; the view must be looked up
 * before bindView runs.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_pt_date_cell)
public class PtDateCellView extends BaseItemModel<String> {
	@ViewById
	TextView tvTag;

	public PtDateCellView(Context context) {
		super(context);
	}

	@Override
	public void bindView() {
		tvTag.setText(model.getContent());
	}
}
