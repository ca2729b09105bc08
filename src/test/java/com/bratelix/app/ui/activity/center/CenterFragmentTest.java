/*
 * Hosts CenterFragment in a bare AppCompatActivity and inspects its WebView through ShadowWebView.
 * It checks the shop URL that was loaded, that JavaScript is on, and that a JsJavaBridge is
 * registered under the name "android". Calling onPageFinished by hand on the fragment's own
 * WebViewClient makes it push the logged-in token into the page.
 */
package com.bratelix.app.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.ui.activity.JsJavaBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** CenterFragment, the self shop as an H5 page; nothing in the app hosts it, so a plain activity does. */
@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    @Test
    public void shopPageGetsTokenAndBridge() {
        TestSupport.logIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CenterFragment center = CenterFragment.newInstance();
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, center).commitNow();
        WebView web = center.requireView().findViewById(R.id.fragment_web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://app.example/static/h5/zshop/index.html#/", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getJavascriptInterface("android") instanceof JsJavaBridge);
        // ShadowWebView loads no pages, so the page-finished callback is invoked directly on the
        // client the fragment set.
        shadow.getWebViewClient().onPageFinished(web, "https://app.example/static/h5/zshop/index.html#/");
        // The token comes from Api after logIn and must appear single-quoted as the argument of
        // getToken.
        assertEquals("javascript:getToken('" + Api.getToken() + "')", shadow.getLastEvaluatedJavascript());
    }
}
