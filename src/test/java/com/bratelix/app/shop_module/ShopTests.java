package com.bratelix.app.shop_module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.ui.MobilePwdLoginActivity;
import com.bratelix.app.utils.PreferUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** What the shop area's tests share: toasts, clock, list taps, a fragment host, PDD authorisation. */
public final class ShopTests {
    private ShopTests() {
    }

    /** Text of the last toast: a plain one, or the text views of a custom one (MyToast, ToastUtils). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String plain = ShadowToast.getTextOfLatestToast();
        return plain != null ? plain : t.getView() == null ? "" : TestSupport.texts(t.getView()).replaceAll("^\\[|\\]$", "").replace("][", " ");
    }

    /**
     * Taps a view and runs what the tap posted: ButterKnife's click listeners ignore every tap
     * until the main looper has run the one before (a static flag, so also across tests).
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what was posted with a delay (popups, timers). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The intent of the activity started last, dropping the ones started before it. */
    public static Intent lastStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    public static String target(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Items of a list (an XRecyclerView's header and footer rows not counted). */
    public static int count(RecyclerView rv) {
        RecyclerView.Adapter<?> a = rv.getAdapter();
        if (a == null) return 0;
        return rv instanceof XRecyclerView ? a.getItemCount() - 2 : a.getItemCount();
    }

    /** The row of item i of a list (in an XRecyclerView, the i-th after its header), laid out. */
    private static RecyclerView.ViewHolder holder(RecyclerView rv, int i) {
        int pos = rv instanceof XRecyclerView ? i + 1 : i;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertTrue("no row " + i, h != null);
        return h;
    }

    public static void tap(RecyclerView rv, int i) {
        click(holder(rv, i).itemView);
    }

    /** The texts of item i, as TestSupport.texts gives them. */
    public static String row(RecyclerView rv, int i) {
        return TestSupport.texts(holder(rv, i).itemView);
    }

    /** What scrolling to the end of an XRecyclerView does: asks its listener for the next page. */
    public static void loadMore(XRecyclerView rv) {
        try {
            java.lang.reflect.Field f = XRecyclerView.class.getDeclaredField("loadingListener");
            f.setAccessible(true);
            ((XRecyclerView.LoadingListener) f.get(rv)).onLoadMore();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the picture a banner shows. */
    public static void tapBanner(Banner<?, ?> banner) {
        RecyclerView rv = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(holder(rv, banner.getCurrentItem()).itemView);
    }

    /** Hosts a fragment nothing in the app hosts in a plain activity, as its code expects. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.idleFor(50);
        return activity;
    }

    /** Logs in through the password login screen as another user than the demo one. */
    public static void logIn(String mobile, String password) {
        Activity login = Robolectric.buildActivity(MobilePwdLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        click(login.findViewById(R.id.tvButton));
        TestSupport.idleUntil("login", 10000, () -> !PreferUtils.getString(RuntimeEnvironment.getApplication(), "auth_code").isEmpty());
    }

    /** The server's PDD authorisation answer for the logged-in user (data: type, mobile_url). */
    public static JSONObject pddAuthority() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://shop.example/api/pdd/getAuthority").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", PreferUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        c.setRequestProperty("db", "wikrptwu");
        return new JSONObject(read(c)).getJSONObject("data");
    }

    /** Authorises PDD for the logged-in user as its authorisation page does when opened. */
    public static void authorisePdd() throws Exception {
        JSONObject auth = pddAuthority();
        if (!auth.getBoolean("type")) open(auth.getString("mobile_url"));
    }

    /** What a web view showing url gets from the server (WebView loads nothing under Robolectric). */
    public static String open(String url) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (Scanner in = new Scanner(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }
}
