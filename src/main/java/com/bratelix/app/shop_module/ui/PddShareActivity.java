/*
 * Builds a shareable product poster and a strip of selectable images, then lets the user copy the
 * share text, save images or share them. setData reads the product fields from the launching
 * intent, sets up the horizontal list, inflates the poster layout and asks the presenter for share
 * text. Only when that reply has code 1 are the text, the QR code and the first image load
 * started. That load completes in PosterTarget, which fills list, choose_poition and hebingBitmap
 * and sets the remaining button listeners, so these stay empty or null until then. The listener
 * classes share the selection state in list, choose_poition and integerHashSet through the owner
 * field.
 */
package com.bratelix.app.shop_module.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.bean.MySharePicBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.itemdecoration.Shareitem;
import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.utils.CommonUtil;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.QRCodeUtil;
import com.bratelix.app.utils.ShareManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PddShareActivity extends BaseActivity {
    @BindView(R.id.llcopy)
    LinearLayout llcopy;
    @BindView(R.id.llcircle)
    LinearLayout llcircle;
    @BindView(R.id.llfriend)
    LinearLayout llfriend;
    @BindView(R.id.btn_selectAll)
    Button btn_selectAll;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tvgoodname)
    TextView tvgoodname;
    /**
     * Views inside pView, found in initPosterLayoutView instead of bound by ButterKnife, because
     * pView is inflated on its own with a null parent rather than being part of the content
     * layout.
     */
    ImageView p_iv;
    TextView p_title;
    TextView p_sale_num;
    TextView p_old_price;
    TextView tvcoupon;
    TextView p_coupon_price;
    View pView;
    private HomePresenter homePresenter;
    @BindView(R.id.btn_wenAn)
    Button btn_wenAn;
    /**
     * Order URL from the presenter reply, also encoded into the QR image; null until a reply with
     * code 1 arrives.
     */
    String qrUrl;
    private Object couponmoney;
    private Object oldprice;
    private Object couponprice;
    private String title;
    ImageView iv_qr_code; //二维码
    private String salenum;
    /**
     * Strip items: index 0 is the composed poster, holding its encoded string as picUrl, and index
     * k+1 holds pics[k]. PosterTarget fills it.
     */
    List<MySharePicBean> list = new ArrayList<>();
    MySharePicBean mySharePicBean;
    private long goods_id;
    private String goods_sign;
    private String coupon_url;
    /**
     * Selected list indices, each mapped to itself; null until PosterTarget creates it holding 0,
     * so code that runs earlier must null-check it.
     */
    LinkedHashMap<Integer, Integer> choose_poition;
    @BindView(R.id.tv_estimatedCommission)
    TextView tv_estimatedCommission;
    private String commission;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The same selected indices as a set, seeded with 0 in setData to match the poster item
     * starting selected. Its size drives the count label, and its members decide which images the
     * save button writes.
     */
    HashSet<Integer> integerHashSet = new HashSet<>();
    /**
     * Bitmap rendered from the whole poster layout after the product image is placed in it; handed
     * to ShareManager when sharing.
     */
    Bitmap hebingBitmap;
    /**
     * Image URLs from the intent; the first one is loaded into the poster, so the list must not be
     * empty.
     */
    ArrayList<String> pics;

    @Override
    public int getContainerView() {
        return R.layout.shareposteractivity;
    }

    @Override
    public void setData() {
        // Binds the annotated fields; this must run before initView touches
        // tv_estimatedCommission.
        ButterKnife.bind(this);
        setMiddleTitle("创建分享");
        integerHashSet.add(0);
        homePresenter = new HomePresenter();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // getExtras() is null when the intent carries no extras, so this screen must be launched
        // with them; the prices are kept as Object and turned into text with String.valueOf.
        oldprice = intent.getExtras().get("oldprice");
        couponprice = intent.getExtras().get("couponprice");
        couponmoney = intent.getExtras().get("couponmoney");
        pics = intent.getStringArrayListExtra("pics");
        salenum = intent.getStringExtra("salenum");
        goods_sign = intent.getStringExtra("goods_sign");
        goods_id = intent.getLongExtra("goods_id", 0);
        coupon_url = intent.getStringExtra("coupon_url");
        commission = intent.getStringExtra("commission");
        initView();
        initPosterLayoutView();

    }

    /**
     * 初始化recyclerview
     */
    private void initView() {
        tv_estimatedCommission.setText("预估佣金￥" + commission + "，分享后不要忘记粘贴分享文案！");

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getApplicationContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new Shareitem(DensityUtils.dip2px(getApplicationContext(), 15)));

        // Placeholder listener; PosterTarget replaces it with WenAnListener once the poster image
        // is ready.
        btn_wenAn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 海报中的图文信息
     */

    private void initPosterLayoutView() {
        Log.d("TAG", "initPosterLayoutView: ");
        // The poster image height equals the screen width minus 60dp, e.g. if dip2px(60) gives 180
        // on a 1080px-wide screen, the height is 900px.
        int posterImageHeight = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getApplicationContext(), 60);
        pView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.creation_second_share_poster, null);
        p_iv = pView.findViewById(R.id.p_iv);
        ViewGroup.LayoutParams layoutParams = p_iv.getLayoutParams();
        layoutParams.height = posterImageHeight;
        p_iv.setLayoutParams(layoutParams);
        p_title = pView.findViewById(R.id.p_title);
        p_sale_num = pView.findViewById(R.id.p_sale_num);
        p_old_price = pView.findViewById(R.id.p_old_price);
        tvcoupon = pView.findViewById(R.id.tvcoupon);
        p_coupon_price = pView.findViewById(R.id.p_coupon_price);
        iv_qr_code = pView.findViewById(R.id.iv_qr_code);

        p_sale_num.setText("销量: " + salenum);
        IconAndTextGroupUtil.setTextView(getApplicationContext(), p_title, title, "pdd");
        p_old_price.setText(" ¥" + MoneyFormatUtil.StringFormatWithYuan(String.valueOf(oldprice)));
        p_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        p_old_price.getPaint().setAntiAlias(true);
        tvcoupon.setText(couponmoney + "元券");
        p_coupon_price.setText(String.valueOf(couponprice));

        // Requests share copy with type 3; the callback runs the rest of the setup, so nothing
        // after this call may assume qrUrl or the share text exist.
        homePresenter.getCurrentProductCopy(3, goods_sign, title, commission,
                String.valueOf(oldprice), String.valueOf(couponprice), new HomeContract.CallBack() {
                    @Override
                    public void returnData(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Any other code, or a JSON error, leaves the share text empty, qrUrl
                            // null and the product image unloaded, so the strip stays empty.
                            if (jsonObject.getInt("code") == 1) {
                                String datainfo = jsonObject.getString("data");
                                JSONObject json = new JSONObject(datainfo);
                                String sharecontent = json.getString("sharecontent");
                                qrUrl = json.getString("url");
                                tvgoodname.setText(sharecontent);

                                // The QR image side is 100dp converted to pixels.
                                Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(qrUrl, DensityUtils.dip2px(getApplicationContext(), 100));
                                iv_qr_code.setImageBitmap(qrCodeBitmap);
                                // Started only after the text and QR image are set, so the bitmap
                                // PosterTarget renders from pView already contains them.
                                initPosterData();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 加载海报中产品出图等信息
     */
    private void initPosterData() {
        // Glide delivers the loaded image to target on the main thread.
        Glide.with(getApplicationContext()).load(pics.get(0)).into(target);
    }

    /**
     * Created during field initialization with this activity as its owner.
     */
    private SimpleTarget<Drawable> target = new PosterTarget(this);

    @OnClick({R.id.llcopy, R.id.llcircle, R.id.llfriend})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llcopy:
                copyWenAnFunction();
                break;
            case R.id.llcircle:
                MyToast.showBackgroudCenterToast(getApplicationContext(), "测试中");
                // Copies the share text before showing the dialog, so it is already on the
                // clipboard when the user moves on.
                copyWenAnFunction();
                WChatCircleDialog();
                break;
            case R.id.llfriend:
                // choose_poition stays null until the poster image has loaded, so a tap before
                // then only shows the pick-an-image toast.
                if (choose_poition == null || choose_poition.size() == 0) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "至少勾选一张图片才能分享");
                    return;
                }
                //动态申请写入权限
                boolean permissionReadState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean permissionWriteState = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                // Both storage permissions are required; otherwise request code 1 asks for them
                // and onRequestPermissionsResult resumes the share on grant.
                if (permissionReadState && permissionWriteState) {
                    wChatFriendPicShare();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
        }
    }

    /**
     * 复制到文案
     */
    private void copyWenAnFunction() {
        // The share text is empty until the presenter reply fills it, so copying before then only
        // toasts.
        if (tvgoodname.getText().toString().isEmpty()) {
            MyToast.showBackgroudCenterToast(getApplicationContext(), "当前异常文案显示");
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager.hasPrimaryClip()) {
            clipboardManager.getPrimaryClip().getItemAt(0).getText();
        }
        String content_copy = tvgoodname.getText().toString();
        ClipData textCd = ClipData.newPlainText("Label", content_copy);
        clipboardManager.setPrimaryClip(textCd);
        SuperSearchHistoryUtil.getInstance(getApplicationContext()).putNewSearch(content_copy);
        MyToast.showBackgroudCenterToast(getApplicationContext(), "商品文案已复制到剪切板");
    }


    /**
     * 微信朋友圈对话框
     */
    private void WChatCircleDialog() {
        // Dialog with a dismiss button and an open button; the open button launches another app's
        // launcher activity in a new task and then closes the dialog.
        Dialog dialog = new Dialog(PddShareActivity.this, R.style.Dialog);
        dialog.setContentView(R.layout.wx_circle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView dismiss = dialog.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView open_wx = dialog.findViewById(R.id.open_wx);
        open_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the named component is not installed, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 下载图片并保存到本地
     *
     * @param mode  起始下标
     * @param share_imgs 图片路径
     */
    private void saveMorePhotoToLocal(int mode, List<String> share_imgs) {

        // Downloads run on a plain background thread; each decoded bitmap is posted to handler,
        // which saves it on the thread the handler belongs to.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url;
                    HttpURLConnection conn;
                    InputStream is;
                    // Starts at index mode; the first malformed URL or I/O failure ends the loop,
                    // so later images are skipped while the ones already posted are still saved.
                    for (int i = mode; i < share_imgs.size(); i++) {
                        url = new URL(share_imgs.get(i));
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        is = conn.getInputStream();
                        // decodeStream returns null for data it cannot decode, and that null is
                        // posted all the same.
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        Message message = new Message();
                        message.obj = bitmap;
                        handler.sendMessage(message);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            CommonUtil.saveBitmap2file((Bitmap) msg.obj, getApplicationContext());
        }
    };


    /**
     * 微信朋友分享逻辑
     */
    private void wChatFriendPicShare() {
        ShareManager shareManager = new ShareManager(this);
        //picImg为选中图片地址的集合，choose_position为选择的元素
        //先对选择的元素与索引进行排序
        List<Integer> choosePosition = new ArrayList();
        // Example: picks made in the order 3, 0, 1 become [0, 1, 3], giving the picUrls of items
        // 0, 1 and 3; item 0's picUrl is the encoded poster string, not a URL.
        for (Integer integer : choose_poition.values()) {
            choosePosition.add(integer);
        }
        Collections.sort(choosePosition);
        List<String> picImg = new ArrayList<>();
        for (int i = 0; i < choosePosition.size(); i++) {
            picImg.add(list.get(choosePosition.get(i)).getPicUrl());
        }
        //排序好的picImg和choosePosition放入分享图片方法
        shareManager.setShareImage(picImg, choosePosition, hebingBitmap);
    }

    /**
     * @param requestCode   请求代码
     * @param permissions   权限列表
     * @param grantResults 允许结果列表
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 comes from the friend-share button and 2 from the save button in
        // PosterTarget.
        switch (requestCode) {
            case 1:
                // Results follow the requested order, index 0 for read and index 1 for write; a
                // missing or denied entry shows the settings hint and stops.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (!(grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Resumes the share the user started before the permission prompt.
                    wChatFriendPicShare();
                }
                break;
            case 2:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (!(grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                // For the save request a grant does nothing more; the user has to press save
                // again.
                break;
            case 3:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (!(grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Code 3 opens the dialog first and copies the share text after it.
                    WChatCircleDialog();
                    copyWenAnFunction();
                }
                break;
        }
    }
}
