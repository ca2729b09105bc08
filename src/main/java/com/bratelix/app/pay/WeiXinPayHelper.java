/*
 * Starts a WeChat app payment. toPay copies the prepay fields from a WxPayEntity into a PayReq and
 * hands it to the WeChat client through the open SDK. Building and sending happen on a new
 * background thread, so toPay returns at once and reports no result to its caller.
 */
package com.bratelix.app.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bratelix.app.ui.activity.mine.entity.WxPayEntity;

public class WeiXinPayHelper {
    public static void toPay(Context context, WxPayEntity data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                // The app is registered before sendReq, so the request goes out under this app id.
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = data.getAppid();
                request.nonceStr = data.getNoncestr();
                // Fixed package value, not taken from the entity.
                request.packageValue = "Sign=WXPay";
                request.timeStamp = data.getTimestamp();
                request.prepayId = data.getPrepayid();
                request.partnerId = data.getPartnerid();
                request.sign = data.getPaySign();
                msgApi.sendReq(request);
            }
        };

        // 在子线程中调起客户端支付接口
        new Thread(payRunnable).start();
    }

}
