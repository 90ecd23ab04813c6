/*
 * Lists the employer's part-time jobs so that one can be picked, in one of two modes set by the
 * fromGroupMsg extra. In group-message mode it loads the jobs that can be messaged, and the right
 * action opens ChooseReceiversActivity. Otherwise it loads the open jobs for talentId; the right
 * action opens ChooseTalentActivity when talentId is 0 or invites that talent directly. A
 * selection arrives as a TSelectParttime EventBus event, which updates selectedParttime and the
 * selected flags in parttimes. A local refreshpt broadcast reloads the invitation-mode list.
 */
package com.belnevia.msc.b.activities;

import android.annotation.TargetApi;
import android.os.Build;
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
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.employer.TGroupMsgService;
import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.parttime.TParttimeService;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choose_pt)
public class ChoosePtActivity extends BaseActivity{
    private SimpleModelAdapter adapter;
    @Inject
    TParttimeService.AsyncIface parttimeService;
    @Inject
    TGroupMsgService.AsyncIface groupService;
    @Inject
    TEmployerService.AsyncIface employerService;
    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;
    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;
    @ViewById
    TextView tv_status;
    @Extra
    boolean fromGroupMsg;
    /**
     * Zero means no talent was given; this value picks both the right button label and the branch
     * taken in onRightActionChanged.
     */
    @Extra
    long talentId;
    @Bean
    TalentListDataService talentListDataService;
    /**
     * Wrappers that pair each loaded job with a selected flag; the list is rebuilt on every load
     * with all flags false.
     */
    private List<TSelectParttime> parttimes = new ArrayList<>();
    /**
     * Last job received through onEvent. It stays null until the user picks one, and while null it
     * blocks the right action.
     */
    private TSelectParttime selectedParttime;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);

        titleBar.setMode(7);
        titleBar.setTitleName(R.string.string_title_choose_pt);
        titleBar.showRightText();
        // Without a talent the button leads to the next step; with one it sends the invitation
        // itself.
        if (talentId == 0)
            titleBar.setRightButtonText(R.string.next);
        else titleBar.setRightButtonText(R.string.action_invite);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRightActionChanged() {
        // Group-message mode is checked first, so talentId plays no part there.
        if (fromGroupMsg) {
            if (selectedParttime == null) {
                ToastUtils.show(getApplicationContext(), "请选择一个兼职");
                return;
            }
            ChooseReceiversActivity_.intent(this).parttime(selectedParttime.getParttime()).start();
            return;
        }
        if (selectedParttime == null) {
            ToastUtils.show(getApplicationContext(), "请选择一个兼职");
            return;
        }
        // With no talent given, passes the job id and its follow count on to the talent picker
        // instead of inviting.
        if (talentId == 0) {
            ChooseTalentActivity_.intent(this).parttimeId(selectedParttime.getParttime().getId()).followCount(selectedParttime.getParttime().getContent().getStat().getFollowCount()).start();
            return;
        }
        // Declared final so the callback can read it. One id is sent, so InviteSuccessActivity
        // receives a count of 1.
        final List<Long> ids = new ArrayList<Long>();
        ids.add(talentId);
        // The progress indicator is hidden on both callback paths, onComplete and onError.
        ProgressUtils.showProgress(this);
        parttimeService.invite(ids, selectedParttime.getParttime().getId(), new Callback<Void>(){
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onComplete(Void result) {
                ProgressUtils.hideProgress();
               InviteSuccessActivity_.intent(ChoosePtActivity.this).result(ids.size()).start();
               finish();
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                ProgressUtils.hideProgress();
            }
        });
    }

    @AfterViews
    void afterViews() {
        // The empty view shows the loading image until a reply arrives, then either a quiet
        // message or a failure text.
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        adapter = new SimpleModelAdapter(this, talentListDataService.getFactory());
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        dynamicEmptyView.setDynamicView(R.mipmap.b_loading_load);
        if (fromGroupMsg) {
            tv_status.setText(R.string.string_sgm_choose_pt_tip);
            groupService.getMsgableParttimes(new Callback<List<TParttime>>(){
                @Override
                public void onComplete(List<TParttime> result) {
                    dynamicEmptyView.setQuietView(R.string.string_b_empty_choose_msgpt);
                    adapter.clearList();
                    parttimes.clear();
                    for (TParttime parttime : result) {
                        parttimes.add(new TSelectParttime(parttime, false));
                    }
                    // Passes true in group-message mode and false in invitation mode. The adapter
                    // content is rebuilt from fresh wrappers, so earlier selection flags are
                    // dropped.
                    adapter.addList(talentListDataService.getChooseParttimes(parttimes, true));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    dynamicEmptyView.setFaidedQuietView(R.string.job_sign_failed);
                }
            });
        }else {
            tv_status.setText(R.string.string_invite_choose_pt_tip);
            employerService.getOpenParttimes(talentId, new Callback<List<TParttime>>() {

                @Override
                public void onComplete(List<TParttime> result) {
                    dynamicEmptyView.setQuietView(R.string.string_b_empty_choose_pt);
                    adapter.clearList();
                    parttimes.clear();
                    for (TParttime parttime : result) {
                        parttimes.add(new TSelectParttime(parttime, false));
                    }
                    adapter.addList(talentListDataService.getChooseParttimes(parttimes, false));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    dynamicEmptyView.setFaidedQuietView(R.string.job_sign_failed);
                }
            });
        }
    }

   /**
    * Marks only the job whose id equals the event's id, compared with equals. For example, with
    * ids 11, 12 and 13 and an event for 12, only 12 is flagged.
    */
   public void onEvent(TSelectParttime parttime) {
       selectedParttime = parttime;
       for (TSelectParttime tSelectParttime : parttimes) {
           if (tSelectParttime.getParttime().getId().equals(parttime.getParttime().getId()))
               tSelectParttime.setBlSelected(true);
           else
               tSelectParttime.setBlSelected(false);
           adapter.notifyDataSetChanged();
       }
   }

    /**
     * Reloads only in invitation mode, repeating the else branch of afterViews; in group-message
     * mode the broadcast is ignored.
     */
    @Receiver(actions = "com.belnevia.msc.b.action.refreshpt", local = true)
    void receiveRefreshPt() {
        if (!fromGroupMsg) {
            employerService.getOpenParttimes(talentId, new Callback<List<TParttime>>() {

                @Override
                public void onComplete(List<TParttime> result) {
                    dynamicEmptyView.setQuietView(R.string.string_b_empty_choose_pt);
                    adapter.clearList();
                    parttimes.clear();
                    for (TParttime parttime : result) {
                        parttimes.add(new TSelectParttime(parttime, false));
                    }
                    adapter.addList(talentListDataService.getChooseParttimes(parttimes, false));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(AppException ex) {
                    super.onError(ex);
                    dynamicEmptyView.setFaidedQuietView(R.string.job_sign_failed);
                }
            });
        }
    }
}
