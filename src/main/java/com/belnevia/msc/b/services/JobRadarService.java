/*
 * Builds rows for a job attraction screen from a daily report, using the single JobAttractionView_
 * that getFactory registers.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.JobAttractionView_;
import com.belnevia.msc.openapi.parttime.TPtDailyReport;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class JobRadarService {


    public ModelFactory getFactory() {

        ModelFactory modelFactory = new ModelFactory.Builder().addModel(JobAttractionView_.class).build();

        return modelFactory;
    }


    /**
     * The whole report becomes one row, so the result always holds exactly one entry.
     */
    public List<SimpleItemEntity> getJobAttractionList(TPtDailyReport report) {
        List<SimpleItemEntity> chatList = new ArrayList<SimpleItemEntity>();

        ItemEntityCreator.create(report).setModelView(JobAttractionView_.class).attach(chatList);

        return chatList;
    }


}
