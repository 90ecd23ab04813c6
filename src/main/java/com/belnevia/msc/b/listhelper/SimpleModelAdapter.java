/*
 * Holds a list of SimpleItemEntity rows and the ModelFactory of allowed row view classes.
 * getItemViewType gives a row its class's registration index, or IGNORE_ITEM_VIEW_TYPE for
 * singleton and unregistered rows. getView returns a singleton's stored view, reuses convertView
 * only when its class equals the row's, or builds a view by reflection. BaseItemModel views are
 * then bound through setModel. The list mutators do not notify; callers call notifyDataSetChanged.
 */
package com.belnevia.msc.b.listhelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter over SimpleItemEntity rows. Each row is shown by a view of its model view class;
 * views are recycled only between rows of the same class. Changes to the list show after
 * notifyDataSetChanged.
 */
public class SimpleModelAdapter extends BaseAdapter {

    private final Context context;

    private final ModelFactory factory;

    /**
     * setList stores the given list itself, so later changes through the adapter change the
     * caller's list.
     */
    private List<SimpleItemEntity> list = new ArrayList<SimpleItemEntity>();

    /**
     * The one view of each singleton row class, kept for the adapter's lifetime.
     */
    private final Map<Class<? extends View>, View> singletonViews = new HashMap<Class<? extends View>, View>();

    public SimpleModelAdapter(Context context, ModelFactory factory) {
        this.context = context;
        this.factory = factory;
    }

    public List<SimpleItemEntity> getList() {
        return list;
    }

    public void setList(List<SimpleItemEntity> list) {
        this.list = list;
    }

    public void addItem(SimpleItemEntity item) {
        list.add(item);
    }

    public void addList(List<SimpleItemEntity> items) {
        list.addAll(items);
    }

    public void addListToHead(List<SimpleItemEntity> items) {
        list.addAll(0, items);
    }

    public void remove(SimpleItemEntity item) {
        list.remove(item);
    }

    public void removeList(List<SimpleItemEntity> items) {
        list.removeAll(items);
    }

    public void clearList() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SimpleItemEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when rows are added at the head or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ModelFactory returns at least 1 even with no registered classes, because ListView
        // rejects a view type count below 1.
        return factory.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        SimpleItemEntity item = getItem(position);
        if (item.isSingleton()) {
            // IGNORE_ITEM_VIEW_TYPE keeps the ListView from passing this row's view to other rows
            // as convertView.
            return Adapter.IGNORE_ITEM_VIEW_TYPE;
        }
        return factory.getViewType(item.getModelView());
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleItemEntity item = getItem(position);
        if (item.isSingleton()) {
            // The stored views are keyed by class, so all singleton rows of one class get the same
            // view.
            View view = singletonViews.get(item.getModelView());
            if (view == null) {
                view = ModelFactory.createView(context, item.getModelView());
                singletonViews.put(item.getModelView(), view);
            }
            // A kept view is bound again each time, so it shows the row's current state.
            if (view instanceof BaseItemModel) {
                ((BaseItemModel) view).setModel(item);
            }
            return view;
        }
        View view;
        // The class comparison is exact: a convertView of a subclass or of another class is not
        // reused, and a new view is built.
        if (convertView != null && convertView.getClass() == item.getModelView()) {
            view = convertView;
        } else {
            view = ModelFactory.createView(context, item.getModelView());
        }
        // Views that are not BaseItemModel are returned without being bound.
        if (view instanceof BaseItemModel) {
            ((BaseItemModel) view).setModel(item);
        }
        return view;
    }
}
