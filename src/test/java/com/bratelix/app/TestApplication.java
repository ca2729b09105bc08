package com.bratelix.app;

import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.utils.MyActivityManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * The app's own MyApplication, started as in a new process for each test (robolectric.properties
 * names it). Robolectric makes a new Application for every test but keeps the statics of the app's
 * process for the whole JVM: the ones the app sets up once per process are put back as a new
 * process has them around MyApplication.onCreate.
 */
public class TestApplication extends MyApplication {

    @Override
    public void onCreate() {
        set(OkHttpUtils.class, null, "mInstance", null);
        ((List<?>) get(MyActivityManager.class, MyActivityManager.getInstance(), "activities")).clear();
        set(EventBus.class, null, "defaultInstance", null);
        set(butterknife.internal.DebouncingOnClickListener.class, null, "enabled", true);
        for (Field f : Api.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && Modifier.isPublic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                set(Api.class, null, f.getName(), f.getType() == int.class ? (Object) 0 : f.getType() == boolean.class ? (Object) false : null);
            }
        }
        super.onCreate();
        ConstantApiKt.INSTANCE.with(this);
    }

    private static Object get(Class<?> c, Object on, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(on);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> c, Object on, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(on, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
