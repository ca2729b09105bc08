// Stand-in for ShareSDK's OnekeyShare (Mob, not served on Maven Central): the target client app is
// not installed, so show() shares nothing and only shows the "WeChat not available" toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class OnekeyShare {
    private String platform;
    private Bitmap imageData;

    public OnekeyShare() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void show(final Context context) {
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public String toString() {
        return "OnekeyShare{platform=" + platform + ", image=" + (imageData != null) + "}";
    }
}
