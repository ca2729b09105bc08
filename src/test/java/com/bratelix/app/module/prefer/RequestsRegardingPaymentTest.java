/*
 * Checks that material paging returns a distinct second page. It asks
 * RequestsRegardingPayment.requestMaterial for pages 1 and 2, waits for each callback, and reads
 * the post ids out of the nested reply. It then expects ten ids on page 1 and a non-empty page 2
 * that repeats none of them.
 */
package com.bratelix.app.module.prefer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bratelix.app.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestsRegardingPaymentTest {

    /** MaterialFragment's load-more asks for page 2: it gets the posts after page 1, not page 1 again. */
    @Test
    public void materialLoadMoreGetsTheNextPage() throws Exception {
        List<String> first = materialIds(1);
        List<String> second = materialIds(2);
        assertEquals(10, first.size());
        assertFalse(second.isEmpty());
        for (String id : second) assertFalse(id + " is on page 1 already", first.contains(id));
    }

    private static List<String> materialIds(int page) throws Exception {
        // One-element array so the callback lambda can store the reply in a captured final local;
        // it stays null until the reply arrives, which is what idleUntil polls.
        String[] answer = new String[1];
        new RequestsRegardingPayment().requestMaterial(page, response -> answer[0] = response);
        TestSupport.idleUntil("material page " + page, 10000, () -> answer[0] != null);
        JSONObject root = new JSONObject(answer[0]);
        assertEquals(1, root.getInt("code"));
        // The outer "data" is a JSON string, not an object, so it is parsed a second time to reach
        // the inner "data" array.
        JSONArray posts = new JSONObject(root.getString("data")).getJSONArray("data");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < posts.length(); i++) ids.add(posts.getJSONObject(i).getString("id"));
        return ids;
    }
}
