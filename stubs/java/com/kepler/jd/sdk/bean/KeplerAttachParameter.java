// Stand-in for the JD Kepler SDK's KeplerAttachParameter (SDK not served on Maven Central): the
// extra parameters of a Kepler request; the app sets none.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
    public KeplerAttachParameter() {
    }
}
