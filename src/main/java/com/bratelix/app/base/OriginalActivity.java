/*
 * Base activity that registers itself with AppManager for its lifetime and turns clipboard text
 * into product-search prompts. After a 500 ms delay, getClipContent filters the clipboard text and
 * passes what survives to getKeywordData. The server reply there picks between a product-card
 * dialog (showDataDialog) and a search-choice dialog (showTitleDilog); both share the single
 * dialog field and blank the clipboard when a choice is made. The buy button runs
 * taobaoTransferUrl, which opens the returned coupon link through the Alibc trade SDK or, on code
 * "402", logs in and calls setJuDaoData. The presenters are only created in onResume and cm only
 * inside getClipContent's runnable, so callers depend on that order.
 */
package com.bratelix.app.base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.app.AppManager;
import com.bratelix.app.http.svapi.SvapiClient;
import com.bratelix.app.module.interfaces.CouponPopupHost;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.shop_module.ui.SearchResultActivity;
import com.bratelix.app.taobao_module.bean.KeywordTransferUrlBean;
import com.bratelix.app.taobao_module.bean.TaoBaoCouponBean;
import com.bratelix.app.taobao_module.bean.TaobaoBeianBean;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.taobao_module.ui.TaoBaoAuthActivity;
import com.bratelix.app.taobao_module.ui.TaoBaoShareActivity;
import com.bratelix.app.taobao_module.ui.TransferTaoBaoUrlToUsAPPActivity;
import com.bratelix.app.ui.activity.PublicContract;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.DialogUtil;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class OriginalActivity extends AppCompatActivity implements CouponPopupHost {

    /**
     * Shared by the tvjump, tvshare and setJuDaoData launches; each one overwrites it.
     */
    private Intent intent;
    /**
     * Rebuilt on every onResume; getKeywordData, taobaoTransferUrl and setJuDaoData call through
     * it, so they need onResume to have run first.
     */
    private TbPresenter presenter;
    /**
     * Used by completeTask and userTask, and created in onResume alongside presenter.
     */
    private PublicPresenter pPresenter;
    /**
     * Assigned only in getClipContent's runnable; the dialogs that dereference it are reached only
     * through getKeywordData, which that runnable calls, so it is set by then.
     */
    private ClipboardManager cm;

    /**
     * Hold the digits-only check from the latest clipboard scan; each scan replaces both.
     */
    private Pattern pattern;//正则表达式
    private Matcher matcher;//正则匹配器

    /**
     * One popup at a time: each show method dismisses the previous one before replacing it, and
     * onDestroy dismisses whatever is left.
     */
    private Dialog dialog;//弹窗
    /**
     * Created by taobaoTransferUrl; every reply path cancels it, either directly, in the login
     * failure callback, or in setJuDaoData.
     */
    private Dialog loadingDialog;//加载窗
    /**
     * Results of the last successful getKeywordData; showDataDialog reads only index 0.
     */
    private List<KeywordTransferUrlBean.DataDTO> list;
    /**
     * The result shown in the product dialog; the share and buy handlers read it after the dialog
     * has opened.
     */
    private KeywordTransferUrlBean.DataDTO dataDTO;

    /**
     * Clipboard text that contains both of these braces is ignored by getClipContent.
     */
    private String bracket_one = "{";
    private String bracket_two = "}";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the finishActivity call in onDestroy.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        if (dialog!=null){
            dialog.dismiss();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs every time the window regains focus, such as on return from another activity, so
        // showCouponPopup may be called many times per activity.
        if (hasFocus){
            showCouponPopup();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creating these here rather than in onCreate means they are replaced on each resume, and
        // any call that uses them before the first onResume finds null.
        presenter=new TbPresenter();
        pPresenter=new PublicPresenter();
    }



    /**
     * Sends the clipboard text with fixed extra arguments. On code "200" it reports task "6" and
     * chooses a dialog by result count: three results show the first in the product dialog, and
     * zero results show the search-choice dialog. Any other code shows the server message and
     * blanks the clipboard, so the next scan returns early on empty text.
     */
    private void getKeywordData(String content){//搜索匹配
        presenter.getTBSearchData(content, "1", "1", "", new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                KeywordTransferUrlBean bean = GsonUtil.GsonToBean(data, KeywordTransferUrlBean.class);
                if (bean.getCode().equals("200")){
                    completeTask("6");

                    list=bean.getData();
                    if (list.size()>0){
                        showDataDialog(content);
                    }else {
                        showTitleDilog(content);
                    }
                }else {
                    ToastUtils.showShort(bean.getMsg());
                    if (cm.hasPrimaryClip()){
                        cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                    }
                }
            }
        });
    }

    /**
     * Waits 500 ms on a Handler bound to the calling thread's looper, then rejects clipboard text
     * step by step and passes only what survives to getKeywordData.
     */
    private void getClipContent() {//获取粘贴板
        new Handler().postDelayed(new Runnable() {
            public void run() {
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm.hasPrimaryClip()) {
                    ClipData clipData = cm.getPrimaryClip();
                    if (clipData==null){
                        return;
                    }
                    ClipData.Item itemAt = clipData.getItemAt(0);
                    // Only the first clip item is read; coerceToText also turns non-text items
                    // into text. Doubled line breaks collapse, so "a\r\n\r\nb" becomes "a\r\nb",
                    // the same normalization applied to history entries below.
                    String content = itemAt.coerceToText(getApplicationContext()).toString().trim().replace("\r\n\r\n", "\r\n");
                    if (TextUtils.isEmpty(content)){
                        return;
                    }
                    // For example "{abc}" or "x{y}z" stops here; a single brace alone does not.
                    if (content.contains(bracket_one)&&content.contains(bracket_two)){
                        return;
                    }
                    pattern = Pattern.compile("[0-9]{1,}");//模式匹配数字
                    matcher = pattern.matcher(content);
                    // matches() tests the whole string, so "12345" and "abc" are rejected while
                    // "abc123" passes both checks.
                    boolean isNum = matcher.matches();
                    Pattern letter_pattern = Pattern.compile("[a-zA-Z]{1,}");//模式匹配字母
                    Matcher letter_matcher = letter_pattern.matcher(content);
                    boolean isLetter = letter_matcher.matches();
                    if (isNum||isLetter){//匹配到数字或字母则返回
                        return;
                    }
                        // Text exactly equal to a normalized search-history entry is skipped, so a
                        // term the user already searched is not offered again.
                        List<String> list = SuperSearchHistoryUtil.getInstance(getApplicationContext()).queryHistorySearchList();
                        if (list==null){
                            return;
                        }
                        for (int i=0;i<list.size();i++){//判断搜索记录是否一致
                            String text = list.get(i).toString().trim().replace("\r\n\r\n", "\r\n");
                            if (text.equals(content)){
                                return;
                            }
                        }
                        getKeywordData(content);
              }
                }
        }, 500);
    }

    /**
     * Search-choice dialog, sized to screen width minus 100 dp as converted by DensityUtils; if
     * 100 dp converts to 300 px on a 1080 px screen, it is 780 px wide.
     */
    private void showTitleDilog(String content){//显示标题弹窗
        if (dialog!=null){
            dialog.dismiss();
        }
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.clip_search_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width=(dm.widthPixels) - DensityUtils.dip2px(getApplicationContext(),100);
        window.setAttributes(lp);

        TextView tvcontent = dialog.findViewById(R.id.tvcontent);
        TextView tvbutton = dialog.findViewById(R.id.tvbutton);
        ImageView ivcancel = dialog.findViewById(R.id.ivcancel);
        LinearLayout lljd = dialog.findViewById(R.id.lljd);
        LinearLayout llpdd = dialog.findViewById(R.id.llpdd);

        // The raw clipboard text is shown and is also the keyword every button sends.
        tvcontent.setText(content);

        // Closing blanks the clipboard too, so the same text does not reopen the dialog on the
        // next scan.
        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cm.hasPrimaryClip()){//去除粘贴板内容
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
            }
        });
        // This and the two handlers below each open SearchResultActivity with the same keyword and
        // differ only in position: 0, 1 or 2.
        tvbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent=new Intent(getApplicationContext(), SearchResultActivity.class);
                intent.putExtra("keyword",content);
                intent.putExtra("position",0);
                startActivity(intent);
                if (cm.hasPrimaryClip()){//去除粘贴板内容
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
            }
        });
        lljd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent=new Intent(getApplicationContext(),SearchResultActivity.class);
                intent.putExtra("keyword",content);
                intent.putExtra("position",1);
                startActivity(intent);
                if (cm.hasPrimaryClip()){//去除粘贴板内容
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
            }
        });
        llpdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent=new Intent(getApplicationContext(),SearchResultActivity.class);
                intent.putExtra("keyword",content);
                intent.putExtra("position",2);
                startActivity(intent);
                if (cm.hasPrimaryClip()){//去除粘贴板内容
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
            }
        });

        // Back and outside taps do nothing, so the only ways out are the four handlers, and each
        // of them blanks the clipboard.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Product-card dialog for the first search result, 80 dp narrower than the screen.
     */
    private void showDataDialog(String content){//显示商品链接弹窗
        if (dialog!=null){
            dialog.dismiss();
        }
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.clip_search_dialog_url);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width=(dm.widthPixels) - DensityUtils.dip2px(getApplicationContext(),80);
        window.setAttributes(lp);

        ImageView iv = dialog.findViewById(R.id.iv);
        TextView tvtitle = dialog.findViewById(R.id.tvtitle);
        TextView tvmake = dialog.findViewById(R.id.tvmake);
        TextView tvprice = dialog.findViewById(R.id.tvprice);
        TextView tvshare = dialog.findViewById(R.id.tvshare);//分享赚钱
        TextView tvbuy = dialog.findViewById(R.id.tvbuy);//购买省钱
        TextView tvjump = dialog.findViewById(R.id.tvjump);//打开app跳转
        ImageView ivcancel = dialog.findViewById(R.id.ivcancel);

        dataDTO=list.get(0);

        ViewGroup.LayoutParams params = iv.getLayoutParams();//自适应
        dm = getResources().getDisplayMetrics();
        // The image height follows screen width minus 128 dp rather than the image's own size.
        params.height = (dm.widthPixels) - DensityUtils.dip2px(getApplicationContext(),128);
        iv.setLayoutParams(params);

        GlideUtil.setRoundImageView(10,dataDTO.getMainPic(),iv,getApplicationContext());
        IconAndTextGroupUtil.setTextView(getApplicationContext(),tvtitle,dataDTO.getTitle(),"taobao");
        tvprice.setText(dataDTO.getActualPrice());
        // The same commission value fills all three labels.
        tvshare.setText("分享赚/¥"+dataDTO.getCommision());
        tvbuy.setText("购买省/¥"+dataDTO.getCommision());
        tvmake.setText("赚"+dataDTO.getCommision()+"元");

        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cm.hasPrimaryClip()){//去除粘贴板内容
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
            }
        });
        // Hands the raw clipboard text, not the parsed result, to
        // TransferTaoBaoUrlToUsAPPActivity.
        tvjump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cm.hasPrimaryClip()){//去除粘贴板内容
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
                intent=new Intent(getApplicationContext(), TransferTaoBaoUrlToUsAPPActivity.class);
                intent.putExtra("content",content);
                startActivity(intent);
            }
        });
        // mainPic is sent as both "mainPic" and "imgs", and the coupon link travels as "shortUrl".
        tvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cm.hasPrimaryClip()){//去除粘贴板内容
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
                intent=new Intent(getApplicationContext(), TaoBaoShareActivity.class);
                intent.putExtra("shorttitle",dataDTO.getShorttitle());
                intent.putExtra("title",dataDTO.getTitle());
                intent.putExtra("originalPrice",dataDTO.getOriginalPrice());
                intent.putExtra("actualPrice",dataDTO.getActualPrice());
                intent.putExtra("couponPrice",dataDTO.getCouponPrice());
                intent.putExtra("mainPic",dataDTO.getMainPic());
                intent.putExtra("imgs",dataDTO.getMainPic());
                intent.putExtra("sales",dataDTO.getMonthSales());
                intent.putExtra("shortUrl",dataDTO.getCouponLink());
                startActivity(intent);
            }
        });
        // Unlike the other buttons, this one leaves the dialog open under the loading dialog;
        // taobaoTransferUrl cancels it only on code "200".
        tvbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cm.hasPrimaryClip()){//去除粘贴板内容
                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
                taobaoTransferUrl();//购买转链
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Passes the goods id twice and branches on the reply code: "200" opens the coupon URL, "402"
     * goes through login and setJuDaoData, and anything else cancels loading and shows the
     * message.
     */
    private void taobaoTransferUrl() {//淘宝转连接口
    loadingDialog=DialogUtil.createLoadingDialog(this,"加载中...");
        presenter.getTBtransferData(dataDTO.getGoodsId(), dataDTO.getGoodsId(), new TBContract.CallBack() {
            @Override
            public void returnData(String data) {
                Log.i("转连",data);
                TaoBaoCouponBean bean = GsonUtil.GsonToBean(data, TaoBaoCouponBean.class);
                String code = bean.getCode();
                if (code.equals("200")){
                    loadingDialog.cancel();
                    dialog.cancel();
                    String taoBaoCouponUrl = bean.getData().getCouponClickUrl();
                    HashMap<String, String> exParams = new HashMap<String, String>();
                    exParams.put("isv_code", "appisvcode");
                    exParams.put("alibaba", "阿里巴巴");
                    AlibcShowParams alibcShowParams = new AlibcShowParams();
                    alibcShowParams.setOpenType(OpenType.Native);//优先使用淘宝客户端打开
                    alibcShowParams.setBackUrl("alisdk://");
                    // The trade callbacks are empty, so the outcome of the opened page is not
                    // handled here.
                    AlibcTrade.openByUrl(OriginalActivity.this, "", taoBaoCouponUrl,null
                            , new WebViewClient(), new WebChromeClient(), alibcShowParams, null, exParams, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                }
                                @Override
                                public void onFailure(int i, String s) {
                                }
                            });
                }else if (code.equals("402")){//淘宝授权

                    AlibcTradeSDK.setChannel("0", null);//	设置打点渠道号
                    AlibcLogin alibcLogin = AlibcLogin.getInstance();
                    // An empty openId counts as not logged in and triggers showLogin; otherwise
                    // the existing session is reused. Both branches pass avatar, nick and
                    // topAuthCode to setJuDaoData.
                    if (TextUtils.isEmpty(alibcLogin.getSession().openId)){//未登陆
                        alibcLogin.showLogin(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int loginResult, String openId, String userNick) {
                                Session session = alibcLogin.getSession();
                                setJuDaoData(session.avatarUrl,session.nick, session.topAuthCode);
                            }
                            @Override
                            public void onFailure(int code, String msg) {
                                loadingDialog.cancel();
                                ToastUtils.showShort(msg);
                            }
                        });
                    }else {
                        Session session = alibcLogin.getSession();
                        setJuDaoData(session.avatarUrl,session.nick, session.topAuthCode);
                    }
                }else {
                    loadingDialog.cancel();
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * Cancels the loading dialog on any reply. Only code "1", not "200", opens TaoBaoAuthActivity
     * with the returned data; other codes end here with no message.
     */
    private void setJuDaoData(String headImg, String nickName, String sessionID) {//授权备案
        presenter.getTaoBaoBeianData(headImg, nickName, sessionID, new TBContract.CallBack() {
            @Override
            public void returnData(String data) {
                loadingDialog.cancel();
                Log.i("转连备案地址", data);
                TaobaoBeianBean bean = GsonUtil.GsonToBean(data, TaobaoBeianBean.class);
                if (bean.getCode().equals("1")){
                    String htmlList = bean.getData();
                    intent=new Intent(getApplicationContext(),TaoBaoAuthActivity.class);
                    intent.putExtra("data",htmlList);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * On success it toasts and posts the plain string "web_refresh" on the default EventBus for
     * any subscriber; otherwise it toasts the server message.
     */
    public void completeTask(String taskid) {
        pPresenter.completeTask(taskid, new PublicContract.CallBack() {
            @Override
            public void returnData(String data) {
                if (SvapiClient.checkSuccess(SvapiClient.readResponseString(data))){
                    ToastUtils.showShort("任务已完成");
                    EventBus.getDefault().post("web_refresh");
                }  else {
                    ToastUtils.showShort(SvapiClient.readResponseMsg(data));
                }
            }
        });
    }

    /**
     * Same flow as completeTask but through the userTask request, with a different success toast.
     */
    public void userTask(String taskid) {
        pPresenter.userTask(taskid, new PublicContract.CallBack() {
            @Override
            public void returnData(String data) {
                if (SvapiClient.checkSuccess(SvapiClient.readResponseString(data))){
                    ToastUtils.showShort("任务已完成~");
                    EventBus.getDefault().post("web_refresh");
                }else {
                    ToastUtils.showShort(SvapiClient.readResponseMsg(data));
                }
            }
        });
    }


    /**
     * Always reports false for the CouponPopupHost query; subclasses may override it.
     */
    @Override
    public boolean status() {
        return false;
    }

    /**
     * When the new configuration has a non-default font scale, getResources below resets it before
     * the superclass handles the change.
     */
    @Override//拒绝调整字体大小
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale!=1.0f){
            // The return value is discarded; the call is made only for the reset it performs.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Any font scale other than 1.0, such as 1.3, triggers the reset. setToDefaults fills every
     * field of a fresh Configuration, and that whole object is applied to the resources.
     */
    @Override//拒绝调整字体大小
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

}
