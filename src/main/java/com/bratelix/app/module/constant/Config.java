package com.bratelix.app.module.constant;

/**
 * Fixed app settings.
 */
public class Config {
    /**
     * Prefix for the self-shop's relative image paths ("static/image/..."), on the host that
     * serves the self-shop pages (app.example).
     */
    public static final String SERVER_IMG_URL = "http://app.example/";

    /**
     * WeChat open-platform app id, the same placeholder the WeChat pay and login screens register.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}
