/*
 * Shows the "region" dictionary as a two-level expandable list and returns the group and child
 * item the user picks. Once the views exist the dictionary is requested, and regionDataService
 * turns it into groups, children and the position of lastCode, which is then expanded and
 * selected. A pick arrives as a Bundle event on EventBus while the activity is resumed. A result
 * is set only when the picked code differs from lastCode, and the activity finishes either way.
 * Tapping the quiet empty view retries the request.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ExpandableListView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.adapter.DataExpandableAdapter;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.services.RegionDataService;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TDictService;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choose_profession)
public class ChooseRegionActivity extends BaseActivity implements DynamicEmptyView.OnEmptyViewClickListener{

    public static final String TAG = "ChooseRegionActivity";

    @ViewById(R.id.expandable_list_view)
    ExpandableListView expandableListView;

    @Inject
    private TDictService.AsyncIface dictService;

    /**
     * Code of the currently chosen child. It may be null, which TextUtils.equals accepts.
     */
    @Extra
    String lastCode;

    private DataExpandableAdapter listAdapter;

    /**
     * Keys for the group and child items in the result intent.
     */
    public static final String DATA_GROUP = "data_group";
    public static final String DATA_CHILD = "data_child";
    @Bean
    RegionDataService regionDataService;


    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    /**
     * The last loaded dictionary, which handleRegionList reads.
     */
    private TDict tDict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void afterViews() {
        expandableListView.setEmptyView(dynamicEmptyView);
        dynamicEmptyView.setOnEmptyViewClickListener(this);

        getRegionList();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitleName(R.string.choose_region);
        titleBar.setLeftActionImage(R.drawable.com_bt_ttb_back);
        titleBar.setMode(3);
    }

    private void getRegionList(){
        // The loading view is shown before each request, retries included.
        dynamicEmptyView.setDynamicView();
        dictService.getDict("region", 0L,
                new Callback<TDict>() {
                    @Override
                    public void onComplete(TDict result) {
                        super.onComplete(result);
                        tDict = result;
                        handleRegionList();
                        // Set after the adapter, so the failure text only shows if the list turns
                        // out empty.
                        dynamicEmptyView.setQuietView(R.string.text_fail);
                    }

                    @Override
                    public void onError(Exception ex) {
                        super.onError(ex);
                        dynamicEmptyView.setQuietView(R.string.text_fail);
                    }
                });

    }

    private void handleRegionList() {
        Log.d(TAG, "region list size:"+tDict.getItems().size());
        List<SimpleItemEntity<TItem>> groups = regionDataService.getRegionGroup(tDict);
        // Children are keyed by group index.
        SparseArray<List<SimpleItemEntity<TItem>>> childs = regionDataService.getRegionChild(tDict, groups, lastCode);

        // Null when lastCode is not found; otherwise it holds the group index and the child index.
        int[] position = regionDataService.getCheckPosition(childs, lastCode);
        listAdapter = new DataExpandableAdapter<>(groups, childs);

        expandableListView.setAdapter(listAdapter);

        Log.d(TAG, "position last code: "+lastCode);
        if(position != null){
            Log.d(TAG, "position:"+position[0]);
            // The group is expanded first so that its child row can be selected.
            expandableListView.expandGroup(position[0], true);
            expandableListView.setSelectedChild(position[0], position[1], true);

        }

    }



    public void onEvent(Bundle bundle) {
        TItem groupItem = (TItem) bundle.getSerializable("key_group");
        TItem childItem = (TItem) bundle.getSerializable("key_child");

        // Picking the same code sets no result, so the caller gets RESULT_CANCELED with no data.
        if(!TextUtils.equals(childItem.getCode(), lastCode)) {
            Intent intent = new Intent();
            intent.putExtra(DATA_GROUP, groupItem);
            intent.putExtra(DATA_CHILD, childItem);

            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so picks are handled only while this screen is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onQuietViewClick() {
        // Runs the whole load again, loading view included.
        getRegionList();
    }
}
