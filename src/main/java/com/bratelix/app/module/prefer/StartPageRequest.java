/*
 * Builds the splash screen's startup work as seven observables, each signalling once its request
 * has stored its data. They are zipped, so a combined value appears only after all seven have
 * emitted. Fetched data goes into ShareData and the key-value stores. The config source also
 * decides navigation: it either loads a splash ad on the UI thread and moves on after a 3-second
 * skip timer, an ad error, a timeout or a missing view, or it calls startA at once. startA then
 * either opens the next activity and finishes the splash, or shows the agreement popup, and the
 * isFirst flag read at the start gates several stores and the ad request.
 */
package com.bratelix.app.module.prefer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lxj.xpopup.XPopup;
import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.HomeNavationBean;
import com.bratelix.app.home_module.bean.MyBannerBean;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.login_register.bean.ApiConfig;
import com.bratelix.app.login_register.manager.UserSaveUtil;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.exbus.data.ShareData;
import com.bratelix.app.module.interfaces.StartPageLayoutCallback;
import com.bratelix.app.module.popup.StartPagePopUp;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.module.unique.MMkvSHelpTool;
import com.bratelix.app.ui.activity.GuideActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.ui.activity.SplashActivity;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describtion 启动页的请求
 * 广告数据请求，确认之后在进入页面，不然留在启动页
 */
public class StartPageRequest {

    /**
     * 初始化可观察对象集合
     *
     * @param startPageLayoutCallback 回调设置启动布局
     */
    public static synchronized List<io.reactivex.rxjava3.core.Observable<String>> initObservables(SplashActivity activity, StartPageLayoutCallback startPageLayoutCallback) {
        // Holds the seven sources in a fixed order. concurrentRequestsAndOnscreenAds reads them by
        // index 0 to 6, so adding or reordering entries must be matched there.
        List<io.reactivex.rxjava3.core.Observable<String>> observables = new ArrayList<>();
        PublicPresenter publicPresenter = new PublicPresenter();
        // Read once and captured by every lambda below, so all sources see the value from the
        // start of this call. startA later writes true under the same key.
        boolean isFirst = PreferUtils.getBoolean(activity, "isFirst");
        /*主页导航栏数据写入分享池*/
        io.reactivex.rxjava3.core.Observable<String> observable = ConstantApiKt.INSTANCE.initActiveObject(observableEmitter -> new HomePresenter().getHomeNavationClassifyData("", "", response -> {
            // The navigation response is parsed into HomeNavationBean before signalling. The
            // emitted "null" is a plain string placeholder, since the zip keeps only the last
            // source's value.
            ShareData.setHomeNavigationData(GsonUtil.GsonToBean(response, HomeNavationBean.class));
            observableEmitter.onNext("null");
            observableEmitter.onComplete();
        }));
        // Emits only from the case-10 branch below. It signals only when the template response has
        // code "1" and a body entry with template_model_id 10 whose banner list is non-empty; a
        // JSONException or no such entry leaves it without a value.
        io.reactivex.rxjava3.core.Observable<String> observable1 = ConstantApiKt.INSTANCE.initActiveObject(observableEmitter -> new HomePresenter().getHomeTemplateData("home", "", response -> {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("code").equals("1")) {
                    JSONObject obj1 = object.getJSONObject("data");
                    // data is serialised and re-parsed into a separate JSONObject before body is
                    // read from it.
                    JSONObject o = new JSONObject(obj1.toString());
                    JSONArray jsonArray = o.getJSONArray("body");
                    // The whole body array is stored before the loop, so every layout rule is
                    // shared, including ids the switch ignores.
                    ShareData.setHomepageLayoutRuleDataSet(jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        int modelId = jsonArray.getJSONObject(i).getInt("template_model_id");
                        String value = jsonArray.getJSONObject(i).getString("value");
                        switch (modelId) {
                            /*金刚区*/
                            case 4:
                                // The value for model id 4 is cached under kingKongView only when
                                // isFirst is true.
                                if (isFirst) {
                                    MyApplication.mmkv.putString("kingKongView", value);
                                }
                                break;
                            case 10:
                                MyBannerBean bean = GsonUtil.GsonToBean(value, MyBannerBean.class);
                                if (bean != null && bean.getValue() != null && !bean.getValue().isEmpty()) {
                                    List<MyBannerBean.ValueBean> value1 = bean.getValue();
                                    // Only the first banner entry supplies colours, stored as a
                                    // two-item list ordered main then assist. For example, entries
                                    // [{main A, assist B}, {main C, assist D}] give [A, B].
                                    String main_color = value1.get(0).getMain_color();
                                    String assist_color = value1.get(0).getAssist_color();
                                    List<String> color = new ArrayList<>();
                                    color.add(main_color);
                                    color.add(assist_color);
                                    ShareData.setHeadFocusMapBanner(value);
                                    ShareData.setHomeNavigationBarColorValue(color);
                                    // Signals as soon as a usable banner entry is found, while the
                                    // loop still continues over the remaining entries.
                                    observableEmitter.onNext("null");
                                    observableEmitter.onComplete();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }));
        // Stores the hot report response and signals only when isFirst is true; otherwise the
        // callback returns without emitting.
        io.reactivex.rxjava3.core.Observable<String> observable2 = ConstantApiKt.INSTANCE.initActiveObject(observableEmitter -> new HomePresenter().getHotReportData(response -> {
            if (isFirst) {
                MyApplication.mmkv.putString("headlines", response);
                observableEmitter.onNext("null");
                observableEmitter.onComplete();
            }
        }));
        // Same gating as the previous source: the invitation response is stored under
        // my_invitation and signalled only when isFirst is true.
        io.reactivex.rxjava3.core.Observable<String> observable3 = ConstantApiKt.INSTANCE.initActiveObject(observableEmitter -> new MinePresenter().getMyInvitation(response -> {
            if (isFirst) {
                MMkvSHelpTool.INSTANCE.put("my_invitation", response);
                observableEmitter.onNext("null");
                observableEmitter.onComplete();
            }
        }));
        // Here isFirst is checked before the request. When it is false, the limited-time data is
        // not requested and nothing is emitted.
        io.reactivex.rxjava3.core.Observable<String> observable4 = ConstantApiKt.INSTANCE.initActiveObject(observableEmitter -> {
            if (isFirst) {
                new HomePresenter().getLimitData("", response -> {
                    MMkvSHelpTool.INSTANCE.put("limitedTimeBuying", response);
                    observableEmitter.onNext("null");
                    observableEmitter.onComplete();
                });
            }

        });
        io.reactivex.rxjava3.core.Observable<String> observable5 = ConstantApiKt.INSTANCE.initActiveObject(observableEmitter -> {
            // The config response drives navigation. Navigation is set up only when code equals
            // "1", but the emitter at the end is signalled in both cases.
            publicPresenter.getAppConfigAllFront(response -> {
                ApiConfig config = GsonUtil.GsonToBean(response, ApiConfig.class);
                if (config.getCode().equals("1")) {
                    // The config is saved first, and its top name is then read for the ad title
                    // and the agreement flag is read from preferences.
                    UserSaveUtil.saveApiConfigData(ConstantApiKt.INSTANCE.getCurrentActivity(), config.getData());
                    //开屏广告标题
                    String config_app_top_name = config.getData().getConfig_app_top_name();
                    //协议
                    boolean xieYi = PreferUtils.getBoolean(activity, "xieYi");
                    //请求开屏广告
                    if (isFirst) {
                        // The ad request is made only when isFirst is true; otherwise startA runs
                        // immediately in the else branch.
                        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                        // The slot asks for a 1080 by 1920 image under a fixed code id.
                        AdSlot adSlot = new AdSlot.Builder()
                                .setCodeId("887475495").setImageAcceptedSize(1080, 1920)
                                .build();
                        // Loading is posted to the current activity's UI thread because the
                        // listener callbacks update views.
                        ConstantApiKt.INSTANCE.getCurrentActivity().runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                                    @MainThread
                                    @Override
                                    public void onError(int code, String message) {
                                        // On an ad error the SDK message is shown and the flow
                                        // continues through startA, so a failed ad does not hold
                                        // the splash screen.
                                        ConstantApiKt.INSTANCE.showTipsTemporarilyCentered(message);
                                        startA(xieYi, isFirst, activity);
                                    }

                                    @MainThread
                                    @Override
                                    public void onTimeout() {
                                        ConstantApiKt.INSTANCE.showTipsTemporarilyCentered("开屏广告加载超时");
                                        startA(xieYi, isFirst, activity);
                                    }

                                    @MainThread
                                    @Override
                                    public void onSplashAdLoad(TTSplashAd ad) {
                                        // A null ad returns without calling startA or the layout
                                        // callback.
                                        if (ad == null) {
                                            return;
                                        }
                                        // The layout is switched before the ad views are looked up
                                        // in the activity.
                                        startPageLayoutCallback.setTheCurrentLayout();
                                        View view = ad.getSplashView();
                                        TextView splash_context = activity.findViewById(R.id.splash_context);
                                        FrameLayout splash_container = activity.findViewById(R.id.splash_container);
                                        // Appending "" turns a null title into the text "null"
                                        // instead of throwing.
                                        splash_context.setText(config_app_top_name + "");
                                        splash_context.setVisibility(View.VISIBLE);
                                        // If the ad has no view or the container is absent,
                                        // nothing is shown and the flow goes straight to startA
                                        // with no timer.
                                        if (null != view && null != splash_container) {
                                            //清空之前广告ui
                                            splash_container.removeAllViews();
                                            //添加新广告ui
                                            splash_container.addView(view);
                                            // Once the ad view is placed, the timer below, not the
                                            // ad, triggers startA.
                                            ad.setNotAllowSdkCountdown();
                                        } else {
                                            startA(xieYi, isFirst, activity);
                                            return;
                                        }
                                        TextView clickToSkipAd = activity.findViewById(R.id.clickToSkipAd);
                                        // Counts down 3000 ms with a tick every 10 ms. The label
                                        // shows whole seconds by integer division: 2500 ms left
                                        // shows 2, and anything under 1000 shows 0.
                                        CountDownTimer countDownTimer = new CountDownTimer(3000, 10) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                clickToSkipAd.setText("点击跳过\t" + millisUntilFinished / 1000 + "秒");
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Skips navigation if the splash is already
                                                // finishing, for example after a tap on the skip
                                                // label has already led startA to finish it.
                                                if (activity.isFinishing()) {
                                                    return;
                                                }
                                                clickToSkipAd.setClickable(true);
                                                startA(xieYi, isFirst, activity);
                                            }
                                        };
                                        countDownTimer.start();
                                        // A tap cancels the timer first, so onFinish cannot call
                                        // startA a second time.
                                        clickToSkipAd.setOnClickListener(v -> {
                                            countDownTimer.cancel();
                                            startA(xieYi, isFirst, activity);
                                        });
                                    }
                                }, 1000);
                            }
                        });
                    } else {
                        startA(xieYi, isFirst, activity);
                    }
                }
                // Runs after the config branch whether or not code was "1", so this source signals
                // on both outcomes of that check.
                observableEmitter.onNext("null");
                observableEmitter.onComplete();
            });
        });

        io.reactivex.rxjava3.core.Observable<String> observable6 = ConstantApiKt.INSTANCE.initActiveObject(observableEmitter -> {
            // This source signals right after commissionStack returns and does not wait for any
            // response of its own.
            RequestDataStack.commissionStack();
            observableEmitter.onNext("null");
            observableEmitter.onComplete();
        });

        observables.add(observable);
        observables.add(observable1);
        observables.add(observable2);
        observables.add(observable3);
        observables.add(observable4);
        observables.add(observable5);
        observables.add(observable6);
        return observables;
    }

    /**
     * 并发请求及广告页处理
     */
    public static synchronized void concurrentRequestsAndOnscreenAds(SplashActivity activity, StartPageLayoutCallback startPageLayoutCallback) {
        // New sources are built on every call and indexed by the fixed order set in
        // initObservables.
        List<io.reactivex.rxjava3.core.Observable<String>> observables = initObservables(activity, startPageLayoutCallback);
        // zip pairs emissions by position and produces a value only when all seven sources have
        // emitted. The combiner keeps only the seventh source's string and discards the others.
        io.reactivex.rxjava3.core.Observable<String> zip = io.reactivex.rxjava3.core.Observable.zip(observables.get(0), observables.get(1), observables.get(2), observables.get(3), observables.get(4), observables.get(5), observables.get(6), (e, r, g, b, h, j, k) -> k
        );
        // The zipped observable goes to concurrentRequest with a consumer that passes 0, 0 to
        // overridePendingTransition to turn off the transition animation.
        ConstantApiKt.INSTANCE.concurrentRequest(zip, g -> activity.overridePendingTransition(0, 0));
    }

    /**
     * 启动Activity，或显示协议
     *
     * @param xieYi   协议判断
     * @param isFirst 是否是第一次启动
     */
    public static synchronized void startA(boolean xieYi, boolean isFirst, SplashActivity activity) {
        // Without the agreement flag no activity starts, and only the agreement popup is shown.
        if (xieYi) {
            Intent intent;
            // When isFirst is false the guide screen opens; when it is true, MainActivity opens
            // with the extra mark_guard set to 1.
            if (!isFirst) {
                intent = new Intent(activity, GuideActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
                intent.putExtra("mark_guard", 1);
            }
            /*第一次安装完成后标记一下不是第一次启动*/
            PreferUtils.putBoolean(activity, "isFirst", true);
            // Starting the next activity and then finishing the splash removes the splash from the
            // back stack.
            activity.startActivity(intent);
            activity.finish();
        } else {
            initXieYiDialog(activity);
        }
    }

    /**
     * 初始化显示启动页协议
     */
    private static synchronized void initXieYiDialog(SplashActivity activity) {
        // A new popup instance is built on every call, and it is shown only while its isStatus
        // reports false.
        StartPagePopUp startPagePopUp = new StartPagePopUp(activity);
        if (!startPagePopUp.isStatus()) {
            new XPopup.Builder(activity).asCustom(startPagePopUp).show();
        }
    }
}
