/*
 * Hosts the tab fragments in framelayout and switches them from the bottom navigation bar. The
 * chosen tab index is saved under "main_tag" and used at the next start, unless the intent's
 * "position" extra overrides it. Each fragment is added once, tagged with its index, and is then
 * only hidden or shown, so its state survives tab switches. A floating ad image is shown from
 * stored settings; it shakes on a timer when setDork(true) is called, and a click jumps according
 * to stored JSON. Back presses go first to a registered web fragment, then to the back stack, then
 * to a double-press exit.
 */
package com.bratelix.app.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bratelix.app.R;
import com.bratelix.app.app.AppManager;
import com.bratelix.app.base.OriginalActivity;
import com.bratelix.app.home_module.fragment.HomeFragment;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.mine_module.fragment.LimitedTimeBuyingFragment;
import com.bratelix.app.mine_module.interfaces.FragmentBackListener;
import com.bratelix.app.mine_module.ui.MineFrament;
import com.bratelix.app.module.base.BaseWebFragment;
import com.bratelix.app.module.fragment.MaterialFragment;
import com.bratelix.app.module.interfaces.BackHandledInterface;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.manage.VersionUpgradManager;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.JumpUtils;
import com.bratelix.app.utils.PreferUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页，通过底部导航切换各个Fragment
 */

public class MainActivity extends OriginalActivity implements BackHandledInterface, HomeFragment.HomeFragmentCallback {
    /**
     * ButterKnife assigns these in onCreate. They are null until then, so initView must run after
     * binding.
     */
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.nav_view)
    BottomNavigationView nav_view;
    @BindView(R.id.main_shake_ad)
    ImageView mainShakeAd;

    /**
     * Selected tab index. It serves as the menu position passed to getItem and as the fragment
     * tag. The listener uses the values 0, 1, 3 and 4.
     */
    private int curIndex = 0;
    /**
     * Set through setSelectedFragment. When it is non-null, onBackPressed asks it first.
     */
    private BaseWebFragment mBackHandedFragment;

    /**
     * Time of the last back press that showed the exit toast. A second press within 2000 ms of it
     * closes the app.
     */
    private long touchTime = 0;
    private Fragment currentFragment;


    int PERMISSION_ALL = 1;
    /**
     * Requested together at startup, under request code PERMISSION_ALL, when ConstantApiKt reports
     * that they are not all held.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_SMS,};
    private VersionUpgradManager versionUpgradManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //广告 判断来源
        int mark = getIntent().getIntExtra("mark_guard", 0);
        // Mark 0 (also the default when the extra is missing) and mark 2 keep the saved tab. Any
        // other mark, for example 1, resets main_tag to 0, so the home tab opens.
        if (mark == 0 || mark == 2) {
        } else {
            PreferUtils.putInt(this, "main_tag", 0);
        }


        int main_tag = 0;

        // The saved tab is only a fallback. The "position" extra read next takes precedence, so a
        // launch with position=3 opens tab 3 whatever is saved.
        main_tag = PreferUtils.getInt(this, "main_tag");

        curIndex = getIntent().getIntExtra("position", main_tag);
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout. initView then relies on the bound views.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initView();

        //首页授权
        requestLocationPermission();

        ConstantApiKt.INSTANCE.updateDialog(false);
    }

    /**
     * Prompts only when the set is not already held, so later starts with everything granted skip
     * the dialog.
     */
    private void requestLocationPermission() {
        if (!ConstantApiKt.INSTANCE.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //更新intent, 否则获取的还是旧的intent
        setIntent(intent);

        if (intent != null) {
            // The current tab is the default, so a new intent without "position" stays on the same
            // tab. setIntent above makes later getIntent calls return this intent.
            curIndex = intent.getIntExtra("position", curIndex);
            nav_view.setSelectedItemId(nav_view.getMenu().getItem(curIndex).getItemId());
            replaceFragment(curIndex);
        } else {
            nav_view.setSelectedItemId(nav_view.getMenu().getItem(curIndex).getItemId());
            replaceFragment(0);
        }

    }

    private String advertiseyh_alert_open;
    private String advertiseyh_jump_url;
    private FragmentBackListener backListener;
    private boolean isInterception = false;

    /**
     * Loads the ad image from its stored URL. The ad is made visible, and its jump JSON is read,
     * only when the stored alert flag equals "2". The starting fragment opens before the listener
     * is installed, so the initial setSelectedItemId call does not pass through that listener.
     */
    private void initView() {

        //首页广告
        String advertiseyh_advertise_img = PreferUtils.getString(MainActivity.this, "advertiseyh_advertise_img");
        Glide.with(this).load(advertiseyh_advertise_img).into(mainShakeAd);

        advertiseyh_alert_open = PreferUtils.getString(MainActivity.this, "advertiseyh_alert_open");
        if (advertiseyh_alert_open != null && "2".equals(advertiseyh_alert_open)) {
            mainShakeAd.setVisibility(View.VISIBLE);
            advertiseyh_jump_url = PreferUtils.getString(MainActivity.this, "advertiseyh_jump_url");
        }

        replaceFragment(curIndex);


        // A null tint keeps the menu icons' own colors instead of tinting them all with one color.
        nav_view.setItemIconTintList(null);
        nav_view.setSelectedItemId(nav_view.getMenu().getItem(curIndex).getItemId());
        int[] colors = new int[]{ContextCompat.getColor(this, R.color.purple_200), ContextCompat.getColor(this, R.color.red_tablayou)};
        // Each state matches the color at the same index: colors[0] for enabled unchecked items,
        // colors[1] for enabled checked items.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}};

        nav_view.setItemTextColor(new ColorStateList(states, colors));

        // Each tab saves its index as main_tag, so the next start reopens it. Returning true lets
        // the bar mark the item as selected. Only the home tab brings the ad back, and again only
        // when the flag is "2".
        nav_view.setOnNavigationItemSelectedListener(item -> {

            switch (item.getItemId()) {
                case R.id.navigation_shop://爆款
                    PreferUtils.putInt(MainActivity.this, "main_tag", 0);
                    if (advertiseyh_alert_open != null && "2".equals(advertiseyh_alert_open)) {
                        mainShakeAd.setVisibility(View.VISIBLE);
                    }
                    replaceFragment(0);
                    return true;
                case R.id.navigation_brand://抢购
                    PreferUtils.putInt(MainActivity.this, "main_tag", 1);
                    mainShakeAd.setVisibility(View.GONE);
                    replaceFragment(1);
                    return true;
                case R.id.navigation_found://素材
                    PreferUtils.putInt(MainActivity.this, "main_tag", 3);
                    mainShakeAd.setVisibility(View.GONE);
                    replaceFragment(3);
                    return true;
                case R.id.navigation_mine://mine
                    // The mine tab opens only when logged in. Otherwise it starts LoginActivity
                    // and returns false, so the previous tab stays selected and main_tag is
                    // unchanged.
                    if (PreferUtils.getBoolean(getApplicationContext(), "isLogin")) {
                        PreferUtils.putInt(MainActivity.this, "main_tag", 4);
                        mainShakeAd.setVisibility(View.GONE);
                        replaceFragment(4);
                        return true;
                    } else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        return false;
                    }
                default:
                    return false;
            }
        });

    }

    @Override
    public void onBackPressed() {

        // 拦截返回事件 优先级高于下面
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            // 使用getSupportFragmentManager().getBackStackEntryCount()判断是否存在后台fragment，为0表示不存在后台fragment任务栈中
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {// 存在多个fragement时进行判断，时间监听
                // Example: a first press at t=10000 stores touchTime and shows the toast. A press
                // at 11500 (1500 ms later) finishes all activities; a press at 12500 only restarts
                // the window.
                if (System.currentTimeMillis() - touchTime < 2000) { //再按一次退出程序
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    touchTime = System.currentTimeMillis();
                    ToastUtils.showShort("再按一次退出程序");
                }
            } else {
                // 在返回事件时将当前fragement从后台fragement任务栈中移除
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shake task so it no longer posts animations for this activity. main_tag is
        // reset to 0 after that, so the next fresh start opens the home tab.
        if (shakeTimer != null) {
            shakeTimer.cancel();
            shakeTimer = null;
        }
        PreferUtils.putInt(MainActivity.this, "main_tag", 0);
    }

    /**
     * Fragments are found by the tag String.valueOf(index). This lets a revisited tab reuse its
     * existing instance. commitAllowingStateLoss lets the switch run even after the state has been
     * saved, at the cost that such a change may not be restored.
     */
    private void replaceFragment(int index) {

        // 隐藏当前Fragment而不是销毁
        if (currentFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .commitAllowingStateLoss();
        }

        //根据位置得到对应的Fragment
        currentFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        // First visit to an index: create its fragment and add it under that tag, so later calls
        // find it and only show it.
        if (currentFragment == null) {
            switch (index) {
                case 0:
                    currentFragment = new HomeFragment();
                    break;
                case 1:
                    currentFragment = new LimitedTimeBuyingFragment();
                    break;
                case 3:
                    currentFragment = new MaterialFragment();
                    break;
                case 4:
                    currentFragment = new MineFrament();
                    break;
            }

            if (index == 2) {

            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.framelayout, currentFragment, String.valueOf(index))
                        .commitAllowingStateLoss();
            }
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(currentFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 200 needs both the first and the second result granted. For example,
        // {GRANTED, DENIED} gives the storage toast, while {GRANTED, GRANTED} creates a
        // VersionUpgradManager and calls set().
        switch (requestCode) {
            //sd
            case 200: {

                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("版本更新需要打开存储权限，请前往设置-应用-有券-权限进行设置");

                } else {

                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                                && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            versionUpgradManager = new VersionUpgradManager(this.getApplicationContext(), this);
                            versionUpgradManager.set();
                        }
                    } else {
                        ToastUtils.showShort("版本更新需要打开存储权限，请前往设置-应用-有券-权限进行设置");

                    }
                }
                return;
            }

            //location
            case 300: {

                // A denial here only shows a toast. Nothing else in this class depends on this
                // result.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("开启定位权限体验更多功能哦");
                }
            }

        }
    }

    public FragmentBackListener getBackListener() {
        return backListener;
    }

    public boolean isInterception() {
        return isInterception;
    }

    /**
     * Registers the fragment that onBackPressed asks first. Passing null hands back handling to
     * the activity again.
     */
    @Override
    public void setSelectedFragment(BaseWebFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    /**
     * Created by setDork and cancelled in onDestroy.
     */
    private Timer shakeTimer;

    @Override
    public void setDork(boolean set) {
        if (set) {
            // Cancelling the old timer first keeps repeated calls from stacking timers that
            // animate together.
            if (shakeTimer != null) {
                shakeTimer.cancel();
            }
            shakeTimer = new Timer();
            shakeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the timer's own background thread, but view animations
                    // must start on the UI thread.
                    runOnUiThread(() -> {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mainShakeAd, "translationX", 0, 300, 0);//根据时长多次执行
                        animator.setDuration(4000);
                        animator.start();
                    });
                }
            }, 0, 5000);

        }
    }

    /**
     * Public, with a single View parameter, which is the form a layout onClick handler takes.
     * Parses the jump JSON loaded in initView into JumpActivityData and hands it, together with
     * the current activity from ConstantApiKt, to JumpUtils.
     */
    public void ClickToCreateAMethodToSaveThePicture(View v) {

        //根据广告配置跳转
        JumpUtils.JumpActivityData jumpActivityData = GsonUtil.GsonToBean(advertiseyh_jump_url, JumpUtils.JumpActivityData.class);
        JumpUtils jumpUtils = new JumpUtils();
        jumpUtils.jumpActivity(ConstantApiKt.INSTANCE.getCurrentActivity(), jumpActivityData);
    }

}
