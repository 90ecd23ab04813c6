/*
 * Listens for incoming SMS broadcasts and decodes each PDU into a message. When a message body
 * contains one of two fixed phrases and also a run of six digits, it sends the first such run to
 * in-app listeners as the verify_code extra of a local ACTION_VERIFY_CODE broadcast. Messages that
 * fail either test are ignored.
 */
package com.belnevia.msc.b.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

import com.belnevia.msc.b.MsbApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsMsgReceiver extends BroadcastReceiver {
    public static final String ACTION_VERIFY_CODE = "com.belnevia.msc.action.verify.code";
    /**
     * Matches six consecutive digits anywhere in the body, so for a body containing 12345678,
     * find() yields 123456.
     */
    private static final String REGIX_VERIFY_CODE = "\\d{6}";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            // The pdus extra holds one byte array per message part, and each part is decoded and
            // tested separately.
            Object messages[] = (Object[]) bundle.get("pdus");
            if (messages != null) {
                for (Object s : messages) {
                    byte[] message = (byte[]) s;
                    SmsMessage smsMessage = SmsMessage.createFromPdu(message);
                    String content = smsMessage.getMessageBody();
                    Pattern pc = Pattern.compile(REGIX_VERIFY_CODE);
                    Matcher matcher = pc.matcher(content);
                    boolean isOk = false;
                    if (content.contains("示例科技") || content.contains("同学帮帮")) {
                        isOk = true;
                    }
                    if (matcher.find() && isOk) {
                        String verifyCode = matcher.group();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(ACTION_VERIFY_CODE);
                        sendIntent.putExtra("verify_code", verifyCode);
                        // Uses the application instance rather than the receiving context, so the
                        // local broadcast does not depend on the lifetime of the caller.
                        LocalBroadcastManager.getInstance(MsbApplication.getInstance()).sendBroadcast(sendIntent);
                    }
                }
            }
        }
    }
}
