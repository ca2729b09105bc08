package com.bratelix.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

public class CommonUtil {

    /**
     * Saves a poster or goods picture to the phone's album (as ConstantApiKt.savePicture does); a
     * null bitmap (a picture that failed to load) saves nothing.
     */
    public static void saveBitmap2file(Bitmap bitmap, Context context) {
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
    }
}
