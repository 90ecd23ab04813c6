/*
 * Turns chat messages into SimpleItemEntity rows, each tagged with the view class that draws it,
 * and builds the ModelFactory that registers those views. getChatList(msgs, user) picks a view per
 * message from its layout and sender, and updateListTimeData then adds "time" and "time_tag"
 * attributes so a timestamp label appears only after a gap longer than DURING. The packet methods
 * build outgoing TMsg objects stamped with the current time, which sendMsg and packetMsgEntity
 * wrap as right-side rows. filterImageMsg, getImageList and getImageIndex pull file URLs out of
 * rows so an image can be located by position.
 */
package com.belnevia.msc.b.services;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.message.GroupMessageView_;
import com.belnevia.msc.b.views.message.LeftItemView_;
import com.belnevia.msc.b.views.message.ManyItemView_;
import com.belnevia.msc.b.views.message.RightItemView_;
import com.belnevia.msc.b.views.message.SingleItemView_;
import com.belnevia.msc.b.views.message.SystemItemView_;
import com.belnevia.msc.openapi.employer.TGroupMsg;
import com.belnevia.msc.openapi.employer.TGroupMsgPage;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.type.TFileType;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.widget.utils.TimeUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class ChatService {
    public static final String TAG = "ChatService";

    /**
     * Each of the six view classes assigned by the methods below is registered here, so the
     * factory and the rows agree on the views.
     */
    public ModelFactory getChatFactory() {
        ModelFactory modelFactory = new ModelFactory.Builder().addModel(LeftItemView_.class)
                .addModel(RightItemView_.class)
                .addModel(SystemItemView_.class)
                .addModel(SingleItemView_.class)
                .addModel(ManyItemView_.class)
                .addModel(GroupMessageView_.class).build();

        return modelFactory;
    }

    /**
     * The loop runs once (i = 0), so the result is a single system-view row whose body is "test0",
     * with no user.
     */
    public List<SimpleItemEntity> getChatList() {
        List<SimpleItemEntity> chatList = new ArrayList<SimpleItemEntity>();

        for (int i = 0; i < 1; i++) {

            ItemEntityCreator.create(packetTextMsg("test" + i, null)).setModelView(SystemItemView_.class).attach(chatList);
        }
        return chatList;

    }

    /**
     * 5 * 60 * 1000 = 300000 ms; updateListTimeData shows a new time label only when a message is
     * more than this far past the last label.
     */
    public static final long DURING = 5 * 60 * 1000; // 5分钟

    /**
     * The row is built from a text message with no user and the current time, and is returned
     * without being attached to any list.
     */
    public SimpleItemEntity sendMsg(String content) {
        return ItemEntityCreator.create(packetTextMsg(content, null)).setModelView(RightItemView_.class);
    }

    /**
     * Rows keep the order of msgs. For layout 0 or 1, a message sent by user goes right; any other
     * sender goes to the system view if it has a non-empty URL, non-null content or sender id 8,
     * and to the left view otherwise. Layout 2 gives a single-item row, layout 3 a many-item row,
     * and any other layout a left row. Example: layout 1 from user 8 with no URL or content, where
     * user is 5, becomes a system row.
     */
    public List<SimpleItemEntity> getChatList(List<TMsg> msgs, long user) {
        List<SimpleItemEntity> chatList = new ArrayList<SimpleItemEntity>();
        for (TMsg msg : msgs) {
            if (msg.getLayout() == 0 || msg.getLayout() == 1) {

                // The sender's id is unboxed to compare with the primitive user, so for layouts 0
                // and 1 both the sender and its id must be non-null.
                if (user == msg.getUser().getId()) {
                    ItemEntityCreator.create(msg).setModelView(RightItemView_.class).attach(chatList);
                } else {
                    //带URL的消息按系统消息显示
                    if (!TextUtils.isEmpty(msg.getUrl())) {
                        ItemEntityCreator.create(msg).setModelView(SystemItemView_.class).attach(chatList);
                    } else if (msg.getContent() != null) {//系统消息
                        ItemEntityCreator.create(msg).setModelView(SystemItemView_.class).attach(chatList);
                    } else if (msg.getUser().getId() == 8) {//用户8的消息按系统消息显示
                        ItemEntityCreator.create(msg).setModelView(SystemItemView_.class).attach(chatList);
                    } else {//文字图片消息
                        ItemEntityCreator.create(msg).setModelView(LeftItemView_.class).attach(chatList);
                    }

                }

            } else if (msg.getLayout() == 2) {
                ItemEntityCreator.create(msg).setModelView(SingleItemView_.class).attach(chatList);
            } else if (msg.getLayout() == 3) {
                ItemEntityCreator.create(msg).setModelView(ManyItemView_.class).attach(chatList);
            } else {
                ItemEntityCreator.create(msg).setModelView(LeftItemView_.class).attach(chatList);
            }

        }
        return chatList;

    }

    /**
     * Entries must hold TMsg content and are processed in list order, because each one reads the
     * time_tag written on the entry before it. The first entry always gets a label. Each later
     * entry compares its date with the previous time_tag, which is the time of the last label
     * shown, not the previous message. Example with dates 0, 4, 6 and 11 minutes: 0 shows a label;
     * 4−0 is not over 5, so it shows none; 6−0 is over 5, so it shows one; 11−6 is exactly 5,
     * which is not greater, so it shows none.
     */
    public void updateListTimeData(List<SimpleItemEntity> chatList) {

        for (int i = 0; i < chatList.size(); i++) {
            SimpleItemEntity<TMsg> entity = chatList.get(i);
            if (i == 0) {
                entity.addAttr("time", TimeUtility.getListTime(entity.getContent().getDate()));
                entity.addAttr("time_tag", entity.getContent().getDate());
            } else {
                SimpleItemEntity<TMsg> beforeEntity = chatList.get(i - 1);
                // This reads a value set in the previous pass; the i == 0 branch guarantees one
                // exists for the first comparison.
                long lastTime = (Long) beforeEntity.getAttr("time_tag", Long.class);
                long nowTime = entity.getContent().getDate();
                if ((nowTime - lastTime) > DURING) {
                    entity.addAttr("time", TimeUtility.getListTime(nowTime));
                    entity.addAttr("time_tag", nowTime);
                } else {
                    entity.addAttr("time", "");
                    // Carrying lastTime forward means messages 3 minutes apart at 0, 3 and 6 get
                    // labels at 0 and 6, not none at all.
                    entity.addAttr("time_tag", lastTime);
                }
            }
        }
    }

    /**
     * Collects the URL of every entry whose message has a file, in list order and of any file
     * type, audio included; entries without a file are skipped.
     */
    public ArrayList<String> filterImageMsg(List<SimpleItemEntity> chatList) {
        ArrayList<String> urlList = new ArrayList<String>();
        for (SimpleItemEntity<TMsg> entity : chatList) {
            if (null != entity.getContent().getFile()) {
                urlList.add(entity.getContent().getFile().getUrl());
            }
        }

        return urlList;
    }

    /**
     * The date is the device clock in milliseconds, which updateListTimeData compares against
     * DURING.
     */
    public TMsg packetTextMsg(String content, TUser user) {
        TMsg tMsg = new TMsg();
        tMsg.setBody(content);
        tMsg.setDate(System.currentTimeMillis());
        tMsg.setContent(null);
        tMsg.setUser(user);
        return tMsg;

    }

    public TMsg packetFileMsg(String fileName, TUser user) {

        Uri uri = Uri.fromFile(new File(fileName));
        TFile tFile = new TFile();
        tFile.setThumbUrl(uri.toString());
        tFile.setUrl(uri.toString());
        tFile.setType(TFileType.IMAGE);
        TMsg jMsg = new TMsg();
        jMsg.setDate(System.currentTimeMillis());
        jMsg.setUser(user);
        jMsg.setFile(tFile);
        return jMsg;
    }

    /**
     * The URI comes from the file itself, the duration is stored as passed in, and the name is the
     * file's last path segment; unlike image messages, no thumbnail is set.
     */
    public TMsg packetAudioFileMsg(java.io.File audioFile, TUser user, long time) {

        Uri uri = Uri.fromFile(audioFile);
        TFile tFile = new TFile();
        tFile.setType(TFileType.AUDIO);
        tFile.setUrl(uri.toString());
        tFile.setDuration(time);
        tFile.setName(audioFile.getName());
        TMsg jMsg = new TMsg();
        jMsg.setDate(System.currentTimeMillis());
        jMsg.setUser(user);
        jMsg.setFile(tFile);
        return jMsg;
    }

    /**
     * Any message becomes a right-side row, not attached to a list, matching how sendMsg shows the
     * user's own messages.
     */
    public SimpleItemEntity<TMsg> packetMsgEntity(TMsg msg) {
        return ItemEntityCreator.create(msg).setModelView(RightItemView_.class);
    }

    /**
     * Unlike filterImageMsg, there is no check for a missing file here, so every entry must
     * already carry a file or getFile().getUrl() throws a NullPointerException.
     */
    public ArrayList<String> getImageList(List<SimpleItemEntity> chatList) {
        ArrayList<String> urlList = new ArrayList<String>();
        for (SimpleItemEntity<TMsg> entity : chatList) {
            urlList.add(entity.getContent().getFile().getUrl());
        }
        return urlList;
    }

    /**
     * Returns the position of the entry's file URL in urls, the first match if the URL repeats, or
     * -1 if it is absent; urls should come from getImageList or filterImageMsg over the same rows.
     */
    public int getImageIndex(List<String> urls, SimpleItemEntity<TMsg> entity) {
        return urls.indexOf(entity.getContent().getFile().getUrl());
    }

    /**
     * Keeps, in order, the entries whose sender id differs from user's id; every entry and user
     * must have a non-null sender and id.
     */
    public List<SimpleItemEntity> filterMsgList(TUser user, List<SimpleItemEntity> getMsg) {
        Log.d(TAG, "content:" + getMsg.size());
        List<SimpleItemEntity> newList = new ArrayList<SimpleItemEntity>();
        for (int i = 0; i < getMsg.size(); i++) {
            SimpleItemEntity<TMsg> entity = getMsg.get(i);
            Log.d(TAG, "content:" + entity.getContent().getUser().getName() + "ok:" + user.getName() + "i:" + i);
            // The ids are compared through longValue, so equal ids match even when they are
            // separate Long objects.
            if (entity.getContent().getUser().getId().longValue() != user.getId().longValue()) {
                newList.add(entity);
            }
        }
        Log.d(TAG, "content:" + getMsg.size());
        return newList;
    }

    /**
     * Each group message in the page becomes one GroupMessageView_ row, in page order.
     */
    public List<SimpleItemEntity> getGroupMsgList(TGroupMsgPage msgList) {
        List<SimpleItemEntity> chatList = new ArrayList<SimpleItemEntity>();
        for (TGroupMsg msg : msgList.getItems()) {
            ItemEntityCreator.create(msg).setModelView(GroupMessageView_.class).attach(chatList);
        }
        return chatList;
    }

}
