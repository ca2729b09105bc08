package com.bratelix.app.module.popup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.bratelix.app.R;
import com.bratelix.app.module.prefer.StartPageRequest;
import com.bratelix.app.ui.activity.SplashActivity;
import com.bratelix.app.utils.PreferUtils;

/**
 * 启动页协议弹窗: shown by StartPageRequest until the user agrees. 同意 stores the pref xieYi and
 * goes on through StartPageRequest.startA; 不同意 closes the splash, so nothing is started.
 */
public class StartPagePopUp extends CenterPopupView {
    private final SplashActivity activity;

    public StartPagePopUp(@NonNull SplashActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_start_page;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            PreferUtils.putBoolean(activity, "xieYi", true);
            dismiss();
            StartPageRequest.startA(true, PreferUtils.getBoolean(activity, "isFirst"), activity);
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }

    /**
     * Whether the user has agreed already (pref xieYi): then there is nothing to ask.
     */
    public boolean isStatus() {
        return PreferUtils.getBoolean(activity, "xieYi");
    }
}
