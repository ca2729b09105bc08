package com.bratelix.app.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares pictures to a WeChat friend through WeChat's own share screen: the pictures are written
 * to the cache folder and handed over as content URIs of the app's FileProvider.
 */
public class ShareManager {
    private static final String WECHAT = "com.tencent.mm";
    private static final String AUTHORITY = "com.fuermosha.app.fileprovider";
    private final Activity activity;

    public ShareManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * pics and positions line up entry by entry. Position 0 is the rendered poster (its pics entry
     * is Base64 text), so poster is shared for it; every other entry is a picture URL, fetched
     * first. Runs off the main thread and opens WeChat when the files are written.
     */
    public void setShareImage(List<String> pics, List<Integer> positions, Bitmap poster) {
        if (!Tools.isAppAvilible(activity, WECHAT)) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        new Thread(() -> {
            ArrayList<Uri> uris = new ArrayList<>();
            File dir = new File(activity.getCacheDir(), "share");
            dir.mkdirs();
            for (int i = 0; i < pics.size(); i++) {
                try {
                    Bitmap bitmap = positions.get(i) == 0 ? poster
                            : Glide.with(activity).asBitmap().load(pics.get(i)).submit().get();
                    if (bitmap == null) {
                        continue;
                    }
                    File file = new File(dir, "share_" + i + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    uris.add(FileProvider.getUriForFile(activity, AUTHORITY, file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.runOnUiThread(() -> {
                if (uris.isEmpty()) {
                    ToastUtils.showShort("图片获取失败，请稍后再试");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setComponent(new ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI"));
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            });
        }).start();
    }
}
