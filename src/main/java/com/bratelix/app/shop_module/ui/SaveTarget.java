/*
 * Receives one product image from Glide as a bitmap and writes it to the photo album as PNG. The
 * save button in PosterTarget creates one instance per selected URL item.
 */
package com.bratelix.app.shop_module.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class SaveTarget extends SimpleTarget<Bitmap> {
    final PosterTarget posterTarget;

    SaveTarget(PosterTarget posterTarget) {
        this.posterTarget = posterTarget;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG);
    }
}
