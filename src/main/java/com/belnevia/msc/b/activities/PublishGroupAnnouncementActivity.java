/*
 * Lets the user write a group announcement for the conversation convId and send it with the title
 * bar's right action. The text is trimmed and empty input is refused with a toast. Otherwise
 * sendNotice is called, and on success the activity returns RESULT_OK and closes; on failure it
 * shows a toast and keeps the text. Both Back and the left action route through a confirmation
 * dialog with id 1, which finishes only on its positive button.
 */
package com.belnevia.msc.b.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.thrift.async.AsyncMethodCallback;

@EActivity(R.layout.activity_publish_ga)
public class PublishGroupAnnouncementActivity extends BaseActivity {

    /**
     * Set in onCreate and used for the toasts shown from the async callbacks.
     */
    private Context context;

    @ViewById(R.id.edit_text)
    EditText editText;

    @Extra
    String convId;

    @Inject
    TChatService.AsyncIface tChatService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.setTitleName(getString(R.string.add_groupannouncement));
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.action_send);
    }

    @Override
    public void onLeftActionChanged() {
        onBackPressed();
    }

    @Override
    public void onRightActionChanged() {
        super.onRightActionChanged();
        publishAnnoucement();
    }

    private void publishAnnoucement() {
        String content = editText.getText().toString().trim();
        // Whitespace-only input trims to length 0 and is refused before any request.
        if (content.length() == 0) {
            ToastUtils.show(context, "群公告内容不能为空");
            return;
        }

        tChatService.sendNotice(convId, content, new AsyncMethodCallback<TContent>() {
            @Override
            public void onComplete(TContent tContent) {
                ToastUtils.show(context,"群公告发布成功");
                // The caller receives RESULT_OK with no data, which tells it an announcement was
                // published.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.show(context, "群公告发布失败");
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; dialog id 1 is the id matched in
        // onClickDialogPositiveButton.
        showSncStyleDialog(1, "你确定取消此次编辑吗?", R.string.action_ok, R.string.action_cancel);
    }

    @Override
    protected void onClickDialogPositiveButton(int dialogId) {
        // Only dialog 1 closes the screen; the negative button just dismisses the dialog.
        if (dialogId == 1) {
            finish();
        }
    }

    @Override
    protected void onClickDialogNegativeButton(int dialogId) {
        dismissSncStyleDialog();
    }


}
