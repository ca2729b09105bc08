/*
 * Opens TabBaoGoodDetailActivity from the intent detailOf builds and checks what it shows and does
 * for different users. State is set before the page opens: startConfig stores the app config and
 * the top commission rate, logIn or logInAs stores a user, and open waits for the sale price and
 * then drains the intents started meanwhile. The tests read prices, the banner count, comments and
 * the upgrade hint, and they toggle the collect icon. They follow the buy button either to the
 * authorisation dialog or to the rebate popup, and the AlibcLogin session one test creates is
 * logged out in a finally block.
 */
package com.bratelix.app.taobao_module.ui;

import static com.bratelix.app.TestSupport.dialogTexts;
import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.logIn;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static com.bratelix.app.taobao_module.ui.LimitBuyActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bratelix.app.R;
import com.bratelix.app.login_register.bean.ApiConfig;
import com.bratelix.app.login_register.manager.UserSaveUtil;
import com.bratelix.app.login_register.ui.MobilePwdLoginActivity;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.prefer.RequestDataStack;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.PreferUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Taobao goods detail (goods 620101 of stubs/server/data/goods-home.json), opened as JumpActvityManager opens it. */
@RunWith(RobolectricTestRunner.class)
public class TabBaoGoodDetailActivityTest {

    /**
     * The id extra selects the goods; activeType is 0 for every test here.
     */
    static Intent detailOf(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), TabBaoGoodDetailActivity.class)
                .putExtra("id", id).putExtra("activeType", "0").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Logs in through the password login screen as another user of stubs/server/data/users.json. */
    static void logInAs(String mobile, String password) {
        // The login screen is built and set up directly, and its fields are filled as a user would
        // type them.
        MobilePwdLoginActivity login = Robolectric.buildActivity(MobilePwdLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        login.findViewById(R.id.tvButton).performClick();
        // Done only when the stored mobile matches and an auth_code is stored, so both the login
        // answer and the user data answer have been saved.
        idleUntil("login and user data", 10000, () -> mobile.equals(PreferUtils.getString(RuntimeEnvironment.getApplication(), "mobile"))
                && !PreferUtils.getString(RuntimeEnvironment.getApplication(), "auth_code").isEmpty());
    }

    /** What the start screen stores (StartPageRequest): the app config and the top commission rate the upgrade hint reads. */
    public static void startConfig() {
        // The callback stores the config's data through UserSaveUtil, as the start screen does.
        new PublicPresenter().getAppConfigAllFront(response ->
                UserSaveUtil.saveApiConfigData(RuntimeEnvironment.getApplication(), GsonUtil.GsonToBean(response, ApiConfig.class).getData()));
        RequestDataStack.commissionStack();
        // An empty stored string or a null MMKV value is treated as not yet saved; the wait needs
        // both requests answered.
        idleUntil("app config", 10000, () -> !PreferUtils.getString(RuntimeEnvironment.getApplication(), "goodsdetails_upgrade").isEmpty()
                && MyApplication.mmkv.decodeString("highest_commission_rate_bili") != null);
    }

    static TabBaoGoodDetailActivity open(String id) {
        TabBaoGoodDetailActivity detail = launch(detailOf(id));
        // The sale price label stays empty until the detail reply fills it.
        idleUntil("the goods' detail", 10000, () -> ((TextView) detail.findViewById(R.id.tvSalePrice)).length() > 0);
        while (nextStarted(detail) != null) ; // what the login started
        return detail;
    }

    private static int icon(ImageView v) {
        // Compares icons by the resource id their drawable was created from, rather than by
        // bitmap.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsPicturesPricesCouponScoresCommentsAndTheUpgradeHint() {
        // Runs before login and open, so the page finds the config when it reads the hint
        // settings.
        startConfig();
        logIn();
        TabBaoGoodDetailActivity detail = open("620101");
        assertEquals("119.0", ((TextView) detail.findViewById(R.id.tvSalePrice)).getText().toString());
        assertEquals("¥159.00", ((TextView) detail.findViewById(R.id.tvOldPrice)).getText().toString());
        // The coupon is the difference of the two prices: 159.00 minus 119.0 gives 40.
        assertEquals("40", ((TextView) detail.findViewById(R.id.tvcouponprice)).getText().toString());
        assertEquals("4.8", ((TextView) detail.findViewById(R.id.shop_pf1_text)).getText().toString());
        assertEquals(3, ((Banner) detail.findViewById(R.id.banner)).getRealCount()); // main picture + 2 imgs
        // comments come with the page, not only after a pull-to-refresh
        idleUntil("comments", 10000, () -> detail.findViewById(R.id.llcommentparent).getVisibility() == View.VISIBLE);
        assertEquals("商品评论(4)", ((TextView) detail.findViewById(R.id.commentNum)).getText().toString());
        // config goodsdetails_upgrade_set "1-2": a plain member (agent_id 0) is shown the 超级会员 hint
        idleUntil("upgrade hint", 10000, () -> detail.findViewById(R.id.reupgrade).getVisibility() == View.VISIBLE);
        assertTrue(texts(detail.findViewById(R.id.reupgrade)).contains("本单最高可赚"));

        // scrolled down, the title bar's back arrow shows and closes the page
        NestedScrollView page = detail.findViewById(R.id.nestedscrollview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A scroll of 300 passes the point at which the back arrow shows; the idle before it lets
        // posted work run.
        page.scrollTo(0, 300);
        View back = detail.findViewById(R.id.ivback);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on the looper
        assertTrue(detail.isFinishing());
    }

    @Test
    public void collectAndUncollect() {
        logIn();
        TabBaoGoodDetailActivity detail = open("620102");
        ImageView heart = detail.findViewById(R.id.ivlike);
        // a tap counts once the collect state is in (taps before it are ignored)
        for (int i = 0; i < 20 && toast().isEmpty(); i++) {
            // Up to 20 taps, each followed by a short wait for a toast; the first tap that lands
            // after the state is in collects the goods and ends the loop.
            detail.findViewById(R.id.llCollect).performClick();
            try {
                // idleUntil fails with an AssertionError on timeout, which is caught below so that
                // the loop can tap again.
                idleUntil("collect answer", 1000, () -> !toast().isEmpty());
            } catch (AssertionError notYet) {
                // the state was not in yet
            }
        }
        assertEquals(R.mipmap.collect_red, icon(heart));
        // Clears the recorded toast so the next wait sees only the uncollect answer.
        ShadowToast.reset();
        detail.findViewById(R.id.llCollect).performClick();
        idleUntil("uncollect answer", 10000, () -> !toast().isEmpty());
        assertEquals(R.mipmap.good_collect, icon(heart));
    }

    /** The Taobao sign-in (the Baichuan stand-in's account) leads to the authorisation page; TaoBaoAuthActivityTest follows its redirect. */
    @Test
    public void buyingWithoutTaobaoAuthorisationSignsInToTaobaoAndOpensTheAuthorisationPage() {
        logIn(); // the demo user has not authorised Taobao
        TabBaoGoodDetailActivity detail = open("620101");
        // The dialog shows at once, before any looper idle.
        detail.findViewById(R.id.llbuy).performClick();
        assertTrue(dialogTexts(), dialogTexts().contains("申请淘宝授权"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        assertTrue(dialogTexts().isEmpty());
        // The finally block logs the SDK session out even if an assertion fails, so later tests do
        // not start signed in.
        try {
            shadowOf(Looper.getMainLooper()).idle();
            Intent auth = nextStarted(detail);
            assertEquals(TaoBaoAuthActivity.class.getName(), auth.getComponent().getClassName());
            // The page address travels in the data extra, the same constant that
            // TaoBaoAuthActivityTest loads.
            assertEquals(TaoBaoAuthActivityTest.AUTH_PAGE, auth.getStringExtra("data"));
            assertNotNull(AlibcLogin.getInstance().getSession().nick);
        } finally {
            AlibcLogin.getInstance().logout(null);
        }
    }

    @Test
    public void buyingWhenAuthorisedShowsTheRebateAndLeavesForTaobao() {
        logInAs("13900000002", "pass2002"); // 王小花 has authorised Taobao
        TabBaoGoodDetailActivity detail = open("620101");
        detail.findViewById(R.id.llbuy).performClick();
        // The popup is found by its amount text and then checked for the saving.
        idleUntil("rebate popup", 10000, () -> dialogTexts().contains("￥23.8"));
        assertTrue(dialogTexts(), dialogTexts().contains("可省￥63.8"));
        // half a second later the popup hands over to the trade SDK, which finds no Taobao app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(dialogTexts().isEmpty());
        // Nothing is started from this page after the hand-over.
        assertNull(nextStarted(detail));
    }
}
