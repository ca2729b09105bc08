/*
 * Checks the fans screens, each launched with a hand-built intent after a login in @Before. open
 * builds the MyFanActivity intent with a fixed SubordinateInfo and a chosen wechatnumber, and
 * names reads usernames from adapter data rather than from bound views. The tests check that the
 * first tab holds only the seeded direct fan and the second tab only the indirect one. They also
 * check that saving an accepted WeChat id shows the success toast, that a refused id leaves no
 * loading dialog, and that search returns only names containing the query.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.mine.entity.UserEntity;
import com.bratelix.app.ui.activity.mine.entity.VipCenterEntity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Kotlin fans screens, started by their intents (nothing in the app starts them): MyFanActivity
 * (fans_info, wechatnumber) and FansSearchActivity. Demo user's seeded fans: 张伟 direct, 赵敏 indirect.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        TestSupport.logIn();
    }

    private MyFanActivity open(String wechatnumber) {
        // The wechatnumber extra becomes the prefilled value of the edit dialog; the save test
        // passes one id the server accepts and one it refuses.
        return TestSupport.launch(new Intent(app, MyFanActivity.class).putExtra("fans_info", new VipCenterEntity.SubordinateInfo("1", "2", "5", "7"))
                .putExtra("nick_name", "演示用户").putExtra("avatar", "").putExtra("wx_code", "").putExtra("auth_code", "BX8K2Q")
                .putExtra("wechatnumber", wechatnumber));
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Casts each adapter item to UserEntity, so the list must hold UserEntity rows; reading
        // the data avoids depending on which rows are bound.
        for (Object u : MineTests.rows(list)) out.add(((UserEntity) u).getUsername());
        return out;
    }

    @Test
    public void listsDirectThenIndirectFans() {
        MyFanActivity a = open("demo_wx01");
        assertTrue(TestSupport.texts(a).contains("[今日新增 1]"));
        // The fans list is found as the last child of the tab bar's parent, not by an id.
        ViewGroup under = (ViewGroup) a.findViewById(R.id.tab_fans).getParent();
        RecyclerView list = (RecyclerView) under.getChildAt(under.getChildCount() - 1);
        TestSupport.idleUntil("direct fans", 10000, () -> names(list).contains("张伟"));
        // The direct tab must not also hold the indirect fan.
        assertFalse(names(list).contains("赵敏"));
        ((TabLayout) a.findViewById(R.id.tab_fans)).getTabAt(1).select();
        // The second tab reloads the same RecyclerView, so the wait needs both the indirect fan to
        // appear and the direct fan to be gone.
        TestSupport.idleUntil("indirect fans", 10000, () -> names(list).contains("赵敏") && !names(list).contains("张伟"));
    }

    private static void save(MyFanActivity a) {
        // Opens the WeChat id dialog; the 50 ms idle lets it show before ShadowDialog reads it,
        // and then save sends whatever the field holds.
        a.findViewById(R.id.tv_fans_set).performClick();
        TestSupport.idleFor(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save).performClick();
    }

    @Test
    public void savesTheWechatIdAndARefusalLeavesTheScreenUsable() {
        MyFanActivity a = open("demo_wx01");
        a.findViewById(R.id.tv_fans_set).performClick();
        TestSupport.idleFor(50);
        Dialog edit = ShadowDialog.getLatestDialog();
        // The dialog must start with the wechatnumber extra.
        assertEquals("demo_wx01", ((EditText) edit.findViewById(R.id.dialog_edit)).getText().toString());
        edit.findViewById(R.id.dialog_save).performClick();
        TestSupport.idleUntil("saved", 10000, () -> "微信号保存成功".equals(MineTests.toast()));

        // an id the server refuses
        MyFanActivity none = open("wx1");
        // Saves the shorter id unchanged; the server refuses it with a format toast.
        save(none);
        TestSupport.idleUntil("refused", 10000, () -> "微信号格式不正确".equals(MineTests.toast()));
        // After the refusal, no dialog may still show the loading text, which would block the
        // screen.
        assertFalse(TestSupport.dialogTexts().contains("加载中"));
    }

    @Test
    public void searchFindsFansByName() {
        FansSearchActivity s = TestSupport.launch(new Intent(app, FansSearchActivity.class).putExtra("type", 1));
        ((EditText) s.findViewById(R.id.edt_fans_search)).setText("张");
        s.findViewById(R.id.btn_fans_search).performClick();
        RecyclerView list = s.findViewById(R.id.recycler_view);
        TestSupport.idleUntil("search result", 10000, () -> names(list).contains("张伟"));
        // Every returned name must contain the query, not just the expected match.
        for (String n : names(list)) assertTrue(n, n.contains("张"));
    }
}
