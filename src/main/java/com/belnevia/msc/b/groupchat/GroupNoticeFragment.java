package com.belnevia.msc.b.groupchat;

import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.fragments.BaseFragment;
import com.belnevia.msc.openapi.type.TContent;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * One page of the notice banner of a group chat: the body of one group notice, or a "no notice"
 * line when tContent is absent. A tap on a notice posts it, which opens the notice list.
 */
@EFragment(R.layout.fragment_group_notice)
public class GroupNoticeFragment extends BaseFragment {

    @FragmentArg
    TContent tContent;

    @ViewById(R.id.tv_notice)
    TextView tvNotice;

    @AfterViews
    void afterViews() {
        if (tContent == null) {
            tvNotice.setText(R.string.no_notice);
        } else {
            tvNotice.setText(tContent.getBody());
        }
    }

    @Click(R.id.tv_notice)
    void noticeClick() {
        if (tContent != null) {
            EventBus.getDefault().post(tContent);
        }
    }
}
