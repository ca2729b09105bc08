package com.bratelix.app.login_register.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

/**
 * Reply of api/Sms/send: {code, msg, data:{is_register:"true"|"false"}}.
 */
public class SmsCodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "true" when the mobile already has an account, else "false".
         */
        private String is_register;

        public String isIs_register() {
            return is_register;
        }

        public void setIs_register(String is_register) {
            this.is_register = is_register;
        }
    }
}
