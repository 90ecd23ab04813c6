/*
 * Lists the part-time job types the user can choose from, for either short jobs or long jobs
 * depending on args_type. afterViews sets the session token header and loads the form from
 * /mbp/pt/get, unless types are already held. handleJsonData fills typeLists and the shared
 * district list, and the grid adapter shows them. A chosen type arrives as a PtTypeEntity EventBus
 * event while the fragment is resumed. Then, depending on the activity argument, it either starts
 * the publish screen or returns the choice as the activity result.
 */
package com.belnevia.msc.b.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.inject.Inject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BLaunchActivity;
import com.belnevia.msc.b.activities.PublishPtJobActivity;
import com.belnevia.msc.b.activities.PublishPtJobActivity_;
import com.belnevia.msc.b.helper.UserPrefs_;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.models.ParttimeJobEntity;
import com.belnevia.msc.b.models.PtTypeEntity;
import com.belnevia.msc.b.services.PtTypeGridService;
import com.belnevia.msc.b.views.UnScrollGridView;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.widget.http.GsonProvider;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick a short or long part-time job type.
 */
@EFragment
public class ChooseJobTypeFragment extends BaseFragment {

    /**
     * Kept across view recreation in the same instance, so afterViews can refill the grid without
     * a new request.
     */
    private List<PtTypeEntity> typeLists = new ArrayList<PtTypeEntity>();

    private SimpleModelAdapter adapter;
    /**
     * Static, so it is shared by all instances; the last successful parse wins and is handed to
     * the publish screen.
     */
    private static ArrayList<ParttimeJobEntity.AreaIdsEntity.ItemsEntity> districtLists;
    private UnScrollGridView gridView;
    private TextView tv_tips;

    /**
     * One static client serves every instance; the m_st header is set on it in afterViews before
     * any request.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static final String ARGS_ISLONG = "args_islong";

    /**
     * The class of the screen this picker works for. onEvent compares it with BLaunchActivity and
     * PublishPtJobActivity to decide what a selection does.
     */
    @FragmentArg
    Class<? extends Activity> activity;

    /**
     * ARGS_SHORT_JOB or ARGS_LONG_JOB. With any other value no tip text is set, both flags stay
     * false and handleJsonData builds no types.
     */
    @FragmentArg
    int args_type;

    public static final int ARGS_SHORT_JOB = 1;
    public static final int ARGS_LONG_JOB = 2;

    public static final String TAG = "ChoosePtTypeActivity";

    private Context context;

    @Bean
    PtTypeGridService service;

    @Inject
    Session session;

    /**
     * Only isLong takes part in onEvent's filter; isShort is only logged.
     */
    private boolean isShort = false;
    private boolean isLong = false;

    private DynamicEmptyView dynamicEmptyView;

    @Pref
    UserPrefs_ userPrefs;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ChooseJobTypeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choosejob, container, false);
        gridView = (UnScrollGridView) view.findViewById(R.id.gridView);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        if (args_type == ARGS_SHORT_JOB) {
            tv_tips.setText(getString(R.string.tips_short_job));
            isShort = true;
        } else if (args_type == ARGS_LONG_JOB) {
            tv_tips.setText(getString(R.string.tips_long_job));
            isLong = true;
        }

        dynamicEmptyView = (DynamicEmptyView)view.findViewById(R.id.dynamicEmptyView);
        return view;
    }

    @AfterViews
    void afterViews() {
        context = getActivity();
        gridView.setEmptyView(dynamicEmptyView);
        adapter = new SimpleModelAdapter(context, service.getFactory());
        gridView.setAdapter(adapter);

        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);

        // The token header has to be on the shared client before getJobType sends its request.
        client.addHeader("m_st", session.getToken());

        // An empty list means nothing has loaded yet, so it fetches; otherwise it rebuilds the
        // grid from the cached types.
        if(typeLists.size() == 0) {
            getJobType();
        } else {
            adapter.addList(service.getPtTypes(typeLists));
            adapter.notifyDataSetChanged();
        }

    }

    private void getJobType() {
        client.get(AppUtils.getWebUrl(context, "/mbp/pt/get"), new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("cj", "getparttype");
                setViews(true);
                try {
                    dynamicEmptyView.setQuietView();
                    // Adapter and cache are cleared before parsing so that a repeat load does not
                    // duplicate entries.
                    adapter.clearList();
                    typeLists.clear();
                    String result = new String( bytes, "UTF-8");
                    handleJsonData(result);
                    tv_tips.setVisibility(typeLists.size() > 0 ? View.VISIBLE : View.GONE);
                    adapter.addList(service.getPtTypes(typeLists));
                    adapter.notifyDataSetChanged();
                } catch (UnsupportedEncodingException e) {
                    dynamicEmptyView.setFaidedQuietView();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On network failure the empty view shows the load-failed message and the tips are
                // hidden.
                dynamicEmptyView.setFaidedQuietView(R.string.load_pttype_failed);
                setViews(false);
            }
        });
    }

    private void setViews(boolean visibility) {
        if(visibility) {
            tv_tips.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setVisibility(View.GONE);
        }
    }

    /**
     * Parses data.form. areaIds.items always goes into districtLists. Types come from catIds.items
     * for short jobs and from data.prCategory for long jobs. salary.attrs.avg, when present,
     * replaces the "90" default and is set on every type. A JSONException is logged and shows the
     * load-failed notice; it may leave typeLists empty or partly filled.
     */
    private void handleJsonData(String result) {
        Gson gson = GsonProvider.getInstance();
        Log.d("cj", "json result"+result);
        try {
            JSONObject mResult = new JSONObject(result);
            JSONObject data = mResult.getJSONObject("data");
            JSONObject parttime_form = data.getJSONObject("form");
            JSONObject cat_ids = parttime_form.getJSONObject("catIds");
            JSONObject area_list = parttime_form.getJSONObject("areaIds");
            JSONObject item = parttime_form.getJSONObject("salary");
            // Used as every type's average salary unless the response carries salary.attrs.avg. If
            // attrs is present without avg, getString throws and the catch below runs.
            String sal = "90";
            if(item.has("attrs")) {
                JSONObject attrs = item.getJSONObject("attrs");
                sal = attrs.getString("avg");
            }

            String areaIds = area_list.getString("items");
            districtLists = gson.fromJson(areaIds, new TypeToken<List<ParttimeJobEntity.AreaIdsEntity.ItemsEntity>>(){}.getType());

            // Short jobs read form.catIds.items as key/value pairs. Long jobs read data.prCategory
            // instead, where the category's numeric id becomes the key and its key becomes the
            // value. For example, id 5 with key "A" gives key "5" and value "A".
            if(args_type == ARGS_SHORT_JOB) {
                String catIds = cat_ids.getString("items");
                List<ParttimeJobEntity.CatIdsEntity.ItemsEntity> lists = gson.fromJson(catIds, new TypeToken<List<ParttimeJobEntity.CatIdsEntity.ItemsEntity>>(){}.getType());
                typeLists.clear();
                for(ParttimeJobEntity.CatIdsEntity.ItemsEntity items : lists) {
                    PtTypeEntity typeEntity = new PtTypeEntity();
                    typeEntity.setKey(items.getKey());
                    typeEntity.setValue(items.getValue());
                    typeEntity.setIsLong(false);
                    typeEntity.setAverageSalary(sal);
                    typeLists.add(typeEntity);
                }

            } else if(args_type == ARGS_LONG_JOB) {
                String categorys = data.getString("prCategory");
                List<ParttimeJobEntity.PrCategoryEntity> lists = gson.fromJson(categorys, new TypeToken<List<ParttimeJobEntity.PrCategoryEntity>>(){}.getType());
                typeLists.clear();
                for(ParttimeJobEntity.PrCategoryEntity items : lists) {
                    PtTypeEntity typeEntity = new PtTypeEntity();
                    typeEntity.setKey(String.valueOf(items.getId()));
                    typeEntity.setValue(items.getKey());
                    typeEntity.setIsLong(true);
                    typeEntity.setAverageSalary(sal);
                    typeLists.add(typeEntity);
                }
            }

            for(PtTypeEntity entity : typeLists) {
                Log.d("cj", "key:" + entity.getKey() + " value:" + entity.getValue() +entity.isLong());
            }

            for(ParttimeJobEntity.AreaIdsEntity.ItemsEntity entity : districtLists) {
                Log.d("cj", entity.getKey() + "v " + entity.getValue());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            dynamicEmptyView.setFaidedQuietView(R.string.load_pttype_failed);
        }
    }

    /**
     * Events whose isLong differs from this instance's are dropped, so a short-job picker handles
     * only short types. With any other activity class, nothing happens.
     */
    public void onEvent(PtTypeEntity entity) {
        Log.d("cj", isShort + "long" + isLong);
        if (entity.isLong() != isLong) return;
        if(activity.equals(BLaunchActivity.class)) {
            // From the launch screen, the choice opens the publish screen with the type, its long
            // flag and the parsed districts.
            PublishPtJobActivity_.intent(this).entity(entity).isLong(entity.isLong()).distrcits(districtLists).start();
        } else if(activity.equals(PublishPtJobActivity.class)) {
            // From the publish screen, the choice goes back as type_id, type_name and ARGS_ISLONG
            // with RESULT_OK, and the host activity closes.
            Intent intent = new Intent();
            intent.putExtra("type_id", entity.getKey());
            intent.putExtra("type_name", entity.getValue());
            intent.putExtra(ARGS_ISLONG, entity.isLong());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selections are received only from onResume to onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
