/*
 * Builds a two-level region list from a dictionary. Items whose parent code is "0" become groups,
 * and each group's children are the items that name it as parent. getRegionGroup must run first,
 * because getRegionChild takes those groups and keys each child list by the group's position.
 * getCheckPosition then searches that result for the selected code and returns its group and child
 * indexes.
 */
package com.belnevia.msc.b.services;

import android.text.TextUtils;
import android.util.SparseArray;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.ChildItemView_;
import com.belnevia.msc.b.views.GroupItemView_;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TItem;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class RegionDataService {

    /**
     * This parent code marks a top-level item, that is, a group.
     */
    public static final String PARENT_CODE_EMPTY = "0";

    public List<SimpleItemEntity<TItem>> getRegionGroup(TDict dict) {
        List<SimpleItemEntity<TItem>> list = new ArrayList<SimpleItemEntity<TItem>>();

        for (TItem tItem : dict.getItems()) {
            // Groups keep dictionary order, and only exact matches on "0" count.
            if (tItem.getParentCode().equals(PARENT_CODE_EMPTY)) {
                ItemEntityCreator.create(tItem).setModelView(GroupItemView_.class).attach((List) list);
            }
        }

        return list;
    }

    public SparseArray<List<SimpleItemEntity<TItem>>> getRegionChild(TDict dict, List<SimpleItemEntity<TItem>> groupItems, String checkedCode) {
        SparseArray<List<SimpleItemEntity<TItem>>> items = new SparseArray<List<SimpleItemEntity<TItem>>>();
        for (SimpleItemEntity<TItem> itemSimpleItemEntity : groupItems) {
            List<SimpleItemEntity<TItem>> childItems = new ArrayList<SimpleItemEntity<TItem>>();
            for (TItem tItem : dict.getItems()) {
                // The whole dictionary is scanned once per group. Children keep dictionary order,
                // and a child is checked when its code equals checkedCode.
                if (itemSimpleItemEntity.getContent().getCode().equals(tItem.getParentCode())) {
                    boolean checked = TextUtils.equals(checkedCode, tItem.getCode());
                    ItemEntityCreator.create(tItem).setModelView(ChildItemView_.class).setCheck(checked).attach((List) childItems);
                }
            }
            // A group with no children gets itself as its only child, so every group has at least
            // one selectable row. That row is checked when the group's own code equals
            // checkedCode.
            if (childItems.size() == 0) {
                boolean checked = TextUtils.equals(checkedCode, itemSimpleItemEntity.getContent().getCode());
                ItemEntityCreator.create(itemSimpleItemEntity.getContent()).setModelView(ChildItemView_.class)
                    .setCheck(checked).attach((List) childItems);
            }
            // Keys are appended as 0, 1, 2 and so on, matching each group's index in groupItems.
            items.append(items.size(), childItems);
        }
        return items;
    }

    public int[] getCheckPosition(SparseArray<List<SimpleItemEntity<TItem>>> region, String checkedCode) {
        // Returns {group, child} for the first child whose code equals checkedCode, for example
        // {1, 0} for the first child of the second group. It returns null when nothing matches. It
        // relies on keys running from 0 to size - 1, as getRegionChild builds them.
        for (int i = 0; i < region.size(); i++) {
            for (int o = 0; o < region.get(i).size(); o++) {
                if (region.get(i).get(o).getContent().getCode().equals(checkedCode)) {
                    return new int[] { i, o };
                }
            }
        }
        return null;
    }

    public ModelFactory getFactory() {
        ModelFactory factory = new ModelFactory.Builder()
                .addModel(GroupItemView_.class)
                .addModel(ChildItemView_.class)
            .build();
        return factory;
    }

}
