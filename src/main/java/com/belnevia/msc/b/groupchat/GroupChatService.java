package com.belnevia.msc.b.groupchat;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.widget.utils.TimeUtility;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * Builds the rows of a group chat from IM messages: the user's own messages on the right
 * (SelfIMView), the others' on the left (OtherIMView).
 */
@EBean
public class GroupChatService {

    /**
     * Gap after which a new time is shown above a message: 5 minutes.
     */
    public static final long DURING = 5 * 60 * 1000;

    public ModelFactory getFactory() {
        return new ModelFactory.Builder().addModel(OtherIMView_.class).addModel(SelfIMView_.class).build();
    }

    /**
     * One row per message, in list order. A message is the user's own when it was sent from the
     * user's IM client id.
     */
    public List<SimpleItemEntity> getGroupMsgs(List<AVIMTypedMessage> messages) {
        String clientId = MsbApplication.getInstance().getClientIdFromPre();
        List<SimpleItemEntity> list = new ArrayList<SimpleItemEntity>();
        for (AVIMTypedMessage message : messages) {
            if (clientId != null && clientId.equals(message.getFrom())) {
                ItemEntityCreator.create(message).setModelView(SelfIMView_.class).attach(list);
            } else {
                ItemEntityCreator.create(message).setModelView(OtherIMView_.class).attach(list);
            }
        }
        return list;
    }

    /**
     * Sets the "time" shown above each row: the first row shows its time, a later row only when it
     * comes more than DURING after the last time shown ("" otherwise). "time_tag" carries the last
     * shown time down the list.
     */
    public void updateListTimeData(List<SimpleItemEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            SimpleItemEntity<AVIMTypedMessage> entity = list.get(i);
            long nowTime = entity.getContent().getTimestamp();
            if (i == 0) {
                entity.addAttr("time", TimeUtility.getListTime(nowTime));
                entity.addAttr("time_tag", nowTime);
            } else {
                long lastTime = (Long) list.get(i - 1).getAttr("time_tag", Long.class);
                if (nowTime - lastTime > DURING) {
                    entity.addAttr("time", TimeUtility.getListTime(nowTime));
                    entity.addAttr("time_tag", nowTime);
                } else {
                    entity.addAttr("time", "");
                    entity.addAttr("time_tag", lastTime);
                }
            }
        }
    }

    /**
     * The urls of the image messages, in list order.
     */
    public ArrayList<String> filterImageMsg(List<SimpleItemEntity> list) {
        ArrayList<String> urls = new ArrayList<String>();
        for (SimpleItemEntity entity : list) {
            if (entity.getContent() instanceof AVIMImageMessage) {
                urls.add(((AVIMImageMessage) entity.getContent()).getFileUrl());
            }
        }
        return urls;
    }

    /**
     * Index of the image message's url in urls, -1 when absent.
     */
    public int getImageIndex(ArrayList<String> urls, SimpleItemEntity<AVIMTypedMessage> entity) {
        return urls.indexOf(((AVIMImageMessage) entity.getContent()).getFileUrl());
    }

    /**
     * The newest message shown, null for an empty list.
     */
    public AVIMTypedMessage getLastMessage(SimpleModelAdapter adapter) {
        List<SimpleItemEntity> list = adapter.getList();
        if (list.isEmpty()) {
            return null;
        }
        return (AVIMTypedMessage) list.get(list.size() - 1).getContent();
    }

    /**
     * The oldest message shown, null for an empty list.
     */
    public AVIMTypedMessage getfirstMessage(SimpleModelAdapter adapter) {
        List<SimpleItemEntity> list = adapter.getList();
        if (list.isEmpty()) {
            return null;
        }
        return (AVIMTypedMessage) list.get(0).getContent();
    }
}
