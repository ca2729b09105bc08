package com.bratelix.app.mine_module.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratelix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SMS code popup (started by nothing in the app): it shows the code form over an activity. */
@RunWith(RobolectricTestRunner.class)
public class IVPhoneCodePopupTest {

    @Test
    public void showsTheCodeForm() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IVPhoneCodePopup popup = new IVPhoneCodePopup(host);
        popup.showPopupWindow();
        assertTrue(popup.isShowing());
        for (int id : new int[]{R.id.tvPhone, R.id.etCode, R.id.tv_GetCode, R.id.set_submit}) {
            assertNotNull(popup.getContentView().findViewById(id));
        }
    }
}
