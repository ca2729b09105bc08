/*
 * Builds a share screen for one product: it shows the product's title and prices, fetches share
 * text and an order URL, and renders an offscreen poster template into a bitmap. Intent extras are
 * read in setData, and the poster layout is inflated before the copy request is sent. The
 * request's success callback draws a QR code and starts a Glide load of the first image into
 * PosterTarget. PosterTarget renders the poster, fills the picture list and wires the selection,
 * save, select-all and URL-copy buttons. The share, copy and save actions read the selection held
 * in choose_poition and integerHashSet, and storage-permission results are routed back through
 * request codes 1, 2 and 3.
 */
package com.bratelix.app.taobao_module.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.adapter.SharePostAdapter;
import com.bratelix.app.shop_module.bean.MySharePicBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.itemdecoration.Shareitem;
import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.utils.CommonUtil;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;
import com.bratelix.app.utils.MyBitmapUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.QRCodeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaoBaoShareActivity extends BaseActivity {
    private String title;
    /**
     * Read with getExtras().get, so any boxed extra type is accepted; it is only ever printed
     * through String.valueOf or string concatenation.
     */
    private Object originalPrice;
    private Object couponPrice;
    private double actualPrice;
    private String mainPic;
    private String imgs;
    private long sales;
    private String shortUrl;
    private String goodId;
    private double commission;
    private HomePresenter homePresenter;
    Intent intent;
    TextView p_sale_num, p_old_price, tvcoupon, p_coupon_price, p_title;
    private String shorttitle;
    ImageView p_iv;
    View pView;
    /**
     * The rendered poster bitmap, assigned only in PosterTarget once the first image has loaded.
     */
    Bitmap hebingBitmap;
    /**
     * The order URL taken from the copy response; it stays null until a response with code 1
     * arrives, which the URL-copy button checks before copying.
     */
    String qrUrl;
    List<String> imagesList = new ArrayList<>();
    /**
     * Pictures shown in the horizontal list: index 0 is the rendered poster stored as a string,
     * and index i from 1 upward holds imagesList entry i - 1.
     */
    List<MySharePicBean> list = new ArrayList<>();
    /**
     * Selected list positions, each mapped to itself; it is empty until PosterTarget replaces it
     * with {0=0}, so until then the share and save checks report that nothing is selected.
     */
    LinkedHashMap<Integer, Integer> choose_poition = new LinkedHashMap<>();
    /**
     * The same selected positions as choose_poition; its size drives the "已选择 N 张图片" label and its
     * contents drive which pictures are saved. It starts with 0 because the poster begins
     * selected.
     */
    HashSet<Integer> integerHashSet = new HashSet();
    MySharePicBean mySharePicBean;
    /**
     * A single Glide target reused for the poster's source image; it is created with the field, so
     * it is ready before the copy callback can fire.
     */
    private SimpleTarget<Drawable> target = new PosterTarget();

    @BindView(R.id.tvgoodname)
    TextView tvgoodname;
    /**
     * Not bound by ButterKnife; it is looked up in the offscreen poster view inside
     * initPosterLayoutView.
     */
    ImageView iv_qr_code;
    @BindView(R.id.llcopy)
    LinearLayout llcopy;
    @BindView(R.id.llfriend)
    LinearLayout llfriend;
    @BindView(R.id.llcircle)
    LinearLayout llcircle;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_wenAn)
    Button btn_wenAn;
    @BindView(R.id.btn_selectAll)
    Button btn_selectAll;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_estimatedCommission)
    TextView tv_estimatedCommission;

    /**
     * Created on the main thread with the no-argument constructor, so it runs on that thread's
     * looper; saveMorePhotoToLocal's worker thread posts each downloaded bitmap here, and the file
     * write happens on the main thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bitmap bitmap = (Bitmap) msg.obj;
            CommonUtil.saveBitmap2file(bitmap, getApplicationContext());
        }
    };

    @Override
    public int getContainerView() {
        return R.layout.taobaoshareactivity;
    }

    /**
     * Setup entry point called by BaseActivity. It reads the intent extras, builds the image URL
     * list, configures the RecyclerView, and then starts the poster and copy flow.
     */
    @Override
    public void setData() {
        setMiddleTitle("创建分享");
        // Must run before any bound view is touched, because tvgoodname is used a few lines below
        // and the click handlers depend on the binding.
        ButterKnife.bind(this);
        integerHashSet.add(0);
        intent = getIntent();
        homePresenter = new HomePresenter();
        title = intent.getStringExtra("title");
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        originalPrice = intent.getExtras().get("originalPrice");
        couponPrice = intent.getExtras().get("couponPrice");
        actualPrice = intent.getDoubleExtra("actualPrice", 0.0);
        mainPic = intent.getStringExtra("mainPic");
        imgs = intent.getStringExtra("imgs");
        sales = intent.getLongExtra("sales", 0);
        shortUrl = intent.getStringExtra("shortUrl");
        goodId = intent.getStringExtra("goodId");
        commission = intent.getDoubleExtra("commission", 0);
        IconAndTextGroupUtil.setTextView(getApplicationContext(), tvgoodname, title, "taobao");

        //图片集解析
        String[] split1 = imgs.split(",");
        // The main picture goes first, so imagesList.get(0) is the main picture and becomes the
        // poster's image. For example, imgs "a,b" gives [mainPic, a, b].
        imagesList.add(mainPic);
        for (int i = 0; i < split1.length; i++) {
            imagesList.add(split1[i]);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Item spacing of 15dp, converted to pixels for the decoration.
        recyclerview.addItemDecoration(new Shareitem(DensityUtils.dip2px(getApplicationContext(), 15)));

        // Must run after the extras are read, because the poster texts and the copy request use
        // them.
        initPosterLayoutView();
    }

    /**
     * Inflates the poster template without a parent, fills in the static product data and requests
     * the share copy; the rest of the flow continues asynchronously in the callback.
     */
    private void initPosterLayoutView() {
        // Poster image height: the screen width minus 60dp. For instance, if 60dp converts to
        // 180px on a 1080px-wide screen, the image becomes 900px tall.
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getApplicationContext(), 60);
        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        // Inflated with a null parent and never attached to the window; it serves only as a
        // template that MyBitmapUtil.createBitmapOfNew turns into a bitmap.
        pView = layoutInflater.inflate(R.layout.creation_second_share_poster, null);

        p_iv = (ImageView) pView.findViewById(R.id.p_iv);
        ViewGroup.LayoutParams layoutParams = p_iv.getLayoutParams();
        layoutParams.height = width;
        p_iv.setLayoutParams(layoutParams);

        p_title = (TextView) pView.findViewById(R.id.p_title);
        p_sale_num = (TextView) pView.findViewById(R.id.p_sale_num);
        p_old_price = (TextView) pView.findViewById(R.id.p_old_price);
        tvcoupon = (TextView) pView.findViewById(R.id.tvcoupon);
        p_coupon_price = (TextView) pView.findViewById(R.id.p_coupon_price);
        iv_qr_code = (ImageView) pView.findViewById(R.id.iv_qr_code);

        //非动态赋值的数据控件
        p_sale_num.setText("销量: " + sales);
        IconAndTextGroupUtil.setTextView(getApplicationContext(), p_title, title, "taobao");
        // The original price is formatted through MoneyFormatUtil after being stringified, since
        // it arrived as an untyped extra.
        p_old_price.setText(" ¥" + MoneyFormatUtil.StringFormatWithYuan(String.valueOf(originalPrice)));
        //设置中划线并加清晰
        p_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        p_old_price.getPaint().setAntiAlias(true);
        // couponPrice is concatenated as-is, so its text follows the boxed value's toString.
        tvcoupon.setText(couponPrice + "元券");
        p_coupon_price.setText(String.valueOf(actualPrice));
        tv_estimatedCommission.setText("预估佣金￥" + commission + "，分享后不要忘记粘贴分享文案！");

        //请求接口并获取复制的文案
        homePresenter.getCurrentProductCopy(1, goodId, title, String.valueOf(commission), String.valueOf(originalPrice), String.valueOf(actualPrice), new HomeContract.CallBack() {
            @Override
            public void returnData(String result) {
                // Parses the response. Only code 1 goes on to build the poster; any other code, or
                // a JSONException, leaves the screen with no poster, an empty list and a null
                // qrUrl.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // The "data" value is read as a string and parsed as a second JSON object.
                        JSONObject refreshdata = new JSONObject(jsonObject.getString("data"));
                        String sharecontent = refreshdata.getString("sharecontent");
                        qrUrl = refreshdata.getString("url");
                        tvgoodname.setText(sharecontent);

                        //生成二维码
                        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(qrUrl, DensityUtils.dip2px(getApplicationContext(), 100));
                        // The QR bitmap must be set before the poster image loads, because
                        // PosterTarget snapshots the whole template view, QR code included.
                        iv_qr_code.setImageBitmap(bitmap);
                        // Starts the poster pipeline, which continues in
                        // PosterTarget.onResourceReady once Glide delivers the main picture.
                        Glide.with(getApplicationContext()).load(imagesList.get(0)).into(target);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The circle and friend actions both need at least one selection and both storage permissions.
     * If a permission is missing, they request it with code 3 (circle) or 1 (friend), and
     * onRequestPermissionsResult finishes the action after both are granted.
     */
    @OnClick({R.id.llcircle, R.id.llfriend, R.id.llcopy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llcopy:
                copyWenAnFunction();
                break;
            case R.id.llcircle:
                // choose_poition stays empty until the poster has loaded, so tapping share earlier
                // only shows this toast.
                if (choose_poition.size() == 0) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "至少勾选一张图片才能分享");
                    return;
                }
                int wChatCirclePermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int wChatCirclePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (wChatCirclePermission1 == PackageManager.PERMISSION_GRANTED && wChatCirclePermission2 == PackageManager.PERMISSION_GRANTED) {
                    copyWenAnFunction();
                    WChatCircleDialog();
                } else {
                    // Request code 3 tells onRequestPermissionsResult to open the dialog and copy
                    // the text once both permissions are granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                }

                break;
            case R.id.llfriend:
                if (choose_poition.size() == 0) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "至少勾选一张图片才能分享");
                    return;
                }
                int wChatFriendPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int wChatFriendPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (wChatFriendPermission1 == PackageManager.PERMISSION_GRANTED && wChatFriendPermission2 == PackageManager.PERMISSION_GRANTED) {
                    wChatFriendPicShare();
                } else {
                // Request code 1 tells onRequestPermissionsResult to run wChatFriendPicShare once
                // both permissions are granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
        }
    }

    /**
     * Copies the text shown in tvgoodname, which the copy callback replaces with the server's
     * sharecontent, to the clipboard, and records it through SuperSearchHistoryUtil.putNewSearch.
     * Empty text stops with a toast and copies nothing.
     */
    private void copyWenAnFunction() {
        if (tvgoodname.getText().toString().isEmpty()) {
            MyToast.showBackgroudCenterToast(getApplicationContext(), "当前异常文案显示");
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm.hasPrimaryClip()) {
            ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
            CharSequence text = item.getText();
        }
        String wenAn = tvgoodname.getText().toString();
        //存文案到剪切板之上
        ClipData clip = ClipData.newPlainText("Label", wenAn);
        cm.setPrimaryClip(clip);//数据存储
        SuperSearchHistoryUtil.getInstance(getApplicationContext()).putNewSearch(wenAn);
        MyToast.showBackgroudCenterToast(getApplicationContext(), "商品文案已复制到剪切板");
    }

    /**
     * Shows a centred dialog whose open button launches a fixed external app's launcher activity
     * and then closes the dialog; the dismiss button only closes it.
     */
    private void WChatCircleDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        //填充对话框的布局
        dialog.setContentView(R.layout.wx_circle);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        TextView dismiss = (TextView) dialog.findViewById(R.id.dismiss);
        TextView open_wx = (TextView) dialog.findViewById(R.id.open_wx);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        open_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // FLAG_ACTIVITY_NEW_TASK starts the external app in its own task. startActivity
                // throws ActivityNotFoundException if that package is not installed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cop);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Downloads the URLs in tu from index end to the last one on a new thread, posting each
     * decoded bitmap to handler for saving. The first exception stops every later download in the
     * batch.
     */
    private void saveMorePhotoToLocal(int end, List<String> tu) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = end; i < tu.size(); i++) {
                        String urls = tu.get(i);
                        URL url = new URL(urls);
                        Bitmap bitmap;
                        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                        httpConn.setDoInput(true);
                        httpConn.connect();
                        InputStream is = httpConn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        // A null bitmap from decodeStream is still posted, so the handler receives
                        // whatever decoding produced.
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
        });
        thread.start();
    }

    /**
     * Shares list entry 0, which is always the rendered poster, decoded from its string form.
     * Which pictures are selected does not change what is shared here.
     */
    private void wChatFriendPicShare() {
        Bitmap bitmap = MyBitmapUtil.convertStringToIcon(list.get(0).getPicUrl());
        ConstantApiKt.INSTANCE.sharePicByBitMap(bitmap);
    }

    /**
     * Each request code repeats the same checks: the first and second results must both be
     * granted, or a settings hint is shown and the method returns. Only then does the code's
     * follow-up action run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length <= 1 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意读取
                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        //同意写
                        wChatFriendPicShare();
                    }
                }
                break;
            case 2:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length <= 1 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意读取
                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        //同意写
                    }
                }
                break;
            // Code 3 comes from the circle share, so once both permissions are granted the dialog
            // opens and the text is copied.
            case 3:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length <= 1 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意读取
                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        //同意写
                        WChatCircleDialog();
                        copyWenAnFunction();
                    }
                }
                break;
        }
    }

    /**
     * Glide target for the main picture. It renders the poster, then builds and binds the picture
     * list and wires every list and button handler, so these controls do nothing until this runs.
     */
    private class PosterTarget extends SimpleTarget<Drawable> {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            // The cast assumes Glide delivered a BitmapDrawable; another Drawable type would throw
            // ClassCastException.
            BitmapDrawable bd = (BitmapDrawable) resource;
            Bitmap drawable = bd.getBitmap();
            /**
             * 设置好海报模板上的数据
             */
            p_iv.setImageBitmap(drawable);
            //制作图片创建bitmap
            hebingBitmap = MyBitmapUtil.createBitmapOfNew(getApplicationContext(), pView);
            //bitmap转为string
            String stringIcon = MyBitmapUtil.convertIconToString(hebingBitmap);
            //将其存储到shareapref
            PreferUtils.putString(getApplicationContext(), "onePicUrl", stringIcon);
            //设置对象的第一个值为自己本地图片并添加到集合中
            mySharePicBean = new MySharePicBean();
            // The poster is stored as a string in the same field the other entries use for URLs,
            // so list entry 0 must be decoded with convertStringToIcon rather than loaded as a
            // URL.
            mySharePicBean.setPicUrl(stringIcon);
            mySharePicBean.setSelect(true);
            list.add(mySharePicBean);
            //其他图片请求链接并设置到集合中
            Integer integer = Integer.valueOf(0);
            // Every imagesList entry, including the main picture, becomes an unselected item after
            // the poster. With imgs "a,b", the list is [poster, mainPic, a, b].
            for (int i = 0; i < imagesList.size(); i++) {
                mySharePicBean = new MySharePicBean();
                mySharePicBean.setPicUrl(imagesList.get(i));
                list.add(mySharePicBean);
            }

            SharePostAdapter sharePostAdapter = new SharePostAdapter(getApplicationContext(), list);
            recyclerview.setAdapter(sharePostAdapter);
            // Replaced here rather than cleared, and seeded with the poster so that share and save
            // can work right away.
            choose_poition = new LinkedHashMap<>();
            choose_poition.put(integer, integer);
            sharePostAdapter.setoniconclicklistener(new OnItemClick() {
                @Override
                public void OnItemClickListener(View itemView, int postion) {
                    // Toggles the tapped item, then keeps choose_poition and integerHashSet in
                    // step with the new state, so the label counts exactly the selected positions.
                    list.get(postion).setSelect(!list.get(postion).isSelect());
                    sharePostAdapter.notifyDataSetChanged();
                    if (list.get(postion).isSelect()) {
                        choose_poition.put(postion, postion);
                        integerHashSet.add(postion);
                        tv_choice.setText("已选择" + integerHashSet.size() + "张图片");
                    } else {
                        choose_poition.remove(postion);
                        integerHashSet.remove(postion);
                        tv_choice.setText("已选择" + integerHashSet.size() + "张图片");
                    }
                }
            });
            //图片点击放大
            sharePostAdapter.setonclicklistener(new OnItemClick() {
                @Override
                public void OnItemClickListener(View itemView, int postion) {
                    intent = new Intent(getApplicationContext(), TaoBaoPhotoActivity.class);
                    // Subtracting 1 maps a list position to an imagesList index: list position 1
                    // (mainPic) opens picture 0. Tapping the poster at position 0 passes -1.
                    intent.putExtra("current", postion - 1);
                    intent.putStringArrayListExtra("picus", (ArrayList<String>) imagesList);
                    startActivity(intent);
                }
            });
            // Saving follows the same pattern as sharing: it needs a selection and both storage
            // permissions, and otherwise it requests them with code 2.
            btn_save.setOnClickListener(view -> {
                if (choose_poition.size() == 0) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "至少勾选一张图片才能保存");
                    return;
                }
                int savePermission1 = ContextCompat.checkSelfPermission(TaoBaoShareActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int savePermission2 = ContextCompat.checkSelfPermission(TaoBaoShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (savePermission1 == PackageManager.PERMISSION_GRANTED && savePermission2 == PackageManager.PERMISSION_GRANTED) {
                    // Iterates integerHashSet, which holds the same positions as choose_poition. A
                    // snapshot array is used so the loop is not disturbed by changes to the set.
                    Object[] objects = integerHashSet.toArray();
                    for (Object object : objects) {
                        // Position 0 holds the poster as an encoded string, so it is decoded and
                        // saved at once; the other positions are URLs and are saved only when
                        // their Glide loads complete.
                        if (((Integer) object).intValue() == 0) {
                            ImageUtils.save2Album(MyBitmapUtil.convertStringToIcon(list.get(((Integer) object).intValue()).getPicUrl()), Bitmap.CompressFormat.PNG);
                        } else {
                            Glide.with(TaoBaoShareActivity.this)
                                    .asBitmap()
                                    .load(list.get(((Integer) object).intValue()).getPicUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG);
                                        }
                                    });

                        }
                    }
                    // The toast appears as soon as the loop has started the loads, not after the
                    // asynchronous Glide saves have finished.
                    ToastUtils.showLong("保存成功");

                } else {
                    ActivityCompat.requestPermissions(TaoBaoShareActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            });

            btn_selectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks every list position as selected in both collections, so the label ends
                    // at the list size, for example 4 for [poster, mainPic, a, b].
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                        choose_poition.put(i, i);
                        integerHashSet.add(i);
                        tv_choice.setText("已选择" + integerHashSet.size() + "张图片");
                        sharePostAdapter.notifyDataSetChanged();
                    }
                }
            });
            btn_wenAn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm.hasPrimaryClip()) {
                        ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
                        CharSequence text = item.getText();
                    }
                    // qrUrl is set only by a copy response with code 1, so before that this button
                    // shows a toast instead of copying.
                    if (qrUrl == null) {
                        MyToast.showBackgroudCenterToast(getApplicationContext(), "当前下单url异常");
                        return;
                    }
                    String url = qrUrl;
                    ClipData clip = ClipData.newPlainText("Label", url);
                    cm.setPrimaryClip(clip);//数据存储
                    // The copied URL is recorded through SuperSearchHistoryUtil, just as the share
                    // text is in copyWenAnFunction.
                    SuperSearchHistoryUtil.getInstance(getApplicationContext()).putNewSearch(url);
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "下单地址复制成功");
                }
            });
        }
    }
}
