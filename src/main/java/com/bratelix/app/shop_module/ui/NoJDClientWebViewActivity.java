package com.bratelix.app.shop_module.ui;

/**
 * Shows a JD link in the app's web view when the JD app is not installed (extras "url" and
 * "title"); the same screen as OutWebViewActivity.
 */
public class NoJDClientWebViewActivity extends OutWebViewActivity {
}
