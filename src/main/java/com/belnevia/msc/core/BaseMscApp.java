/*
 * Application base class that builds the Guice injector when the process starts and connects it to
 * activity lifecycle. onCreate runs initApp, which first initialises AppUtils and then gathers
 * modules from initModules. It adds one inline module carrying initBinds and the
 * ExceptionHandlerChain, loads all of them through MscGuice, and registers an ActivityInjector
 * plus whatever initActivityLifecycleCallbacks returns. Subclasses customise start-up by
 * overriding the four protected hooks, while MscGuice holds the injector statically.
 */
package com.belnevia.msc.core;

import android.app.Application;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.belnevia.msc.core.client.ClientModule;
import com.belnevia.msc.core.ex.ExceptionHandlerChain;
import com.belnevia.msc.core.inject.ActivityInjector;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.ExUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有APP的基本类
 * <p/>
 */
public class BaseMscApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }

    public void initApp() {
        try {
            AppUtils.initApp(this);
            List<Module> modules = new ArrayList<Module>();
            // The returned list, not the one passed in, is used from here on, so an override may
            // replace it entirely.
            modules = initModules(modules);
            modules.add(new Module() {
                @Override
                public void configure(Binder binder) {
                    initBinds(binder);
                    // The chain is bound as a single instance, so every injection point receives
                    // the same object the subclass hook returned.
                    binder.bind(ExceptionHandlerChain.class).toInstance(
                            initExceptionHandlerChain(new ExceptionHandlerChain()));
                }
            });
            Injector injector = MscGuice.load(this, modules);
            List<ActivityLifecycleCallbacks> callbacks = new ArrayList<ActivityLifecycleCallbacks>();
            callbacks.add(new ActivityInjector(injector));
            // Only the hook's returned list is registered, so an override that drops the
            // ActivityInjector leaves activities uninjected.
            for (ActivityLifecycleCallbacks callback : initActivityLifecycleCallbacks(callbacks)) {
                registerActivityLifecycleCallbacks(callback);
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "App init error", e);
            // Failures are logged and then rethrown through ExUtils.wrap, so an error in module
            // setup propagates out of onCreate.
            throw ExUtils.wrap(e);
        }
    }

    public Injector getInjector() {
        return MscGuice.getInjector();
    }

    public static void inject(Application app, Object injectee) {
        // Any other Application type is ignored without error, and the injectee's fields stay
        // unset.
        if (app instanceof BaseMscApp) {
            ((BaseMscApp) app).getInjector().injectMembers(injectee);
        }
    }

    /**
     * 子类可基于此实现覆盖
     */
    protected List<com.google.inject.Module> initModules(List<com.google.inject.Module> modules) {
        // An override that does not call super leaves ClientModule out of the injector.
        modules.add(new ClientModule(this));
        return modules;
    }

    /**
     * 子类可基于此实现覆盖
     */
    protected void initBinds(Binder binder) {

    }

    /**
     * 子类可基于此实现覆盖
     */
    protected ExceptionHandlerChain initExceptionHandlerChain(ExceptionHandlerChain exceptionHandler) {
        return exceptionHandler;
    }

    protected List<ActivityLifecycleCallbacks> initActivityLifecycleCallbacks(
            List<ActivityLifecycleCallbacks> callbacks) {
        return callbacks;
    }
}
