/*
 * Shared OkHttp wrapper for the app's HTTP calls. Each public static method gets the lazily
 * created instance, and a private method builds a Request with token and db headers and a form,
 * string or multipart body. deliveryResult then enqueues the request asynchronously. Replies are
 * posted to the main thread through mDelivery: a non-empty body goes to onSuccess as a String,
 * while network errors, HTTP 429, empty bodies and thrown exceptions go to onFailure. HTTP 401
 * instead marks the user as logged out and opens LoginActivity.
 */
package com.bratelix.app.http.svapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.utils.JsonUtils;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.navigation_bar_util.VersionUtil;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class OkHttpUtils {
    private static final String TAG = "OkHttpUtils";
    /**
     * Created on first use by getmInstance and then kept for the life of the process.
     */
    private static OkHttpUtils mInstance;
    private OkHttpClient mOkHttpClient;
    /**
     * Handler on the main looper; each callback is posted through it, so ResultCallback methods
     * run on the UI thread.
     */
    private Handler mDelivery;
    private final Context context;

    private Cache cache;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, the maximum size of the on-disk response cache.
     */
    private long cacheSize = 20 * 1024 * 1024;

    /**
     * Media type of the string request bodies built in buildPostRequest(String, String) and
     * buildPutRequest(String, String).
     */
    public static final MediaType JSON = MediaType.parse("multipart/form-data");


    /**
     * 参数类
     */
    public static class Param {
        /**
         * The form builders read both fields directly; the no-argument constructor leaves them
         * null.
         */
        String key;
        String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * 请求结果回调
     */
    public static abstract class ResultCallback<T> {
        /**
         * Receives the raw response body as a String, because sendSuccessCallBack passes the text
         * unchanged; it is called on the main thread.
         */
        public abstract void onSuccess(T response);

        /**
         * Receives OkHttp's IOException, an IOException created here for HTTP 429 or an empty
         * body, or any exception thrown while handling the reply.
         */
        public abstract void onFailure(Exception e);
    }


    /**
     * Derives a client from a default one, with 10 s connect and write timeouts, a 30 s read
     * timeout and the disk cache. MyApplication.instance must already be set, because its external
     * cache directory is read here.
     */
    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);//写入超时
        builder.readTimeout(30, TimeUnit.SECONDS);//读取超时
        File sdcache = new File(MyApplication.instance.getExternalCacheDir(), "DongDong");
        cache = new Cache(sdcache, cacheSize);
        builder.cache(cache);
        mOkHttpClient = builder.build();
        mDelivery = new Handler(Looper.getMainLooper());
        context = MyApplication.getInstance();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    private static synchronized OkHttpUtils getmInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    /**
     * GET is the only request that also sends a User-Agent header; any parameters must already be
     * in the URL, since no body is built.
     */
    private void getRequest(String url, ResultCallback resultCallback) {
        final Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:0.9.4)");
        builder.addHeader("token", Api.getToken());
        builder.addHeader("db", "wikrptwu");
        builder.addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");

        final Request request = builder.build();

        LogUtils.json("Request=======", request.toString());
        deliveryResult(resultCallback, request);
    }

    //post提交参数
    private void postRequest(String url, ResultCallback resultCallback, List<Param> params) {
        Request request = buildPostRequest(url, params);
        LogUtils.json("Request=======", request.toString());
        deliveryResult(resultCallback, request);
    }

    //post提交json
    private void postRequest(String url, ResultCallback resultCallback, String string) {
        Request request = buildPostRequest(url, string);
        LogUtils.json("Request=======", request.toString());
        deliveryResult(resultCallback, request);
    }

    //post提交表单map
    private void postRequestMap(String url, ResultCallback resultCallback, LinkedHashMap<String, String> string) {
        Request request = buildPostRequestMap(url, string);
        LogUtils.json("Request=======", request.toString());
        deliveryResult(resultCallback, request);
    }

    //delete请求
    private void deleteRequest(String url, ResultCallback resultCallback, List<Param> params) {
        Request request = buildDeleteRequest(url, params);
        LogUtils.json("Request=======", request.toString());
        deliveryResult(resultCallback, request);
    }

    //put提交参数
    private void putRequest(String url, ResultCallback resultCallback, List<Param> params) {
        Request request = buildPutRequest(url, params);
        LogUtils.json("Request=======", request.toString());
        deliveryResult(resultCallback, request);
    }

    //put提交json
    private void putRequest(String url, ResultCallback resultCallback, String string) {
        Request request = buildPutRequest(url, string);
        LogUtils.json("Request=======", request.toString());
        deliveryResult(resultCallback, request);
    }

    //post提交文件
    private void postImgRequest(String url, File file, ResultCallback resultCallback) {
        Request request = buildPostFileRequest(url, file);
        LogUtils.json("Request=======", request.toString());
        deliveryResult(resultCallback, request);
    }


    /**
     * 结果处理
     */
    private void deliveryResult(final ResultCallback callback, Request request) {

        // enqueue runs the call on OkHttp's thread pool and returns at once, so every public
        // method returns before any callback fires.
        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(@NotNull Call call, @NotNull final IOException e) {
                sendFailCallback(callback, e);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {

                try {
                    // Only 401 and 429 are singled out. Any other status, including other 4xx and
                    // 5xx codes, is handled like 200, and its body goes to onSuccess when
                    // non-empty.
                    switch (response.code()) {
                        //登录失效，跳转登录页
                        case 401:
                            // On 401 no callback is posted, so the caller sees neither onSuccess
                            // nor onFailure; the stored login flag is cleared and the login screen
                            // is started instead.
                            PreferUtils.putBoolean(context, "isLogin", false);
                            Intent intent = new Intent(context, LoginActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because context is the application
                            // context, not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        case 429:
                            sendFailCallback(callback, new IOException("HTTP " + response.code()));
                            break;
                        default:
                            // string() reads the whole body into memory; an IOException here is
                            // caught below and reported to onFailure.
                            final String str = response.body().string();
                            if (!TextUtils.isEmpty(str)) {
                                sendSuccessCallBack(callback, str);
                            } else {
                                // The toast is shown in addition to the failure callback.
                                ToastUtils.showLong("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                sendFailCallback(callback, new IOException("Empty response body"));
                            }
                            break;
                    }
                } catch (Exception e) {
                    sendFailCallback(callback, e);
                } finally {
                    // Closing in finally releases the connection on every branch, including 401
                    // and 429, where the body is never read.
                    response.close();
                }
            }
        });
    }

    /**
     * Posting to mDelivery moves the call onto the main thread; with a null callback the request
     * runs without anyone being notified.
     */
    private void sendFailCallback(final ResultCallback callback, final Exception e) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    private void sendSuccessCallBack(final ResultCallback callback, final Object obj) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    LogUtils.json(4, "OkHttpUtils", obj);
                    callback.onSuccess(obj);
                }
            }
        });
    }

    /**
     * Fields are added in list order; an empty list yields an empty form body.
     */
    private Request buildPostRequest(String url, List<Param> params) {
        final FormBody.Builder builder = new FormBody.Builder();
        for (Param param : params) {
            builder.add(param.key, param.value);
        }

        FormBody body = builder.build();
        return new Request.Builder()
                .url(url)
                .addHeader("token", Api.getToken())
                .addHeader("db", "wikrptwu")
                .addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .post(body)
                .build();

    }

    /**
     * Unlike the other builders, this one also sends apptype and version headers. The
     * LinkedHashMap keeps form fields in insertion order, so {a=1, b=2} is sent as a=1&b=2.
     */
    private Request buildPostRequestMap(String url, LinkedHashMap<String, String> params) {
        final FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        FormBody body = builder.build();
        String token= Api.getToken();
        return new Request.Builder()
                .url(url)
                .addHeader("token", token)
                .addHeader("db", "wikrptwu")
                .addHeader("apptype", "android")
                .addHeader("version", VersionUtil.getVersionName(context))
                .addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .post(body)
                .build();

    }

    private Request buildPostRequest(String url, String string) {

        // The string is sent unchanged with the JSON media type; post(Map) reaches this path after
        // serializing its map.
        RequestBody body = RequestBody.create(string, JSON);
        return new Request.Builder()
                .url(url)
                .addHeader("token", Api.getToken())
                .addHeader("db", "wikrptwu")
                .addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .post(body)
                .build();

    }

    private Request buildDeleteRequest(String url, List<Param> params) {
        final FormBody.Builder builder = new FormBody.Builder();
        for (Param param : params) {
            builder.add(param.key, param.value);
        }
        FormBody body = builder.build();
        // DELETE carries a form body and, unlike the other builders, adds no Content-type header.
        return new Request.Builder()
                .url(url)
                .addHeader("token", Api.getToken())
                .addHeader("db", "wikrptwu")
                .delete(body)
                .build();

    }

    private Request buildPutRequest(String url, String string) {
        RequestBody body = RequestBody.create(string, JSON);
        return new Request.Builder()
                .url(url)
                .addHeader("token", Api.getToken())
                .addHeader("db", "wikrptwu")
                .addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .put(body)
                .build();


    }

    private Request buildPutRequest(String url, List<Param> params) {

        final FormBody.Builder builder = new FormBody.Builder();
        for (Param param : params) {
            builder.add(param.key, param.value);
        }
        FormBody body = builder.build();
        return new Request.Builder()
                .url(url)
                .addHeader("token", Api.getToken())
                .addHeader("db", "wikrptwu")
                .addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .put(body)
                .build();

    }


    private Request buildPostFileRequest(String url, File file) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The file is sent as a single part named "file", labelled image/png and carrying the
        // file's own name as its filename.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/png")));
        MultipartBody body = builder.build();

        return new Request.Builder()
                .url(url)
                .addHeader("token", Api.getToken())
                .addHeader("db", "wikrptwu")
                .addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .post(body)
                .build();
    }

    public static void get(String url, ResultCallback resultCallback) {
        getmInstance().getRequest(url, resultCallback);
    }

    public static void post(String url, ResultCallback resultCallback, List<Param> params) {
        getmInstance().postRequest(url, resultCallback, params);
        // The URL is logged only after the request has already been enqueued.
        Log.i(TAG, url);
    }

    public static void post(String url, ResultCallback resultCallback, String string) {
        getmInstance().postRequest(url, resultCallback, string);
        Log.i(TAG, url + "\n" + string);
    }

    public static <T> void post(String url, ResultCallback resultCallback, Map<String, T> map) {
        // The map is serialized with JsonUtils and sent through the string-body path.
        getmInstance().postRequest(url, resultCallback, JsonUtils.serialize(map));
        Log.i(TAG, url + "\n" + map.toString());
    }
    /**
     * Sends the map as a form body with the extra apptype and version headers added by
     * buildPostRequestMap.
     */
    public static <T> void postMap(String url, ResultCallback resultCallback, LinkedHashMap<String, String> map) {
        getmInstance().postRequestMap(url, resultCallback, map);
        Log.i(TAG, url + "\n" + map.toString());
    }

    public static void delete(String url, ResultCallback resultCallback, List<Param> params) {
        getmInstance().deleteRequest(url, resultCallback, params);
    }

    public static void put(String url, ResultCallback resultCallback, List<Param> params) {
        getmInstance().putRequest(url, resultCallback, params);
    }

    public static void put(String url, ResultCallback resultCallback, String string) {
        getmInstance().putRequest(url, resultCallback, string);
    }

    public static void potImg(String url, File file, ResultCallback resultCallback) {
        getmInstance().postImgRequest(url, file, resultCallback);
    }
}
