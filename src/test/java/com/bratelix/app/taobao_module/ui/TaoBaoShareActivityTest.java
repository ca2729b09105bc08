/*
 * Follows a goods detail's share tap into TaoBaoShareActivity for an authorised user, using the
 * login and open helpers of TabBaoGoodDetailActivityTest. It checks the stored poster address and
 * the share text, both copy buttons against the clipboard, and that a picture tap starts
 * TaoBaoPhotoActivity at the matching index.
 */
package com.bratelix.app.taobao_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.taobao_module.ui.LimitBuyActivityTest.toast;
import static com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivityTest.logInAs;
import static com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share poster of a Taobao goods, opened from its detail page by a user who has authorised Taobao. */
@RunWith(RobolectricTestRunner.class)
public class TaoBaoShareActivityTest {

    private static String clip(Context c) {
        // Throws if nothing has been copied, because the primary clip is then null.
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void posterCopyAndPicturesOfTheSharedGoods() {
        logInAs("13900000002", "pass2002"); // 王小花 has authorised Taobao
        TabBaoGoodDetailActivity detail = open("620101");
        detail.findViewById(R.id.llShare).performClick();
        Intent[] share = new Intent[1];
        // The intent is awaited rather than read at once: the wait polls nextStarted and keeps the
        // first non-null result in a one-element array, which the lambda may assign.
        idleUntil("the share screen", 10000, () -> (share[0] = nextStarted(detail)) != null);
        assertEquals(TaoBaoShareActivity.class.getName(), share[0].getComponent().getClassName());

        TaoBaoShareActivity poster = launch(share[0]);
        RecyclerView pictures = poster.findViewById(R.id.recyclerview);
        // More than two rows means position 2 is bound for the tap below.
        idleUntil("poster and pictures", 10000, () -> pictures.getAdapter() != null && pictures.getChildCount() > 2);
        assertFalse(PreferUtils.getString(poster, "onePicUrl").isEmpty()); // the poster, QR code included
        String copy = ((TextView) poster.findViewById(R.id.tvgoodname)).getText().toString();
        assertTrue(copy, copy.contains("【券后价】¥119.0")); // the price after the coupon, not the coupon

        poster.findViewById(R.id.llcopy).performClick();
        // The clip must equal the whole share text.
        assertEquals(copy, clip(poster));
        assertTrue(toast().contains("商品文案已复制到剪切板"));
        poster.findViewById(R.id.btn_wenAn).performClick();
        // btn_wenAn copies a different text, one that holds the goods id.
        assertTrue(clip(poster), clip(poster).contains("620101"));

        // list: poster, main picture, picture 2, ...: picture 2 opens as the share's second picture
        pictures.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent big = nextStarted(poster);
        assertEquals(TaoBaoPhotoActivity.class.getName(), big.getComponent().getClassName());
        // The value is 1 for adapter position 2, because the poster at position 0 is not one of
        // the photos; the default of -1 makes a missing extra fail.
        assertEquals(1, big.getIntExtra("current", -1));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
