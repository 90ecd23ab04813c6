package com.belnevia.msc.b.groupchat;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.belnevia.msc.b.R;
import com.belnevia.widget.dialog.CustomDialog;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_msg_right)
public class SelfIMView extends BaseGroupIMVIew {
    @ViewById(R.id.progress_bar)
    ProgressBar progressBar;
    @ViewById(R.id.fail_btn)
    ImageView failBtn;

    public SelfIMView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        super.bindView();

    }

    @Click(R.id.fail_btn)
    void failBtnClick(){
        CustomDialog dialog = new CustomDialog.Builder(getContext())
                .setTitle(R.string.chat_send_retry_title)
                .setMessage(R.string.chat_send_retry_content)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_action", "action_retry");
                        bundle.putSerializable("key_data", model);
                        EventBus.getDefault().post(bundle);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @LongClick(R.id.flBody)
    @Override
    void containerLongClick(){
        Bundle bundle = new Bundle();
        bundle.putString("key_action", "action_msg");
        bundle.putSerializable("key_data", model);
        EventBus.getDefault().post(bundle);
    }

    @Click(R.id.flBody)
    @Override
    void contentClick(){
        if(model.getContent() instanceof AVIMImageMessage || model.getContent() instanceof AVIMAudioMessage){
            EventBus.getDefault().post(model);
        }
    }
}
