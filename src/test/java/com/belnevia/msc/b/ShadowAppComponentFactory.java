package com.belnevia.msc.b;

import android.app.AppComponentFactory;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part. Android creates a manifest receiver when a broadcast for it arrives, after
 * Application.onCreate; Robolectric creates them all while installing the app, before onCreate
 * (MscPushReceiver's constructor needs the injector that onCreate builds). So each manifest
 * receiver is created, as on a device, per broadcast.
 */
@Implements(AppComponentFactory.class)
public class ShadowAppComponentFactory {

    @Implementation
    protected BroadcastReceiver instantiateReceiver(final ClassLoader cl, final String className, Intent intent) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                try {
                    ((BroadcastReceiver) cl.loadClass(className).getDeclaredConstructor().newInstance())
                            .onReceive(context, received);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
