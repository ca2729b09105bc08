// Stand-in for XPopup's ImageViewerPopupView (library not served on Maven Central): a black
// full-screen pager of the pictures, loaded by the app's XPopupImageLoader, starting at the given
// position, with an "n/total" label; paging tells the OnSrcViewUpdateListener, and tapping a
// picture dismisses it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    /**
     * srcView is only kept, here and in updateSrcView. The viewer neither opens out of it nor
     * shrinks back into it, which XPopup's image viewer does.
     */
    private ImageView srcView;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls,
                                final OnSrcViewUpdateListener srcViewUpdateListener,
                                final XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        setBackgroundColor(Color.BLACK);
        final List<Object> images = urls == null ? new ArrayList<Object>() : new ArrayList<Object>(urls);
        ViewPager pager = new ViewPager(context);
        final TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                // Each page is a plain ImageView with no pinch zoom or drag-to-close. XPopup's
                // viewer lets its pages be zoomed and dragged down to close.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                if (imageLoader != null) {
                    imageLoader.loadImage(index, images.get(index), imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int margin = (int) (30 * context.getResources().getDisplayMetrics().density);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        labelParams.bottomMargin = margin;
        addView(label, labelParams);
        int start = images.isEmpty() ? 0 : Math.max(0, Math.min(position, images.size() - 1));
        pager.setCurrentItem(start, false);
        label.setText((start + 1) + "/" + images.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                label.setText((index + 1) + "/" + images.size());
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, index);
                }
            }
        });
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }
}
