/*
 * Shows a list row for a sent group message, with title, HTML body, date, receiver count and a
 * wrap of subtitle chips. bindView also collects the receivers' ids and names. Tapping the content
 * or bottom box opens SendGroupMsgActivity_ in resend mode with those ids and names, so the click
 * relies on bindView having run for the current model.
 */
package com.belnevia.msc.b.views.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.SendGroupMsgActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.b.views.FlowLayout;
import com.belnevia.msc.b.views.HtmlTextView;
import com.belnevia.msc.openapi.employer.TGroupMsg;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.widget.utils.TimeUtility;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.group_message_view)
public class GroupMessageView extends BaseItemModel<TGroupMsg> {
    @ViewById
    FlowLayout subTitle;
    @ViewById
    TextView tvDate;
    @ViewById
    TextView tvTitle;
    @ViewById
    HtmlTextView tvBody;
    @ViewById
    TextView tvCount;

    /**
     * This list is reused and cleared on each bind instead of being reallocated.
     */
    private ArrayList<Long> ids;
    private StringBuilder users = new StringBuilder();

    public GroupMessageView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        tvTitle.setText(model.getContent().getTitle());
        tvBody.setHtml(model.getContent().getBody(), true);
        tvDate.setText(TimeUtility.formatTime(model.getContent().getDate(), "yyyy.MM.dd HH:mm"));
        // The receiver count is the size of the receivers list, with defaultInteger falling back
        // to 0.
        tvCount.setText("群发人数 " + NumUtils.defaultInteger(model.getContent().getReceivers().size(), 0));
        //绑定接收人
        generateUsers(model.getContent().getReceivers());
        //绑定兼职标题
        subTitle.removeAllViews();
        subTitle.setPaddingHorizontal(20);
        subTitle.setPaddingVertical(10);
        // The subtitle is split on commas into one chip each, so "Mon,Tue" gives two chips. An
        // empty subtitle still gives one empty chip, because splitting "" yields a single empty
        // string.
        String[] temp = model.getContent().getSubTitle().split(",");
        for (String str : temp) {
            TextView tv = (TextView) View.inflate(getContext(), R.layout.view_pt_date_cell, null);
            tv.setText(str);
            subTitle.addView(tv);
        }
    }

    /**
     * Rebuilds both the id list and the display names, joining names with "、". For example, pairs
     * (1,A) and (2,B) give ids [1,2] and "A、B", and an empty list gives no ids and an empty
     * string.
     */
    private void generateUsers(List<TNPair> receivers) {
        users = new StringBuilder();

        if (ids == null) ids = new ArrayList<>();
        ids.clear();

        boolean blAdd = false;
        for (TNPair tnPair : receivers) {
            ids.add(tnPair.getKey());
            // blAdd is false only for the first receiver, so the separator goes between names and
            // never leads.
            if (blAdd) {
                users.append("、").append(tnPair.getValue());
            } else {
                users.append(tnPair.getValue());
            }
            blAdd = true;
        }
    }

    @Click({R.id.content, R.id.bottomBox})
    void clickCell() {
        SendGroupMsgActivity_.intent(getContext())
                .titleName("再发一条")
                .parttimeTitle(model.getContent().getTitle())
                .parttimeId(model.getContent().getBizId())
                .userIds(ids)
                .users(users.toString())
                .blResend(true)
                .msgId(model.getContent().getId())
                .start();
    }
}
