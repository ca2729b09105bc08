package com.bratelix.app.module.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.net.URI;
import java.net.URISyntaxException;

public class Utils {

    /**
     * Fills a button's shape background with the colour ("#RRGGBB"); a view without a shape
     * background gets a rounded one.
     */
    public static void updateShape(TextView view, String color) {
        Drawable background = view.getBackground();
        GradientDrawable shape;
        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background.mutate();
        } else {
            shape = new GradientDrawable();
            shape.setCornerRadius(20 * view.getResources().getDisplayMetrics().density);
        }
        shape.setColor(Color.parseColor(color));
        view.setBackground(shape);
    }

    /**
     * Whether the text is a well-formed http(s) link with a host.
     */
    public static boolean isURI(String url) {
        if (url == null) {
            return false;
        }
        try {
            URI uri = new URI(url.trim());
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
