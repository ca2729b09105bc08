package com.bratelix.app.module.application;

import com.blankj.utilcode.util.Utils;
import com.bratelix.app.R;
import com.bratelix.app.module.base.BaseApplication;
import com.bratelix.app.utils.MyActivityManager;
import com.tencent.mmkv.MMKV;

public class MyApplication extends BaseApplication {

    public static MyApplication instance;
    public static MMKV mmkv;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // screens inflate their views with this context (MyApplication.getInstance()): give it
        // the app's AppCompat theme, as the material views need
        setTheme(R.style.AppTheme);
        // ConstantApiKt.getCurrentActivity() and AppManager read the activities from here
        registerActivityLifecycleCallbacks(MyActivityManager.getInstance());
        // UtilCode's own provider would do this, but library manifests aren't merged here
        Utils.init(this);
        MMKV.initialize(this);
        mmkv = MMKV.defaultMMKV();
    }
}
