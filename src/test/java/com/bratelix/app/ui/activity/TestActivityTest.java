/*
 * Opens the two text screens under Robolectric and checks what they show: TestActivity with type 6
 * loads the agreement as HTML data into its WebView once the asynchronous article arrives, and
 * TextImgActivity shows its title.
 */
package com.bratelix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text pages: TestActivity (the agreement article, as settings and login open it) and TextImgActivity (about us). */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void agreementArticleIsShown() {
        TestActivity screen = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("type", 6));
        WebView text = screen.findViewById(R.id.web_test);
        // The article is loaded only after a request returns, so the test waits until
        // loadDataWithBaseURL has been called before reading its data.
        TestSupport.idleUntil("article", 10000, () -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        assertTrue(TestSupport.texts(screen), TestSupport.texts(screen).contains("[用户协议与隐私政策]"));
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.startsWith("<h3>用户协议与隐私政策</h3>"));
        assertEquals("text/html", shadowOf(text).getLastLoadDataWithBaseURL().mimeType);
        // A left padding of 40 shows the margin branch was taken for an article that has no
        // pictures.
        assertEquals(40, text.getPaddingLeft()); // text without pictures gets margins
    }

    @Test
    public void aboutUsHasItsTitle() {
        TextImgActivity screen = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), TextImgActivity.class));
        assertTrue(TestSupport.texts(screen), TestSupport.texts(screen).contains("[关于我们]"));
    }
}
