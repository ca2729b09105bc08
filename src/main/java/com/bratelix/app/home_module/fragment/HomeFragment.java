/*
 * Builds the home tab: a top bar and a tab row whose positions map one to one onto fragmentList,
 * with each page shown as a child fragment inside frameLayout. Tab 0 and its page are added first,
 * then one tab and one TaoBaoOtherFragment for each navigation category, taken from ShareData or
 * fetched through HomePresenter. Selecting a tab calls showFragment, which hides the current page
 * and then shows or adds the chosen one. A sticky EventBus subscription recolours the header when
 * colour data is posted, and the host activity must implement HomeFragmentCallback.
 */
package com.bratelix.app.home_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.HomeNavationBean;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.base.BaseWebFragment;
import com.bratelix.app.module.exbus.data.PrimaryAndSecondaryTones;
import com.bratelix.app.module.exbus.data.ShareData;
import com.bratelix.app.module.prefer.DataAcquisitionCenter;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.module.view.BezierLayout;
import com.bratelix.app.shop_module.ui.HomeMsgActivity;
import com.bratelix.app.shop_module.ui.SearchKeyWordsActivity;
import com.bratelix.app.taobao_module.ui.TaobaoBigClassifyActivity;
import com.bratelix.app.taobao_module.view.MyTabLayout;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 (MainActivity tab 0): a top bar (message, title, search, categories) and category tabs
 * above the page area. Tab 0 is 精选 (HomeSelectFragment); one tab per category of the home
 * navigation data follows (TaoBaoOtherFragment with its id and cat_code). The pages are kept in
 * frameLayout and shown/hidden. The header takes the colours of the home banner.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tabLayout)
    MyTabLayout tabLayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_search)
    TextView top_search;
    @BindView(R.id.linear_diy_bg)
    RelativeLayout linear_diy_bg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_bg)
    BezierLayout home_bg;
    @BindView(R.id.view_height)
    View viewHeight;

    /**
     * Inflated once and kept, so coming back to this fragment does not rebuild the tabs or the
     * pages.
     */
    private View view;
    private Context context;
    private Intent intent;
    private HomeFragmentCallback homeFragmentCallback;
    /**
     * Index i holds the page for tab position i, so every add here must be matched by one addTab
     * on tabLayout.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays null until the first showFragment call, which is how that call knows to clear leftover
     * child fragments.
     */
    private Fragment currentFragment;

    /**
     * Implemented by the host (MainActivity).
     */
    public interface HomeFragmentCallback {
        void setSelectedFragment(BaseWebFragment selectedFragment);

        /*首页浮动广告晃动*/
        void setDork(boolean set);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // HomeFragmentCallback.
        homeFragmentCallback = (HomeFragmentCallback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MyApplication.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The setup below runs only the first time; later calls return the same view with its tabs
        // and pages.
        if (view == null) {
            view = inflater.inflate(R.layout.homefragment, container, false);
            ButterKnife.bind(this, view);
            ConstantApiKt.INSTANCE.statusBarAreaAtTheTopOfTheFragment(viewHeight);
            // Must run before getNavigationData so that tab 0 and its page take index 0 and the
            // category tabs follow at 1, 2 and on.
            initTabLayout();
            getNavigationData();
            //首页主色调
            DataAcquisitionCenter.INSTANCE.homeDataAcquisitionCenter(requireActivity());
            //首页浮动广告
            if ("2".equals(PreferUtils.getString(context, "advertiseyh_alert_open"))) {
                // Only the stored text "2" switches the floating ad animation on; any other or
                // missing value leaves it as it is.
                homeFragmentCallback.setDork(true);
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, and EventBus throws on a second
        // register, hence the check; unregister happens only in onDestroy, so events still arrive
        // while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The home banner posts the colours of the slide it shows; the header follows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPrimaryAndSecondaryTones(PrimaryAndSecondaryTones tones) {
        // Because the subscription is sticky, the last tones posted before registration are
        // delivered right after register, so the header matches a banner that loaded first.
        ConstantApiKt.chageTitleColor(tones.getMain_color());
        ConstantApiKt.INSTANCE.gradualChange(tones, 0);
    }

    /**
     * Tab 0 (精选) is there at once; the category tabs are added when the navigation data is in.
     */
    private void initTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.start_home_selected));
        // Page for tab 0, added before showFragment(0) below so that index 0 is already valid.
        fragmentList.add(new HomeSelectFragment());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // addTab selected the first tab before this listener existed, so the first page has to be
        // shown by hand.
        showFragment(0);
    }

    /**
     * The splash puts the home navigation into ShareData; when it is not there yet it is asked for.
     */
    private void getNavigationData() {
        HomeNavationBean bean = ShareData.getHomeNavigationData();
        if (bean != null) {
            addCategoryTabs(bean);
        } else {
            // Both string arguments are empty; the callback gets the raw reply, which is parsed
            // before the tabs are added.
            new HomePresenter().getHomeNavationClassifyData("", "", data -> addCategoryTabs(GsonUtil.GsonToBean(data, HomeNavationBean.class)));
        }
    }

    private void addCategoryTabs(HomeNavationBean bean) {
        // Returns without adding tabs when the bean is null, its code is not "1" or it has no
        // data, which leaves only tab 0.
        if (bean == null || !"1".equals(bean.getCode()) || bean.getData() == null) {
            return;
        }
        // With three categories the pages go to fragmentList indices 1 to 3 and the tabs to
        // positions 1 to 3, one to one.
        for (int i = 0; i < bean.getData().size(); i++) {
            TaoBaoOtherFragment otherFragment = new TaoBaoOtherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cat_code", bean.getData().get(i).getCat_code());
            bundle.putString("id", bean.getData().get(i).getId());
            otherFragment.setArguments(bundle);
            // Added to the list before its tab, so the page already exists by the time that tab
            // can be selected.
            fragmentList.add(otherFragment);
            tabLayout.addTab(tabLayout.newTab().setText(bean.getData().get(i).getTitle()));
        }
    }

    /**
     * Hides the page shown and shows page index, adding it on first use. Pull-to-refresh is for
     * 精选 only: the category pages have their own.
     */
    private void showFragment(int index) {
        // index comes from a tab position, so it is valid only while the tabs and fragmentList
        // stay aligned.
        Fragment fragment = fragmentList.get(index);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            // First call only: child fragments that the manager restored after recreation are
            // removed, so they do not lie underneath the new pages.
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                transaction.remove(restored);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frameLayout, fragment, String.valueOf(index));
        }
        // Does not throw if the state is already saved, but the change may then be lost on
        // restore.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        refreshLayout.setEnableRefresh(index == 0);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                intent = new Intent(context, HomeMsgActivity.class);
                startActivity(intent);
                break;
            case R.id.ivRight:
                intent = new Intent(context, TaobaoBigClassifyActivity.class);
                startActivity(intent);
                break;
            case R.id.search:
                intent = new Intent(context, SearchKeyWordsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
