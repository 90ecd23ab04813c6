/*
 * Builds rows for several selection lists: talents, part-time jobs to choose or refresh, message
 * receivers and monthly labor items. Each method wraps its inputs with ItemEntityCreator, binds
 * the view class that draws them and returns a new list, sometimes led by a header row. Where a
 * method takes a boolean, it sets that value as the check flag on each data row alike. getFactory
 * registers all seven view classes these methods use.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.models.TSelectParttime;
import com.belnevia.msc.b.models.TSelectUser;
import com.belnevia.msc.b.views.ChoosePtItemView_;
import com.belnevia.msc.b.views.ChoosePtListHeaderView_;
import com.belnevia.msc.b.views.ChooseRefreshListHeaderView_;
import com.belnevia.msc.b.views.ChooseRefreshPtItem_;
import com.belnevia.msc.b.views.MonthLaborItemView_;
import com.belnevia.msc.b.views.ReceiverItemView_;
import com.belnevia.msc.b.views.TalentItemView_;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.msc.openapi.type.TUser;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class TalentListDataService {

    public ModelFactory getFactory() {
        ModelFactory factory = new ModelFactory.Builder().addModel(TalentItemView_.class)
                .addModel(ChoosePtListHeaderView_.class)
                .addModel(ReceiverItemView_.class)
                .addModel(ChooseRefreshPtItem_.class)
                .addModel(ChoosePtItemView_.class)
                .addModel(ChooseRefreshListHeaderView_.class)
                .addModel(MonthLaborItemView_.class)
                .build();
        return factory;
    }

    public List<SimpleItemEntity> getTalents(List<TSelectUser> users, boolean blSelectMode) {

        List<SimpleItemEntity> items = new ArrayList<SimpleItemEntity>();

        for(TSelectUser tUser:users) {
            //去除非可用状态人才
            if (tUser.getTalent().getUser().getStatus() == TStatus.ENABLED) {
                // The result can be shorter than users, and each kept row's check flag is
                // blSelectMode.
                ItemEntityCreator.create(tUser).setModelView(TalentItemView_.class).setCheck(blSelectMode).attach(items);
            }
        }

        return items;
    }

    public List<SimpleItemEntity> getChooseParttimes(List<TSelectParttime> parttimes, boolean blGroupMsg) {
        List<SimpleItemEntity> items = new ArrayList<SimpleItemEntity>();
        // An empty input gives an empty list with no header.
        if(!parttimes.isEmpty()) {
            // The header row, which has no content, is added only when blGroupMsg is false. For
            // example, three jobs give four rows in that case and three rows when it is true, and
            // each job row's check flag is blGroupMsg.
            if(!blGroupMsg) {
                ItemEntityCreator.create(null).setModelView(ChoosePtListHeaderView_.class).attach(items);
            }
            for(TSelectParttime parttime: parttimes) {
                ItemEntityCreator.create(parttime).setCheck(blGroupMsg).setModelView(ChoosePtItemView_.class).attach(items);
            }
        }
        return items;
    }

    public List<SimpleItemEntity> getGroupMsgUsers(List<TUser> users, boolean blGroup) {
        List<SimpleItemEntity> items = new ArrayList<SimpleItemEntity>();

        for(TUser tUser:users) {
            // Gives one receiver row per user, in order; none are filtered out.
            ItemEntityCreator.create(tUser).setModelView(ReceiverItemView_.class).setCheck(blGroup).attach(items);
        }

        return items;
    }

    public List<SimpleItemEntity> getChooseRefreshParttimes(List<TSelectParttime> parttimes, String strJson) {
        List<SimpleItemEntity> items = new ArrayList<SimpleItemEntity>();
        if(!parttimes.isEmpty()) {
            // The header row comes first and carries strJson as its content, followed by one row
            // per job. No jobs means no header either.
            ItemEntityCreator.create(null).setModelView(ChooseRefreshListHeaderView_.class).setContent(strJson).attach(items);
            for(TSelectParttime parttime: parttimes) {
                ItemEntityCreator.create(parttime).setModelView(ChooseRefreshPtItem_.class).attach(items);
            }

        }
        return items;
    }

    public List<SimpleItemEntity> getMonthLabors(TDict dict, String strJson) {
        List<SimpleItemEntity> items = new ArrayList<SimpleItemEntity>();
        // Unlike getChooseRefreshParttimes, this adds the header even when the dictionary has no
        // items, so the result always has at least one row.
        ItemEntityCreator.create(null).setModelView(ChooseRefreshListHeaderView_.class).setContent(strJson).attach(items);
        for(TItem labor : dict.getItems()) {
            ItemEntityCreator.create(labor).setModelView(MonthLaborItemView_.class).attach(items);
        }
        return items;
    }
}
