package com.bratelix.app.shop_module.ui;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The share picker viewer of PddPosterActivity for extra "picus" (picture URLs joined by commas).
 */
public class PosterPhotoViewPagerActivity extends PddPosterActivity {
    @Override
    protected List<String> pictures() {
        String urls = getIntent().getStringExtra("picus");
        return TextUtils.isEmpty(urls) ? null : Arrays.asList(urls.split(","));
    }
}
