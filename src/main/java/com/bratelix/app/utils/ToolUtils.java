package com.bratelix.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View helpers for sharing.
 */
public class ToolUtils {

    /**
     * Draws the view as it is laid out now into a new bitmap of the view's size (e.g. the poster
     * on screen, for sharing).
     */
    public Bitmap createBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
