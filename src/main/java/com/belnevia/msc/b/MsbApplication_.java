/*
 * Generated subclass that fills the preference fields and a static instance before the parent's
 * onCreate runs, and moves processExceptionCode onto the main thread.
 */
package com.belnevia.msc.b;

import android.os.Handler;
import android.os.Looper;

import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.helper.UserPrefs_;
import com.belnevia.msc.core.ex.AppException;

public final class MsbApplication_
        extends MsbApplication {

    private static MsbApplication INSTANCE_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static MsbApplication getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(final MsbApplication instance) {
        INSTANCE_ = instance;
    }

    @Override
    public void onCreate() {
        // Instance and preferences are set before super.onCreate, so setup code and lifecycle
        // callbacks find them assigned.
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
        defaultPrefs = new DefaultPrefs_(this);
        userPrefs = new UserPrefs_(this);
    }

    @Override
    public void processExceptionCode(final AppException ex) {
        // Posting to a main-looper handler lets callers on any thread show toasts and dialogs.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                MsbApplication_.super.processExceptionCode(ex);
            }
        });
    }
}
