/*
 * Makes the status bar transparent, then hands this activity to StartPageRequest for its startup
 * requests and ads. The splash layout is set only inside the callback passed to it, not directly
 * in onCreate.
 */
package com.bratelix.app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bratelix.app.R;
import com.bratelix.app.module.prefer.StartPageRequest;
import com.bratelix.app.utils.navigation_bar_util.StatusBarUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        StatusBarUtils.transparencyBar(this);

        StartPageRequest.concurrentRequestsAndOnscreenAds(this, () -> {
            setContentView(R.layout.activity_splash);
        });
    }

}
