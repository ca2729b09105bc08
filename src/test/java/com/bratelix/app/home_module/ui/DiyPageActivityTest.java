/*
 * Launches DiyPageActivity as a logged-in user with template id "3" and a title, then waits for
 * the template's five modules. It taps the first scrolling icon, which must open
 * MaoAndGuoJiActivity with id "1". It then enters an unknown card key and checks that the key
 * input stays shown and the module's list stays hidden.
 */
package com.bratelix.app.home_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.logIn;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static com.bratelix.app.taobao_module.ui.LimitBuyActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.taobao_module.ui.MaoAndGuoJiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A template page (JumpUtils route "29"): template "3" of stubs/server/data/templates-home.json, 10 12 1 14 2. */
@RunWith(RobolectricTestRunner.class)
public class DiyPageActivityTest {

    @Test
    public void templatePageRoutesItsIconsAndRefusesAnUnknownCardKey() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiyPageActivity.class)
                .putExtra("id", "3").putExtra("title", "好物专区");
        DiyPageActivity page = launch(intent);
        LinearLayout modules = page.findViewById(R.id.llContainer);
        // Five children, one per module in template order (10 12 1 14 2), so index 1 is module 12
        // and index 3 is module 14.
        idleUntil("the template's modules", 10000, () -> modules.getChildCount() == 5);
        assertTrue(texts(page).contains("好物专区"));

        // scrolling icons (module 12): the first one is route "1", 猫超精选 (plate 1)
        RecyclerView icons = modules.getChildAt(1).findViewById(R.id.recyclerview_head);
        idleUntil("icons", 10000, () -> icons.getChildCount() > 0);
        icons.getChildAt(0).performClick();
        Intent plate = nextStarted(page);
        assertEquals(MaoAndGuoJiActivity.class.getName(), plate.getComponent().getClassName());
        assertEquals("1", plate.getStringExtra("id"));

        // card key module (14): not activated, so the key input shows; a key the server does not know is refused
        View input = modules.getChildAt(3).findViewById(R.id.parentRelative_card_secret);
        // The key input becomes visible only once the activation state is known, so the test waits
        // before typing.
        idleUntil("activation state", 10000, () -> input.getVisibility() == View.VISIBLE);
        ((EditText) input.findViewById(R.id.et_card_secret_content)).setText("K8M2-Q7X4-ZP39");
        input.findViewById(R.id.btn_card_secret_content).performClick();
        // The refusal arrives as a toast once the server answers; the test waits until its text
        // matches.
        idleUntil("the server's answer", 10000, () -> toast().contains("卡密不正确"));
        assertEquals(View.VISIBLE, input.getVisibility());
        // The module's goods list stays GONE because no key was accepted.
        assertEquals(View.GONE, modules.getChildAt(3).findViewById(R.id.recyclerview).getVisibility());
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
