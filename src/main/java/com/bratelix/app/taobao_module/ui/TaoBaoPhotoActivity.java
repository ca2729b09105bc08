/*
 * Builds a black, full-screen ViewPager in code, with no layout file, over the picture addresses
 * passed in the intent. An anonymous PagerAdapter creates one ImageView per page on demand and
 * removes it when the pager drops that page. Each page's view also serves as its key.
 */
package com.bratelix.app.taobao_module.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.base.OriginalActivity;
import com.bratelix.app.utils.GlideUtil;

import java.util.ArrayList;

/**
 * Full-screen pictures of a share (extra "picus"), swiped one by one, opening at the one of extra
 * "current"; a tap on a picture closes the screen.
 */
public class TaoBaoPhotoActivity extends OriginalActivity {

    private ArrayList<String> picus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picus = getIntent().getStringArrayListExtra("picus");
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages, so instantiateItem never reads from a null
                // list.
                return picus == null ? 0 : picus.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView is made for each page. ViewPager keeps only the pages near the
                // current one and calls destroyItem for the rest.
                ImageView imageView = new ImageView(TaoBaoPhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                GlideUtil.setDataImageView(picus.get(position), imageView, getApplicationContext());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter because the pager ignores it when there is no adapter. An
        // index past the end is clamped, so current 7 with 3 pictures opens the last one.
        viewPager.setCurrentItem(getIntent().getIntExtra("current", 0));
    }
}
