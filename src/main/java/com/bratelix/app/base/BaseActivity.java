/*
 * Hosts each subclass's screen inside a shared white layout with a header bar (back icon, title,
 * right text and icon, countdown label), fixes portrait orientation and styles the status bar
 * white with dark icons. onCreate finds the header views, inflates the subclass layout from
 * getContainerView into the container, builds a loading popup, then calls setData. The header
 * setters rely on views found in onCreate, so they work only after it has run. Tapping an error
 * view reruns setData, and onDestroy cancels any countdown started by setTimerVisible.
 */
package com.bratelix.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.bratelix.app.R;
import com.bratelix.app.utils.DialogUtil;

/**
 * 基类
 */
public abstract class BaseActivity extends OriginalActivity {
    public Context getContext() {
        return this;
    };

    private RelativeLayout mHeadLayout;

    private ImageView ivBack;
    private ImageView ivRight;

    private TextView tvTimer;
    private FrameLayout flcontainer;
    private TextView tvleft;
    private TextView tvTitle;
    private TextView tvRight;

    /**
     * Layout resource id inflated into the container during onCreate, before setData runs.
     */
    public abstract int getContainerView();
    /**
     * Called once at the end of onCreate and again on every tap of an error view, so it must
     * tolerate repeated calls.
     */
    public abstract void setData();

    private Dialog dialog;

    /**
     * Holds the countdown from setTimerVisible so onDestroy can cancel it.
     */
    CountDownTimer timer;
    LoadingPopupView loadingPopupView;

    @Override
    public boolean status() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.base_white_activity);
        mHeadLayout = findViewById(R.id.layout_head);
        ivBack = findViewById(R.id.ivBack);
        tvleft = findViewById(R.id.tvleft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        ivRight = findViewById(R.id.ivRight);
        tvTimer = findViewById(R.id.timer);

        flcontainer = findViewById(R.id.flcontainer);
        // Inflating with a null parent means the root view's layout_* attributes are not applied
        // against the container.
        View view = getLayoutInflater().inflate(getContainerView(), null);
        flcontainer.addView(view);
        ImmersionBar.with(this)
                .statusBarColor("#FFFFFF")
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.3f)
                .init();
        // Built once and reused by showLoadPop and dismissLoadPop; it exists before setData, so a
        // subclass may show it from there.
        loadingPopupView = new XPopup.Builder(this).asLoading("加载中...") ;
        setData();
    }

    private void reLoad() {
        setData();
    }

    public View getErrorView(RecyclerView view){
        // The RecyclerView is passed only so layout params resolve; attachToRoot is false, so the
        // caller must attach the returned view. Tapping it calls setData again.
        View errorView = getLayoutInflater().inflate(R.layout.layout_error_view,view, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reLoad();
            }
        });
        return errorView;
    }

    public void setHeadVisibility(int status) {
        this.mHeadLayout.setVisibility(status);
    }

    public void setHeadColor(int color) {
        mHeadLayout.setBackgroundColor(color);
    }

    public void setMiddleTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMiddleColor(int color) {
        tvTitle.setTextColor(color);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setMiddleRgbColor(String MiddleRgbColor) {
        // Any string containing "rgb" is parsed by hand. For example, "rgba(255, 0, 0, 0.5)"
        // becomes "255,0,0,0.5", giving four parts and alpha floor(0.5*255)=127, so
        // argb(127,255,0,0). Three parts give an opaque colour. Other strings such as "#RRGGBB" go
        // to Color.parseColor. Malformed input throws: non-numbers give NumberFormatException, and
        // fewer than three parts give ArrayIndexOutOfBoundsException.
        if (MiddleRgbColor.indexOf("rgb") != -1) {
            String str = MiddleRgbColor.substring(MiddleRgbColor.indexOf("(") + 1, MiddleRgbColor.indexOf(")"));
            String strsem = str.replace(" ", "");
            String[] s = strsem.split(",");
            if (s.length == 4) {
                int r = Integer.parseInt(s[0]);
                int g = Integer.parseInt(s[1]);
                int b = Integer.parseInt(s[2]);
                int a = (int) Math.floor(Float.valueOf(s[3]) * 255);
                tvTitle.setTextColor(Color.argb( a, r, g, b ));
            } else {
                int r = Integer.parseInt(s[0]);
                int g = Integer.parseInt(s[1]);
                int b = Integer.parseInt(s[2]);
                tvTitle.setTextColor(Color.rgb(r , g , b));
            }
        }else  tvTitle.setTextColor(Color.parseColor(MiddleRgbColor));
    }

    /**
     * Left-pads a single character with a zero ("A" becomes "0A"); strings of any other length are
     * returned unchanged.
     */
    private final static String pad(String s) {
        return (s.length() == 1) ? "0" + s : s;
    }


    public String rgb2Hex(int r, int g, int b) {
        // Each component becomes at least two uppercase hex digits, so (255, 8, 0) gives
        // "#FF0800"; values above 255 produce more digits.
        return String.format("#%02X%02X%02X", r, g, b);
    }

    public void setRightTitle(String title) {
        tvRight.setText(title);
    }

    public void setRightColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * The View parameter matches the android:onClick signature. The keyboard is closed after
     * finish, while the window still exists.
     */
    public void onBack(View view) {
        finish();
        closeKeyboard();
    }

    public void setRightImageView(int imageVIew) {
        ivRight.setImageResource(imageVIew);
    }

    public void setLeftImageView(int imageView) {
        ivBack.setImageResource(imageView );
    }

    public void setRightIVVisible() {
        ivRight.setVisibility(View.VISIBLE);
    }

    public void setRightIVGone() {
        ivRight.setVisibility(View.GONE);
    }

    /**
     * Counts down 20 seconds in one-second ticks, showing whole seconds left (19999 ms shows
     * "19s"). When it ends, it calls completeTask with the captured taskId and then hides the
     * label.
     */
    public void setTimerVisible(String taskId) {
        tvTimer.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(20 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                completeTask(taskId);
                setTimerGone();

            }
        };
        timer.start();
    }


    /**
     * Sets the header background, the same as setHeadColor.
     */
    public void setBigBackgroudColor(int color) {
        mHeadLayout.setBackgroundColor(color);
    }

    /**
     * Parses the string the same way as setMiddleRgbColor, but applies the colour to the header
     * background.
     */
    public void setBigBackgroudRgbColor(String backgroudRgbColor) {
        if (backgroudRgbColor.indexOf("rgb") != -1) {
            String str = backgroudRgbColor.substring(backgroudRgbColor.indexOf("(") + 1, backgroudRgbColor.indexOf(")"));
            String strsem = str.replace(" ", "");
            String[] s = strsem.split(",");
            if (s.length == 4) {
                int r = Integer.parseInt(s[0]);
                int g = Integer.parseInt(s[1]);
                int b = Integer.parseInt(s[2]);
                int a = (int) Math.floor(Float.valueOf(s[3]) * 255);
                mHeadLayout.setBackgroundColor(Color.argb( a, r, g, b ));
            } else {
                int r = Integer.parseInt(s[0]);
                int g = Integer.parseInt(s[1]);
                int b = Integer.parseInt(s[2]);
                mHeadLayout.setBackgroundColor(Color.rgb(r , g , b));
            }
        }else  mHeadLayout.setBackgroundColor((Color.parseColor(backgroudRgbColor)));
    }

    public void setTimerGone() {
        tvTimer.setVisibility(View.GONE);
    }

    public void setRightTVVisible() {
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightTVGone() {
        tvRight.setVisibility(View.GONE);
    }

    public void showLoad() {
        // Keeps the created dialog so dismissLoad can close this same instance.
        dialog = DialogUtil.createLoadingDialog(this, "加载中...");
    }

    public void showLoadPop(){
        loadingPopupView.show();
    }
    public void dismissLoadPop(){
        loadingPopupView.dismiss();
    }

    public void dismissLoad() {
        DialogUtil.closeDialog(dialog, this);
    }


    /**
     * From API 23 (M) onward, ContextCompat resolves the colour; earlier versions call
     * Resources.getColor directly.
     */
    public int getColor(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling completeTask after the activity is destroyed.
        if (timer != null)
            timer.cancel();
    }

    public void closeKeyboard() {
        // peekDecorView returns null if the window's decor has not been created, in which case
        // there is no keyboard to hide.
        View v = getWindow().peekDecorView();
        if(v!=null){
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
