/*
 * Tests the address list and its add/edit form as a logged-in user; logIn runs before each test.
 * The helpers read the list's AddressEntity rows through MineTests and tap rows or a child view in
 * them. runForm takes the intent the list started for a result and launches the form. It lets the
 * caller fill the form, waits for it to finish with RESULT_OK, then delivers that result to the
 * list and waits for the row count to change. The last test registers the test object on EventBus
 * to catch the AddressEntity the list posts when opened from a web page.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.JsJavaBridge;
import com.bratelix.app.ui.activity.mine.entity.AddressEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The address book: list (SettingActivity's row, JsJavaBridge type 1), add/edit/delete form, default. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        TestSupport.logIn();
    }

    /**
     * Reads the list adapter's data on each call, so it reflects every reload.
     */
    private static List<AddressEntity> rows(Activity a) {
        return MineTests.rows(a.findViewById(R.id.recycler_view));
    }

    /**
     * Returns the first row whose user name equals name, or null. Calling equals on the argument
     * means a row with a null name does not throw.
     */
    private static AddressEntity named(Activity a, String name) {
        for (AddressEntity e : rows(a)) if (name.equals(e.getUserName())) return e;
        return null;
    }

    /**
     * Callers here pass 0 to make a row the default or to pick it, and item_edt_address to open
     * its edit form.
     */
    private static void tapRow(Activity a, int position, int childId) {
        MineTests.tap(a.findViewById(R.id.recycler_view), position, childId);
    }

    /**
     * Waits for at least one row; the user is expected to have addresses already, with the default
     * first.
     */
    private AddressActivity openList() {
        AddressActivity list = TestSupport.launch(new Intent(app, AddressActivity.class));
        TestSupport.idleUntil("address list", 10000, () -> !rows(list).isEmpty());
        return list;
    }

    /** Starts the form the list started and returns what it hands back when it finishes. */
    private static void runForm(AddressActivity list, java.util.function.Consumer<AddressAddEditActivity> fill) {
        // The list starts the form for a result, so the intent is taken from the for-result
        // record.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddressAddEditActivity form = TestSupport.launch(intent);
        fill.accept(form);
        TestSupport.idleUntil("form saved", 10000, form::isFinishing);
        // The result code is read from the form's shadow once it is finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The count is taken just before the result is delivered. The wait then ends when the
        // reload adds a row (after a save) or removes one (after a delete).
        int before = rows(list).size();
        // receiveResult runs the list's activity-result handling, which reloads the rows.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        TestSupport.idleUntil("list reloaded", 10000, () -> rows(list).size() != before);
    }

    @Test
    public void addWithCityPickerThenEditDefaultAndDelete() {
        AddressActivity list = openList();
        int before = rows(list).size();
        // The first row is the current default, which the assert confirms.
        AddressEntity oldDefault = rows(list).get(0);
        assertEquals(1, oldDefault.isDefault());

        list.findViewById(R.id.btn_add_address).performClick();
        runForm(list, form -> {
            ((EditText) form.findViewById(R.id.address_edit_name)).setText("测试收件人");
            ((EditText) form.findViewById(R.id.address_edit_phone)).setText("13700001111");
            // Tapping the region field opens the city picker dialog; the 100 ms idle lets it show.
            form.findViewById(R.id.address_tv_province).performClick();
            TestSupport.idleFor(100);
            Dialog picker = ShadowDialog.getLatestDialog();
            // Confirming without scrolling keeps the picker's starting selection.
            picker.findViewById(R.id.city_picker_confirm).performClick();
            String region = ((TextView) form.findViewById(R.id.address_tv_province)).getText().toString();
            // The region text must split on spaces into exactly three parts.
            assertTrue(region, region.split(" +").length == 3);
            ((EditText) form.findViewById(R.id.address_edit_detail)).setText("测试路 1 号");
            form.findViewById(R.id.address_btn_save).performClick();
        });
        assertEquals(before + 1, rows(list).size());
        AddressEntity mine = named(list, "测试收件人");
        assertNotNull(mine);
        assertEquals("13700001111", mine.getTel());
        // A newly added address is not the default.
        assertEquals(0, mine.isDefault());

        // a tap makes it the default; tapping the old one gives the default back
        tapRow(list, rows(list).indexOf(mine), 0);
        // Making a row the default moves it to the top, so the test waits on the first row's id.
        TestSupport.idleUntil("new default", 10000, () -> rows(list).get(0).getId() == mine.getId());
        assertEquals(1, rows(list).get(0).isDefault());
        // The old default's index is looked up again because the order changed.
        tapRow(list, rows(list).indexOf(named(list, oldDefault.getUserName())), 0);
        TestSupport.idleUntil("old default back", 10000, () -> rows(list).get(0).getId() == oldDefault.getId());

        tapRow(list, rows(list).indexOf(named(list, "测试收件人")), R.id.item_edt_address);
        runForm(list, form -> {
            assertEquals("测试收件人", ((EditText) form.findViewById(R.id.address_edit_name)).getText().toString());
            // Deleting from the form also finishes with RESULT_OK, so runForm sees the count drop
            // by one.
            form.findViewById(R.id.address_btn_del).performClick();
        });
        assertEquals(before, rows(list).size());
        assertNull(named(list, "测试收件人"));
    }

    @Test
    public void emptyNameOrPhoneIsNotSent() {
        AddressAddEditActivity form = TestSupport.launch(new Intent(app, AddressAddEditActivity.class).putExtra("from", "add"));
        form.findViewById(R.id.address_btn_save).performClick();
        // Idling lets the toast post before it is read.
        TestSupport.idleFor(100);
        assertEquals("请填写收货姓名", MineTests.toast());
        ((EditText) form.findViewById(R.id.address_edit_name)).setText("测试收件人");
        form.findViewById(R.id.address_btn_save).performClick();
        TestSupport.idleFor(500);
        assertEquals("请填写收货电话", MineTests.toast());
        // With the phone empty the form stays open, so nothing was saved.
        assertTrue(!form.isFinishing());
    }

    /**
     * Set by onAddress when the list posts the chosen address over EventBus.
     */
    private AddressEntity chosen;

    @Subscribe
    public void onAddress(AddressEntity e) {
        chosen = e;
    }

    @Test
    public void fromTheWebPageATapHandsTheAddressBack() throws Exception {
        // Type 1 with an empty payload opens the list with from "h5". The bridge gets the
        // application context, so the intent is recorded on the application's shadow.
        new JsJavaBridge(app, null).callAndroid(1, "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("h5", intent.getStringExtra("from"));
        AddressActivity list = TestSupport.launch(intent);
        TestSupport.idleUntil("address list", 10000, () -> !rows(list).isEmpty());
        AddressEntity first = rows(list).get(0);
        // Registers only around the tap, and unregisters in finally even if the wait fails, so
        // other tests' posts do not reach this object.
        EventBus.getDefault().register(this);
        try {
            tapRow(list, 0, 0);
            TestSupport.idleUntil("address chosen", 10000, list::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The posted address is the first row, the one tapped.
        assertEquals(first.getId(), chosen.getId());
    }
}
