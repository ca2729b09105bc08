package com.bratelix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bratelix.app.base.OriginalActivity;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The current activity (ConstantApiKt.getCurrentActivity) and closing the whole app (AppManager). */
@RunWith(RobolectricTestRunner.class)
public class MyActivityManagerTest {

    /** The screen resumed last is current; once it is gone, the one under it. */
    @Test
    public void currentActivityIsTheOneInFront() {
        OriginalActivity under = Robolectric.buildActivity(OriginalActivity.class).setup().get();
        ActivityController<OriginalActivity> front = Robolectric.buildActivity(OriginalActivity.class).setup();
        assertSame(front.get(), ConstantApiKt.INSTANCE.getCurrentActivity());
        front.pause().stop().destroy();
        assertSame(under, ConstantApiKt.INSTANCE.getCurrentActivity());
    }

    /** Back twice on the home screen closes every screen of the app (AppManager.finishAllActivity). */
    @Test
    public void backTwiceOnHomeClosesTheApp() {
        OriginalActivity other = Robolectric.buildActivity(OriginalActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("[再按一次退出程序]", com.bratelix.app.TestSupport.texts(ShadowToast.getLatestToast().getView()));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
