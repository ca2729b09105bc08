// Stand-in for the Meiqia SDK's MQIntentBuilder (not served on Maven Central): build() gives an
// Intent naming the SDK's chat activity in this app (the stand-in MQConversationActivity), with
// the chosen agent, rule and customer id as extras.
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meiqia.core.MQScheduleRule;

public class MQIntentBuilder {
    private static final String CONVERSATION_ACTIVITY = "com.meiqia.meiqiasdk.activity.MQConversationActivity";

    private final Context context;
    private String scheduledAgent;
    private MQScheduleRule scheduleRule;
    private String customizedId;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setScheduledAgent(String agentId) {
        scheduledAgent = agentId;
        return this;
    }

    public MQIntentBuilder setScheduleRule(MQScheduleRule rule) {
        scheduleRule = rule;
        return this;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), CONVERSATION_ACTIVITY);
        intent.putExtra("scheduledAgent", scheduledAgent);
        intent.putExtra("scheduleRule", scheduleRule == null ? null : scheduleRule.name());
        intent.putExtra("customizedId", customizedId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
