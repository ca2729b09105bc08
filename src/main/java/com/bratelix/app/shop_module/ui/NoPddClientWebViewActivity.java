package com.bratelix.app.shop_module.ui;

/**
 * Shows a PDD link (goods page, authorisation page) in the app's web view when the PDD app is not
 * installed (extras "url" and "title"); the same screen as OutWebViewActivity.
 */
public class NoPddClientWebViewActivity extends OutWebViewActivity {
}
