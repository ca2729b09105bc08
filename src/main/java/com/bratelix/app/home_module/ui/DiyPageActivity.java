/*
 * Builds a configurable page from module descriptions sent by the server. setData reads the
 * template id and title from the launching Intent, sets the title, and passes the id to
 * HomePresenter. When the reply's code is "1", the callback walks data.body in order and appends
 * one view per recognised module to llContainer through a single ViewContainerManager. The
 * on-screen order of the modules therefore follows the order of the entries in body.
 */
package com.bratelix.app.home_module.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.home_module.ModuleConstant;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.home_module.view_container.ViewContainerManager;
import com.bratelix.app.module.application.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义首页展示Activity
 */
public class DiyPageActivity extends BaseActivity {

    /**
     * ButterKnife binds this in setData, before the template request is made, so it is ready when
     * module views are appended.
     */
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    private ViewContainerManager viewContainerManager;
    private JSONObject jsonObject;
    private HomePresenter homePresenter;
    private Context context;
    private String value;
    private String template_id;

    @Override
    public int getContainerView() {
        return R.layout.activity_diypage;
    }

    @Override
    public void setData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The template id comes from the "id" extra; when the extra is absent, null is passed to
        // the presenter unchanged.
        template_id = intent.getStringExtra("id");
        String title = intent.getStringExtra("title");
        setMiddleTitle(title);
        // The application context, not this activity, is given to ViewContainerManager as its
        // Context; the activity itself is passed separately.
        context = MyApplication.getInstance();
        homePresenter = new HomePresenter();
        initData();
    }

    private void initData() {
        // The first argument is always an empty string here; only template_id varies between
        // launches.
        homePresenter.getHomeTemplateData("", template_id, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                try {
                    jsonObject = new JSONObject(data);
                    if (jsonObject.getString("code").equals("1")) {
                        JSONObject jsonObject0 = jsonObject.getJSONObject("data");
                        // jsonObject1 is a fresh copy of data, made by re-parsing its text, so the
                        // reads below never touch the object held in the jsonObject field.
                        JSONObject jsonObject1 = new JSONObject(jsonObject0.toString());
                        JSONArray jsonArray = jsonObject1.getJSONArray("body");
                        // A new manager is created for each reply and shared by all the modules of
                        // that reply.
                        viewContainerManager = new ViewContainerManager(context, DiyPageActivity.this);
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // All three ints are read for every entry, even for modules that
                            // ignore the switches. A missing or non-numeric key throws
                            // JSONException, which ends the loop, keeps the views already added
                            // and skips the remaining entries.
                            int template_model_id = jsonArray.getJSONObject(i).getInt("template_model_id");
                            int l_r_switch = jsonArray.getJSONObject(i).getInt("l_r_switch");
                            int top_switch = jsonArray.getJSONObject(i).getInt("top_switch");
                            // Ids that match no case are skipped without adding a view. For
                            // example, body [banner, unknown id, card module] yields two views,
                            // with the banner above the card module.
                            switch (template_model_id) {
                                //多图模块
                                case ModuleConstant.HOME_HEAD_PHOTO:
                                    value = jsonArray.getJSONObject(i).getString("value");
                                    llContainer.addView(viewContainerManager.addMultiPhotoView(value, l_r_switch, top_switch));
                                    break;
                                case ModuleConstant.HOME_HEAD_FREE_BANNER:
                                    value = jsonArray.getJSONObject(i).getString("value");
                                    llContainer.addView(viewContainerManager.addFreeView(value, l_r_switch, top_switch));
                                    break;
                                //轮播模块
                                case ModuleConstant.HOME_HEAD_BANNER:
                                    value = jsonArray.getJSONObject(i).getString("value");
                                    llContainer.addView(viewContainerManager.addBannerView(value, l_r_switch, top_switch));
                                    break;
                                //多图标模块
                                case ModuleConstant.HOME_HEAD_MULIT_EYE:
                                    value = jsonArray.getJSONObject(i).getString("value");
                                    // The two icon modules take only the value string, and the
                                    // card module takes l_r_switch but not top_switch.
                                    llContainer.addView(viewContainerManager.addMultiEyeView(value));
                                    break;
                                //可滑动多图标模块
                                case ModuleConstant.HOME_HEAD_SCROLL:
                                    value = jsonArray.getJSONObject(i).getString("value");
                                    llContainer.addView(viewContainerManager.addMultiEyeScrollView(value));
                                    break;
                                //卡密模块
                                case ModuleConstant.CARD_SECRET_MODULE:
                                    value = jsonArray.getJSONObject(i).getString("value");
                                    llContainer.addView(viewContainerManager.addCardSecretModuleView(value, l_r_switch));
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, so the page keeps whatever views were added
                    // before the failure.
                    e.printStackTrace();
                }
            }
        });
    }
}
