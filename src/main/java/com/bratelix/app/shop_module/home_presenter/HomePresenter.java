/*
 * Each method sends one HTTP request through OkHttpUtils to a fixed endpoint and passes the raw
 * response text to the caller's HomeContract.CallBack. Requests take four shapes: a POST with an
 * empty Param list, a POST whose body is JsonUtils.serialize of an insertion-ordered map, a
 * postMap call that receives the map itself, and a GET whose query is concatenated into the URL.
 * On success the response goes to returnData inside a try that catches and logs
 * NullPointerException. On failure the code only shows a long toast and never calls the callback.
 * The class holds no fields, so its methods share no state and need no call order.
 */
package com.bratelix.app.shop_module.home_presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.utils.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each method builds its own parameters and its own anonymous callback, so within this class
 * nothing carries over from one request to the next.
 */
public class HomePresenter implements HomeContract.Present {

    /**
     * Percent-encodes a value with URLEncoder's form rules, so spaces become '+' and reserved
     * characters become %XX; for example "a b&c" becomes "a+b%26c". Only getGoodDetailData calls
     * it.
     */
    private static String encodeParam(String value) {
        try {
            // String.valueOf turns a null argument into the text "null", which is then encoded, so
            // a null keyword is sent as keyword=null instead of being dropped or throwing.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime must support UTF-8, so this branch is not expected to run; if it
            // did, the unencoded text would be returned.
            return String.valueOf(value);
        }
    }

    @Override
    public void getHomeFirstNavigationData(final HomeContract.CallBack callBack) {
        // The list stays empty, so this POST carries no parameters. The other methods here that
        // pass a Param list to post also pass an empty one.
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // With the typed ResultCallback<String>, onSuccess receives the body as a String and
        // forwards it unchanged, with no parsing here; the CallBack implementation decides what
        // the text means.
        OkHttpUtils.post("http://shop.example/app/appClient/listAll/data", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                // Only NullPointerException is caught, which covers a null callBack and any
                // NullPointerException thrown inside returnData; both are logged with LogUtils.d
                // and swallowed, so the caller gets neither data nor an error.
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The toast says, in Chinese, that the network is abnormal and to try again later.
                // The exception e is not logged or passed on, and callBack is not invoked, so a
                // caller that must react to failure gets no signal from this method.
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, params);
    }

    @Override
    public void getHomeBannerData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // Same path as getHomeFirstNavigationData: an empty parameter list, the typed String
        // callback, pass-through on success and a toast on failure.
        OkHttpUtils.post("http://shop.example/app/appClient/getbanner", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getHomeClassifyData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // Fetches the classification list with no parameters; only the endpoint path differs from
        // the banner and navigation calls.
        OkHttpUtils.post("http://shop.example/app/navbatch/allList", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getHomeNewsData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // No parameters are sent, and the response string is forwarded exactly as received.
        OkHttpUtils.post("http://shop.example/tb/servantdata/getSvervantData", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        },params);
    }

    @Override
    public void getHomeSuperData(String page,String type,String sortName,String sort,String eliteId,final HomeContract.CallBack callBack) {
        // LinkedHashMap keeps insertion order, so the serialized body lists page, type, sortName,
        // sort and eliteId in that order. A HashMap would give no fixed order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Only page goes through String.valueOf, so a null page becomes the text "null", while a
        // null type, sortName, sort or eliteId stays a null map value and JsonUtils.serialize
        // decides how to write it.
        map.put("page", String.valueOf(page));
        map.put("type", type);
        map.put("sortName", sortName);
        map.put("sort", sort);
        map.put("eliteId",eliteId);
        // The raw ResultCallback delivers an Object that response.toString() turns into text. A
        // null response makes toString throw NullPointerException, which the catch logs instead of
        // crashing. The map is serialized into one string and passed as the post argument, unlike
        // postMap callers, which hand over the map itself.
        OkHttpUtils.post("http://shop.example/app/appClient/getNavContent", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getHomeSecondNavigationData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // Fetches the second navigation block with an empty parameter list, exactly like the first
        // navigation request but at a different path.
        OkHttpUtils.post("http://shop.example/app/appClient/getbottom", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getHomeOtherData(String page,String cid,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // page and cid are the only fields. With page "2" and cid "15" the serialized body holds
        // page first, then cid.
        map.put("page", String.valueOf(page));
        map.put("cid", cid);
        OkHttpUtils.post("http://shop.example/app/selelbrary/getGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getHomeBaseConfigData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // Sends no parameters and hands back the base configuration text as received, so the
        // caller does all the parsing.
        OkHttpUtils.post("http://shop.example/app/baseconfig/getbaseconfig", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getHomePersonNumData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // Sends no parameters and returns the response string unchanged.
        OkHttpUtils.post("http://shop.example/shop/indexperson/getPersonNumber", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getFuzzySearchData(String query,final HomeContract.CallBack callBack) {
        // query is appended after '?' exactly as given and encodeParam is not applied, so the
        // caller must pass an already-encoded query; for query "k=v" the request ends in ?k=v.
        // This is the only request over HTTPS and the only one sent to a different host, and the
        // get call takes no parameter argument.
        OkHttpUtils.get("https://suggest.taobao.com/sug?" + query, new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        });
    }

    @Override
    public void getHotSearchData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // Hot search terms are fetched with an empty parameter list and forwarded unchanged.
        OkHttpUtils.post("http://shop.example/shop/searchtop/selectSort", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getSearchResultData(String keyword,String page,String pagesize,String sortName,String sort,final HomeContract.CallBack callBack) {
        // page and pagesize are put in without String.valueOf, so null values stay null here,
        // unlike page in getHomeSuperData.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("pagesize", pagesize);
        map.put("sortName", sortName);
        map.put("sort", sort);
        // postMap receives the map object, so how the five keys appear in the request is decided
        // inside OkHttpUtils.postMap, not by JsonUtils here.
        OkHttpUtils.postMap("http://shop.example/api/Jingdong/getSearchGoodsListNew", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void shopBuyToast(final HomeContract.CallBack callBack) {
        // The map stays empty but is still passed to postMap, so the request goes out with no
        // fields rather than with a null map.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        OkHttpUtils.postMap("http://shop.example/api/Share/getGoodsSmoke", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void getGoodDetailSkuData(String skuId,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // skuId is the only field sent to the detail endpoint.
        map.put("skuId", skuId);
        OkHttpUtils.postMap("http://shop.example/api/jingdong/getGoodsDetail", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void getGoodDetailData(String keyword,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // keyword travels in the URL, encoded by encodeParam, while the posted map stays empty;
        // for keyword "red shoe" the URL ends in ?keyword=red+shoe. The path is the same one
        // getSearchResultData uses, but no page, size or sort fields are sent.
        OkHttpUtils.postMap("http://shop.example/api/Jingdong/getSearchGoodsListNew" + "?keyword=" + encodeParam(keyword), new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void turnChainJD(String skuId,String couponUrl,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("skuId", skuId);
        // The map key is the lower-case "couponurl" while the parameter is couponUrl; the key is
        // what the server receives, so renaming the parameter leaves the request unchanged but
        // editing the key string changes it.
        map.put("couponurl", couponUrl);
        // Uses postMap with the two-key map, whereas getShareQRcodeData builds the same skuId and
        // couponurl keys but serializes them to a different path.
        OkHttpUtils.postMap("http://shop.example/api/Jingdong/getUnionUrl", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void getDetailGoodRecommendData(String goodsId,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The key is snake-case goods_id, the same spelling setGoodLikeData and
        // setMerchandiseCollection use.
        map.put("goods_id", goodsId);
        OkHttpUtils.post("http://shop.example/app/selelbrary/relatedGoods", new OkHttpUtils.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getDetailPhotoData(String skuId,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("skuId", skuId);
        // Posts only skuId to the same search path that getSearchResultData calls with keyword and
        // paging fields; the two calls differ only in the fields sent.
        OkHttpUtils.postMap("http://shop.example/api/Jingdong/getSearchGoodsListNew", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void goodFanKuiData(String content,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // content is put into the map unmodified and reaches the body through JsonUtils.serialize,
        // so no URL encoding is applied to it here.
        map.put("content", content);
        OkHttpUtils.post("http://shop.example/shop/feedback/feedback", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getBigClassifyData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // The top-level category list is requested with no parameters.
        OkHttpUtils.post("http://shop.example/app/selelbrary/allList/data", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getBigRightClassifyData(String id,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The single id field is serialized into the body; the response is forwarded as text
        // without inspection.
        map.put("id", id);
        OkHttpUtils.post("http://shop.example/app/selelbrary/childList/data", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getHomeMsgData(String page,String id,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // id is put before page, the reverse of the page-first order used elsewhere, so the
        // serialized keys read id, then page.
        map.put("id", id);
        map.put("page", page);
        OkHttpUtils.post("http://shop.example/shop/messagecenter/listmcxcx", new OkHttpUtils.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getShareQRcodeData(String skuId,String couponUrl,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("skuId", skuId);
        map.put("couponurl", couponUrl);
        // Same two keys as turnChainJD, but sent as a serialized body through post rather than
        // postMap, to a different path.
        OkHttpUtils.post("http://shop.example/selelbrary/getUnionUrl", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void setGoodLikeData(String goodsId,int type,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("goods_id", goodsId);
        // type is an int, so String.valueOf always yields decimal text such as "1" and this field
        // can never be null, unlike goodsId.
        map.put("type", String.valueOf(type));
        OkHttpUtils.postMap("http://shop.example/api/UserCollect/is_collect", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void getGoodLikeData(String page,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // page is the only field, and the collection list is returned raw for the caller to page
        // through.
        map.put("page", page);
        OkHttpUtils.postMap("http://shop.example/api/UserCollect/getCollectList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void getClassifySecondData(String navbatchId,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // navbatchId is sent alone as a serialized body, and the returned list text is passed on
        // as is.
        map.put("navbatchId", navbatchId);
        OkHttpUtils.post("http://shop.example/app/navbatch/getRefineList", new OkHttpUtils.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getFansData(String type,String page,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // type goes before page in the serialized body; neither value is converted, so nulls stay
        // null map values.
        map.put("type", type);
        map.put("page", page);
        OkHttpUtils.post("http://shop.example/shop/xcxuser/selectUnXcxuser", new OkHttpUtils.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getFansHeadData(final HomeContract.CallBack callBack) {
        // Uses the diamond form of ArrayList, but like the other no-argument posts the list is
        // empty.
        List<OkHttpUtils.Param> params = new ArrayList<>();
        OkHttpUtils.post("http://shop.example/shop/xcxuser/vipCenter", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getVersionData(String versionCode, final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // versionCode is sent unchanged, and the reply is returned raw, so any comparison with the
        // installed version happens in the caller.
        map.put("versionCode", versionCode);
        OkHttpUtils.post("http://shop.example/app/versionsetting/versionSetting", new OkHttpUtils.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getPddAuthorityData(final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Unlike the other postMap callers, this one uses the typed ResultCallback<String>, so the
        // String is forwarded directly without toString. The map is empty, so no fields are sent.
        OkHttpUtils.postMap("http://shop.example/api/pdd/getAuthority", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void getPddAgenerateData(final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Same shape as getPddAuthorityData: an empty map, postMap, and a typed String callback.
        OkHttpUtils.postMap("http://shop.example/api/pdd/getAgenerate", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
        }
        }, map);
    }

    @Override
    public void getPDDLianjieData(String searchId,String goodsSign,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Keys are snake-case search_id and goods_sign, put in that order and serialized into the
        // body.
        map.put("search_id", searchId);
        map.put("goods_sign", goodsSign);
        OkHttpUtils.post("http://shop.example/pddSelelbrary/getUnionUrl", new OkHttpUtils.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getPddTitleData(final HomeContract.CallBack callBack) {
        List<OkHttpUtils.Param> params = new ArrayList<OkHttpUtils.Param>();
        // The category title list is requested with an empty Param list and forwarded unchanged.
        OkHttpUtils.post("http://shop.example/pdd/cats/listAll/data", new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    callBack.returnData(response);
                }catch (NullPointerException e){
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
    public void getPddListData(String page,String optId,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("opt_id", optId);
        map.put("page", page);
        // Sends opt_id and page as a serialized body to the same path that getPddListQuery reaches
        // through postMap with keyword and page, so the two list calls differ in both filter field
        // and body style.
        OkHttpUtils.post("http://shop.example/api/pdd/getGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getPddListQuery(String keyword, String page, final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        // keyword is put in raw; postMap, not this method, decides how it is encoded.
        OkHttpUtils.postMap("http://shop.example/api/pdd/getGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void getPddDetailData(String goodsSign,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("goods_sign", goodsSign);
        // goods_sign alone identifies the item in the detail request.
        OkHttpUtils.postMap("http://shop.example/api/pdd/getGoodsDetail", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void getPddRelatedGood(String goodsSign,String page,final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("goods_sign", goodsSign);
        map.put("page", page);
        // goods_sign and page are serialized in that order and posted with post, not postMap.
        OkHttpUtils.post("http://shop.example/pddSelelbrary/relatedGoods", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getpddsearchdata(String keyword, String page, String sortName, String sort, final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // page+"" turns a null page into "null", as String.valueOf does elsewhere, and leaves "3"
        // as "3". Keys go in the order page, sortName, sort, keyword, whereas getSearchResultData
        // starts with keyword.
        map.put("page", page+"");
        map.put("sortName", sortName);
        map.put("sort", sort);
        map.put("keyword", keyword);
        OkHttpUtils.post("http://shop.example/pddSelelbrary/getPddGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, JsonUtils.serialize(map));
    }

    @Override
    public void getZeroBuyData(String current,String size,final HomeContract.CallBack callBack) {
        // current and size are concatenated into the query without encoding; with current "1" and
        // size "20" the URL ends in ?current=1&size=20, and a null value becomes the text null.
        // This GET has no body argument.
        OkHttpUtils.get("http://shop.example/shaky/marketingGoods/marketingGoodsList"+"?current="+current+"&size="+size, new OkHttpUtils.ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        });
    }

    @Override
    public void getCurrentProductCopy(int type, String goodsId, String goodsName, String selfCommission, String originalPrice, String actualPrice, final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Every field except goodsName passes through String.valueOf, which turns null into "null"
        // and the int type into decimal text, for example 2 into "2"; goodsName alone can be sent
        // as a null value.
        map.put("goodsId", String.valueOf(goodsId));
        map.put("goodsName", goodsName);
        // The key is snake-case self_commission, while the other keys in this map are camel case;
        // the server receives the keys exactly as written.
        map.put("self_commission", String.valueOf(selfCommission));
        map.put("type", String.valueOf(type));
        map.put("originalPrice", String.valueOf(originalPrice));
        map.put("actualPrice", String.valueOf(actualPrice));
        OkHttpUtils.postMap("http://shop.example/api/Taobao/getshare", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    @Override
    public void setMerchandiseCollection(int type, String goodsId, final HomeContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("goods_id", goodsId);
        map.put("type", String.valueOf(type));
        // Uses the same goods_id and type keys as setGoodLikeData, in the same order, but posts to
        // the collect path instead of is_collect.
        OkHttpUtils.postMap("http://shop.example/api/UserCollect/collect", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                }catch (NullPointerException e){
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }
}
