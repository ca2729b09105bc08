// Stand-in for the JD Kepler SDK's OpenAppAction (SDK not served on Maven Central): receives the
// status of an attempt to open a page in the JD app.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
