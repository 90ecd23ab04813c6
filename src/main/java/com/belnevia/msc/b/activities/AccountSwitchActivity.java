/*
 * Lets the user pick one of their employer accounts from a searchable list and returns the chosen
 * account's key to the caller. After layout binding it sets up the list, attaches a debounced
 * search watcher and fetches the full list behind a progress dialog. Each text change restarts a
 * 500 ms timer that refetches with the typed keyword. Results become TSelectAccount items, and the
 * one matching the passed-in profile's employer title is moved to the front and marked selected. A
 * row tap arrives as an EventBus event, received only while resumed, and the screen finishes with
 * RESULT_OK.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.models.TSelectAccount;
import com.belnevia.msc.b.services.AccountSwitchListService;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.thrift.async.AsyncMethodCallback;

@EActivity(R.layout.activity_accountswitch)
public class AccountSwitchActivity extends BaseActivity {
    private static final String TAG = AccountSwitchActivity.class.getSimpleName();

    @Inject
    TEmployerService.AsyncIface employerService;
    @ViewById(R.id.etTitleSearch)
    EditText etSearch;
    @ViewById(R.id.list_view)
    PullToRefreshListView listView;
    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    @Bean
    AccountSwitchListService accountSwitchListService;
    @Extra
    TEmProfile profile;

    private SimpleModelAdapter adapter;
    private Handler handler;
    /**
     * Backing list rebuilt on every fetch; index 0 holds the current employer when it appears in
     * the results.
     */
    private List<TSelectAccount> accountList = new ArrayList<TSelectAccount>();

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setCustomView(R.layout.b_search_titlebar);
    }

    @AfterViews
    void afterViews() {
        // Order matters: init() creates the handler and adapter that the text watcher and the
        // first fetch's callback rely on.
        init();
        initEditTextSearch();
        findCustomer(false);
    }

    /**
     * A single shared runnable, so the watcher can cancel a pending search by identity before
     * posting a new one.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            findCustomer(true);
        }
    };

    /**
     * hasKeyword false means the initial load with an empty keyword and a progress dialog; true
     * means a user-typed search, run without the dialog.
     */
    private void findCustomer(final boolean hasKeyword) {
        String keyword = hasKeyword ? etSearch.getText().toString() : "";
        if (!hasKeyword) {
            ProgressUtils.showProgress(this, R.string.hint_searching);
        }
        employerService.getMyEmployers(keyword, new AsyncMethodCallback<List<TNPair>>() {

            @Override
            public void onComplete(List<TNPair> tNPairs) {
                if (!hasKeyword) {
                    ProgressUtils.hideProgress();
                }
                dynamicEmptyView.setQuietView();
                adapter.clearList();
                accountList.clear();
                for (TNPair tNPair : tNPairs) {
                    // Matched by display value against the profile's employer title. A match goes
                    // to index 0 with selected=true and num 0, and others are appended with num 1.
                    // For example, results [B, A, C] with title A become [A*, B, C].
                    if (tNPair.getValue().equals(profile.getEmployer().getContent().getTitle())) {
                        accountList.add(0, new TSelectAccount(tNPair, true, 0));
                    } else {
                        accountList.add(new TSelectAccount(tNPair, false, 1));
                    }
                }
                // An empty result switches the empty view to a "no search result" message; the
                // adapter is still refilled below, here with an empty list.
                if (accountList.size() == 0) {
                    dynamicEmptyView.setEmptyQuietView(getString(R.string.hint_no_search_result), R.mipmap.com_filler);
                }
                adapter.addList(accountSwitchListService.getAccountList(accountList));
                listView.postInvalidate();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                // The progress is hidden unconditionally, and the empty view switches to its
                // failure state.
                ProgressUtils.hideProgress();
                dynamicEmptyView.setFaidedQuietView(R.string.job_sign_failed);
            }
        });
    }

    private void initEditTextSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending runnable before reposting means only the last edit within
                // 500 ms triggers a fetch; typing "abc" quickly yields a single search for "abc".
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 500);
            }
        });
    }

    private void init() {
        handler = new Handler();
        // The dynamic empty view is shown while the adapter has no rows and starts in its loading
        // state.
        listView.getRefreshableView().setEmptyView(dynamicEmptyView);
        adapter = new SimpleModelAdapter(this, accountSwitchListService.getFactory());
        listView.getRefreshableView().setAdapter(adapter);
        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);
    }


    /**
     * Receives the tapped row. A num other than 0 means a non-current account, so the item at
     * index 0 has its selected flag cleared before the redraw. The chosen pair's key goes back
     * under "data_id" and the screen closes.
     */
    public void onEvent(TSelectAccount changeBeen) {
        if (changeBeen.getNum() != 0) {
            accountList.get(0).setIsSelect(false);
        }
        adapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("data_id", changeBeen.gettPair().getKey());
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Registration is paired with onResume, so tap events are handled only while the screen is
        // in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
