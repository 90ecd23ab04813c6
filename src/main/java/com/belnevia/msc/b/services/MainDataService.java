/*
 * Builds the rows of the main screen list as SimpleItemEntity objects, each tied through
 * ItemEntityCreator to the view class that draws it. getFactory registers every view class these
 * rows use, plus PtEmptyView_. Menu rows are read from a map keyed by menu name. getMainPosterItem
 * and getNavItem return null when their row should be left out, so callers must check for null
 * before adding the result.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.models.ptlist.Position;
import com.belnevia.msc.b.views.MainAdCellView_;
import com.belnevia.msc.b.views.main.MainEntranceView_;
import com.belnevia.msc.b.views.main.MainJobStatsView_;
import com.belnevia.msc.b.views.main.MainPosterItemView_;
import com.belnevia.msc.b.views.main.MainStatsStickView_;
import com.belnevia.msc.b.views.main.PtEmptyView_;
import com.belnevia.msc.b.views.main.ThreeDymanicBtnView_;
import com.belnevia.msc.openapi.app.TItem;
import com.belnevia.msc.openapi.app.TMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;

@EBean
public class MainDataService {
    public ModelFactory getFactory() {
        ModelFactory factory = new ModelFactory.Builder()
                .addModel(MainPosterItemView_.class)
                .addModel(MainEntranceView_.class)
                .addModel(ThreeDymanicBtnView_.class)
                .addModel(MainStatsStickView_.class)
                .addModel(MainJobStatsView_.class)
                .addModel(PtEmptyView_.class)
                .addModel(MainAdCellView_.class).build();
        return factory;
    }

    /**
     * 主界面入口
     */
    public SimpleItemEntity getMainEntranceItem(){
        // The entrance row carries no content; only its view class matters.
        return ItemEntityCreator.create(null).setModelView(MainEntranceView_.class);
    }

    /**
     * 固定标题条目
     */
    public SimpleItemEntity getMainStickItem(String title){
        return ItemEntityCreator.create(title).setModelView(MainStatsStickView_.class);
    }

    /**
     * 空的广告位占位
     */
    public SimpleItemEntity getEmptyView(){
        return ItemEntityCreator.create(null).setModelView(MainAdCellView_.class);
    }

    /**
     * Gives one row per position, in list order, each drawn by MainJobStatsView_. An empty list
     * gives an empty result.
     */
    public List<SimpleItemEntity> getOpenPtList(List<Position> ptlist) {
        List<SimpleItemEntity> list = new ArrayList<SimpleItemEntity>();
        for (Position tPtJob : ptlist) {
            ItemEntityCreator.create(tPtJob).setModelView(MainJobStatsView_.class).attach(list);
        }
        return list;
    }

    /**
     * 获取广告
     */
    public SimpleItemEntity getMainPosterItem(Map<String, TMenu> modelMap) {
        // The ad row is returned only when the "msb.ad" menu exists and has at least one item, and
        // it is flagged with setSingleton(true). A missing or empty menu yields null, so no poster
        // row is shown.
        if(modelMap.get("msb.ad") != null && modelMap.get("msb.ad").getItems().size() != 0) {
            return ItemEntityCreator.create(modelMap.get("msb.ad")).setSingleton(true)
                    .setModelView(MainPosterItemView_.class);
        } else {
            return null;
        }
    }

    /**
     * 获取服务菜单动态按钮项
     */
    public SimpleItemEntity getNavItem(Map<String, TMenu> modelMap) {
        TMenu menu = modelMap.get("msb.service");
        // The items are read only when the menu exists.
        List<TItem> items = menu != null ? menu.getItems() : null;
        if(menu != null && items.size() != 0) {
            try {
                // The buttons row is kept when any item at index 2, 3 or 4 has a body other than
                // "0". For example, bodies "0","1","0" give the row, and three "0" bodies fall
                // through to null. The check stops at the first match, so a three-item list whose
                // third body is not "0" still gets the row. Reaching a missing index throws
                // IndexOutOfBoundsException, which is caught so that the method returns null.
                if(!"0".equals(items.get(2).getBody()) || !"0".equals(items.get(3).getBody()) ||
                        !"0".equals(items.get(4).getBody())) {
                    return ItemEntityCreator.create(modelMap.get("msb.service"))
                            .setModelView(ThreeDymanicBtnView_.class);
                }
            } catch (IndexOutOfBoundsException e){

            }
        }
        return null;
    }
}
