/*
 * Builds the home screen's server requests. Every method except getImgUrl puts its arguments into
 * a LinkedHashMap of named fields, posts it to a fixed endpoint with OkHttpUtils.postMap, and
 * hands the reply text to the caller's CallBack. No state is kept between calls. On failure every
 * method shows the same long toast and never calls the CallBack, so a caller gets no error signal.
 * A NullPointerException while forwarding is logged and dropped, except in checkUpdate, which
 * catches any exception.
 */
package com.bratelix.app.home_module.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.http.svapi.OkHttpUtils;

import java.io.File;
import java.util.LinkedHashMap;

public class HomePresenter implements HomeContract.Presenter {

    /**
     * Not declared in HomeContract.Presenter, so it can only be reached through a HomePresenter
     * reference. The image itself is posted as the multipart part "file".
     */
    public void getImgUrl(File imgUrl, HomeContract.CallBack callBack) {
        OkHttpUtils.potImg("https://api.uomg.com/api/image.baidu", imgUrl, new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // response.toString() runs inside the try, so a null response ends in the
                    // catch: it is logged and the CallBack is never reached.
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Only a toast is shown here, and callBack is not invoked, so a caller waiting on
                // returnData gets nothing for a failed upload.
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        });
    }

    @Override
    public void getHomeTemplateData(String groupDataStr, String templateId, HomeContract.CallBack callBack) {
        // LinkedHashMap keeps keys in the order they are put, so any iteration over param sees
        // group_data before template_id.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("group_data", groupDataStr);
        param.put("template_id", templateId);
        // The callback is raw-typed, so onSuccess receives an Object, and it is turned into text
        // with toString before forwarding.
        OkHttpUtils.postMap("https://shop-api.example/api/Template/getRlTemplateByTypeList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // Only NullPointerException is caught here. Any other exception thrown by
                    // returnData passes out of onSuccess.
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getHomeNavationClassifyData( String parentIdStr,String search_from, HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("parent_id", "");
        // Shares this endpoint with getHomeOtherHeadData. The two differ only in the parent_id
        // value they send.
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getCidsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getHomeOtherHeadData(String parentIdStr,HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("parent_id", parentIdStr);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getCidsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getHomeOtherListData(String pageIdStr, String pageSizeStr, String sortStr, String cids, HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Paging fields go in as the caller formatted them, so page 1 of 20 items is pageId "1"
        // with pageSize "20".
        param.put("pageId", pageIdStr);
        param.put("pageSize", pageSizeStr);
        param.put("sort", sortStr);
        param.put("cids", cids);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getTbGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getHomeOtherSecondListData(String pageIdStr, String pageSizeStr, String sortStr, String subcid, HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("pageId", pageIdStr);
        param.put("pageSize", pageSizeStr);
        param.put("sort", sortStr);
        // Uses the same endpoint and paging fields as getHomeOtherListData, but the category
        // filter is sent under subcid instead of cids.
        param.put("subcid", subcid);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getTbGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getBaoBaoData(String pageIdStr, String pageSizeStr, HomeContract.CallBack callBack) {
        // Uses the same goods-list endpoint again with only the two paging fields, so no sort or
        // category filter is sent.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("pageId", pageIdStr);
        param.put("pageSize", pageSizeStr);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getTbGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getJDList(String page, HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // eliteId is a fixed value. Only page changes between calls, so the caller moves through
        // results by passing "1", "2", and so on.
        param.put("eliteId", "2");
        param.put("page", page);
        OkHttpUtils.postMap("https://shop-api.example/api/jingdong/getGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);

    }

    @Override
    public void getHotReportData(HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("", "");
        // This request takes no caller input, and only the CallBack differs between calls.
        OkHttpUtils.postMap("https://shop-api.example/api/Template/getTopReportList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getLimitData(String roundTime, HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // roundTime is forwarded unchanged as the only field.
        param.put("roundTime", roundTime);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getDdqGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getHorScrollViewData(String plate_id, String pageId, HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // pageId is put before plate_id, the reverse of the argument order, which is the order a
        // LinkedHashMap iteration will show.
        param.put("pageId", pageId);
        param.put("plate_id", plate_id);
        OkHttpUtils.postMap("https://shop-api.example/api/tksource/Tkgoods/getTkGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void getSearchResultData( String keyword , String page, String pageSize, String sortName,String sort, HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("keyword",keyword);
        param.put("page", page);
        // The key here is lowercase pagesize, unlike the pageSize key in the goods-list requests
        // above.
        param.put("pagesize", pageSize);
        param.put("sortName", sortName);
        param.put("sort", sort);
        // ResultCallback is typed String here, so the reply reaches returnData as is. A null reply
        // is passed through rather than caught, as it is in the raw-typed methods.
        OkHttpUtils.postMap("https://shop-api.example/api/Jingdong/getSearchGoodsListNew", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void checkUpdate(HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("apptype", "android");
        // apptype and version are fixed strings. The server's answer comes back as text that this
        // method forwards without reading.
        param.put("version", "1.0.8");
        OkHttpUtils.postMap("https://shop-api.example/api/Template/appForce", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Unlike the other methods, this catches any Exception from returnData and prints
                // its stack trace instead of logging only a NullPointerException.
                try {
                    callBack.returnData(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    @Override
    public void modifyUserInformation(String username, String nickname, String bio, String avatar,HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // All four profile fields are put together on each call, so a caller changing one field
        // must still pass values for the others.
        param.put("username", username);
        param.put("nickname", nickname);
        param.put("bio", bio);
        param.put("avatar", avatar);
        OkHttpUtils.postMap("https://shop-api.example/api/User/profile", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The reply is already a String here, so it is forwarded without toString, and
                    // a null reply reaches returnData unchanged.
                    callBack.returnData(response);
                }catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);    }

}
