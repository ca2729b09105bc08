/*
 * Sends payment, card, team and sharing requests as form posts through OkHttpUtils.postMap, one
 * request per interface method. Each method clears the single shared linkedHashMap, puts its own
 * parameters and passes the map with an anonymous ResultCallback. On success the raw response
 * string goes unchanged to the caller's CallBack.returnData. On failure only a long toast is
 * shown, so the caller's callback is not invoked.
 */
package com.bratelix.app.module.prefer;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.module.interfaces.RequestParameter;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * @describtion 与支付相关的请求
 */
public class RequestsRegardingPayment implements RequestParameter {

    /**
     * Parameter map reused by every request below. Each method clears it first, so keys left by an
     * earlier call are not sent. Insertion order is kept, so fields reach postMap in the order
     * they are put.
     */
    private final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();

    @Override
    public void byUpdateLevelOrder(String level, String money, String type, CallBack callBack) {
        // Clears leftovers such as order_num or camilo_card from another request before level,
        // money and type are added.
        linkedHashMap.clear();
        linkedHashMap.put("level", level);
        linkedHashMap.put("money", money);
        linkedHashMap.put("type", type);
        OkHttpUtils.postMap("https://api.shop.example/api/support.order/byUpdateLevelOrder", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is forwarded unparsed. A NullPointerException thrown here, for
                // example with a null callBack, is logged at debug level instead of propagating.
                try {
                    callBack.returnData(response);
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure only a toast ("Network error, please try again later") is shown and
                // returnData is not called, so the caller receives no result.
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, linkedHashMap);
    }

    @Override
    public void rechargeAndUpgrade(String stringFormattedNumber, String type, CallBack callBack) {
        linkedHashMap.clear();
        // The order number is sent as order_num together with paytype and a fixed method value of
        // app.
        linkedHashMap.put("order_num", stringFormattedNumber);
        linkedHashMap.put("paytype", type);
        linkedHashMap.put("method", "app");
        OkHttpUtils.postMap("https://api.shop.example/api/support.order/getUpPayForm", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, linkedHashMap);
    }

    @Override
    public void verifyThatTheCardPasswordIsActivated(CallBack callBack) {
        linkedHashMap.clear();
        // No body parameters: the map is only cleared, so an empty form is posted.
        OkHttpUtils.postMap("https://api.shop.example/api/user.card/Passcard", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, linkedHashMap);
    }

    /**
     * 激活卡密
     */
    @Override
    public void activateCardPassword(String cardNumber, CallBack callBack) {
        linkedHashMap.clear();
        // The card number is sent under the key camilo_card.
        linkedHashMap.put("camilo_card", cardNumber);
        OkHttpUtils.postMap("https://api.shop.example/Api/user.card/Activecard", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, linkedHashMap);
    }

    /**
     * 团队粉丝
     */
    @Override
    public void teamFans(String type, CallBack callBack) {
        linkedHashMap.clear();
        // type is appended to the URL as the time query parameter instead of being put in the
        // form. With type "7" the query ends in ?time=7 and the form body stays empty.
        OkHttpUtils.postMap("https://api.shop.example/api/UserBalanceRecord/myFansTeamDetails?time=" + type, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, linkedHashMap);
    }

    /**
     * 分享获取
     */
    @Override
    public void requestMaterial(int i, CallBack callBack) {
        linkedHashMap.clear();
        // The page index is sent as text, so i = 2 becomes pageId "2".
        linkedHashMap.put("pageId", String.valueOf(i));
        OkHttpUtils.postMap("https://api.shop.example/api/taobao/getTbFriendsCircleList", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, linkedHashMap);
    }

    @Override
    public void clientPayMent(String order_id, String type, String method, CallBack callBack) {
        linkedHashMap.clear();
        linkedHashMap.put("order_id", order_id);
        linkedHashMap.put("type", type);
        linkedHashMap.put("method", method);

        final String url = "https://api.shop.example/api/wanlshop/pay/payment";
        // Logs the method argument before posting, under a fixed numeric tag.
        Log.d("11111111114", method);
        OkHttpUtils.postMap(url, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // Logs the full response at debug level before forwarding it.
                Log.d("11111111111", json);
                // Unlike the other requests, a NullPointerException from the callback is swallowed
                // here without logging.
                try {
                    callBack.returnData(json);
                } catch (NullPointerException ignored) {
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, linkedHashMap);
    }

    @Override
    public void taoTaoEfficientChainTransfer(@NotNull String id, @NotNull RequestParameter.CallBack allBack) {
        linkedHashMap.clear();
        // The goods id goes into the goodsId query parameter, and the form is posted empty.
        OkHttpUtils.postMap("https://api.shop.example/api/Taobao/getPrivilegeLink?goodsId=" + id, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    allBack.returnData(response);
                } catch (NullPointerException ignored) {
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, linkedHashMap);
    }
}
