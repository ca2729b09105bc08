/*
 * Shows the result of a WeChat payment on a result screen. setData passes the launching intent to
 * the SDK, and onNewIntent passes any later intent through the same api. onResp stores the result
 * code and, for payment replies, sets the icon, text and second button to success, failure or
 * cancel. When clicked, the second button reads the stored code to decide whether to just close or
 * to open MainActivity as well.
 */
package com.bratelix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bratelix.app.R;
import com.bratelix.app.ui.activity.MainActivity;

/*
微信支付结果界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @BindView(R.id.img_pay_back)
    ImageView ivBack;//返回
    @BindView(R.id.img_pay_results)
    ImageView ivResults;//结果图标
    @BindView(R.id.tv_pay_results)
    TextView tvResults;//结果提示
    @BindView(R.id.btn_pay_one)
    TextView btnOne;//按钮1
    @BindView(R.id.btn_pay_two)
    TextView btnTwo;//按钮2

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    /**
     * Stays -1 until onResp runs. For example, a cancel stores -2, the second button reads "重新支付",
     * and clicking it only finishes this screen.
     */
    private int err_Code = -1;

    private String data; //取消返回数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_results);
        // Binding has to come before setData, because onResp, which runs from setData's
        // handleIntent, writes to the bound views.
        ButterKnife.bind(this);
        setData();
    }

    public void setData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent passes the payment result in the launching intent to onResp.
        api.handleIntent(getIntent(), this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -2 is the cancel code that onResp stores in err_Code.
                if (err_Code == -2) {
                    //取消返回-重新支付
                    finish();
                } else {
                    //返回首页
                    startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
                    finish();
                }

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest payment result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.w(TAG, "onResp: " + resp.errCode + resp.errStr);

        // Stored for every reply type, before the pay-type check, so the button logic sees it even
        // for non-payment replies.
        err_Code = resp.errCode;

        // Only payment replies change the views; codes other than 0, -1 and -2 leave the layout as
        // it was inflated.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    //成功
                    ToastUtils.showShort("支付成功");
                    ivResults.setBackground(getDrawable(R.mipmap.img_pay_success));
                    tvResults.setText("支付成功");
                    btnTwo.setText("返回首页");

                    break;
                case -1:
                    //错误
                    ToastUtils.showShort("error code : " + resp.errCode);
                    LogUtils.w(TAG, "onResp: pay : -1" + resp.errStr);

                    ivResults.setBackground(getDrawable(R.mipmap.img_pay_failed));
                    tvResults.setText("支付失败");
                    // Hidden on error, which leaves the back image and the first button, and both
                    // of them just close the screen.
                    btnTwo.setVisibility(View.GONE);
                    break;
                case -2:
                    //取消支付
                    ToastUtils.showShort("取消支付");
                    LogUtils.w(TAG, "onResp: pay : -2");

                    ivResults.setBackground(getDrawable(R.mipmap.img_pay_failed));
                    tvResults.setText("取消支付");
                    btnTwo.setText("重新支付");

                    // The pay-type check above is what lets resp be read as a PayResp here.
                    data = ((PayResp) resp).extData; //获取返回数据
                    break;
            }
        }
    }
}
