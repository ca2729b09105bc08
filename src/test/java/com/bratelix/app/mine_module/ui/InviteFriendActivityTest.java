/*
 * Covers invite friends in three tests. The first opens it from the mine grid's 邀请好友 row and
 * checks the five posters. It then copies the link, opens the share sheet, and saves the current
 * poster into a recording MediaStore provider. The second opens the rules page from the title bar
 * and closes it with two back presses. The third shows that share type 5 with download type 3
 * still draws the posters. Posters are found by their page tag and checked through the intrinsic
 * size of iv_banner's drawable.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.mine_module.MineTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.MineTestSupport;
import com.bratelix.app.module.fragment.MaterialFragmentTest.Album;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Invite friends (route 15 of the mine grid): a poster per server poster, copy, share refused, save, the rules page. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    private static Drawable poster(ViewPager vp, int position) {
        // Pages are tagged with their position; a page not yet built gives null.
        View page = vp.findViewWithTag(position);
        return page == null ? null : ((ImageView) page.findViewById(R.id.iv_banner)).getDrawable();
    }

    @Test
    public void showsEachPosterAndCopiesSharesAndSavesIt() {
        MainActivity main = MineTestSupport.openMineTab();
        InviteFriendActivity a = TestSupport.launch(MineTestSupport.clickRow(main, MineTestSupport.tabView(main, 4), "邀请好友"));
        ViewPager vp = a.findViewById(R.id.vp);
        // Posters are drawn once the server data arrives, so the test waits for the first and last
        // pages to hold a drawable.
        idleUntil("posters", 10000, () -> vp.getAdapter() != null && poster(vp, 0) != null && poster(vp, 4) != null);
        assertEquals(5, vp.getAdapter().getCount());
        // The pager opens on the second poster, index 1.
        assertEquals(1, vp.getCurrentItem());
        // the fifth poster is drawn on its own background (640 x 1100), not on the first one's
        assertEquals(640, poster(vp, 4).getIntrinsicWidth());
        assertEquals(1100, poster(vp, 4).getIntrinsicHeight());
        // The first poster is 750 wide, against the fifth's 640, which shows the two use different
        // backgrounds.
        assertEquals(750, poster(vp, 0).getIntrinsicWidth());

        a.findViewById(R.id.btn_copy_Link).performClick();
        awaitToast("复制成功");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text carries the demo user's invite code.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("BX8K2Q"));

        // swiping on to the last poster
        vp.setCurrentItem(4, true);
        // The smooth scroll needs looper time to settle on the last page.
        TestSupport.idleFor(500);

        // Storage permissions are granted beforehand, so saving does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.btn_share_Link).performClick();
        // Sharing opens a popup sheet, taken from the application shadow.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // A provider registered at MediaStore.AUTHORITY receives the save, so its saved list
        // records the image.
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        sheet.getContentView().findViewById(R.id.llsave).performClick();
        // The toast names the DCIM folder under the package name.
        awaitToast("图片已保存至DCIM/" + a.getPackageName());
        assertEquals(1, album.saved.size());
        assertTrue(album.saved.get(0).size() > 0);
    }

    @Test
    public void rulesPageOpensOverThePostersAndBackClosesIt() {
        TestSupport.logIn();
        // as JumpUtils route 15 starts it
        InviteFriendActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), InviteFriendActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        WebView rules = a.findViewById(R.id.web_context);
        // The rules page opens only once the share texts are loaded, so tvRight is clicked again
        // on each check until the web view shows.
        idleUntil("share texts", 10000, () -> {
            a.findViewById(R.id.tvRight).performClick();
            return rules.getVisibility() == View.VISIBLE;
        });
        assertEquals("邀请分享说明", MineTestSupport.text(a, R.id.tvTitle));
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("邀请奖励规则"));

        // the title bar's back icon
        a.findViewById(R.id.ivBack).performClick();
        // The first back press hides the rules and restores the title while the activity stays
        // open.
        assertEquals(View.GONE, rules.getVisibility());
        assertEquals("我的邀请", MineTestSupport.text(a, R.id.tvTitle));
        assertFalse(a.isFinishing());
        a.findViewById(R.id.ivBack).performClick();
        // The second back press finishes the activity.
        assertTrue(a.isFinishing());
    }

    /** Share type 5 with a download type other than 1 or 2 draws the posters with the default link. */
    @Test
    public void anUnknownDownloadTypeStillDrawsThePosters() {
        TestSupport.logIn();
        Context app = RuntimeEnvironment.getApplication();
        // Both values are stored before launch, so the activity reads them when it starts.
        PreferUtils.putString(app, "share_share_type", "5");
        PreferUtils.putString(app, "config_app_download_type", "3");
        InviteFriendActivity a = TestSupport.launch(new Intent(app, InviteFriendActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ViewPager vp = a.findViewById(R.id.vp);
        // Here the second page is awaited instead of the fifth; the count must still be five.
        idleUntil("posters", 10000, () -> vp.getAdapter() != null && poster(vp, 0) != null && poster(vp, 1) != null);
        assertEquals(5, vp.getAdapter().getCount());
    }
}
