/*
 * Feeds are kept in the order addList appends them. getView reuses a recycled WithMeItemView or
 * builds one, then binds the feed at that position.
 */
package com.belnevia.msc.b.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnevia.msc.b.views.WithMeItemView;
import com.belnevia.msc.b.views.WithMeItemView_;
import com.belnevia.msc.openapi.feed.TFeed;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * The "with me" feeds, one WithMeItemView per feed. Changes show after notifyDataSetChanged.
 */
@EBean
public class WithMeListAdapter extends BaseAdapter {

    @RootContext
    Context context;

    private final List<TFeed> feeds = new ArrayList<TFeed>();

    public void addList(List<TFeed> list) {
        // Appends without checking for duplicates, so a feed added twice shows twice.
        feeds.addAll(list);
    }

    public void clear() {
        feeds.clear();
    }

    @Override
    public int getCount() {
        return feeds.size();
    }

    @Override
    public TFeed getItem(int position) {
        return feeds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes after clear or reordering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WithMeItemView view;
        // A null or foreign convertView fails instanceof and gets a fresh view.
        if (convertView instanceof WithMeItemView) {
            view = (WithMeItemView) convertView;
        } else {
            view = WithMeItemView_.build(context);
        }
        view.bindView(getItem(position));
        return view;
    }
}
