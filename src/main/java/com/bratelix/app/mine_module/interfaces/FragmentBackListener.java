/*
 * Callback contract: an implementer receives a WebView through onBackForward.
 */
package com.bratelix.app.mine_module.interfaces;

import android.webkit.WebView;

public interface FragmentBackListener {
    void onBackForward(WebView view);
}
