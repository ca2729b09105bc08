// Stand-in for the Meiqia SDK's MQScheduleRule (not served on Maven Central): how a chat is
// routed to an agent.
package com.meiqia.core;

public enum MQScheduleRule {
    REDIRECT_ENTERPRISE
}
