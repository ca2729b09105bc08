// Stand-in for the JD Kepler SDK's KelperTask (SDK not served on Maven Central): a pending Kepler
// request; KeplerApiManager's task stops reporting its status once cancelled.
package com.kepler.jd.sdk.bean;

public class KelperTask {
    public void setCancel(boolean cancel) {
    }
}
