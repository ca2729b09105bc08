// Stand-in for the Meiqia SDK's chat screen (SDK not served on Maven Central): there is no chat
// service here, so it says so and shows the agent, rule and customer id MQIntentBuilder gave it.
// Back closes it, as any screen.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("在线客服暂不可用\n客服：" + getIntent().getStringExtra("scheduledAgent")
                + "\n分配规则：" + getIntent().getStringExtra("scheduleRule")
                + "\n顾客：" + getIntent().getStringExtra("customizedId"));
        setContentView(text);
    }
}
