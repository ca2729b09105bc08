/*
 * Shows a five-column grid of second-level category entries for the category id passed in the
 * arguments, and turns a tap on an entry into navigation. onCreate reads the id and creates the
 * presenter; onCreateView inflates the layout, binds the grid, starts the request and sets the
 * layout manager. The response callback builds a new SecondClassifyAdapter around the returned
 * list and attaches the tap handler. A tap on an "h5" entry opens a web view, an entry whose
 * navigation value is one of four known keys opens a matching activity, and every other entry
 * shows the same short toast.
 */
package com.bratelix.app.shop_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.SecondClassifyAdapter;
import com.bratelix.app.shop_module.bean.SercondClassifyBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.ui.BigClassifyActivity;
import com.bratelix.app.shop_module.ui.InnerWebViewActivity;
import com.bratelix.app.shop_module.ui.OutWebViewActivity;
import com.bratelix.app.shop_module.ui.PDDModuleActivity;
import com.bratelix.app.taobao_module.ui.TaobaoBigClassifyActivity;
import com.bratelix.app.ui.activity.brand.BrandActivity;
import com.bratelix.app.utils.GsonUtil;

import java.util.List;

public class IconBelowFragment extends Fragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private Context context;
    private String id;
    /**
     * The inflated root, which is also the root passed to ButterKnife.
     */
    private View view;
    private HomePresenter homePresenter;
    /**
     * Shared by all tap branches; each branch assigns a fresh Intent before starting it, so no
     * extras carry over from an earlier tap.
     */
    private Intent intent;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for the layout manager, the adapter and every Intent
        // built on tap.
        context = MyApplication.getInstance();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without arguments, id stays null and is passed to the request as is.
            id = bundle.getString("id");
        }
        homePresenter = new HomePresenter();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.iconbelowfragment, container, false);
        // Must run before getData and the layout manager setup, which both use the bound recycle
        // field.
        ButterKnife.bind(this, view);
        
        // The grid gets its adapter only when the response arrives; until then it shows nothing.
        getData();
        // Five columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recycle.setLayoutManager(gridLayoutManager);

        return view;
    }

    private void getData() {
        
        homePresenter.getClassifySecondData(id, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                // Logs the raw response body.
                Log.i("2级数据", data);
                
                SercondClassifyBean sercondClassifyBean = GsonUtil.GsonToBean(data, SercondClassifyBean.class);
                // Only code "1" attaches an adapter; any other code leaves the grid as it was.
                if (sercondClassifyBean.getCode().equals("1")) {
                    List<SercondClassifyBean.DataDTO> list = sercondClassifyBean.getData();

                    SecondClassifyAdapter adapter = new SecondClassifyAdapter(context, list);
                    recycle.setAdapter(adapter);
                    adapter.setonclicklistener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            // The reported position is used directly as the index into the
                            // returned list.
                            SercondClassifyBean.DataDTO dataDTO = list.get(position);
                            String modeType = dataDTO.getModeType();
                            // A null or empty modeType falls through to the toast at the end.
                            if (!TextUtils.isEmpty(modeType)) {
                                if (modeType.equals("h5")) {
                                    
                                    String outLink = dataDTO.getOutLink();
                                    String inpageName = dataDTO.getInpageName();
                                    String linkUrl = dataDTO.getLinkUrl();
                                    // Calling equals on the literal lets a null outLink pass here;
                                    // anything but "out", including null, opens
                                    // InnerWebViewActivity.
                                    if ("out".equals(outLink)) {
                                        intent = new Intent(context, OutWebViewActivity.class);
                                    } else {
                                        intent = new Intent(context, InnerWebViewActivity.class);
                                    }
                                    // The entry's inpageName and linkUrl are passed under the
                                    // "title" and "url" extras.
                                    intent.putExtra("title", inpageName);
                                    intent.putExtra("url", linkUrl);
                                    startActivity(intent);
                                } else {
                                    
                                    // For entries other than "h5", navigation chooses the screen:
                                    // "jd_brand", "pdd", "jd" and "tb" each map to one activity.
                                    String navigation = dataDTO.getNavigation();
                                    if (!TextUtils.isEmpty(navigation)) {
                                        switch (navigation) {
                                            case "jd_brand":
                                                intent = new Intent(context, BrandActivity.class);
                                                startActivity(intent);
                                                break;
                                            case "pdd":
                                                intent = new Intent(context, PDDModuleActivity.class);
                                                startActivity(intent);
                                                break;
                                            case "jd":
                                                intent = new Intent(context, BigClassifyActivity.class);
                                                startActivity(intent);
                                                break;
                                            case "tb":
                                                intent = new Intent(context, TaobaoBigClassifyActivity.class);
                                                startActivity(intent);
                                                break;
                                            // Unknown navigation values get the same toast as
                                            // empty ones.
                                            default:
                                                ToastUtils.showShort("敬请期待");
                                                break;
                                        }
                                    } else {
                                        ToastUtils.showShort("敬请期待");
                                    }


                                }
                            } else {
                                ToastUtils.showShort("敬请期待");
                            }

                        }
                    });

                }


            }
        });
    }
}
