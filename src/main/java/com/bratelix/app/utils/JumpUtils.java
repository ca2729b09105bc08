/*
 * Routes a tap described by a JumpActivityData record to a screen, an external app or a dialog.
 * jumpActivity first checks the stored login flag and the record's level limit, then switches on
 * type. Type "5" asks TbPresenter for a link and opens it through the AlibcTrade SDK, the
 * KeplerApiManager web view service or an app deep link. Type "9" launches a WeChat mini program.
 * Any other type is dispatched on source_link_id to an activity, a tutor-contact dialog or an
 * MQIntentBuilder chat. The context saved by jumpActivity and the handler are later used by
 * mOpenAppAction, which handles Kepler status callbacks and shares the static mKelperTask with the
 * type "5" path.
 */
package com.bratelix.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bratelix.app.R;
import com.bratelix.app.home_module.ui.DiyPageActivity;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.mine_module.ui.IncomeActivity;
import com.bratelix.app.mine_module.ui.InviteFriendActivity;
import com.bratelix.app.mine_module.ui.MineFrament;
import com.bratelix.app.mine_module.ui.MyFanActivity;
import com.bratelix.app.mine_module.ui.OrderActivity;
import com.bratelix.app.mine_module.ui.UserTkOrderActivity;
import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.shop_module.manage.ThridAPPCheck;
import com.bratelix.app.shop_module.ui.NoJDClientWebViewActivity;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.taobao_module.ui.MaoAndGuoJiActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.mine.LikeListActivity;
import com.bratelix.app.web_view.WebView16;
import com.bratelix.app.web_view.WebView18;
import com.bratelix.app.web_view.WebView24;
import com.bratelix.app.web_view.WebView25;
import com.bratelix.app.web_view.WebView26;
import com.bratelix.app.web_view.WebView27;
import com.bratelix.app.web_view.WebView28;
import com.bratelix.app.web_view.WebView31;
import com.bratelix.app.web_view.WebView32;
import com.bratelix.app.web_view.WebView33;
import com.bratelix.app.web_view.WebView34;
import com.bratelix.app.web_view.WebView35;
import com.bratelix.app.web_view.WebView36;
import com.bratelix.app.web_view.WebView8;
import com.bratelix.app.web_view.WebView9;
import com.youth.banner.util.LogUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps the last context passed to jumpActivity. Calling jumpActivity again on the
 * same instance replaces the context that a still-pending Kepler callback will use.
 */
public class JumpUtils {

    /**
     * Static, so a task started through one instance is visible to, and can be cancelled by, any
     * instance's callback. It is only assigned in the type_data "2" branch and in mOpenAppAction.
     */
    private static KelperTask mKelperTask;
    private Context context;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * object, so that thread must have one. Runnables posted here run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Returns without routing in two cases: a logged-out user reaches a login-only target, in
     * which case LoginActivity opens, or a logged-in user's level is below level_limit. type must
     * be non-null, because both the String switch and the check after it dereference it.
     */
    public void jumpActivity(Context context, JumpActivityData data) {
        this.context=context;
        Intent intent = new Intent();
        // NEW_TASK lets the intent start from a non-Activity context. Every case below that reuses
        // this intent carries the flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When the user is logged out, only is_login equal to "1" blocks the jump. Any other
        // is_login value lets a logged-out user through, and the level check is skipped entirely.
        if (!PreferUtils.getBoolean(context, "isLogin")) {
            if (("1").equals(data.is_login)) {
                context.startActivity(intent.setClass(context, LoginActivity.class));
                return;
            }
        } else {
            String level_limit = data.getLevel_limit();
            if (level_limit != null) {

                // The stored ids are parsed only when a limit is present. Integer.parseInt throws
                // NumberFormatException if either stored value is not a decimal integer.
                int agentId = Integer.parseInt(PreferUtils.getString(context, "agent_id"));
                int operatorId = Integer.parseInt(PreferUtils.getString(context, "operator_id"));

                // "0" or "" means no restriction. Otherwise the limit is "operator-agent",
                // compared lexicographically: operator must be at least the first part, and when
                // it equals the first part, agent must be at least the second. With limit "2-3",
                // operator 2 and agent 1 is refused, operator 2 and agent 3 passes, and operator 3
                // with agent 0 passes without looking at agent.
                if (!("0").equals(level_limit) && !("").equals(level_limit)) {
                    String[] level_limitarray = level_limit.split("-");

                    if (operatorId < Integer.parseInt(level_limitarray[0])) {
                        MyToast.showBackgroudCenterToast(context, "等级不足");
                        return;
                    }
                    // The second part is read only when the operators are equal. A limit with no
                    // dash therefore throws ArrayIndexOutOfBoundsException only in that case.
                    if (operatorId == Integer.parseInt(level_limitarray[0]) && agentId < Integer.parseInt(level_limitarray[1])) {
                        MyToast.showBackgroudCenterToast(context, "等级不足");
                        return;
                    }
                }

            }
        }

        // Types "5" and "9" are handled here and are excluded from the source_link_id dispatch
        // below. Every other type matches no case here and goes on to that dispatch.
        switch (data.type) {
            case "5":
                TbPresenter tbPresenter = new TbPresenter();
                // getActivity hands the response text to returnData. Only code "1" with a data
                // object holding type_data and link leads anywhere.
                tbPresenter.getActivity(data.id, "1", new TBContract.CallBack() {
                    @Override
                    public void returnData(String o) {
                        //解析返回的數據
                        try {
                            // A missing key or malformed text throws JSONException, which is
                            // caught below. In that case the jump does nothing beyond printing the
                            // stack trace.
                            JSONObject js = new JSONObject(o);
                            String code = js.getString("code");
                            if (code.equals("1")) {
                                JSONObject data = js.getJSONObject("data");

                                // type_data selects how link is opened: "1" uses the trade SDK,
                                // "2" the Kepler web view and "3" an app deep link. Any other
                                // value opens nothing.
                                String type_data = data.getString("type_data");
                                String link = data.getString("link");
                                switch (type_data) {
                                    case "1":
                                        // A false is_auth only logs, and the link is not opened.
                                        boolean is_auth = data.getBoolean("is_auth");
                                        if (is_auth) {
                                            AlibcShowParams alibcShowParams = new AlibcShowParams();
                                            alibcShowParams.setOpenType(OpenType.Native);
                                            alibcShowParams.setBackUrl("alisdk://");
                                            HashMap<String, String> exParams = new HashMap<>();
                                            exParams.put("isv_code", "appisvcode");
                                            exParams.put("alibaba", "阿里巴巴");

                                            AlibcTrade.openByUrl((Activity) context, "", link, null,

                                                    new WebViewClient(), new WebChromeClient(), alibcShowParams, null, exParams, new AlibcTradeCallback() {


                                                        // Both outcomes are ignored, so nothing about the
                                                        // user's actions in the opened page is reported back
                                                        // to this class.
                                                        @Override
                                                        public void onTradeSuccess(AlibcTradeResult arg0) {
                                                            //打开电商组件, 用户操作中成功信息回调。
                                                        }

                                                        @Override
                                                        public void onFailure(int code, String msg) {
                                                            //打开电商组件, 用户操作中错误信息回调。code=错误码; msg=错误信息
                                                        }
                                                    });
                                        } else {
                                            Log.d("TAG", "returnData242343: ");

                                        }


                                        break;
                                    case "2":
                                        KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
                                        // The returned task is kept in the static field so
                                        // mOpenAppAction can cancel or drop it. Status updates for
                                        // this open arrive through mOpenAppAction.
                                        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(context, link, mKeplerAttachParameter, mOpenAppAction);
                                        break;
                                    case "3":

                                        //拼多多链接转为拼多多APP的跳转地址
                                        String pdd_url = link.replace("https://mobile.yangkeduo.com/", "pinduoduo://com.xunmeng.pinduoduo/");
                                        // replace swaps the web host prefix for the app's URI
                                        // scheme and keeps the path and query. A link without that
                                        // prefix is passed unchanged. The deep link fires only
                                        // when the package is installed; otherwise nothing
                                        // happens.
                                        if (ThridAPPCheck.checkAppInstalledStatus(context, "com.xunmeng.pinduoduo")) {
                                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(pdd_url));
                                            context.startActivity(intent1);
                                        }


                                        break;
                                }
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }


                    }
                });

                break;
            case "9":
                // The request opens the released mini program whose original id is wechat_ghid.
                // The result of sendReq is not checked.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = data.wechat_ghid; // 填小程序原始id
                // path is set only when wechat_path is non-empty and non-null; otherwise the
                // request path stays unset. "".equals(null) is false, so a null value safely
                // reaches the second check.
                if (!"".equals(data.wechat_path)&&data.wechat_path != null) {
                req.path = data.wechat_path;
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

        }

        // An unrecognised source_link_id matches no case and nothing opens. A null one throws
        // NullPointerException from the String switch.
        if (!data.type.equals("9")&&!data.type.equals("5")) {


            // Several ids open the same activity with no extras; for example, "4" through "7" all
            // start WebView18. Only "1", "11", "13", "18" and "29" add extras.
            switch (data.source_link_id) {
                case "1":
                    intent.setClass(context, MaoAndGuoJiActivity.class);
                    intent.putExtra("id", data.id);
                    context.startActivity(intent);
                    break;
                case "2":
                    intent.setClass(context, WebView8.class);
                    context.startActivity(intent);
                    break;
                case "3":
                    intent.setClass(context, WebView9.class);
                    context.startActivity(intent);
                    break;
                case "4":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "5":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "6":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "7":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "8":
                    intent.setClass(context, WebView8.class);
                    context.startActivity(intent);
                    break;
                case "9":
                    intent.setClass(context, WebView9.class);
                    context.startActivity(intent);
                    break;
                case "10":
                    //首頁
                    intent.setClass(context, MainActivity.class);
                    context.startActivity(intent);
                    break;
                case "11":
                    //個人中心
                    intent.setClass(context, MainActivity.class);
                    intent.putExtra("position", 4);
                    context.startActivity(intent);
                    break;
                case "12":
                    //收益

                    intent.setClass(context, IncomeActivity.class);
                    context.startActivity(intent);
                    break;
                case "13":
                    LogUtils.d("OrderActivity123:"+data.toString());
                    // With no id, the order list opens with no extras. Otherwise the id is parsed
                    // into the extras UserTkOrderActivity receives.
                    if (data.getId() == null) {
                        intent.setClass(context, OrderActivity.class);
                        context.startActivity(intent);
                    } else {
                        String id = data.getId();
                        // id is split on its first and last dash. "1-2-3" gives typeId "1",
                        // orderTypeId "2-3" and statusId "3", while "1-3" gives "1", "3" and "3".
                        // id must contain a dash, or substring(0, -1) throws.
                        String typeId = id.substring(0, id.indexOf("-"));
                        String statusId = id.substring(id.lastIndexOf("-") + 1);
                        String orderTypeId = id.substring(id.indexOf("-") + 1, id.length());
                        // Only typeId "1" and "2" open anything. For "2" the parsed parts are not
                        // passed on, and any other typeId does nothing.
                        if (typeId.equals("1")) {
                            intent.putExtra("typeId", typeId);
                            intent.putExtra("statusId", statusId);
                            intent.putExtra("poinsettias", orderTypeId);
                            intent.setClass(context, UserTkOrderActivity.class);
                            context.startActivity(intent);

                        } else if (typeId.equals("2")) {
                            intent.setClass(context, WebView16.class);
                            context.startActivity(intent);
                        }

                    }

                    break;
                case "14":
                    //粉丝
                    intent.setClass(context, MyFanActivity.class);
                    context.startActivity(intent);
                    break;
                case "15":
                    //邀請好友
                    intent.setClass(context, InviteFriendActivity.class);
                    context.startActivity(intent);
                    break;
                case "16":
                    intent.setClass(context, WebView16.class);
                    context.startActivity(intent);
                    break;
                case "17":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "18":
                    //带链接和头部样式打开h5
                    intent.setClass(context, WebView18.class);
                    // All six values are passed as they are, nulls included, under these keys.
                    intent.putExtra("url", data.getUrl());
                    intent.putExtra("title", data.getTitle());
                    intent.putExtra("top_main_color", data.getTop_main_color());
                    intent.putExtra("top_assist_color", data.getTop_assist_color());
                    intent.putExtra("is_head", data.getIs_head());
                    intent.putExtra("top_font_color", data.getTop_font_color());
                    context.startActivity(intent);
                    break;
                case "19":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "20":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "21":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "22":
                    //我喜欢的商品
                    intent.setClass(context, LikeListActivity.class);
                    context.startActivity(intent);
                    break;
                case "23":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);
                    break;
                case "24":
                    intent.setClass(context, WebView24.class);
                    context.startActivity(intent);
                    break;
                case "25":
                    intent.setClass(context, WebView25.class);
                    context.startActivity(intent);
                    break;
                case "26":
                    intent.setClass(context, WebView26.class);
                    context.startActivity(intent);
                    break;
                case "27":
                    intent.setClass(context, WebView27.class);
                    context.startActivity(intent);
                    break;
                case "28":
                    intent.setClass(context, WebView28.class);
                    context.startActivity(intent);
                    break;
                case "29":

                    // title is read from the public field and id from the private field, which the
                    // enclosing class may access directly.
                    intent.putExtra("id", data.id);
                    intent.putExtra("title", data.title);
                    intent.setClass(context, DiyPageActivity.class);
                    context.startActivity(intent);

                    break;
                case "30":
                    intent.setClass(context, WebView18.class);
                    context.startActivity(intent);

                    break;
                case "31":
                    intent.setClass(context, WebView31.class);
                    context.startActivity(intent);
                    break;
                case "32":
                    intent.setClass(context, WebView32.class);
                    context.startActivity(intent);
                    break;
                case "33":
                    intent.setClass(context, WebView33.class);
                    context.startActivity(intent);
                    break;
                case "34":
                    intent.setClass(context, WebView34.class);
                    context.startActivity(intent);
                    break;
                case "35":
                    intent.setClass(context, WebView35.class);
                    context.startActivity(intent);
                    break;
                case "36":
                    intent.setClass(context, WebView36.class);
                    context.startActivity(intent);
                    break;
                case "37": {
                    //导师微信弹窗
                    Dialog dialog = new Dialog(context, R.style.Dialog);

                    dialog.setContentView(R.layout.dailog_set_tutor_wechat);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams 				lp 		= window.getAttributes();

                    lp.gravity = Gravity.CENTER;
                    // Width is the screen width less 70dp, and height keeps a 528:586
                    // width-to-height ratio. If dip2px gives 210px for 70dp on a 1080px screen,
                    // width is 870 and height is 870*586/528 = 965 after integer division.
                    // Multiplying first matters, because 586/528 alone truncates to 1.
                    lp.width = (context.getResources().getDisplayMetrics().widthPixels)- DensityUtils.dip2px(context, 70);
                    lp.height = lp.width*586/528;
                    window.setAttributes(lp);
                    TextView wehchat_text = (TextView) dialog.findViewById(R.id.wehchat_text);
                    TextView tvbutton = (TextView) dialog.findViewById(R.id.tvbutton);
                    // Read once when the dialog is built, so the number shown and the number
                    // copied are the same value.
                    String tutor_wx_num = PreferUtils.getString(context, "tutor_wx_num");
                    wehchat_text.setText("微信号：" + tutor_wx_num);
                    // The click copies the number as plain text, records it with
                    // SuperSearchHistoryUtil as a new search entry and shows a toast. Nothing
                    // dismisses the dialog, so it stays open.
                    tvbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (clipboard.hasPrimaryClip()) {
                                ClipData clipData = clipboard.getPrimaryClip();
                                ClipData.Item item = clipData.getItemAt(0);
                                item.getText();
                            }
                            ClipData clipData = ClipData.newPlainText("Label", tutor_wx_num);
                            clipboard.setPrimaryClip(clipData);
                            SuperSearchHistoryUtil.getInstance(context).putNewSearch(tutor_wx_num);
                            MyToast.showBackgroudCenterToast(context, "复制成功");

                        }
                    });

                    dialog.show();
                }
                break;
                case "38":
                    // Starts an intent built by MQIntentBuilder rather than the shared intent. The
                    // auth_code preference is passed as the customised id, and REDIRECT_ENTERPRISE
                    // is used as the schedule rule with the agent id constant.
                    context.startActivity(new MQIntentBuilder(context)
                            .setScheduledAgent("YOUR_MEIQIA_AGENT_ID")
                            .setScheduleRule(MQScheduleRule.REDIRECT_ENTERPRISE)
                            .setCustomizedId(PreferUtils.getString(context, "auth_code"))
                            .build());
                    break;
            }

        }

    }


    /**
     * Receives Kepler status callbacks for the task opened in the type_data "2" branch. It posts
     * the handling to handler, so context and mKelperTask are touched on that handler's thread. It
     * depends on the context field set by the latest jumpActivity call on this instance.
     */
    private OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int i, final String url) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If the package is not installed, only a toast is shown and mKelperTask is
                    // left as it is.
                    if(Tools.isAppAvilible(context, "com.jingdong.app.mall")){
                        // Status 1 cancels the pending task but keeps its reference. Every other
                        // status drops the reference before the switch below runs.
                        if (i == 1) {
                            if (mKelperTask != null) {
                                mKelperTask.setCancel(true);
                            }
                        } else {
                            mKelperTask = null;
                        }
                        // Only status 3 navigates: it opens the received url in
                        // NoJDClientWebViewActivity with a fixed title. Statuses 2 and 4 are
                        // accepted with no action, and unlisted statuses do nothing beyond the
                        // step above.
                        switch (i) {
                            case 3:
                                Intent intent = new Intent(context, NoJDClientWebViewActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", "京东");
                                context.startActivity(intent);
                                break;
                            case 2:
                                break;
                            case 4:
                                break;
                            case 0:
                                if (mKelperTask != null) {
                                    mKelperTask.setCancel(true);
                                    mKelperTask = null;
                                }
                                break;
                        }
                    }else{
                        ToastUtils.showShort("京东APP不存在");
                    }
                }
            });
        }
    };


    /**
     * Serializable, so a whole record can be put into an Intent or Bundle extra. Every field is a
     * String holding the raw value.
     */
    public static class JumpActivityData implements Serializable {
        private String id;
        private String source_link_id;//具体页面
        public String title;//标题
        private String url;//用于跳h5的链接
        private String top_main_color;//头部主色
        private String top_assist_color;//头部辅色
        /**
         * Forwarded only in the source_link_id "18" case, together with the colors and title.
         */
        private String is_head;
        private String top_font_color;//字体颜色
        /**
         * Only "1" makes jumpActivity send a logged-out user to LoginActivity.
         */
        private String is_login;
        /**
         * Null, "0" or "" means unrestricted. Otherwise the value is "operator-agent" with both
         * parts decimal integers, such as "2-3".
         */
        private String level_limit;
        /**
         * "5" fetches a link, "9" opens a mini program, and any other value routes by
         * source_link_id. It must not be null.
         */
        private String type;
        /**
         * Original id of the mini program, read only for type "9".
         */
        private String wechat_ghid;
        /**
         * Optional page path. Null or empty leaves the request path unset.
         */
        private String wechat_path;

        public String getWechat_ghid() {
            return wechat_ghid;
        }

        public void setWechat_ghid(String wechat_ghid) {
            this.wechat_ghid = wechat_ghid;
        }

        public String getWechat_path() {
            return wechat_path;
        }

        public void setWechat_path(String wechat_path) {
            this.wechat_path = wechat_path;
        }

        public String getSource_link_id() {
            return source_link_id;
        }

        public void setSource_link_id(String source_link_id) {
            this.source_link_id = source_link_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTop_main_color() {
            return top_main_color;
        }

        public void setTop_main_color(String top_main_color) {
            this.top_main_color = top_main_color;
        }

        public String getTop_assist_color() {
            return top_assist_color;
        }

        public void setTop_assist_color(String top_assist_color) {
            this.top_assist_color = top_assist_color;
        }

        public String getIs_head() {
            return is_head;
        }

        public void setIs_head(String is_head) {
            this.is_head = is_head;
        }

        public String getTop_font_color() {
            return top_font_color;
        }

        public void setTop_font_color(String top_font_color) {
            this.top_font_color = top_font_color;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }

        public String getLevel_limit() {
            return level_limit;
        }

        public void setLevel_limit(String level_limit) {
            this.level_limit = level_limit;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * Assigns type exactly as setType does and changes no other field.
         */
        public void setJumpData(String type) {
            this.type = type;
        }

        /**
         * Includes every field except wechat_ghid and wechat_path. It is logged in the
         * source_link_id "13" case.
         */
        @Override
        public String toString() {
            return "JumpActivityData{" +
                    "id='" + id + '\'' +
                    ", source_link_id='" + source_link_id + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", top_main_color='" + top_main_color + '\'' +
                    ", top_assist_color='" + top_assist_color + '\'' +
                    ", is_head='" + is_head + '\'' +
                    ", top_font_color='" + top_font_color + '\'' +
                    ", is_login='" + is_login + '\'' +
                    ", level_limit='" + level_limit + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

}
