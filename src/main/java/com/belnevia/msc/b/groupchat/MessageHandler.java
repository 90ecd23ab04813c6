package com.belnevia.msc.b.groupchat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.google.inject.Inject;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.belnevia.msc.b.activities.BusinessWrapperActivity_;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class MessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {
    private final String TAG = this.getClass().getSimpleName();

    private Context context;
    private SharedPreferences prefs;

    @Inject
    Session session;

    private SharedPreferences settingPrefs;
    private Vibrator vibrator;
    private NotificationManager notificationManager;

    private static AVIMTypedMessageHandler<AVIMTypedMessage> activityMessageHandler;

    public MessageHandler(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) MsbApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        settingPrefs = MsbApplication.getInstance().getSharedPreferences("SettingPrefs", Context.MODE_PRIVATE);
        prefs = MsbApplication.getInstance().getSharedPreferences("DefaultPrefs", Context.MODE_PRIVATE);
        vibrator = (Vibrator)MsbApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        MscGuice.getInjector().injectMembers(this);
    }

    @Override
    public void onMessageReceipt(AVIMTypedMessage message, AVIMConversation conversation,
                                 AVIMClient client) {
        Log.d(TAG, "消息已到达对方" + message.getContent());
    }

    @Override
    public void onMessage(AVIMTypedMessage message, AVIMConversation conversation,
                          AVIMClient client) {
        if (client.getClientId().equals(MsbApplication.getInstance().getClientIdFromPre())) {
            if (activityMessageHandler != null) {
                activityMessageHandler.onMessage(message, conversation, client);
            } else {
                // 将会话与消息列表信息持久化存储到本地文件
                ConversationStats stats = AppUtils.readObjectFromFile(context, session.getUserId() + message.getConversationId(), ConversationStats.class);
                ConversationStats feedStats =  AppUtils.readObjectFromFile(context, String.valueOf(session.getUserId()), ConversationStats.class);
                if(stats == null) stats = new ConversationStats();
                if(feedStats == null) feedStats = new ConversationStats();

                updateLatestMessage(message, feedStats);
                updateLatestMessage(message, stats);

                if (message instanceof AVIMTextMessage) {
                    Map<String, Object> attrs = ((AVIMTextMessage)message).getAttrs();
                    if (attrs.get("_t") instanceof Integer) {
                        Integer type = (Integer)attrs.get("_t");
                        if (type.intValue() == 4) {
                            if (message.getConversationId().equals(feedStats.getConversationId())) {
                                feedStats.setLatestPreview(MsbApplication.getInstance().getString(R.string.text_group_hint));
                            }
                        }
                    }
                }
                feedStats.setConversationId(message.getConversationId());

                AppUtils.saveObjectToFile(context, stats, session.getUserId() + message.getConversationId());
                AppUtils.saveObjectToFile(context, feedStats, String.valueOf(session.getUserId()));

                // 通知刷新群消息列表
                EventBus.getDefault().post("com.belnevia.msc.refreshGroupList");
                // 当程序处于后台时，显示notification
                if (!MsbApplication.getInstance().isAppForeground()) {
                    if (settingPrefs.getBoolean("isSound", true)) {
                        // 播放铃声
                        MsbApplication.getInstance().playSound(R.raw.ibl_comment);
                    }
                    if (settingPrefs.getBoolean("isVibrate", true)) {
                        vibrator.vibrate(300);
                    }
                    //显示notification
                    Intent i;
                    if (prefs.getBoolean("isKilled", true)) {
                        i = BSplashActivity_.intent(MsbApplication.getInstance())
                                .outUri("msb://conversations/" + message.getConversationId())
                                .get();
                    } else {
                        i = BusinessWrapperActivity_.intent(MsbApplication.getInstance())
                                .url("msb://conversations/" + message.getConversationId())
                                .get();
                    }
                    showNotification(context, stats.getLatestPreview(), i);
                }
            }
        } else {
            client.close(null);
        }
    }

    private void showNotification(Context context, String body, Intent intent){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MsbApplication.getInstance());
        builder.setSmallIcon(R.mipmap.ic_notification_ticker);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_notification));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setTicker("您有新的群消息");
        builder.setContentTitle("同学帮帮");
        builder.setContentText(body);
        PendingIntent conteIntent = PendingIntent.getActivity(MsbApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(conteIntent);
        Notification notification = builder.build();
        notificationManager.notify(1, notification);
    }

    private void updateLatestMessage(AVIMTypedMessage latestMsg, ConversationStats stats) {
        stats.increaseUnreadCount();
        if(latestMsg instanceof AVIMTextMessage){
            stats.setLatestPreview(getAVIMPreview(((AVIMTextMessage)latestMsg).getAttrs(), ((AVIMTextMessage)latestMsg).getText()));
        } else if(latestMsg instanceof AVIMAudioMessage){
            stats.setLatestPreview(getAVIMPreview(((AVIMAudioMessage)latestMsg).getAttrs(), "[语音]"));
        } else if(latestMsg instanceof AVIMImageMessage){
            stats.setLatestPreview(getAVIMPreview(((AVIMImageMessage)latestMsg).getAttrs(), "[图片]"));
        }
    }

    private String getAVIMPreview(Map<String, Object> attrs, String text){
        return attrs.get("name") + "：" + text;
    }

    public static AVIMTypedMessageHandler<AVIMTypedMessage> getActivityMessageHandler() {
        return activityMessageHandler;
    }

    public static void setActivityMessageHandler(AVIMTypedMessageHandler<AVIMTypedMessage> activityMessageHandler) {
        MessageHandler.activityMessageHandler = activityMessageHandler;
    }

    public void bindSession(Session session) {
        this.session = session;
    }
}
