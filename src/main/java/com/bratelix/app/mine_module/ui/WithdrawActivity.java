/*
 * Runs a balance-withdrawal screen. Each onResume asks the presenter for the user info, which
 * returns to returnData; that fills the balance and the account-binding state into the view. It
 * also asks for an HTML notice, which is loaded into the WebView. The checkboxes or a typed amount
 * set mMoney. Submitting opens a dialog that requests an SMS code, counts down 60 seconds and
 * sends drawApply with the account, mMoney and the code. The shared state is data, which is null
 * until the user info arrives, along with mMoney, codeSent and tvGetCode, all read by the
 * callbacks and the timer.
 */
package com.bratelix.app.mine_module.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.login_register.bean.UserInfoBean;
import com.bratelix.app.mine_module.presenter.MineContract;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.Tools;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity implements MineContract.CallBack {

    @BindView(R.id.bind_alipay_view)
    LinearLayout mBindAlipayView;

    @BindView(R.id.alipay_name)
    TextView mAlipayName;
    @BindView(R.id.set_submit)
    Button mSubmit;
    @BindView(R.id.pay_edit_num)
    EditText mPayEditNum;

    @BindView(R.id.money_edit__view)
    LinearLayout money_edit__view;
    private CountDownTimer mCountDownTimer;


    private TextView tvRight;
    private MinePresenter minePresenter;
    @BindView(R.id.webview_html)
    WebView webview_html;
    /**
     * Holds the amount string passed to drawApply: the checked box's tag, the typed text in custom
     * mode, or "" when nothing usable is chosen.
     */
    private  String mMoney ="";

    @BindView(R.id.withdraw_money)
    TextView withdrawMoney;
    @BindView(R.id.bind_alipay_icon)
    TextView bind_alipay_icon;

    /**
     * Stays null until returnData parses a response whose code is "1", and onClicks ignores every
     * click while it is null.
     */
    UserInfoBean.DataBean.UserinfoBean data;
    /**
     * The dialog's code button, kept as a field because the timer callbacks update its text and
     * clickability.
     */
    private Button tvGetCode;
    /**
     * Set to true once an SMS request is made and reset by the timer's onFinish, so further taps
     * during a countdown send no new request.
     */
    private volatile boolean codeSent;

    @Override
    public void setData() {
        ButterKnife.bind(this);
        setMiddleTitle("余额提现");
        setRightTVVisible();
        setRightTitle("提现记录");
        tvRight = (TextView) findViewById(R.id.tvRight);
        minePresenter=new MinePresenter();
        setListener();
    }



    /**
     * Requests the config value keyed "withdraw_draw_content" and loads it into the WebView as
     * HTML with no base URL. This only happens when the response code is "1"; parse failures are
     * only printed.
     */
    private void getAppconfigbyin(){

        minePresenter.getAppConfigByIn("withdraw_draw_content", "1",new MineContract.CallBack() {
            @Override
            public void returnData(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    if ("1".equals(jb.getString("code"))) {
                       String content= jb.getJSONObject("data").getString("withdraw_draw_content");
                        webview_html.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }


    /**
     * Makes the six checkboxes act as a single choice by unchecking them all and then checking the
     * one clicked.
     */
    @OnClick({R.id.radio1,R.id.radio2,R.id.radio3,R.id.radio4,R.id.radio5,R.id.radio6})
    void changeRadios(CheckBox radio) {
        unCheck(radios);
        radio.setChecked(true);
        mSubmit.setEnabled(true);
        // The tag "rd5" switches to custom-amount mode; any other tag becomes the amount itself,
        // and an untagged box gives "", so mMoney becomes "".
        String id=getOne(radios);
        if(id.equals("rd5")){
            mSubmit.setTextColor(Color.parseColor("#999999"));
            mSubmit.setBackgroundResource(R.drawable.shape_btn_eeeeee_20);
            money_edit__view.setVisibility(View.VISIBLE);
            mMoney = mPayEditNum.getText().toString();
            // In custom mode the button starts enabled only if the field already holds text.
            mSubmit.setEnabled(mMoney.length() > 0);
            // Keeps mMoney and the button state in step with the typed amount.
            mPayEditNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {



                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An empty field greys and disables the button and clears mMoney.
                    if (editable.length() == 0){
                        mMoney = "";
                        mSubmit.setEnabled(false);
                        mSubmit.setTextColor(Color.parseColor("#999999"));
                        mSubmit.setBackgroundResource(R.drawable.shape_btn_eeeeee_20);
                    }else {

                            mMoney = editable.toString();
                            mSubmit.setEnabled(true);
                            mSubmit.setTextColor(Color.parseColor("#ffffff"));
                            mSubmit.setBackgroundResource(R.drawable.shape_ff4157_20);

                    }
                }
            });

        }else {
            // For a preset box the tag string is sent as-is, and the custom field is hidden.
            mMoney=id;
            mSubmit.setTextColor(Color.parseColor("#ffffff"));
            mSubmit.setBackgroundResource(R.drawable.shape_ff4157_20);
            money_edit__view.setVisibility(View.GONE);
        }
    }

    public static void unCheck(List<CheckBox> all){
        for( CheckBox one:all) {
            one.setChecked(false);
        }
    }

    /**
     * Returns the tag of the first box that is both tagged and checked, or "" when there is none.
     */
    public String getOne(List<CheckBox> all){
        for( CheckBox one:all) {
            if (one.getTag()!=null&& one.isChecked())
                return one.getTag().toString();
        }
        return "";
    }

    /**
     * Serves both the account-binding row and the submit button, and does nothing until returnData
     * has set data.
     */
    @OnClick({R.id.bind_alipay_view, R.id.set_submit})
    public void onClicks(View v) {
        if (data == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.bind_alipay_view:
                Intent intent = new Intent();
                intent.putExtra("mobile",data.getMobile());
                intent.setClass(this, SetBindAlipayActivity.class);
                startActivity(intent);
                break;
            case R.id.set_submit:
                // Relies on the badge text set by returnData; the text "未绑定" means no account is
                // bound.
                if( bind_alipay_icon.getText().toString().indexOf("未绑定")!=-1){
                    ToastUtils.showLong("暂未绑定账户");
                    return;
                }
                // Only the exact text "0.00" is treated as an empty balance.
                if (withdrawMoney.getText().toString().equals("0.00")){
                    ToastUtils.showLong("余额不足");
                    return;
                }

                //弹出弹窗
                final Dialog dialog = new Dialog(this, R.style.Dialog);
                dialog.setContentView(R.layout.dailog_set_password);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                // The dialog width is the screen width minus 80dp, centred on screen.
                layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getApplicationContext(), 80);
                window.setAttributes(layoutParams);

                final TextView phoneView = (TextView) dialog.findViewById(R.id.tvPhone);
                final EditText code = (EditText) dialog.findViewById(R.id.etCode);
                tvGetCode = (Button) dialog.findViewById(R.id.tv_GetCode);
                final Button submit = (Button) dialog.findViewById(R.id.set_submit);

                phoneView.setText(data.getMobile());


                // Resetting here means every newly opened dialog may send one code request.
                codeSent = false;
                tvGetCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timer.start();

                        if (!codeSent) {
                            try {
                                // 发送短信
                                requestSendSms(data.getMobile());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            codeSent = true;
                        }
                    }
                });


                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // An empty code field stops the request before drawApply is called.
                        if (("").equals(code.getText().toString())){
                            ToastUtils.showLong("未填写验证码");
                            return;
                        }

                        // The account and name come from data, loaded in returnData, and the
                        // amount is whatever mMoney holds at the moment of this tap.
                        minePresenter.drawApply(data.getAlipay_account(),data.getAlipay_name(),mMoney,String.valueOf(code.getText()),new MineContract.CallBack() {

                            @Override
                            public void returnData(String s) {
                                try {
                                    JSONObject object = new JSONObject(s);
                                    if (object.getString("code").equals("1")){
                                        dialog.dismiss();
                                        ToastUtils.showLong( object.getString("msg"));
                                        // Calling onResume re-fetches the user info and the
                                        // notice, so the balance shown reflects the withdrawal.
                                        onResume();
                                    }else {
                                        ToastUtils.showLong(object.getString("msg"));
                                    }
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                    // A response that is not valid JSON shows the parser's message
                                    // as a toast.
                                    ToastUtils.showLong( e.getMessage());
                                }
                            }
                        });
                    }
                });

                dialog.show();
                Tools.setWidth(dialog, this);
                break;
            default:
                break;
        }
    }

    /**
     * 请求验证码
     *
     * @param phone 用户手机号
     */
    private void requestSendSms(String phone) {
        // Shows the server's msg field as a toast whatever the outcome; a response that cannot be
        // parsed is only printed.
        minePresenter.sendPhoneCode(phone, new MineContract.CallBack() {
            @Override
            public void returnData(String result) {


                try {
                    JSONObject jb = new JSONObject(result);
                    ToastUtils.showLong(jb.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();


                }

            }
        });
    }

    /**
     * Runs each time the screen returns to the front, for example after the binding screen closes,
     * so the binding state and balance are refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showData();
        getAppconfigbyin();
    }

    private void showData() {

        // Passes this activity as the callback, so the response arrives in returnData below.
        minePresenter.getUserInfo(this);

    }

    private void setListener() {

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WithdrawActivity.this,WithdrawalsRecordActivity.class));

            }
        });
    }

    /**
     * Parses the user info with GsonUtil. On code "1" it stores data and shows the balance. An
     * empty account shows "未绑定", which onClicks checks before submitting. Any exception, including
     * a null bean, is only logged and leaves data unchanged.
     */
    @Override
    public void returnData(String result) {
        com.blankj.utilcode.util.LogUtils.d("用户信息：" + result);
        try {
            UserInfoBean bean = GsonUtil.GsonToBean(result, UserInfoBean.class);
            if (bean.getCode().equals("1")) {

                data= bean.getData().getUserinfo();
                withdrawMoney.setText(data.getMoney());
                if (TextUtils.isEmpty(data.getAlipay_account())) {
                    mAlipayName.setText("前往绑定支付宝账号");
                    bind_alipay_icon.setBackgroundResource(R.drawable.shape_gray_30_1);
                    bind_alipay_icon.setText("未绑定");
                } else {
                    bind_alipay_icon.setBackgroundResource(R.drawable.shape_blue_30);
                    mAlipayName.setText("("+data.getAlipay_name() + ")" + data.getAlipay_account());
                    bind_alipay_icon.setText("已绑定");
                }

            }
        com.blankj.utilcode.util.LogUtils.d(bean.toString());
        } catch (Exception e) {
        com.blankj.utilcode.util.LogUtils.d(e.getMessage() + "");
        }
    }

    /**
     * Runs for 60 seconds with a tick each second, and is started only from the dialog's code
     * button, so tvGetCode is set by the time it ticks.
     */
    CountDownTimer timer = new CountDownTimer(60*1000,1000) { //倒計時60秒

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division truncates the remaining time, so 45800 ms shows "还剩45秒".
            tvGetCode.setText("还剩" + millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            // Re-arms sending, so the next tap on "重新发送" requests a new code.
            codeSent = false;
            tvGetCode.setText("重新发送");
            tvGetCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the dialog button after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int getContainerView() {
        return R.layout.activity_withdraw;
    }

    /**
     * Filled in id order, radio1 to radio6, and used by unCheck and getOne.
     */
    @BindViews({R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6})
    List<CheckBox> radios;
}
