/*
 * Checks the goods feedback screen. Blank input is refused with a toast while the screen stays
 * open, and the counter tracks the typed length out of 140. A valid submit closes the screen once
 * the answer comes back and leaves a thank-you toast.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goods feedback (nothing in the app starts it): input check, count, sent and closed. */
@RunWith(RobolectricTestRunner.class)
public class GoodFankuiActivityTest {

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        TestSupport.logIn();
        GoodFankuiActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), GoodFankuiActivity.class));
        EditText input = a.findViewById(R.id.etinputcontent);
        // Three spaces count as empty, so the check trims the input before testing it.
        input.setText("   ");
        click(a.findViewById(R.id.tvcommit));
        assertEquals("请先输入内容", toast());
        assertFalse(a.isFinishing());

        input.setText("图片和实物不符 ");
        // The text is 7 characters plus a trailing space, and the counter shows 8/140, so the
        // count uses the untrimmed length.
        assertEquals("8/140", ((TextView) a.findViewById(R.id.tvnum)).getText().toString());
        click(a.findViewById(R.id.tvcommit));
        // isFinishing is polled because the screen closes only after the submit is answered.
        TestSupport.idleUntil("feedback answer", 10000, a::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }
}
