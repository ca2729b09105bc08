/*
 * Message-center screen with three tabs, each backed by a HomeMsgFragment whose "type" argument is
 * its tab index. The titles array sets the count for the fragment list, the tab strip and the
 * pager adapter, so all three stay the same length. initView builds the fragments, a
 * CommonNavigator tab strip and the pager adapter. ViewPagerHelper then links the tab strip and
 * the pager, so scrolling the pager moves the indicator. A tab click selects its page through its
 * own listener.
 */
package com.bratelix.app.shop_module.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.fragment.HomeMsgFragment;
import com.bratelix.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 消息中心Activity
 */
public class HomeMsgActivity extends BaseActivity {

  private List<Fragment> fragments;
  /**
   * The array's length drives every count on this screen; a title added here automatically gets
   * its own fragment, with the next index as its type.
   */
  private String[] titles = {"全部", "专属消息", "系统消息"};

  @BindView(R.id.magicIndicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.viewpager)
  ViewPager viewpager;

  @Override
  public int getContainerView() {
    return R.layout.homemsgactivity;
  }

  @Override
  public void setData() {
    ButterKnife.bind(this);
    setMiddleTitle("消息中心");

    initView();
  }

  private void initView() {
    fragments = new ArrayList<>();
    for (int i = 0; i < titles.length; i++) {
      HomeMsgFragment fragment = new HomeMsgFragment();
      Bundle bundle = new Bundle();
      // The type is the tab index as a string: "0" for the first title, "1" for the second and "2"
      // for the third.
      bundle.putString("type", i + "");
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }
    CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
    // Adjust mode spreads the titles evenly across the navigator's width instead of laying them
    // out as a scrolling row.
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titles == null ? 0 : titles.length;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        // The clip title draws its text dark grey, and white over the part being clipped as its
        // page becomes selected.
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText(titles[index]);
        clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
        clipPagerTitleView.setClipColor(Color.WHITE);
        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // index is final and captured separately for each tab, so each title selects its own
            // page.
            viewpager.setCurrentItem(index);
          }
        });
        badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
        return badgePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineHeight(DensityUtils.dip2pxT(getApplicationContext(), 38.0F));
        linePagerIndicator.setRoundRadius(2.131231E09F);
        linePagerIndicator.setColors(Color.parseColor("#ff4157"));
        return linePagerIndicator;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    viewpager.setCurrentItem(0);
    // With this behavior the fragments receive setUserVisibleHint calls as their pages come into
    // and out of view.
    TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    viewpager.setAdapter(adapter);
    // A limit equal to the page count (3) keeps every page alive once created, so switching tabs
    // does not rebuild the fragments.
    viewpager.setOffscreenPageLimit(fragments.size());
    // Called after both the navigator and the adapter are set, so the indicator follows the
    // pager's scroll and selection from the start.
    ViewPagerHelper.bind(magicIndicator, viewpager);
  }

  /**
   * Returns the fragments built in initView by position, instead of creating new ones each time.
   */
  private class TabLayoutAdapter extends FragmentPagerAdapter {
    public TabLayoutAdapter(@NonNull FragmentManager fm, int behavior) {
      super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @Override
    public int getCount() {
      // The count comes from titles, so fragments.get in getItem relies on the list having been
      // built with the same length.
      return titles == null ? 0 : titles.length;
    }
  }
}
