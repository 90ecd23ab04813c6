/*
 * Shows new-version prompts, downloads the package on a background thread behind a progress
 * dialog, and hands the finished file to the system installer. processUpdater picks a forced or an
 * optional flow from app.isForce(). The optional flow can be put off, using a timestamp kept in
 * preferences. The dialog fields updaterDialog and progressDialog are shared by the click
 * handlers, downloadApp, updateProgress and resetDialog, so a second flow on this singleton
 * replaces them. downloadApp ends by calling launchInstall on success or resetDialog(false) on any
 * failure, and both of those, like updateProgress, run on the UI thread.
 */
package com.belnevia.msc.b.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.dialog.UpdaterDialog;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EBean(scope = EBean.Scope.Singleton)
public class Updater {

    private AsyncHttpClient asyncHttpClient;

    /**
     * Two days in milliseconds: 1000*60*60*24*2 = 172,800,000, which still fits in int arithmetic
     * before it is widened to long.
     */
    public static final long LIMIT_TIME = 1000 * 60 * 60 * 24 * 2;

    /**
     * Holds the isUpdater flag and the updateLater timestamp; the subclass fills it in during
     * init.
     */
    @Pref
    DefaultPrefs_ prefs;

    public boolean isUpdater() {
        return prefs.isUpdater().get();
    }

    public void setUpdater(boolean bool){
        prefs.isUpdater().put(bool);
    }

    /**
     * Zero is the marker for no postponement, which checkUpdaterLater treats as due.
     */
    public void resetUpdaterLater() {
        prefs.updateLater().put(0l);
    }

    public void saveUpdaterLater() {
        prefs.updateLater().put(System.currentTimeMillis());
    }

    /**
     * True when no postponement is stored or more than LIMIT_TIME has passed; with a save at t, a
     * check at t+172,800,000 gives false because the test is strict, and one millisecond later
     * gives true.
     */
    public boolean checkUpdaterLater() {
        long time = prefs.updateLater().get();
        return time == 0l || (System.currentTimeMillis() - time) > LIMIT_TIME;
    }

    private UpdaterDialog updaterDialog;
    private UpdaterDialog progressDialog;
    @App
    MsbApplication application;
    @StringRes(R.string.setting_updater_later)
    String settingsUpdaterLater;
    @StringRes(R.string.setting_updater_progress_cancel)
    String settingsUpdaterProgressCancel;
    @StringRes(R.string.setting_updater_delete_cancel)
    String settingsUpdaterDeleteCancel;
    @StringRes(R.string.setting_updater_delete_title)
    String settingsUpdaterDeleteTitle;
    @StringRes(R.string.setting_updater_right_now)
    String settingsUpdaterRightNow;
    @StringRes(R.string.setting_updater_progress_title)
    String settingsUpdaterProgressTitle;
    @StringRes(R.string.setting_updater_title)
    String settingsUpdaterTitle;
    @StringRes(R.string.setting_updater_delete_content)
    String settingsUpdaterDeleteContent;
    @StringRes(R.string.setting_updater_delete_ok)
    String settingsUpdaterDeleteOk;

    private RequestHandle requestHandle;

    /**
     * Joins the feature lines with newlines but adds none after the last, so ["A","B"] gives
     * "A\nB" and an empty list gives an empty string; the size is cut to int before formatting.
     */
    public String getMessage(TApp app) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < app.getFeatures().size(); i++) {
            builder.append(app.getFeatures().get(i));
            if (i != app.getFeatures().size() - 1) builder.append("\n");
        }
        String msg = application.getString(R.string.setting_updater_new_version, app.getTitle() + " v" + app.getVersion(), EnviromentUtils.formateFileSize(app.getSize().intValue()), builder.toString());
        return msg;
    }

    /**
     * Unlike getMessage, the forced message has no feature list.
     */
    public String getForceMessage(TApp app) {
        String msg = application.getString(R.string.setting_updater_new_force, app.getTitle() + " v" + app.getVersion(), EnviromentUtils.formateFileSize(app.getSize().intValue()));
        return msg;
    }

    public void processUpdater(final Context context, final TApp app, boolean ifCheckLimit) {
        processUpdater(context, app, ifCheckLimit, null);
    }

    /**
     * The listener is called once the prompt is dismissed, or straight away with a null dialog
     * when the optional prompt is skipped, so it must accept null.
     */
    public void processUpdater(final Context context, final TApp app, boolean ifCheckLimit, DialogInterface.OnDismissListener listener) {
        if (app.isForce()) {
            Log.v("Msc", "force update.");
            // A forced update clears any earlier postponement, so it can't suppress a later
            // optional prompt.
            resetUpdaterLater();
            updaterDialog = DialogUtil.showUpdaterDialog(context, settingsUpdaterTitle, getForceMessage(app), settingsUpdaterRightNow, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismissing here fires the listener set below before the download starts.
                    dialog.dismiss();
                    progressDialog = DialogUtil.showUpdaterDialog(context, settingsUpdaterProgressTitle, settingsUpdaterProgressCancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(requestHandle != null){
                                        requestHandle.cancel(true);
                                    }
                                    dialog.dismiss();
                                    // Cancelling a forced download ends the whole process, so the
                                    // app can't go on without updating.
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            });
                    progressDialog.setPositiveButtonBackground(R.drawable.com_bt_orange);
                    downloadApp(context, app);
                }
            });

        } else {
            Log.v("Msc", "normal update.");
            // With ifCheckLimit false the prompt shows even inside the postponement window.
            if (!ifCheckLimit || checkUpdaterLater()) {
                updaterDialog = DialogUtil.showUpdaterDialog(context, settingsUpdaterTitle, getMessage(app), settingsUpdaterRightNow, settingsUpdaterLater,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                resetUpdaterLater();
                                progressDialog = DialogUtil.showUpdaterDialog(context, settingsUpdaterProgressTitle, settingsUpdaterProgressCancel,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if(requestHandle != null){
                                                    requestHandle.cancel(true);
                                                }
                                                dialog.dismiss();
                                            }
                                        });
                                progressDialog.setPositiveButtonBackground(R.drawable.com_bt_orange);
                                downloadApp(context, app);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                saveUpdaterLater();
                            }
                        });
            } else {
                // Cleared so the styling block below can't touch a dialog left from an earlier
                // call.
                updaterDialog = null;
                if (listener != null) {
                    listener.onDismiss(null);
                }
            }
        }
        if (updaterDialog != null) {
            updaterDialog.setOnDismissListener(listener);
            updaterDialog.setPositiveButtonBackground(R.drawable.com_bt_green);
            updaterDialog.setNegativeButtonBackground(R.drawable.com_bt_gray);
        }
    }

    /**
     * Failures (a non-200 status, no SD card, or any exception) all end in resetDialog(false), and
     * success ends in launchInstall. The finally block closes both streams and disconnects on
     * every path.
     */
    @Background
    void downloadApp(Context context, TApp app) {
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        File downloadFile = null;
        try {
            URL url = new URL(app.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                resetDialog(context, app, false);
                return;
            }
            // May be -1 when the server sends no length; progress is then skipped, but the copy
            // still runs.
            int fileLength = connection.getContentLength();
            // Checked before the body is read, so no file is created without storage.
            if (!EnviromentUtils.checkSDCard()) {
                ToastUtils.show(application, "没有检测到您的sd卡，无法下载安装");
                resetDialog(context, app, false);
                return;
            }
            input = connection.getInputStream();
            // generalFileName gives each attempt, including retries, a new file.
            downloadFile = new File(EnviromentUtils.getAppDirectory(application), generalFileName());
            output = new FileOutputStream(downloadFile);
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                if (fileLength > 0) {
                    // total is a long, so total*100 can't overflow; 4096 bytes of 16384 gives 25.
                    int progress = (int) (total * 100 / fileLength);
                    Log.d("Msc", "progress: " + progress);
                    updateProgress(progress);
                }
                output.write(data, 0, count);
            }
            launchInstall(context, app, downloadFile);
        } catch (Exception e) {
            resetDialog(context, app, false);
            return;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @UiThread
    void updateProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    @UiThread
    void launchInstall(Context context, TApp app, File downloadFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive");
            intent.setPackage("com.android.packageinstaller");
            application.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(application, "自动安装失败，请前往sd卡选择安装文件手动安装");
        } finally {
            resetDialog(context, app, true);
        }
    }

    @UiThread
    void resetDialog(final Context context, final TApp app, boolean successful) {
        if (progressDialog != null) {
            progressDialog.resetProgress();
            progressDialog.dismiss();
        }
        if (successful) {
            if (updaterDialog != null) {
                updaterDialog.dismiss();
            }
        } else {
            if (app.isForce()) {
                Dialog forceDialog = new CustomDialog.Builder(context)
                        .setTitle(settingsUpdaterDeleteTitle)
                        .setMessage(settingsUpdaterDeleteContent)
                        .setPositiveButton(settingsUpdaterDeleteOk, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (progressDialog != null) {
                                    progressDialog.show();
                                    downloadApp(context, app);
                                }
                            }
                        })
                        .create();
                forceDialog.setCancelable(false);
                forceDialog.show();
            } else {
                Dialog normalDialog = new CustomDialog.Builder(context)
                        .setTitle(settingsUpdaterDeleteTitle)
                        .setMessage(settingsUpdaterDeleteContent)
                        .setPositiveButton(settingsUpdaterDeleteOk, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (progressDialog != null) {
                                    progressDialog.show();
                                    downloadApp(context, app);
                                }
                            }
                        })
                        .setNegativeButton(settingsUpdaterDeleteCancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Nulling the field stops the queued progress updates and makes a
                                // later retry from an older dialog a no-op.
                                progressDialog = null;
                            }
                        })
                        .create();
                normalDialog.setCancelable(false);
                normalDialog.show();
            }
        }
    }

    /**
     * The current time in milliseconds plus ".apk", so names differ between downloads made at
     * different milliseconds.
     */
    public static String generalFileName() {
        return String.valueOf(System.currentTimeMillis()) + ".apk";
    }
}
