/*
 * Builds the order screen from a server template. setData binds the container, sets the title and
 * requests the "diyorder" template. For code "1", the callback walks the body array of the data
 * object and appends one view per entry to llContainer. Each entry's template_model_id picks the
 * view: 1 gives a multi-photo view and 3 a centre view from ViewContainerManager, while any other
 * id adds nothing. The value, l_r_switch and top_switch keys are passed to the manager unchanged.
 */
package com.bratelix.app.mine_module.ui;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.home_module.view_container.ViewContainerManager;
import com.bratelix.app.module.application.MyApplication;
import com.youth.banner.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    private JSONObject jsonObject;
    private HomePresenter homePresenter;
    private ViewContainerManager viewContainerManager;
    private String value;
    private Context context;


    @Override
    public int getContainerView() {
        return R.layout.activity_order;
    }

    @Override
    public void setData() {
        ButterKnife.bind(this);
        setMiddleTitle("我的订单");
        // The application instance is fetched once here and passed to the manager together with
        // this activity.
        context= MyApplication.getInstance();
        homePresenter=new HomePresenter();
        initData();
    }

    private void initData() {
        homePresenter.getHomeTemplateData("diyorder",
                "", new HomeContract.CallBack() {
                    @Override
                    public void returnData(String data) {
                        LogUtils.d("我的订单"+data);
                        try {
                            jsonObject = new JSONObject(data);
                            if (jsonObject.getString("code").equals("1")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                // The data object is re-read through its text form before body is
                                // read, so body must be an array or a JSONException ends the whole
                                // build.
                                JSONArray array = new JSONObject(jsonObject1.toString()).getJSONArray("body");
                                // One manager serves every entry of this response.
                                viewContainerManager = new ViewContainerManager(context,OrderActivity.this);
                                for (int i = 0; i < array.length(); i++) {
                                    // Each entry must contain all four keys; a missing key throws,
                                    // the entries after it are skipped, and views already added
                                    // stay on screen.
                                    int template_model_id = array.getJSONObject(i).getInt("template_model_id");
                                     value = array.getJSONObject(i).getString("value");
                                    int l_r_switch = array.getJSONObject(i).getInt("l_r_switch");
                                    int top_switch = array.getJSONObject(i).getInt("top_switch");
                                    switch (template_model_id) {
                                        //多图模板
                                        case 1:
                                            llContainer.addView(viewContainerManager.addMultiPhotoView(value,l_r_switch,top_switch));
                                            break;
                                        //我的中心
                                        case 3:
                                            llContainer.addView(viewContainerManager.addMineCenterView(value,l_r_switch,top_switch));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }catch (JSONException e) {
                            // A parse failure is only printed; a code other than "1" also adds no
                            // views.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
