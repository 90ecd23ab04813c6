// Part of the QQ open SDK stand-in (no class of that SDK): how the QQ sign-in and share calls
// answer, as a phone without a working QQ client. On the main thread: without the QQ package the
// listener gets onError(UiError(-1, "未安装QQ客户端")); with it (a test may install the package) the
// stand-in can still not show QQ, so the user's leaving is reported: onCancel().
package com.tencent.tauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.utils.SystemUtils;

public final class NoClient {

    private NoClient() {
    }

    public static void answer(Context context, final IUiListener listener) {
        final boolean installed = SystemUtils.checkMobileQQ(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (installed) {
                    listener.onCancel();
                } else {
                    listener.onError(new UiError(-1, "未安装QQ客户端", "未安装QQ客户端"));
                }
            }
        });
    }
}
