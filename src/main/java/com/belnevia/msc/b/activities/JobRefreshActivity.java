/*
 * Lets an employer pick one of their open part-time jobs and refresh it, either for free or by
 * paying from the account balance. afterViews starts two independent requests: one for the balance
 * shown on screen and one for the open jobs, each wrapped as an unselected TSelectParttime.
 * Tapping a list row reaches onEvent through EventBus, which records the selection and sets the
 * confirm button's text. That text later decides which confirmation dialog appears, and the
 * dialog's positive button calls refreshJob in the matching mode.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.models.TSelectParttime;
import com.belnevia.msc.b.services.TalentListDataService;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.pay.TAccount;
import com.belnevia.msc.openapi.pay.TPayService;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_job_refresh)
public class JobRefreshActivity extends BaseActivity {

    @Inject
    TEmployerService.AsyncIface employerService;

    @Bean
    TalentListDataService talentListDataService;

    private SimpleModelAdapter adapter;
    @Inject
    TPayService.AsyncIface payService;

    @ViewById
    Button btn_confirm_refresh;
    @StringRes(R.string.confirm_refresh_job)
    String payFreshStr;
    @StringRes(R.string.confirm_free_fresh)
    String freeFreshStr;

    @ViewById
    TextView tv_current_balance;

    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;
    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;

    /**
     * Dialog ids passed to showSncStyleDialog and matched again in onClickDialogPositiveButton.
     */
    private static final int REFRESH = 1;
    private static final int FREE_REFRESH = 2;

    /**
     * The job chosen in the list, or null when nothing is chosen; it is cleared after each
     * successful refresh.
     */
    private TSelectParttime selectedParttime;
    private TAccount tAccount;
    /**
     * Wrappers for the open jobs, rebuilt on each load; onEvent flips their selected flags.
     */
    private List<TSelectParttime> parttimes = new ArrayList<>();

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.setTitleName(R.string.refresh_job);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.explain);
        // The right action opens an explanation page in the in-app browser.
        titleBar.setOnActionChangedListener(new TitleBar.OnActionChangedListener() {
            @Override
            public void onLeftActionChanged() {
                finish();
            }

            @Override
            public void onRightActionChanged() {
                WebBroswerActivity_.intent(JobRefreshActivity.this).webUrl(AppUtils.getWebUrl(getApplicationContext(), "/pub/html/article/gwsxsm-b.html")).start();
            }

            @Override
            public void onLeftToggleDomainAction() {

            }

            @Override
            public void onRightSecondryAction() {

            }
        });
    }

    @AfterViews
    void afterViews() {
        getBalance();
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        adapter = new SimpleModelAdapter(this, talentListDataService.getFactory());
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);
        getRefreshPT();
    }

    /**
     * 获取可刷新的兼职列表
     */
    private void getRefreshPT() {
        // Asks for the open jobs with argument 0L. On success the list is replaced by a header
        // with the choose-job text followed by one row for each returned job.
        employerService.getOpenParttimes(0L, new Callback<List<TParttime>>() {
            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                dynamicEmptyView.setFaidedQuietView(R.string.job_sign_failed);
            }

            @Override
            public void onComplete(List<TParttime> result) {
                // The empty view switches to the no-jobs text, which the list shows when it has no
                // rows.
                dynamicEmptyView.setQuietView(R.string.no_job);
                adapter.clearList();
                parttimes.clear();
                for (TParttime parttime : result) {
                    parttimes.add(new TSelectParttime(parttime, false));
                }
                adapter.addList(talentListDataService.getChooseRefreshParttimes(parttimes, getString(R.string.choose_refresh_job)));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getBalance() {
        payService.getAccount(new Callback<TAccount>() {
            @Override
            public void onComplete(TAccount result) {
                super.onComplete(result);
                bindAccount(result);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);

            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * Balance in the unit shown on screen, kept so that a paid refresh can lower it locally
     * without asking the server again.
     */
    private float value;

    private void bindAccount(final TAccount account) {
        tAccount = account;
        // The account balance arrives in hundredths: 1250 gives 12.5, shown as 12.50.
        value = tAccount.getBalance().intValue() / 100.0f;
        setBalanceText(value);
    }

    @Click
    void btn_confirm_refresh() {
        if (selectedParttime == null) {
            ToastUtils.show(this, "请先选择一个岗位");
        } else {
            // The button's text, set by onEvent, decides the mode; if it matches neither string,
            // no dialog opens.
            if (btn_confirm_refresh.getText().equals(payFreshStr)) {
                showSncStyleDialog(REFRESH, R.string.sure_to_refresh, R.string.action_ok, R.string.action_cancel);
            } else if (btn_confirm_refresh.getText().equals(freeFreshStr)) {
                showSncStyleDialog(FREE_REFRESH, R.string.sure_to_free_refresh, R.string.action_ok, R.string.action_cancel);
            }
        }
    }

    @Override
    protected void onClickDialogPositiveButton(int id) {
        switch (id) {
            case REFRESH:
                refreshJob(false);
                break;
            case FREE_REFRESH:
                refreshJob(true);
                break;
        }
    }

    /**
     * Shows a progress spinner and asks the server to refresh the selected job. selectedParttime
     * must be non-null here, which btn_confirm_refresh checks before the dialog opens.
     */
    private void refreshJob(final boolean isFreeRefresh) {
        ProgressUtils.showProgress(this);
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                ToastUtils.show(JobRefreshActivity.this, R.string.refresh_success);
                // A free refresh reloads the whole list, which drops the selection marks along
                // with the old wrappers.
                if (isFreeRefresh) {
                    selectedParttime = null;
                    getRefreshPT();
                } else {
                    selectedParttime.setBlSelected(false);
                    selectedParttime = null;
                    adapter.notifyDataSetChanged();

                    // A paid refresh lowers the shown balance by 100.0 / 10.0 = 10, so 25.50
                    // becomes 15.50.
                    value -= 100.0 / 10.0;

                    setBalanceText(value);

                    // Sends this local broadcast action so that screens listening for it can
                    // reload the account.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.belnevia.msc.b.updateaccount"));
                }
                ProgressUtils.hideProgress();
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                ProgressUtils.hideProgress();
            }
        };

        employerService.refreshParttime(selectedParttime.getParttime().getId(), callback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Row taps arrive here. The chosen job is matched by id, so only its wrapper ends up marked as
     * selected, and the button text shows free or paid refresh according to the job's flag.
     */
    public void onEvent(TSelectParttime parttime) {
        selectedParttime = parttime;
        btn_confirm_refresh.setText(parttime.isBlFreeRefresh() ? freeFreshStr : payFreshStr);
        for (TSelectParttime tSelectParttime : parttimes) {
            if (tSelectParttime.getParttime().getId().equals(parttime.getParttime().getId())) {
                tSelectParttime.setBlSelected(true);
            } else {
                tSelectParttime.setBlSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void setBalanceText(float balance) {
        // Formats to two decimals, e.g. 15.5 becomes 15.50, placed between the current-balance
        // label and the currency sign.
        tv_current_balance.setText(getResources().getString(R.string.current_balance) + String.format("%.2f", balance) + "元");
    }
}
