package com.bratelix.app.module.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.ui.SearchResultActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.web_view.WebView31;
import com.bratelix.app.web_view.WebView33;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The clipboard popup: text on the clipboard is offered for search when a screen gets focus
 * (CouponPopupHost.showCouponPopup), once; its platform tiles, its close button, and the
 * sign-in gift a tile earns on the points page.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectCouponPopupTest {
    private static final String TEXT = "夏季连衣裙 显瘦";

    /** Tile 0 (淘宝) searches the text on SearchResultActivity; the popup doesn't come back, nor shows there. */
    @Test
    public void platformTileSearchesTheTextOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog popup = offer(main, TEXT);
        assertTrue(TestSupport.texts(popup.getWindow().getDecorView()).contains("[" + TEXT + "]"));
        tile(popup, 0);
        Intent search = TestSupport.nextStarted(main);
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(TEXT, search.getStringExtra("keyword"));
        assertEquals(0, search.getIntExtra("position", -1));
        main.onWindowFocusChanged(true);
        assertEquals("", TestSupport.dialogTexts());

        Activity results = TestSupport.launch(search);
        clipboard(results).setPrimaryClip(ClipData.newPlainText(null, TEXT));
        results.onWindowFocusChanged(true);
        assertEquals("", TestSupport.dialogTexts());
    }

    /** Tile 6 (一键转链) opens page 31 through JumpUtils; tiles 3–5 have no platform yet and say so. */
    @Test
    public void linkTileOpensTheConverterAndOthersOnlyToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tile(offer(main, TEXT), 6);
        assertEquals(WebView31.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());

        tile(offer(main, TEXT), 3);
        Toast t = ShadowToast.getLatestToast();
        assertEquals("[" + main.getString(R.string.interface_to_be_determined) + "]", TestSupport.texts(t.getView()));
        main.onWindowFocusChanged(true);
        assertEquals("", TestSupport.dialogTexts());
    }

    /** The close button clears the clipboard; digits alone are never offered. */
    @Test
    public void closeClearsTheClipboardAndDigitsAreNotOffered() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog popup = offer(main, TEXT);
        popup.findViewById(R.id.dialog_close).performClick();
        TestSupport.idleFor(100);
        assertEquals("", ConstantApiKt.INSTANCE.getClipboardServiceContent());
        main.onWindowFocusChanged(true);
        assertEquals("", TestSupport.dialogTexts());

        clipboard(main).setPrimaryClip(ClipData.newPlainText(null, "6912345678901"));
        main.onWindowFocusChanged(true);
        assertEquals("", TestSupport.dialogTexts());
    }

    /** A tile earns the "searchClipboard" points: the points page (WebView33) claims them on opening. */
    @Test
    public void tileEarnsTheSignInGiftThePointsPageClaims() throws Exception {
        TestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tile(offer(main, TEXT), 4);
        Path log = Paths.get("target/stub-server/server.log");
        long before = Files.size(log);
        TestSupport.launch(new Intent(main, WebView33.class));
        TestSupport.idleUntil("the points claim", 10000, () -> newLog(log, before).contains("type=searchClipboard"));
        assertTrue(newLog(log, before).contains("/api/common/jiFenIntegralTask"));
    }

    private static String newLog(Path log, long from) {
        try {
            byte[] all = Files.readAllBytes(log);
            return new String(all, (int) from, all.length - (int) from, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static ClipboardManager clipboard(Activity a) {
        return (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Copies text and gives the screen focus, as on coming back to the app; returns the popup shown. */
    private static Dialog offer(Activity screen, String text) {
        clipboard(screen).setPrimaryClip(ClipData.newPlainText(null, text));
        screen.onWindowFocusChanged(true);
        TestSupport.idleUntil("the clipboard popup", 10000, () -> TestSupport.dialogTexts().contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static void tile(Dialog popup, int position) {
        RecyclerView tiles = popup.findViewById(R.id.dialog_platform_list);
        TestSupport.idleUntil("the platform tiles", 10000, () -> tiles.getChildCount() == 7);
        tiles.getChildAt(position).performClick();
        TestSupport.idleFor(100);
    }
}
