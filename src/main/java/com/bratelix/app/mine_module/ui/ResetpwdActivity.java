/*
 * Resets a password using the phone number and an SMS code. setData binds the views, creates the
 * LoginPresenter, registers for EventBus events and fills in the phone number saved under the
 * preference key "mobile". The get-code button checks the number and sends a "changepwd" code
 * request. A successful request stores is_register and starts a 60-second countdown that locks the
 * button. Submit checks the inputs, then sends the reset and opens the registration or login
 * screen according to is_register. onDestroy cancels the timer and unregisters, and a
 * "login_success" event closes the screen.
 */
package com.bratelix.app.mine_module.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.login_register.bean.SmsCodeBean;
import com.bratelix.app.login_register.presenter.LoginContract;
import com.bratelix.app.login_register.presenter.LoginPresenter;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.login_register.ui.MobileRegisterInviteCodeActivity;
import com.bratelix.app.shop_module.home_presenter.BaseBean;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.PreferUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetpwdActivity extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etpwd)
    EditText etpwd;
    @BindView(R.id.retpwd)
    EditText retpwd;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvButton)
    TextView tvButton;

    /**
     * Created in setData; both the code request and the reset request go through this one
     * instance.
     */
    private LoginPresenter presenter;
    /**
     * Read from the inputs when a button is tapped, not live. The callbacks use these fields, so
     * they see the values from the latest tap.
     */
    private String mobile,smsCode,newpassword,rnewpassword;
    /**
     * Stays null until a code request succeeds. Submit refuses while it is empty, and the reset
     * callback compares it with "false" and "true".
     */
    private String is_register;

    @Override
    public int getContainerView() {
        return R.layout.resetpwdactivity;
    }

    @Override
    public void setData() {
        ButterKnife.bind(this);
        setMiddleTitle("重置密码");
        presenter = new LoginPresenter();
        // Needed for onEvent to receive anything; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        etPhone.setText(PreferUtils.getString(getApplicationContext(),"mobile"));
    }
    @OnClick({R.id.tvButton,R.id.tvGetCode})
    public void OnClick(View view){
        // Read before the switch because both buttons check the phone number.
        mobile = etPhone.getText().toString().trim();
        switch(view.getId()){
            case R.id.tvGetCode:
                // Checks only the trimmed character count, not whether it is all digits. For
                // example, a 10-character "1380013800" gets the length toast.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("请先输入手机号");
                    return;
                } else if (mobile.length() != 11) {
                    ToastUtils.showLong("请输入11手机号");
                    return;
                }
                getSmsCodeData();
                break;
            case R.id.tvButton:
                newpassword = etpwd.getText().toString().trim();
                rnewpassword = retpwd.getText().toString().trim();
                smsCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("请先输入手机号");
                    return;
                } else if (mobile.length() != 11) {
                    ToastUtils.showLong("请输入11手机号");
                    return;
                }else if (TextUtils.isEmpty(is_register)) {
                    ToastUtils.showLong("请先获取验证码");
                    return;
                }else if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showLong("请先输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(newpassword)) {
                    ToastUtils.showLong("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(rnewpassword)) {
                    ToastUtils.showLong("请确认密码");
                    return;
                }
                // Both values are trimmed before the compare, so "abc " and "abc" count as
                // matching.
                if (!newpassword.equals(rnewpassword)) {
                    ToastUtils.showLong("密码不一致");
                    return;
                }
                resetpwdData();
                break;
        }
    }
    private void resetpwdData(){
        // Uses the same "changepwd" purpose tag as the code request in getSmsCodeData.
        presenter.resetpwdData("changepwd",mobile,newpassword,smsCode, new LoginContract.CallBack() {
            @Override
            public void returnData(String content) {
               BaseBean baseBean = GsonUtil.GsonToBean(content,BaseBean.class);
               if(baseBean.getCode().equals("1")){
                  //判断如果需要注册跳到注册页面，不需要跳到登录页面
                   if(is_register .equals("false")){
                       Intent intent = new Intent(getApplicationContext(),MobileRegisterInviteCodeActivity.class);
                       intent.putExtra("mobile",mobile);
                       intent.putExtra("smsCode",smsCode);
                       startActivity(intent);
                   }else if (is_register.equals("true")){
                       Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       startActivity(intent);
                       finish();
                   }
               }else{
                   ToastUtils.showLong(baseBean.getMsg());

               }
            }
        });
    }
    private void getSmsCodeData() {
        presenter.getSmsCodeData(mobile,"changepwd", new LoginContract.CallBack() {
            @Override
            public void returnData(String response) {
                SmsCodeBean smsCodeBean = GsonUtil.GsonToBean(response, SmsCodeBean.class);
                // Only a response with code "1" stores is_register and starts the countdown. The
                // server message is shown as a toast in every case.
                if (smsCodeBean.getCode().equals("1")) {
                    //如果是注册手机号判断为true，否则为false
                    is_register = smsCodeBean.getData().isIs_register();
                    time.start();//开始计时器
                }
                ToastUtils.showLong(smsCodeBean.getMsg());
            }
        });

    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label shows millisUntilFinished / 1000 with
     * integer division, so 59400 ms shows as 59s.
     */
    private TimeCount time = new TimeCount(60000, 1000);//构造CountDownTimer对象

    /**
     * An inner class, so its callbacks can reach tvGetCode and the activity resources.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button clickable again and restores its white text, label and background.
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.white));
            tvGetCode.setText("获取验证码");
            tvGetCode.setBackgroundResource(R.drawable.mobile_getcode_shape);
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Turns off clicks for the whole countdown, so a new code cannot be requested until
            // onFinish runs.
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.public_color_999999));
            tvGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            tvGetCode.setBackgroundResource(R.drawable.mobile_getcode_shape_gray);
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling first stops ticks from touching views after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String method){
        // Only "login_success" has an effect; every other string is ignored.
        switch (method){
            case "login_success" :
                ResetpwdActivity.this.finish();
                break;
        }

    }
}
