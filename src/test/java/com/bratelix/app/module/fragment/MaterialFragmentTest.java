/*
 * The test logs in, opens MainActivity's material tab and waits for the feed's first post to be
 * bound. It then uses that post's save, copy and goods buttons. Album is installed under
 * MediaStore's authority before the save click, so each picture the save inserts is written into a
 * stream the test can count and measure. The copy must put a "￥…￥" text on the clipboard, and the
 * post click must start TabBaoGoodDetailActivity with goods id 620001 and activeType "0".
 */
package com.bratelix.app.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.ScreenChecks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The material tab (MainActivity tab 3): the feed's first page, save pictures, copy the share text, open the goods. */
@RunWith(RobolectricTestRunner.class)
public class MaterialFragmentTest {

    /**
     * The media store, as far as saving to the album uses it (Robolectric's own refuses the
     * "image/*" type that ImageUtils.save2Album gives): each insert gets a stream of its own. The
     * invite screen's poster save uses it too.
     */
    public static class Album extends ContentProvider {
        /**
         * A copy-on-write list lets the polling check stream over it without a
         * ConcurrentModificationException if an insert adds to it meanwhile.
         */
        public final List<ByteArrayOutputStream> saved = new CopyOnWriteArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            // The new item's id is the count so far, so the first insert gets id 0, the second id
            // 1, and each insert gets its own uri.
            Uri item = ContentUris.withAppendedId(uri, saved.size());
            // The shadow resolver sends writes to that item's uri into this picture stream.
            shadowOf(getContext().getContentResolver()).registerOutputStream(item, picture);
            saved.add(picture);
            return item;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Every update reports one row changed.
            return 1;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No query is answered; query returns null for any uri.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes report that no rows were removed.
            return 0;
        }
    }

    @Test
    public void feedSavesCopiesAndOpensGoods() {
        TestSupport.logIn();
        // The material tab's fragment is tagged "3", and the wait finds it under that tag after
        // the navigation click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_found).performClick();
        TestSupport.idleUntil("material tab", 10000, () -> main.getSupportFragmentManager().findFragmentByTag("3") != null);
        RecyclerView feed = main.getSupportFragmentManager().findFragmentByTag("3").requireView().findViewById(R.id.xRecyclerView);
        // The feed counts as ready when it is visible and a bound post has its save button.
        TestSupport.idleUntil("feed", 10000, () -> feed.getVisibility() == View.VISIBLE && feed.findViewById(R.id.li_save) != null);
        // newest post first: materials-core.json id 1, goods 620001
        assertTrue(TestSupport.texts(feed), TestSupport.texts(feed).contains("[夏日穿搭推荐]"));

        // The provider must be registered before the save click, or the inserts would not reach
        // Album.
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // The first post's picture count is the number of inserts the save must make.
        int pictures = ((RecyclerView) feed.findViewById(R.id.recycle_photo)).getAdapter().getItemCount();
        assertTrue(pictures > 0);
        feed.findViewById(R.id.li_save).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        TestSupport.idleUntil("pictures saved", 10000, () -> album.saved.size() == pictures
                && album.saved.stream().allMatch(p -> p.size() > 0));

        feed.findViewById(R.id.li_copy).performClick();
        TestSupport.idleUntil("copy", 10000, () -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is digits and capital letters between two "￥" signs.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().matches("￥[0-9A-Z]+￥"));

        // ScreenChecks.started runs the click and returns the intent it started.
        Intent detail = ScreenChecks.started(() -> feed.findViewById(R.id.ConstraintLayout).performClick());
        assertEquals(TabBaoGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("620001", detail.getStringExtra("id"));
        // The goods screen is opened with activeType "0".
        assertEquals("0", detail.getStringExtra("activeType"));
    }
}
