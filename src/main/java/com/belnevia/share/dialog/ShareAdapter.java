package com.belnevia.share.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.share.R;
import com.belnevia.share.thirdparty.ThirdParty;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of BaseDialog's share grid: one cell (icon and label) per ThirdParty. BaseDialog reads the
 * clicked item back as a ThirdParty, and closes the adapter when the dialog stops or another
 * adapter replaces it.
 */
public class ShareAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private final List<ThirdParty> mParties;

	public ShareAdapter(Context context, List<ThirdParty> parties) {
		mInflater = LayoutInflater.from(context);
		mParties = new ArrayList<ThirdParty>(parties);
	}

	@Override
	public int getCount() {
		return mParties.size();
	}

	@Override
	public ThirdParty getItem(int position) {
		return mParties.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getCategory();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.share_grid_item, parent, false);
		}
		ThirdParty party = getItem(position);
		((ImageView) view.findViewById(R.id.source_iv)).setImageResource(party.getShareDrawable());
		((TextView) view.findViewById(R.id.source_tv)).setText(party.getLabel());
		return view;
	}

	/**
	 * Drops the parties, so a grid still holding this adapter shows nothing.
	 */
	public void close() {
		mParties.clear();
		notifyDataSetChanged();
	}
}
