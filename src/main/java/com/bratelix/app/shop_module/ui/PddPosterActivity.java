package com.bratelix.app.shop_module.ui;

import java.util.List;

/**
 * Picture viewer of the share picker: page 0 is the rendered poster, then the pictures of extra
 * "pics"; extra "current" is the picker position tapped (0 = poster), the page shown first.
 */
public class PddPosterActivity extends PddPhotoLookActivity {
    @Override
    protected List<String> pictures() {
        return getIntent().getStringArrayListExtra("pics");
    }

    @Override
    protected int startIndex() {
        return getIntent().getIntExtra("current", 0);
    }

    @Override
    protected boolean posterFirst() {
        return true;
    }
}
