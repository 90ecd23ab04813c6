/*
 * Sets up process-wide state when Android creates the app: dependency injection with activity
 * lifecycle hooks, a notification sound, the image loader, the cloud SDK with analytics, and the
 * instant-messaging handlers. The same object is bound as the last link of the exception-handler
 * chain it builds, and it turns each AppException code into a toast, a login redirect, a dialog or
 * a launched URI. A static reference and getters give other code the REST adapter, the IM client
 * keyed by a client id kept in user preferences, and the injected session. The preference fields
 * are assigned by the generated subclass before onCreate runs.
 */
package com.belnevia.msc.b;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.msc.b.groupchat.ConversationEventHandler;
import com.belnevia.msc.b.groupchat.MessageHandler;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.helper.UserPrefs_;
import com.belnevia.msc.b.soundrecorder.SoundEventController;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.core.BaseMscApp;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.ex.ExceptionHandler;
import com.belnevia.msc.core.ex.ExceptionHandlerChain;
import com.belnevia.msc.core.inject.ActivityInjector;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.CommonUtil;
import com.belnevia.msc.core.util.ExUtils;
import com.belnevia.msc.core.util.LogUtil;
import com.belnevia.widget.dialog.UpdaterDialog;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

import retrofit.RestAdapter;

@EApplication
public class MsbApplication extends BaseMscApp
        implements ExceptionHandler<Exception> {

    /**
     * Assigned by the generated subclass before onCreate; stores the group client id used to look
     * up the IM client.
     */
    @Pref
    UserPrefs_ userPrefs;
    /**
     * Stores the isKilled flag, written when an activity is destroyed while another app is on top.
     */
    @Pref
    DefaultPrefs_ defaultPrefs;

    /**
     * Set in onCreate after initApp, so it is null for anything initApp calls.
     */
    private static MsbApplication app;
    private SoundEventController<Integer> mSoundEventController;
    /**
     * Supplied through injection; isMe delegates to it.
     */
    @Inject
    Session session;
    /**
     * Created in onCreate and registered with the message manager; rebindMessageHandlerSession
     * swaps the session it uses.
     */
    private MessageHandler messageHandler;
    /**
     * Null until initRestAdapter has been called.
     */
    private RestAdapter adapter;

    public int screenWidth;
    public int screenHeight;

    public int mLongitude, mLatutude;

    public RestAdapter getRestAdapter() {
        return adapter;
    }

    /**
     * Full logging records each request and response; the endpoint is the web URL from AppUtils
     * with an empty path.
     */
    public void initRestAdapter() {
        adapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(AppUtils.getWebUrl(getApplicationContext(),""))
                .build();
    }

    /**
     * initApp runs first so injection and lifecycle callbacks exist before any activity starts,
     * and the cloud SDK is initialized before the message handlers are registered with its message
     * manager.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
        app = this;
        initMediaSound();
        initImageLoader();

        AVOSCloud.initialize(this, getString(R.string.avos_app_id),
                getString(R.string.avos_app_key));
        AVAnalytics.enableCrashReport(this, true);
        AVAnalytics.setAppChannel(CommonUtil.getChannelB(getApplicationContext()));

        messageHandler = new MessageHandler(this);
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, messageHandler);
        AVIMMessageManager
                .setConversationEventHandler(new ConversationEventHandler());


    }

    //重新绑定消息Session
    public void rebindMessageHandlerSession(Session session) {
        // Requires onCreate to have run, since messageHandler is created there.
        messageHandler.bindSession(session);
    }

    @Override
    public void initApp() {
        try {
            // Any failure in this block, including injector setup, is logged and rethrown wrapped,
            // so the app does not continue half-configured.
            AppUtils.initApp(this, " mbah/");

            // Base-class modules come first; the anonymous module then adds this class's bindings
            // and an ExceptionHandlerChain whose last handler is this application.
            List<Module> modules = initModules(new ArrayList<Module>());
            modules.add(new Module() {

                @Override
                public void configure(Binder binder) {
                    MsbApplication.this.initBinds(binder);
                    binder.bind(ExceptionHandlerChain.class)
                            .toInstance(MsbApplication.this.initExceptionHandlerChain(new ExceptionHandlerChain()));
                }
            });
            Injector injector = MscGuice.load(this, modules);

            // ActivityInjector is put first in the list, so it is registered before the callbacks
            // this class appends.
            List<ActivityLifecycleCallbacks> callbacks = new ArrayList<Application.ActivityLifecycleCallbacks>();
            callbacks.add(new ActivityInjector(injector));
            for (ActivityLifecycleCallbacks callback : initActivityLifecycleCallbacks(callbacks)) {
                registerActivityLifecycleCallbacks(callback);
            }


        } catch (Exception ex) {
            Log.e(this.getClass().getName(), "App init error", ex);
            throw ExUtils.wrap(ex);
        }

    }

    private void initImageLoader() {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).delayBeforeLoading(0).cacheOnDisc(true)
                .build();

        File cacheDir = StorageUtils.getCacheDirectory(this);

        // An explicit FIFO memory cache is given together with size limits; the disk cache lives
        // in the app cache directory, capped at 50 MB (50 * 1024 * 1024 bytes) and 100 files, and
        // up to 8 threads load images.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new FIFOLimitedMemoryCache(100))
                .denyCacheImageMultipleSizesInMemory()

                .memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
                .discCache(new UnlimitedDiscCache(cacheDir))
                .discCacheSize(50 * 1024 * 1024).discCacheFileCount(100)
                .threadPoolSize(8)
                .build();
        ImageLoader.getInstance().init(config);
    }

    public File getAudioDir(){
        return new File(EnviromentUtils.getInternalPhotoSavedPath(getPackageName()));
    }

    private void initMediaSound() {
        mSoundEventController = new SoundEventController<>(getApplicationContext());
        // The comment sound is registered with its raw resource id as its own key, so
        // playSound(R.raw.ibl_comment) plays it.
        mSoundEventController.addSoundEvent(R.raw.ibl_comment,
                R.raw.ibl_comment);
    }

    //获取当前的Application
    public static MsbApplication getInstance() {
        // Hidden by the generated subclass's own static getInstance, which returns a separately
        // set instance.
        return app;
    }

    /**
     * Appends one callback to the given list, which already holds the ActivityInjector, and
     * returns the same list.
     */
    @Override
    protected List<ActivityLifecycleCallbacks> initActivityLifecycleCallbacks(List<ActivityLifecycleCallbacks> list) {
        ActivityLifecycleCallbacks callbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity,
                                          Bundle savedInstanceState) {
                // Do nothing
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // After each activity is destroyed, if the top running task belongs to another
                // package, the app is marked as killed in default preferences.
                if (!isAppForeground()) {
                    defaultPrefs.isKilled().put(true);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pause and resume are reported to analytics for every activity, so each screen's
                // visible time is counted.
                AVAnalytics.onPause(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) { // 转到前台
                AVAnalytics.onResume(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle outState) {
                // Do nothing
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Do nothing
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Do nothing
            }

        };
        list.add(callbacks);

        return list;
    }

    @Override
    protected ExceptionHandlerChain initExceptionHandlerChain(ExceptionHandlerChain exceptionHandler) {
        // Appended last, so it runs after handlers added earlier in the chain.
        exceptionHandler.addLast(this);
        return exceptionHandler;
    }

    @Override
    public boolean accept(Exception e) {
        return true;
    }

    @Override
    public boolean handle(Exception e, Runnable retryHandler) {
        // An AppException goes to the code dispatcher and yields false; any other exception is
        // only printed and yields true.
        if (e instanceof AppException) {
            AppException appException = (AppException) e;
            processExceptionCode(appException);
            return false;
        } else {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Runs on the UI thread, as the generated subclass posts it to the main looper; it shows
     * toasts and dialogs and starts activities.
     */
    @UiThread
    void processExceptionCode(AppException ex) {
        ex.printStackTrace();
        LogUtil.v("Msc", "code:" + ex.getCode() + " message:" + ex.getLocalizedMessage());
        // Each code picks one user-visible reaction: for example 205 shows the password-error
        // toast, 202 or 203 return to the login screen, and an unlisted code such as 999 shows the
        // exception's own localized message.
        switch (ex.getCode()) {
            case -1:
                Properties properties = new Properties();
                properties.setProperty("event", "客户端内部异常");
                if (ex.getCause() != null && ex.getCause().getMessage() != null) {
                    properties.setProperty("message", ex.getCause().getMessage());
                } else {
                    properties.setProperty("message", "null");
                }
                if (ex.getCause() != null) {
                    properties.setProperty("class name", ex.getCause().getClass().getName());
                }
                break;
            case -2:
                ToastUtils.show(getApplicationContext(), R.string.network_ex);
                break;


            case 1:
                ToastUtils.show(getApplicationContext(), R.string.server_ex);
                break;
            case 2:
                ToastUtils.show(getApplicationContext(), R.string.server_ex);
                break;
            case 52:
                ToastUtils.show(getApplicationContext(), R.string.illegal_arg_error);
                break;
            case 53:
                ToastUtils.show(getApplicationContext(), R.string.illegal_arg_format_error);
                break;
            case 61:
                ToastUtils.show(getApplicationContext(), R.string.ex_sensitive_word);
                break;

            case 201:
                ToastUtils.show(getApplicationContext(), R.string.user_not_found);
                break;
            case 202:
            case 203:
                // NEW_TASK is required to start an activity from the application context;
                // CLEAR_TOP with SINGLE_TOP reuses an existing login screen and removes the
                // activities above it.
                BLoginActivity_.intent(this)
                        .flags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .start();
                break;
            case 204:
                ToastUtils.show(getApplicationContext(), R.string.id_is_deleted);
                break;
            case 205:
                ToastUtils.show(getApplicationContext(), R.string.ex_password_error);
                break;
            case 207:
                ToastUtils.show(getApplicationContext(), R.string.toast_nick_name_style_error);
                break;
            case 208:
                ToastUtils.show(getApplicationContext(), R.string.toast_nick_name_is_used);
                break;
            case 209:
                ToastUtils.show(getApplicationContext(), R.string.exception_verify_sms_invalid);
                break;
            case 210:
                ToastUtils.show(getApplicationContext(), R.string.ex_verify_token_invalid);
                break;
            case 213:
                ToastUtils.show(getApplicationContext(), R.string.ex_user_info_lack);
                break;
            case 214:
                ToastUtils.show(getApplicationContext(), R.string.exception_sns_error);
                break;
            case 215:
                ToastUtils.show(getApplicationContext(), R.string.ex_content_duplicate);
                break;

            // These codes show nothing and navigate nowhere.
            case 270:
            case 258:
            case 211:
            case 223:
                break;

            // The exception message becomes the dialog text, and its single button only dismisses
            // the dialog.
            case 81:
                UpdaterDialog updaterDialog = DialogUtil.createUpdaterDialog(
                        MsbApplication.this, "提示", ex.getMessage(), "确定",
                        new OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                updaterDialog.setCancelable(true);
                updaterDialog.setPositiveButtonBackground(R.drawable.com_bt_green);
                // Built on the application context with no activity window to attach to, the
                // dialog is given the system alert window type so that it can be shown.
                updaterDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                updaterDialog.show();
                break;

            case 82:
                LauncherHandler launcherHandler = new LauncherHandler();
                // Here the message carries a URI; it is trimmed before parsing, and NEW_TASK is
                // passed because the launch starts from the application context.
                launcherHandler.start(MsbApplication.this, Uri.parse(ex.getMessage().trim()), null, "", Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            default:
                // Codes with no case of their own fall through to here.
                LogUtil.v("Msc", "unhandle excpetion.");
                ToastUtils.show(getApplicationContext(), ex.getLocalizedMessage());
                break;
        }

    }

    public void playSound(int soundResId) {
        // Only sounds registered in initMediaSound can be played.
        mSoundEventController.publicPlaySound(soundResId);
    }

    /**
     * Only the single topmost running task is queried: the result is true when its top activity
     * belongs to this package, and false when it belongs to another package or no task comes back.
     */
    public boolean isAppForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            if (top.getPackageName().equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the id last stored through setClientIdToPre.
     */
    public String getClientIdFromPre() {
        return userPrefs.groupClientId().get();
    }

    public void setClientIdToPre(String clientid) {
        userPrefs.groupClientId().put(clientid);
    }

    /**
     * The IM client is keyed by the stored group client id, so it matches whatever id
     * setClientIdToPre last saved.
     */
    public AVIMClient getIMClient() {
        return AVIMClient.getInstance(getClientIdFromPre());
    }

    public boolean isMe(Long userId) {
        return session.isMe(userId);
    }

}
