/*
 * Each visible row of the list is built in getGroupView or getChildView: rowView keeps the
 * recycled view only when its class is exactly the row's view class, otherwise ModelFactory builds
 * one, and setModel then hands the row to that view. Group positions index both the groups list
 * and the keys of childs, so the two must be kept in step.
 */
package com.belnevia.msc.b.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;

import java.util.List;

/**
 * Two-level list over SimpleItemEntity rows: the groups, and for the group at index i the child
 * rows under key i. Each row is shown by a view of its model view class; a child view also gets
 * its group's row, so it can report both.
 */
public class DataExpandableAdapter<G, C> extends BaseExpandableListAdapter {

    private final List<SimpleItemEntity<G>> groups;

    private final SparseArray<List<SimpleItemEntity<C>>> childs;

    public DataExpandableAdapter(List<SimpleItemEntity<G>> groups, SparseArray<List<SimpleItemEntity<C>>> childs) {
        this.groups = groups;
        this.childs = childs;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no list under its key counts as having zero children, so it expands to
        // nothing.
        List<SimpleItemEntity<C>> children = childs.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public SimpleItemEntity<G> getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public SimpleItemEntity<C> getChild(int groupPosition, int childPosition) {
        // Reached only for positions below getChildrenCount, so a list exists under this key here.
        return childs.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the position within its group, so children of different groups share ids;
        // hasStableIds returning false keeps the list from relying on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SimpleItemEntity<G> group = getGroup(groupPosition);
        BaseItemModel view = rowView(group, convertView, parent);
        view.setModel(group);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SimpleItemEntity<C> child = getChild(groupPosition, childPosition);
        BaseItemModel view = rowView(child, convertView, parent);
        // Set before setModel, which binds the row.
        view.setGroupModel(getGroup(groupPosition));
        view.setModel(child);
        return view;
    }

    private BaseItemModel rowView(SimpleItemEntity<?> item, View convertView, ViewGroup parent) {
        // An exact class match, not instanceof: a recycled view of class A offered for a row whose
        // view class is B is dropped, and a new B is built.
        if (convertView != null && convertView.getClass() == item.getModelView()) {
            return (BaseItemModel) convertView;
        }
        return (BaseItemModel) ModelFactory.createView(parent.getContext(), item.getModelView());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
