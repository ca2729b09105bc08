/*
 * Shows pictures full screen in a ViewPager, one ImageView per page, with an "n/total" label.
 * Subclasses change only the three hooks: pictures() gives the URL list, startIndex() the first
 * page, and posterFirst() adds a poster page at 0. onCreate reads the hooks once, builds the
 * pager, and then selects the start page, clamped into range.
 */
package com.bratelix.app.shop_module.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bratelix.app.R;
import com.bratelix.app.base.OriginalActivity;
import com.bratelix.app.utils.MyBitmapUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: extras "urls" (the picture URLs) and "position" (the page shown
 * first). Swipe for the next picture, tap to close. The other viewers of the area only read their
 * extras differently.
 */
public class PddPhotoLookActivity extends OriginalActivity {
    private List<String> pictures;
    /**
     * 1 when posterFirst() puts the poster on page 0, otherwise 0. Page p shows pictures[p -
     * offset].
     */
    private int offset;

    /**
     * Picture URLs, in page order.
     */
    protected List<String> pictures() {
        return getIntent().getStringArrayListExtra("urls");
    }

    /**
     * Out-of-range values are clamped in onCreate.
     */
    protected int startIndex() {
        return getIntent().getIntExtra("position", 0);
    }

    /**
     * Whether page 0 shows the share poster last rendered by a share screen (pref "onePicUrl",
     * Base64), ahead of the pictures.
     */
    protected boolean posterFirst() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoviewpageractivity);
        List<String> urls = pictures();
        // A missing extra becomes an empty list, so the pager simply has no pages.
        pictures = urls == null ? new ArrayList<>() : urls;
        offset = posterFirst() ? 1 : 0;
        // Example: a poster plus three URLs gives total 4, and page 2 shows the URL at index 1.
        int total = pictures.size() + offset;
        ViewPager viewpager = findViewById(R.id.viewpager);
        TextView tvindex = findViewById(R.id.tvindex);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return total;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setBackgroundColor(Color.BLACK);
                if (position < offset) {
                    // The poster is decoded from the stored preference string each time its page
                    // is built.
                    iv.setImageBitmap(MyBitmapUtil.convertStringToIcon(PreferUtils.getString(getApplicationContext(), "onePicUrl")));
                } else {
                    Glide.with(PddPhotoLookActivity.this).load(pictures.get(position - offset)).into(iv);
                }
                // Tapping any page closes the viewer.
                iv.setOnClickListener(v -> finish());
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvindex.setText((position + 1) + "/" + total);
            }
        });
        // Clamps into 0..total-1. With total 4, a start of 7 becomes 3 and -2 becomes 0. With no
        // pages, the start becomes 0.
        int start = Math.max(0, Math.min(startIndex(), total - 1));
        viewpager.setCurrentItem(start);
        // The label is set here because page 0 is already current, so selecting it reports no page
        // change. With no pages, the label stays empty.
        tvindex.setText(total == 0 ? "" : (start + 1) + "/" + total);
    }
}
