// Stand-in for ShareSDK's Platform (Mob, not served on Maven Central): the client app (WeChat) is
// not installed and nobody is authorised, so isClientValid() and isAuthValid() are false, and
// showUser/share answer the listener's onError later on the main looper with
// WechatClientNotExistException (no message) for WeChat platforms.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void showUser(String account) {
        failLater(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        failLater(ACTION_SHARE);
    }

    public PlatformDb getDb() {
        return db;
    }

    @Override
    public String toString() {
        return name;
    }

    private void failLater(final int action) {
        final PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Throwable error = name != null && name.startsWith("Wechat")
                        ? new WechatClientNotExistException()
                        : new IllegalStateException(name + " client is not installed");
                listener.onError(Platform.this, action, error);
            }
        });
    }

    public static class ShareParams {
        private String title;
        private String url;
        private String text;
        private String imageUrl;
        private int shareType;

        public ShareParams() {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public String toString() {
            return "ShareParams{title=" + title + ", url=" + url + ", shareType=" + shareType + "}";
        }
    }
}
