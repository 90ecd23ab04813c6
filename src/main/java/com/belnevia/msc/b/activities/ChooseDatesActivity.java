/*
 * Shows the working calendar of one part-time job in a grid and returns the days the user picks.
 * afterViews fetches the calendar for parttimeId, and pickDatesService turns it into adapter
 * items. Picked days arrive as EventBus events while the screen is resumed. btnSureUpdate hands
 * them back as a string list under "days".
 */
package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.PickDatesService;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.employer.TGroupMsgService;
import com.belnevia.msc.openapi.type.TNPair;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choose_dates)
public class ChooseDatesActivity extends BaseActivity{
    private SimpleModelAdapter adapter;
    @ViewById
    GridView pickDatesView;
    @ViewById
    TextView tvStatus;
    @Extra
    long parttimeId;
    @Bean
    PickDatesService pickDatesService;
    @Inject
    TGroupMsgService.AsyncIface groupMsgService;
    /**
     * Picked days as strings, replaced as a whole on each selection event.
     */
    private ArrayList<String> days = new ArrayList<>();

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);

        titleBar.setMode(3);
        titleBar.setTitleName(R.string.string_title_choose_dates);
    }

    @AfterViews
    void afterViews() {
        adapter = new SimpleModelAdapter(this, pickDatesService.getFactory());
        pickDatesView.setAdapter(adapter);

        groupMsgService.getPtCalendar(parttimeId, new Callback<List<TNPair>>(){

            @Override
            public void onComplete(List<TNPair> result) {
                adapter.clearList();
                adapter.addList(pickDatesService.getCalendar(result));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so selection events posted while paused
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each event carries the full current set, so the list is cleared and rebuilt. For example,
     * {3, 7} becomes ["3", "7"] in the set's iteration order.
     */
    public void onEvent(HashSet<Long> parmDays) {
        days.clear();
        for (Long parmDay : parmDays) {
            days.add(String.valueOf(parmDay));
        }
    }

    @Click
    void btnSureUpdate() {
        Intent intent = new Intent();
        // Returns RESULT_OK even when no day was picked; days is then empty.
        intent.putStringArrayListExtra("days", days);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
