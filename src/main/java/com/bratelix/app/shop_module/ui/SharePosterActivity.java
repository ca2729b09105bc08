/*
 * Builds a share screen for one product: it reads product details from the launching intent, fills
 * an off-screen poster layout, and asks the presenter for share text and a link, which becomes a
 * QR code on the poster. Only when that request returns code 1 does Glide load the first product
 * picture. Its callback renders the poster to a bitmap, builds the picture list with the poster at
 * position 0 followed by each product picture, and only then wires the select, preview, save and
 * select-all handlers. Selection is kept twice, in integerHashSet (count label, saving) and
 * choose_poition (sharing), and every change updates both. Saving and sharing need both storage
 * permissions; request codes 1, 2 and 3 link a permission result back to friend sharing, saving
 * and the circle dialog.
 */
package com.bratelix.app.shop_module.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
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
import com.bratelix.app.utils.MyBitmapUtil;
import com.bratelix.app.utils.MoneyFormatUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.QRCodeUtil;
import com.bratelix.app.utils.ShareManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePosterActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.llcopy)
    LinearLayout llcopy;
    @BindView(R.id.btn_wenAn)
    Button btn_wenAn;
    @BindView(R.id.llcircle)
    LinearLayout llcircle;
    @BindView(R.id.llfriend)
    LinearLayout llfriend;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_selectAll)
    Button btn_selectAll;
    View pView;
    ImageView p_iv;
    TextView p_title;
    TextView p_sale_num;
    TextView p_old_price;
    TextView tvcoupon;
    TextView p_coupon_price;
    ImageView iv_qr_code;
    @BindView(R.id.tv_estimatedCommission)
    TextView tv_estimatedCommission;

    @BindView(R.id.tvgoodname)
    TextView tvgoodname;


    /**
     * qrUrl stays null until the presenter answers with code 1, and the link-copy button checks
     * for that before copying.
     */
    private String salenum, title, qrUrl;
    /**
     * Held as Object because it is read with getExtras().get, so an extra of any type is accepted;
     * String.valueOf later turns it into text, giving "null" when the extra is absent.
     */
    private Object oldprice;
    private Object couponprice;
    private String couponmoney;
    MySharePicBean mySharePicBean;
    private String couponUrl;
    String pics;
    /**
     * Comma-split picture addresses; index 0 feeds the poster, and every entry is appended after
     * the poster in list, so split[i] sits at list position i + 1.
     */
    String[] split;
    /**
     * Backing list for the adapter, filled once in the Glide callback, so it stays empty until the
     * first picture has loaded.
     */
    List<MySharePicBean> list = new ArrayList<>();
    private String id;
    private String commission;
    Intent intent;

    @Override
    public int getContainerView() {
        return R.layout.shareposteractivity;
    }

    @BindView(R.id.tv_choice)
    TextView tv_choice;
    private HomePresenter homePresenter;


    @Override
    public void setData() {
        // Created first because initPosterLayoutView, called at the end of this method, sends the
        // request through it.
        homePresenter = new HomePresenter();
        setMiddleTitle("创建分享");
        // ButterKnife.bind must run before any bound view is touched; tvgoodname and recyclerview
        // are used further down.
        ButterKnife.bind(this);
        intent = getIntent();
        // Position 0, the rendered poster, starts selected, matching the selected flag and the
        // choose_poition entry made for it in the Glide callback, so saving includes the poster by
        // default.
        integerHashSet.add(0);


        title = intent.getStringExtra("title");
        // getExtras() must return extras here; a launch with no extras at all fails on this line.
        oldprice = intent.getExtras().get("oldprice");
        couponprice = intent.getExtras().get("couponprice");
        couponmoney = intent.getStringExtra("couponmoney");
        // A missing sale count shows as the text "null", because valueOf receives a null Object.
        salenum = String.valueOf(intent.getExtras().get("salenum"));

        // pics is required, since the split below dereferences it; an empty string still yields
        // one empty entry, which Glide is then asked to load as the poster picture.
        pics = intent.getStringExtra("pics");

        couponUrl = intent.getStringExtra("couponUrl");
        id = intent.getStringExtra("id");

        double commissionDou = intent.getDoubleExtra("commission", 0);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Commission = extra × stored percentage / 100, to two decimals. For example, 12.5 with a
        // stored " 80" gives 12.5 × 80 / 100 = "10.00". The stored value must parse as a whole
        // number once spaces are removed; before a login it is empty and counts as 0. A missing
        // extra gives "0.00".
        String rate = PreferUtils.getString(SharePosterActivity.this, "commission").replace(" ", "");
        String formatCommission = decimalFormat.format(commissionDou * (rate.isEmpty() ? 0 : Integer.valueOf(rate)) / 100);

        Log.d("TAG", "setData: " + rate);
        commission = formatCommission;

        // Shows the title at first; the presenter callback later replaces this text with the
        // server's share copy, which copyWenAnFunction puts on the clipboard.
        IconAndTextGroupUtil.setTextView(getApplicationContext(), tvgoodname, title, "jd_t");

        split = pics.split(",");


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        // Spaces the horizontal items by 15dp converted to pixels through Shareitem.
        recyclerview.addItemDecoration(new Shareitem(DensityUtils.dip2px(getApplicationContext(), 15)));
        // Must run after the fields above are set, because it writes salenum, title, the prices
        // and commission into the poster and sends them to the presenter.
        initPosterLayoutView();
        getWriting();
    }

    private void initPosterLayoutView() {
        // The picture's height is the screen width minus 60dp. For example, on a 1080px-wide
        // screen where 60dp converts to 180px, the picture is 900px tall.
        int ivWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getApplicationContext(), 60);
        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        // Inflated with no parent and never attached to the window; it exists only to be drawn
        // into hebingBitmap, so its views are looked up and filled by hand here.
        pView = layoutInflater.inflate(R.layout.creation_second_share_poster, null);
        p_iv = pView.findViewById(R.id.p_iv);
        ViewGroup.LayoutParams layoutParams = p_iv.getLayoutParams();
        layoutParams.height = ivWidth;
        p_iv.setLayoutParams(layoutParams);

        p_title = pView.findViewById(R.id.p_title);
        p_sale_num = pView.findViewById(R.id.p_sale_num);
        p_old_price = pView.findViewById(R.id.p_old_price);
        tvcoupon = pView.findViewById(R.id.tvcoupon);
        p_coupon_price = pView.findViewById(R.id.p_coupon_price);
        iv_qr_code = pView.findViewById(R.id.iv_qr_code);

        p_sale_num.setText("销量: " + salenum);
        IconAndTextGroupUtil.setTextView(getApplicationContext(), p_title, title, "jd_t");
        p_old_price.setText(" ¥" + MoneyFormatUtil.StringFormatWithYuan(String.valueOf(oldprice)));
        // The strike-through marks the original price. setFlags replaces every paint flag, so
        // anti-aliasing has to be switched back on in the next line.
        p_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        p_old_price.getPaint().setAntiAlias(true);
        tvcoupon.setText(couponmoney + "元券");
        p_coupon_price.setText(String.valueOf(couponprice));
        tv_estimatedCommission.setText("预估佣金￥" + commission + "，分享后不要忘记粘贴分享文案！");
        // The callback receives the raw response text, which is parsed as JSON below.
        homePresenter.getCurrentProductCopy(2, id, title, String.valueOf(commission), String.valueOf(oldprice), String.valueOf(couponprice), new HomeContract.CallBack() {
            @Override
            public void returnData(String process) {
                try {
                    JSONObject jsonObject = new JSONObject(process);
                    int code = jsonObject.getInt("code");
                    // Any other code, or malformed JSON, leaves qrUrl null and the QR code empty,
                    // and the Glide load is never started, so the picture list and its save and
                    // selection handlers never appear.
                    if (code == 1) {
                        //成功
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String sharecontent = jsonObject1.getString("sharecontent");
                        qrUrl = jsonObject1.getString("url");
                        tvgoodname.setText(sharecontent);
                        // The QR bitmap is 100dp converted to pixels and encodes the url field of
                        // the response.
                        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(qrUrl, DensityUtils.dip2px(getApplicationContext(), 100));
                        iv_qr_code.setImageBitmap(qrCodeBitmap);
                        // Called last so the QR code is already in the poster when the Glide
                        // callback renders it.
                        initPosterData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initPosterData() {
        // Only the first picture is loaded here, for the poster; the adapter shows the rest from
        // their addresses.
        Glide.with(getApplicationContext()).load(split[0]).into(target);
    }


    /**
     * Wires the copy button to put the order link (qrUrl) on the clipboard and into the search
     * history.
     */
    private void getWriting() {
        btn_wenAn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData data = null;

                if (manager.hasPrimaryClip()) {
                    data = manager.getPrimaryClip();
                    ClipData.Item item = data.getItemAt(0);
                    CharSequence text = item.getText();
                }
                // Before the presenter succeeds there is no link, so the user gets a toast
                // instead.
                if (qrUrl == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "当前下单url异常");
                    return;
                }
                String backstr = qrUrl;
                manager.setPrimaryClip(ClipData.newPlainText("Label", backstr));
                SuperSearchHistoryUtil.getInstance(getApplicationContext()).putNewSearch(backstr);
                MyToast.showBackgroudCenterToast(getApplicationContext(), "下单地址复制成功");

            }
        });

    }


    /**
     * Runs once the first picture arrives. The resource must be a BitmapDrawable for the cast
     * below to succeed.
     */
    private SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            Bitmap bm = ((BitmapDrawable) resource).getBitmap();
            p_iv.setImageBitmap(bm);

            // render the poster layout into one image, shown first in the list
            hebingBitmap = MyBitmapUtil.createBitmapOfNew(getApplicationContext(), pView);

            // The poster is kept as a string, both in preferences under "onePicUrl" and as the
            // picUrl of position 0, so that entry holds encoded image data rather than an address.
            String onepicurl = MyBitmapUtil.convertIconToString(hebingBitmap);
            PreferUtils.putString(getApplicationContext(), "onePicUrl", onepicurl);
            mySharePicBean = new MySharePicBean();
            mySharePicBean.setPicUrl(onepicurl);
            mySharePicBean.setSelect(true);
            list.add(mySharePicBean);
            // Product pictures follow the poster and start unselected.
            for (int i = 0; i < split.length; i++) {
                mySharePicBean = new MySharePicBean();
                mySharePicBean.setPicUrl(split[i]);
                list.add(mySharePicBean);
            }
            SharePostAdapter postAdapter = new SharePostAdapter(getApplicationContext(), list);
            recyclerview.setAdapter(postAdapter);
            // Created here, so it stays null until this callback runs; the share handlers in
            // OnClick test for that.
            choose_poition = new LinkedHashMap<>();
            int temp_position = 0;
            choose_poition.put(temp_position, temp_position);
            postAdapter.setoniconclicklistener(new OnItemClick() {
                @Override
                public void OnItemClickListener(View view, int position) {

                    // Each tap flips the flag, then both selection collections are brought in
                    // line, so the label counts the selected items. Example: with the poster
                    // selected, tapping position 2 gives the set {0, 2} and the label "已选择2张图片";
                    // tapping it again returns to {0}.
                    list.get(position).setSelect(!list.get(position).isSelect());
                    postAdapter.notifyDataSetChanged();
                    if (list.get(position).isSelect()) {
                        choose_poition.put(position, position);
                        integerHashSet.add(position);
                        tv_choice.setText("已选择" + integerHashSet.size() + "张图片");
                    } else {
                        // The int is boxed to Integer, so both calls remove by key or element
                        // rather than by index.
                        choose_poition.remove(position);
                        integerHashSet.remove(position);
                        tv_choice.setText("已选择" + integerHashSet.size() + "张图片");
                    }
                }
            });

            postAdapter.setonclicklistener(new OnItemClick() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    // The preview receives the adapter position, where the poster is 0, together
                    // with the unmodified comma-separated pics string.
                    intent = new Intent(getApplicationContext(), PosterPhotoViewPagerActivity.class);
                    intent.putExtra("current", position);
                    intent.putExtra("picus", pics);
                    startActivity(intent);
                }
            });


            btn_save.setOnClickListener((View view) -> {
                if (choose_poition.size() == 0) {
                    //给出温馨提示
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "至少勾选一张图片才能保存");
                    return;
                }

                // Both read and write must be granted; if either is missing, the request goes out
                // with code 2.
                if (ContextCompat.checkSelfPermission(SharePosterActivity.this, READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SharePosterActivity.this, WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(SharePosterActivity.this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 2);

                } else {
                    //给出提示成功
                    for (Integer item : integerHashSet) {
                        // Position 0 is decoded back from its string form and saved at once. The
                        // other positions are fetched by Glide and saved as each one arrives, so
                        // the toast below is shown before those saves have finished.
                        if (item == 0) {
                            Bitmap bitmap = MyBitmapUtil.convertStringToIcon(list.get(item).getPicUrl());
                            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        } else {
                            Glide.with(SharePosterActivity.this).asBitmap().
                                    load(list.get(item).getPicUrl()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG);
                                }
                            });
                        }
                    }
                    ToastUtils.showLong("保存成功");
                }

            });
            // Marks every item, including the poster. The set ignores duplicates, so the final
            // label shows list.size().
            btn_selectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                        choose_poition.put(i, i);
                        integerHashSet.add(i);
                        tv_choice.setText("已选择" + integerHashSet.size() + "张图片");
                        postAdapter.notifyDataSetChanged();
                    }
                }
            });


        }
    };
    /**
     * Selected positions, used for the count label and for saving; position 0 is added in setData.
     */
    HashSet<Integer> integerHashSet = new HashSet<>();
    /**
     * The same selected positions, stored as both keys and values; used to gate and order sharing,
     * and null before the first picture loads.
     */
    LinkedHashMap<Integer, Integer> choose_poition;


    /**
     * Runs on the thread that created it; each message carries one downloaded bitmap in obj, which
     * is saved through CommonUtil.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bitmap bitmap = (Bitmap) msg.obj;
            //调用保存方法，保存到相册；
            CommonUtil.saveBitmap2file(bitmap, getApplicationContext());
        }
    };
    /**
     * The rendered poster bitmap; null until the Glide callback runs, then passed to ShareManager
     * when sharing.
     */
    Bitmap hebingBitmap;


    /**
     * Copying needs no selection; both share items need at least one selected picture and both
     * storage permissions.
     */
    @OnClick({R.id.llcopy, R.id.llcircle, R.id.llfriend})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llcopy:
                copyWenAnFunction();
                break;
            case R.id.llcircle:
                //分享朋友圈

                if (choose_poition == null || choose_poition.size() == 0) {
                    //给出温馨提示
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "至少勾选一张图片才能分享");
                    return;
                }
                if (ContextCompat.checkSelfPermission(SharePosterActivity.this, READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SharePosterActivity.this, WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SharePosterActivity.this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 3);
                } else {

                    // The share text is copied before the dialog opens, so it can be pasted in the
                    // app the dialog launches.
                    copyWenAnFunction();
                    WChatCircleDialog();

                }
                break;
            case R.id.llfriend:
                if (choose_poition == null || choose_poition.size() == 0) {
                    //给出温馨提示
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "至少勾选一张图片才能分享");
                    return;
                }
                //分享
                if (ContextCompat.checkSelfPermission(SharePosterActivity.this, READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SharePosterActivity.this, WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {

                    // Request code 1 resumes friend sharing from onRequestPermissionsResult once
                    // both permissions are granted.
                    ActivityCompat.requestPermissions(SharePosterActivity.this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);

                } else {
                    wChatFriendPicShare();
                }
                break;
        }
    }

    /**
     * Copies whatever tvgoodname shows: the title before the presenter answers, the share copy
     * afterwards. Empty text is refused with a toast.
     */
    private void copyWenAnFunction() {
        //文案
        if (tvgoodname.getText().toString().isEmpty()) {
            MyToast.showBackgroudCenterToast(getApplicationContext(), "当前异常文案显示");
            return;
        }

        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = null;

        if (manager.hasPrimaryClip()) {
            data = manager.getPrimaryClip();
            ClipData.Item item = data.getItemAt(0);
            CharSequence text = item.getText();
        }

        // The text is also recorded in the search history, as the link copy does.
        String backstr = tvgoodname.getText().toString();
        manager.setPrimaryClip(ClipData.newPlainText("Label", backstr));
        SuperSearchHistoryUtil.getInstance(getApplicationContext()).putNewSearch(backstr);
        MyToast.showBackgroudCenterToast(getApplicationContext(), "商品文案已复制到剪切板");
    }

    //微信朋友圈
    private void WChatCircleDialog() {
        // A centred dialog with two actions: dismiss, or launch the external app and close.
        Dialog center_dialog = new Dialog(this, R.style.Dialog);
        center_dialog.setContentView(R.layout.wx_circle);
        center_dialog.getWindow().setGravity(Gravity.CENTER);

        TextView dismiss = center_dialog.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
            }
        });
        TextView open_wx = center_dialog.findViewById(R.id.open_wx);
        open_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动其他app
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);
                startActivity(intent);
                center_dialog.dismiss();
            }
        });

        center_dialog.show();
    }

    /**
     * Downloads each address from index anInt to the end on a new thread, decodes it and hands the
     * bitmap to handler, which saves it. The first IOException stops the remaining downloads, and
     * a stream that does not decode sends a null bitmap.
     */
    private void saveMorePhotoToLocal(int anInt, List<String> share_imgs) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = anInt; i < share_imgs.size(); i++) {
                        URL url = new URL(share_imgs.get(i));
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        Message msg = new Message();
                        msg.obj = bitmap;
                        handler.sendMessage(msg);
                    }


                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void wChatFriendPicShare() {
        ShareManager shareManager = new ShareManager(this);
        List<Integer> integers = new ArrayList<>();
        // Reads the selected positions from choose_poition; the caller has already checked that
        // there is at least one.
        Collection<Integer> values = choose_poition.values();
        for (Integer item : values) {
            integers.add(item);
        }
        // Sorting makes the shared order follow list order rather than tap order. For example,
        // with the poster selected, tapping 3 and then 1 gives [0, 1, 3].
        Collections.sort(integers);
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < integers.size(); i++) {
            // Position 0 contributes the poster's string form, not an address; hebingBitmap is
            // passed as well.
            list1.add(list.get(integers.get(i)).getPicUrl());
        }
        shareManager.setShareImage(list1, integers, hebingBitmap);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length == 0 || grantResults[0] != PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length <= 1 || grantResults[1] != PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                // Reached only after both grants have passed, so this condition always holds here.
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PERMISSION_GRANTED) {
                    wChatFriendPicShare();
                }
                break;
            case 2:
                if (grantResults.length == 0 || grantResults[0] != PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length <= 1 || grantResults[1] != PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PERMISSION_GRANTED) {

                }
                break;
            case 3:

                if (grantResults.length == 0 || grantResults[0] != PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length <= 1 || grantResults[1] != PERMISSION_GRANTED) {
                    MyToast.showToast(getApplicationContext(), "需要打开存储权限，请前往设置-应用-有券-权限进行设置");
                    return;
                }
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PERMISSION_GRANTED) {

                    // After a grant, the dialog opens before the text is copied, the reverse of
                    // the order in OnClick.
                    WChatCircleDialog();
                    copyWenAnFunction();

                }
                break;

            default:
                break;
        }
    }
}
