/*
 * Loads images from a string source through Glide. Images go either straight into an ImageView,
 * with a placeholder, rounded corners or a circle crop, or are decoded to a bitmap that becomes a
 * plain View's background. Each call starts an asynchronous request tied to the given context, so
 * results arrive later on the main thread.
 */
package com.bratelix.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratelix.app.R;

public class GlideUtil {

    public static void setDataImageView(String data, ImageView imageView, Context context){
        RequestOptions requestOptions=new RequestOptions()
                .placeholder(R.mipmap.loadingicon)
                ;
        // A null source only hides the view; the load still runs. Nothing here sets the view
        // visible again, so a reused view hidden once stays hidden until the caller restores it.
        if(data==null){
            imageView.setVisibility(View.INVISIBLE);
        }
        Glide.with(context)
                .load(data)
                .apply(requestOptions)
                .into(imageView);

    }

    /**
     * roundNum is the corner radius in pixels given to RoundedCorners; the square placeholder
     * shows while loading.
     */
    public static void setRoundImageView(int roundNum, String data, ImageView imageView, Context context){
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(roundNum))
                .placeholder(R.mipmap.placeholder_square);

        Glide.with(context)
                .load(data)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Same rounding as the ImageView overload, but the decoded bitmap is set as the view's
     * background, so it is stretched to the view's bounds rather than placed by a scale type.
     */
    public static void setRoundImageView(int roundNum, String data, View imageView, Context context){
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(roundNum))
                .placeholder(R.mipmap.placeholder_square);

        Glide.with(context)
                .asBitmap()
                .load(data)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setBackground(new BitmapDrawable(resource));
                    }
                });

    }

    /**
     * Loads the source with no placeholder or transform and sets it as the background once ready;
     * on failure the background is left as it was.
     */
    public static void setImageView(String data, View imageView, Context context){
        Glide.with(context)
                .asBitmap()
                .load(data)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setBackground(new BitmapDrawable(resource));
                    }
                });
    }

    public static void setCircleImageView(String data, ImageView imageView, Context context){
        // The launcher icon stands in when the load fails or the source is null.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.placeholder_circle)
                .error(R.mipmap.ic_launcher);

        Glide.with(context)
                .load(data)
                .apply(requestOptions)
                .into(imageView);
    }
}
