// Stand-in for ShareSDK's PlatformActionListener (Mob, not served on Maven Central): the
// stand-in's platforms only ever call onError.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
