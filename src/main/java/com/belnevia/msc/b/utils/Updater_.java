/*
 * Subclass that provides the single shared Updater and does its wiring: preferences, string
 * resources and the application object. It moves the annotated methods onto the right threads.
 * updateProgress, resetDialog and launchInstall are posted to a main-looper Handler, and
 * downloadApp runs on BackgroundExecutor. Posted calls return at once and run later, so the
 * download loop never waits for the UI.
 */
package com.belnevia.msc.b.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.belnevia.msc.b.MsbApplication_;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.openapi.app.TApp;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Updater_
    extends Updater
{

    private Context context_;
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by the first getInstance_ call and reused afterwards.
     */
    private static Updater_ instance_;

    private Updater_(Context context) {
        context_ = context;
    }

    public static Updater_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is set to null while the instance is built and put back
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the singleton holds no Activity.
            instance_ = new Updater_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Must run before any other call, since the base class reads these fields without null checks.
     */
    private void init_() {
        prefs = new DefaultPrefs_(context_);
        Resources resources_ = context_.getResources();
        settingsUpdaterLater = resources_.getString(R.string.setting_updater_later);
        settingsUpdaterProgressCancel = resources_.getString(R.string.setting_updater_progress_cancel);
        settingsUpdaterDeleteCancel = resources_.getString(R.string.setting_updater_delete_cancel);
        settingsUpdaterDeleteTitle = resources_.getString(R.string.setting_updater_delete_title);
        settingsUpdaterRightNow = resources_.getString(R.string.setting_updater_right_now);
        settingsUpdaterProgressTitle = resources_.getString(R.string.setting_updater_progress_title);
        settingsUpdaterTitle = resources_.getString(R.string.setting_updater_title);
        settingsUpdaterDeleteContent = resources_.getString(R.string.setting_updater_delete_content);
        settingsUpdaterDeleteOk = resources_.getString(R.string.setting_updater_delete_ok);
        application = MsbApplication_.getInstance();
    }

    @Override
    public void updateProgress(final int progress) {
        // Posted even when called on the main thread, so the update runs after the current
        // message.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                Updater_.super.updateProgress(progress);
            }

        }
        );
    }

    @Override
    public void resetDialog(final Context context, final TApp app, final boolean successful) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                Updater_.super.resetDialog(context, app, successful);
            }

        }
        );
    }

    @Override
    public void launchInstall(final Context context, final TApp app, final File downloadFile) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                Updater_.super.launchInstall(context, app, downloadFile);
            }

        }
        );
    }

    @Override
    public void downloadApp(final Context context, final TApp app) {
        // Runs the base download off the main thread; anything it throws goes to the thread's
        // default uncaught-exception handler instead of vanishing in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    Updater_.super.downloadApp(context, app);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
