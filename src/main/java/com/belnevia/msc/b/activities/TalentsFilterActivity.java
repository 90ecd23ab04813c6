/*
 * Builds a talent filter screen with three groups (free weekdays, gender and part-time category)
 * and returns the choices as a TTalentQuery. afterViews sets up the list and fetches the category
 * dictionary; when it arrives, the local weekday and gender dictionaries are built and all three
 * groups are added. Selections arrive as EventBus events whose collection type tells them apart:
 * HashSet<Long> for days, ArrayList<TGender> for genders, LinkedHashSet<Long> for category ids.
 * Each event creates the query if needed and replaces that one list. The right action returns the
 * query only when at least one list is non-empty.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.util.Log;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.TalentsFilterDataService;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TDictService;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.employer.TTalentQuery;
import com.belnevia.msc.openapi.type.TGender;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringArrayRes;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_talents_filter)
public class TalentsFilterActivity extends BaseActivity {

    @Inject
    TDictService.AsyncIface dictService;

    @Bean
    TalentsFilterDataService talentsFilterDataService;

    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;

    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    /**
     * initTimeDict reads the first seven entries, so the array must hold at least seven.
     */
    @StringArrayRes(R.array.weekdays)
    String[] weekdays;
    @StringRes
    String boy;
    @StringRes
    String girl;

    private SimpleModelAdapter adapter;
    private TDict timeDict;
    private TDict genderDict;
    private TDict expDict;
    /**
     * Stays null until the first selection event; initQuery then gives it three empty lists.
     */
    TTalentQuery query;

    @Override
    protected void onResume() {
        super.onResume();
        // Selection events reach the onEvent methods only between resume and pause.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.setTitleName(R.string.string_filter);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.action_ok);
    }

    @Override
    public void onRightActionChanged() {
        // With no event received the query is null and the toast appears; choosing just one gender
        // is enough to return it as the "query" extra.
        if (query != null && (!query.getCatIds().isEmpty() || !query.getGenders().isEmpty() || !query.getDays().isEmpty())) {
            Intent intent = new Intent();
            intent.putExtra("query", query);
            setResult(RESULT_OK,intent);
            finish();
        } else {
            ToastUtils.show(getApplicationContext(), "请至少选择一个筛选条件");
        }
    }

    @AfterViews
    void afterViews() {
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        adapter = new SimpleModelAdapter(this, talentsFilterDataService.getPtFactory());
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        dynamicEmptyView.setDynamicView();

        // Only the category dictionary comes from the server; the weekday and gender ones are
        // built locally once it arrives.
        getDict("pt.category");
    }

    private void getDict(final String type){
        dictService.getDict(type, 0L, new com.belnevia.msc.core.client.Callback<TDict>() {

            @Override
            public void onComplete(TDict tDict) {
                // Only the category request made by afterViews builds the groups; the groups are
                // added in the order weekdays, gender, category.
                if(type=="pt.category"){
                    expDict = tDict;

                    initTimeDict();
                    initGenderDict();

                    adapter.addItem(talentsFilterDataService.getFilterGroup(timeDict, getString(R.string.free_time)));
                    adapter.addItem(talentsFilterDataService.getFilterGroup(genderDict,getString(R.string.gender)));
                    adapter.addItem(talentsFilterDataService.getFilterGroup(expDict,getString(R.string.pt_exp)));
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(AppException e) {
                super.onError(e);
            }
        });
    }

    private void initTimeDict(){
        timeDict = new TDict();

        ArrayList<TItem> items = new ArrayList<>();
        // Each weekday item takes its name from the array and its index "0" to "6" as value.
        for (int i=0; i<7; i++){
            items.add(createItem(weekdays[i], String.valueOf(i)));
        }
        timeDict.setItems(items);
    }

    private void initGenderDict(){
        genderDict = new TDict();

        ArrayList<TItem> items = new ArrayList<>();

        // Gender items carry only a name and no value.
        items.add(createItem(boy));
        items.add(createItem(girl));

        genderDict.setItems(items);
    }

    private TItem createItem(String name){
        TItem tItem = new TItem();
        tItem.setName(name);
        return tItem;
    }

    private TItem createItem(String name, String value){
        TItem tItem = createItem(name);
        tItem.setValue(value);
        return tItem;
    }

    public void onEvent(HashSet<Long> daysSet){
        // EventBus also hands the categories' LinkedHashSet (a HashSet) to this method.
        if(daysSet instanceof LinkedHashSet) return;
        // The day list is replaced by a copy of the set in the set's iteration order; earlier day
        // choices are not merged.
        if(query == null){
            initQuery();
        }

        query.getDays().clear();
        List<Long> daysList=new ArrayList<>();
        daysList.addAll(daysSet);
        query.setDays(daysList);


        Log.d("TalentsFilter", "天数：" + query.getDays().toString());
    }

    private void initQuery(){
        query = new TTalentQuery();
        query.setDays(new ArrayList<Long>());
        query.setGenders(new ArrayList<TGender>());
        query.setCatIds(new ArrayList<Long>());
    }

    /**
     * Genders are cleared and refilled in place, so the query keeps its own list rather than the
     * event's.
     */
    public void onEvent(ArrayList<TGender> tGenders){
        if(query == null){
            initQuery();
        }

        query.getGenders().clear();
        query.getGenders().addAll(tGenders);
        Log.d("TalentsFilter", "性别：" + query.getGenders().toString());
    }

    /**
     * Category ids are copied in the LinkedHashSet's insertion order, replacing any earlier
     * selection.
     */
    public void onEvent(LinkedHashSet<Long> catIds){
        if(query == null){
            initQuery();
        }

        query.getCatIds().clear();
        List<Long> list=new ArrayList<>();
        list.addAll(catIds);
        query.setCatIds(list);
        Log.d("TalentsFilter", "分类：" + query.getCatIds().toString());
    }
}
