/*
 * Builds and holds the single app-wide Guice injector. load assembles modules in a fixed order:
 * DefaultModule first, then the caller's modules, then a module binding named properties from the
 * props configuration. After that come a module binding classes from the beans configuration and,
 * last, the modules whose class names the modules configuration lists. The resulting injector is
 * stored in a static field that getInjector, getBean and inject all read, so load must run before
 * them, and each new load replaces the previous injector.
 */
package com.belnevia.msc.core;

import android.app.Application;
import android.content.Context;

import com.google.inject.Binder;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.binder.AnnotatedBindingBuilder;
import com.google.inject.name.Names;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.inject.DefaultModule;
import com.belnevia.msc.core.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Guice帮助类
 *
 */
public final class MscGuice {

    private static Injector injector;

    public static Injector load(Application app, Module... modules) {
        // A null varargs array becomes a null list, which the other overload treats as no extra
        // modules.
        return load(app, modules == null ? null : Arrays.asList(modules));
    }

    public static Injector load(Application app, final Iterable<? extends Module> modules) {
        List<Module> elements = new ArrayList<Module>();
        elements.add(new DefaultModule(app));
        if (modules != null) {
            for (Module module : modules) {
                elements.add(module);
            }
        }

        final Map<String, String> props = AppUtils.getConfMap(app, "props");
        // An empty properties map adds no module at all.
        if (!props.isEmpty()) {
            elements.add(new Module() {
                @Override
                public void configure(Binder binder) {
                    Names.bindProperties(binder, props);
                }
            });
        }

        final Map<String, String> beanProps = AppUtils.getConfMap(app, "beans");
        if (beanProps != null && !beanProps.isEmpty()) {
            elements.add(new Module() {
                @Override
                public void configure(Binder binder) {
                    for (Map.Entry<String, String> entry : beanProps.entrySet()) {
                        try {
                            String value = entry.getValue();
                            // Each key names a class to bind. With a value it is bound to that
                            // implementation class; with a null value it gets an untargeted
                            // binding.
                            AnnotatedBindingBuilder abb = binder.bind(Class.forName(entry.getKey()));
                            if (value != null) {
                                abb.to(Class.forName(value));
                            }
                        } catch (ClassNotFoundException e) {
                            // This is thrown when Guice runs configure during createInjector, so a
                            // bad class name aborts the whole load.
                            throw new AppException("app_beans.xml has config error", e);
                        }
                    }
                }
            });
        }

        elements.addAll(getAppModules(app));
        injector = Guice.createInjector(elements);
        return injector;
    }

    private static List<Module> getAppModules(Application app) {
        List<Module> modules = new ArrayList<Module>();
        try {
            String[] cls_modules = AppUtils.getConfArr(app, "modules");
            for (String cls_module : cls_modules) {
                Class<?> clazz = Class.forName(cls_module);
                try {
                    // A module class with a constructor taking Context receives the Application;
                    // otherwise its no-argument constructor is used.
                    modules.add((Module) clazz.getDeclaredConstructor(Context.class).newInstance(app));
                } catch (NoSuchMethodException e) {
                    modules.add((Module) clazz.newInstance());
                }
            }
        } catch (Exception e) {
            // Any reflection failure, whether a missing class, a bad cast or a failed constructor,
            // aborts load as an unchecked exception.
            throw new RuntimeException(e);
        }
        return modules;
    }

    public static Injector getInjector() {
        if (injector == null) {
            throw new RuntimeException("Injector not initialized, invoke load first.");
        }
        return injector;
    }

    public static <T> T getBean(Class<T> clazz) {
        // Unlike getInjector, this reads the field without the initialisation check, so calling it
        // before load fails with a NullPointerException.
        return injector.getBinding(clazz).getProvider().get();
    }

    public static <T> T inject(T injectee) {
        getInjector().injectMembers(injectee);
        return injectee;
    }

    private MscGuice() {
    }
}
