/*
 * Sends each request through OkHttpUtils to a fixed endpoint and passes the raw reply string to
 * the caller's CallBack without parsing it. getUserInfo and getAppConfigAllFront go through
 * postMap; the rest go through post with a list or map of fields. Failures take one of two paths:
 * the first three methods only show a network toast and never call back, while the others forward
 * the exception message through returnData. Callers of the others must therefore tell an error
 * text from a reply body.
 */
package com.bratelix.app.ui.activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.http.svapi.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PublicPresenter implements PublicContract.Presenter {

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo(PublicContract.CallBack callBack) {
        // Empty map: this request sends no form fields of its own.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.postMap("http://api.service.example/api/user/getUser", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Catches only a NullPointerException thrown from returnData or from a null
                // callBack. It logs the exception and shows a data-error toast; any other
                // exception escapes to OkHttpUtils.
                try {

                    callBack.returnData(response);
                } catch (NullPointerException e) {
                    LogUtils.e(e);
                    ToastUtils.showLong("数据异常，请稍后再试");

                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the callback is never called, so the caller gets no reply at all.
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, params);
    }

    @Override
    public void getAppConfigAllFront(PublicContract.CallBack callBack) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.postMap("http://api.service.example/api/Common/getAppConfigAllFront", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                } catch (NullPointerException e) {
                    // Here an exception from the callback is only logged at debug level, with no
                    // toast.
                    LogUtils.d(e.getMessage());

                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, params);

    }

    @Override
    public void getVipCenter(PublicContract.CallBack callBack) {
        // An empty Param list, so no fields are sent.
        ArrayList<OkHttpUtils.Param> params = new ArrayList<>();

        OkHttpUtils.post("http://api.service.example/shop/xcxuser/vipCenter", new OkHttpUtils.ResultCallback<String>() {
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
        }, params);
    }

    @Override
    public void getRevenue(PublicContract.CallBack callBack) {
        ArrayList<OkHttpUtils.Param> params = new ArrayList<>();
        OkHttpUtils.post("http://api.service.example/shop/xcxuser/revenue", new OkHttpUtils.ResultCallback<String>() {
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
                // The exception message reaches the same returnData as a success body, and may be
                // null.
                callBack.returnData(e.getMessage());
            }
        }, params);

    }

    @Override
    public void getNavContent(int id, int tag, PublicContract.CallBack callBack) {
        HashMap params = new HashMap<>();
        // A raw map holding boxed ints: getNavContent(2, 5, cb) sends page=2 and type=5. How these
        // are encoded is up to OkHttpUtils.
        params.put("page", id);
        params.put("type", tag);

        OkHttpUtils.post("http://api.service.example/app/appClient/getNavContent", new OkHttpUtils.ResultCallback<String>() {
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
                callBack.returnData(e.getMessage());
            }
        }, params);


    }

    @Override
    public void setWxCode(String id, PublicContract.CallBack callBack) {
        HashMap params = new HashMap<>();

        // The id argument is sent as given under the wechatnumber field.
        params.put("wechatnumber", id);

        OkHttpUtils.post("http://api.service.example/app/userinfo/editWxCode", new OkHttpUtils.ResultCallback<String>() {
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
                callBack.returnData(e.getMessage());
            }
        }, params);

    }

    @Override
    public void getArticle(int id, PublicContract.CallBack callBack) {
        LinkedHashMap params = new LinkedHashMap<>();

        // The int argument is boxed and sent as the type field.
        params.put("type", id);

        OkHttpUtils.post("http://api.service.example/shop/article/getArticleBytype", new OkHttpUtils.ResultCallback<String>() {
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
                callBack.returnData(e.getMessage());
            }
        }, params);
    }

    @Override
    public void completeTask(String id, PublicContract.CallBack callBack) {
        LinkedHashMap params = new LinkedHashMap<>();
        // Sends the same taskId field as userTask; the two differ only in the endpoint they post
        // to.
        params.put("taskId", id);

        OkHttpUtils.post("http://api.service.example/activity/dailyTask/completeTask", new OkHttpUtils.ResultCallback<String>() {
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
                callBack.returnData(e.getMessage());
            }
        }, params);
    }

    @Override
    public void userTask(String id, PublicContract.CallBack callBack) {
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("taskId", id);

        OkHttpUtils.post("http://api.service.example/activity/usertask/completeTask", new OkHttpUtils.ResultCallback<String>() {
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
                // As in the other later methods, a failure message comes back through the success
                // callback.
                callBack.returnData(e.getMessage());
            }
        }, params);
    }


}
