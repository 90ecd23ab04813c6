package com.belnevia.msc.b.receivers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.inject.Inject;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.belnevia.msc.b.activities.BusinessWrapperActivity_;
import com.belnevia.msc.b.groupchat.ConversationStats;
import com.belnevia.msc.b.utils.DataParsingAdapter;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.LogUtil;
import com.belnevia.widget.utils.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * Routes push payloads for this app. In the foreground it hands them to the open screens; in the
 * background it alerts the user and posts a notification.
 */
public class MscPushReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH = "com.belnevia.msc.action.push";

    private Vibrator vibrator;
    private NotificationManager notificationManager;
    private SharedPreferences prefs;
    private SharedPreferences userPrefs;
    private SharedPreferences settingPrefs;

    @Inject
    Session session;

    /**
     * The system creates receivers itself, so Guice cannot construct this one. Members are
     * injected by hand, and services and preferences come from the application context.
     */
    public MscPushReceiver() {
        MscGuice.getInjector().injectMembers(this);
        vibrator = (Vibrator) MsbApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        notificationManager = (NotificationManager) MsbApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        prefs = MsbApplication.getInstance().getSharedPreferences("DefaultPrefs", Context.MODE_PRIVATE);
        userPrefs = MsbApplication.getInstance().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
        settingPrefs = MsbApplication.getInstance().getSharedPreferences("SettingPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only intents with action "m" are handled. Payloads marked for app "b" (any case) or
        // carrying no app are processed.
        if (intent.getAction().equals("m")) {
            Log.d("ylm", "push body: " + intent.getExtras().getString("com.avos.avoscloud.Data"));
            PushMsgBean pushMsgBean = DataParsingAdapter.obtainPushMsg(intent.getExtras().getString("com.avos.avoscloud.Data"));
            String app = pushMsgBean.getApp();
            if ("b".equalsIgnoreCase(app) || StringUtils.isEmpty(app)) {
                handlePush(context, pushMsgBean);
            }
        }
    }

    private void handlePush(Context context, PushMsgBean pushMsgBean) {
        if (pushMsgBean.getP() != null && pushMsgBean.getP().getR() != null) {
            LogUtil.d("ylm", pushMsgBean.getP().getR());
        } else {
            LogUtil.d("ylm", "R is null");
        }
        // Service 7 sets the unread flag only when R is exactly "msg".
        if (pushMsgBean.getService() == 7) {
            String biz_redpoint = pushMsgBean.getP().getR();
            if (biz_redpoint != null && !biz_redpoint.isEmpty() && "msg".equals(biz_redpoint)) {
                prefs.edit().putBoolean("hasUnread", true).apply();
            }
        } else if (pushMsgBean.getService() == 8) {
            ConversationStats stats = AppUtils.readObjectFromFile(context, session.getUserId() + pushMsgBean.getP().getC(), ConversationStats.class);
            if (stats == null) {
                stats = new ConversationStats();
            }
            stats.setLastAt("[" + pushMsgBean.getP().getT() + "]");
            AppUtils.saveObjectToFile(context, stats, session.getUserId() + pushMsgBean.getP().getC());
            // Posted after the file is saved, so a group list that refreshes reads the new lastAt.
            EventBus.getDefault().post("com.belnevia.msc.refreshGroupList");
        }
        // In the foreground the whole bean goes out as the local broadcast extra "message", and no
        // sound, vibration or notification is produced.
        if (MsbApplication.getInstance().isAppForeground()) {
            Intent intent = new Intent(MscPushReceiver.ACTION_PUSH);
            intent.putExtra("message", pushMsgBean);
            LocalBroadcastManager.getInstance(MsbApplication.getInstance()).sendBroadcast(intent);
        } else {
            // Sound and vibration are on unless the user has turned them off, because a missing
            // setting reads as true.
            if (settingPrefs.getBoolean("isSound", true)) {
                MsbApplication.getInstance().playSound(R.raw.ibl_comment);
            }
            if (settingPrefs.getBoolean("isVibrate", true)) {
                vibrator.vibrate(300);
            }
            Intent targetIntent;
            // A missing isKilled flag counts as killed. The tap then opens through the splash
            // screen with the URL as outUri, instead of the wrapper page directly.
            if (prefs.getBoolean("isKilled", true)) {
                targetIntent = BSplashActivity_.intent(MsbApplication.getInstance()).outUri(pushMsgBean.getUrl()).get();
            } else {
                targetIntent = BusinessWrapperActivity_.intent(MsbApplication.getInstance()).url(pushMsgBean.getUrl()).get();
            }
            showNotification(context, pushMsgBean, targetIntent);
        }
    }

    /**
     * Id 1 and request code 0 are always the same, so each push replaces the previous
     * notification. FLAG_UPDATE_CURRENT makes the tap carry the latest push's intent.
     */
    private void showNotification(Context context, PushMsgBean pushBean, Intent intent) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MsbApplication.getInstance());
        builder.setSmallIcon(R.mipmap.ic_notification_ticker);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_notification));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setTicker("新的同学帮帮提醒");
        builder.setContentTitle("同学帮帮商家");
        builder.setContentText(pushBean.getAlert());
        PendingIntent conteIntent = PendingIntent.getActivity(MsbApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(conteIntent);
        notificationManager.notify(1, builder.build());
    }

}
