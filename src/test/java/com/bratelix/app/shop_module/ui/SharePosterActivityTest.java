/*
 * Reaches SharePosterActivity as a user does: it opens a goods detail through
 * GoodDetailActivityTest.open, taps its share control and launches the intent that tap started.
 * The tests check the commission and sales labels, the share text and QR code, and the picture
 * picker's count. They also check the copy buttons against the clipboard and their toasts, and
 * what save and share answer when they cannot go on.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.target;
import static com.bratelix.app.shop_module.ShopTests.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Share of a JD goods: poster with QR code, picture picker, copy texts, WeChat share refused. */
@RunWith(RobolectricTestRunner.class)
public class SharePosterActivityTest {

    private static SharePosterActivity shareFromDetail() {
        GoodDetailActivity detail = GoodDetailActivityTest.open("100202");
        // as a user would: the page has shown its "bought" ticker before share is tapped
        View ticker = detail.findViewById(R.id.barrview);
        TestSupport.idleUntil("bought ticker", 10000, () -> ticker.getVisibility() == View.VISIBLE);
        // The result is dropped so that the call after the click returns the share intent, not one
        // the detail started earlier.
        lastStarted();
        click(detail.findViewById(R.id.llShare));
        Intent share = lastStarted();
        assertEquals(SharePosterActivity.class.getName(), target(share));
        // Under Robolectric a started intent is only recorded, so the share screen is launched
        // from it explicitly.
        return TestSupport.launch(share);
    }

    /**
     * Throws if nothing has been copied, because the primary clip is then null; call it only after
     * a copy.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void posterPickerAndCopiesOfTheSharedGoods() {
        TestSupport.logIn();
        SharePosterActivity s = shareFromDetail();
        // the stored share rate of the user and the sales count the detail hands on
        assertTrue(((TextView) s.findViewById(R.id.tv_estimatedCommission)).getText().toString().startsWith("预估佣金￥"));
        assertEquals("销量: 31200", s.p_sale_num.getText().toString());

        TextView text = s.findViewById(R.id.tvgoodname);
        // The text is complete once it holds the order-link marker; only then is its ending
        // checked.
        TestSupport.idleUntil("share text", 10000, () -> text.getText().toString().contains("【下单链接】"));
        assertTrue(text.getText().toString(), text.getText().toString().endsWith("/union/goods?id=100202&uid=1"));
        assertNotNull(s.iv_qr_code.getDrawable());

        RecyclerView pictures = s.findViewById(R.id.recyclerview);
        // Four entries, the poster and then the goods pictures, which matches the viewer's 3/4
        // below.
        TestSupport.idleUntil("poster and pictures", 10000, () -> ShopTests.count(pictures) == 4);
        // Only the first entry starts selected; select-all raises the label to all four.
        assertEquals("已选择1张图片", ((TextView) s.findViewById(R.id.tv_choice)).getText().toString());
        click(s.findViewById(R.id.btn_selectAll));
        assertEquals("已选择4张图片", ((TextView) s.findViewById(R.id.tv_choice)).getText().toString());

        // btn_wenAn copies only the order link, so the clip starts with it; llcopy copies the
        // whole share text, so the clip equals the view's text.
        click(s.findViewById(R.id.btn_wenAn));
        assertEquals("下单地址复制成功", toast());
        assertTrue(clip(), clip().startsWith("http://shop.example/union/goods?id=100202&uid=1"));
        click(s.findViewById(R.id.llcopy));
        assertEquals("商品文案已复制到剪切板", toast());
        assertEquals(text.getText().toString(), clip());

        // Storage permissions are granted so the share buttons get past the permission step to
        // their app check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(s.findViewById(R.id.llfriend));
        TestSupport.idleFor(200);
        assertEquals("请先安装微信", toast());
        click(s.findViewById(R.id.llcircle));
        assertTrue(TestSupport.dialogTexts().contains("打开微信"));

        // a picture opens the viewer there: page 0 is the poster, then the goods pictures
        lastStarted();
        // Adapter position 2 is the second goods picture; the viewer counts the poster as page 1,
        // so it shows 3/4.
        ShopTests.tap(pictures, 2);
        Intent viewer = lastStarted();
        assertEquals(PosterPhotoViewPagerActivity.class.getName(), target(viewer));
        PosterPhotoViewPagerActivity v = TestSupport.launch(viewer);
        assertEquals("3/4", ((TextView) v.findViewById(R.id.tvindex)).getText().toString());
    }

    @Test
    public void noPictureChosenSavesAndSharesNothing() {
        TestSupport.logIn();
        SharePosterActivity s = shareFromDetail();
        RecyclerView pictures = s.findViewById(R.id.recyclerview);
        TestSupport.idleUntil("poster and pictures", 10000, () -> ShopTests.count(pictures) == 4);
        // Measuring and laying out by hand makes the RecyclerView bind its view holders, so
        // findViewHolderForAdapterPosition below does not return null.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 400);
        // Unchecking the poster, the only entry selected, leaves none selected.
        click(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check));
        assertEquals("已选择0张图片", ((TextView) s.findViewById(R.id.tv_choice)).getText().toString());
        // Save and share each check the selection first and answer with a toast instead of acting.
        click(s.findViewById(R.id.btn_save));
        assertEquals("至少勾选一张图片才能保存", toast());
        click(s.findViewById(R.id.llfriend));
        assertEquals("至少勾选一张图片才能分享", toast());
    }

    @Test
    public void withoutLoginTheScreenOpensAndHasNoLink() {
        SharePosterActivity s = shareFromDetail();
        assertEquals("预估佣金￥0.00，分享后不要忘记粘贴分享文案！", ((TextView) s.findViewById(R.id.tv_estimatedCommission)).getText().toString());
        TestSupport.idleFor(1500);
        // After the idle there is still no user and so no order link, and the copy button answers
        // with a toast.
        click(s.findViewById(R.id.btn_wenAn));
        assertEquals("当前下单url异常", toast());
    }
}
