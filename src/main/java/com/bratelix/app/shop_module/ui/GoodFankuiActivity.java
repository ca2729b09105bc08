/*
 * Collects a free-text product feedback message, shows a running character count, and submits the
 * message through HomePresenter. setData creates the presenter, binds the views, then attaches the
 * submit click handler and a text watcher. On submit the input is trimmed, and an empty result
 * shows a toast asking for content first. Otherwise the text is stored in a field that initData
 * reads when it sends the request. initData parses the reply, closes the screen when the code is
 * "1", and shows the server message as a toast in every case.
 */
package com.bratelix.app.shop_module.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.home_presenter.BaseBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.MyToast;

/**
 * 商品反馈Activity
 */
public class GoodFankuiActivity extends BaseActivity {


    @BindView(R.id.etinputcontent)
    EditText etinputcontent;
    @BindView(R.id.tvnum)
    TextView tvnum;
    @BindView(R.id.tvcommit)
    TextView tvcommit;
    private HomePresenter homePresenter;
    /**
     * Holds the last trimmed text from the submit click; initData reads it, and the text watcher
     * uses a separate local variable, so typing does not change it.
     */
    private String trim;

    @Override
    public int getContainerView() {
        return R.layout.goodfankuiactivity;
    }

    @Override
    public void setData() {
        homePresenter = new HomePresenter();
        setMiddleTitle("商品详情");
        // Binding has to come before the listener setup below, because the annotated fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);

        tvcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming makes input made only of spaces count as empty, so it is rejected here
                // and never sent.
                trim = etinputcontent.getText().toString().trim();
                if(TextUtils.isEmpty(trim)){
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"请先输入内容");
                    return;
                }
                initData();
            }
        });

        etinputcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = editable.toString();
                if(TextUtils.isEmpty(trim)){
                    // The count uses the untrimmed text, so typing "ab " shows "3/140" even though
                    // "ab" is what would be submitted.
                    tvnum.setText("0/140");
                }else {
                    tvnum.setText(trim.length()+"/140");
                }
            }
        });

    }

    private void initData() {
        homePresenter.goodFanKuiData(trim, new HomeContract.CallBack() {
            @Override
            public void returnData(String result) {
                BaseBean baseBean = GsonUtil.GsonToBean(result, BaseBean.class);
                // The code is compared as the string "1". On success the screen finishes, and the
                // message toast below is still shown.
                if(baseBean.getCode().equals("1")){
                    finish();
                }
                ToastUtils.showShort(baseBean.getMsg());
            }
        });
    }
}
