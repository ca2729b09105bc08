package com.bratelix.app.shop_module.ui;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The picture viewer of PddPhotoLookActivity for extras "string" (picture URLs joined by commas)
 * and "position".
 */
public class NetUrlPhotoActivity extends PddPhotoLookActivity {
    @Override
    protected List<String> pictures() {
        String urls = getIntent().getStringExtra("string");
        return TextUtils.isEmpty(urls) ? null : Arrays.asList(urls.split(","));
    }
}
