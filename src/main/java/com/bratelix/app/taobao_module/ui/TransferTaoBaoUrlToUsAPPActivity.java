/*
 * Screen where the user enters text, sends it to the presenter for conversion, sees the returned
 * link and can copy it. The input is prefilled from the "content" intent extra, or from the first
 * clipboard item when that extra is empty. A TextWatcher keeps the convert button's style in step
 * with whether the input is empty. A successful reply stores shortUrl in longTpwd, which gates
 * both the copy and share buttons, while a failed reply clears it. copy writes longTpwd to the
 * clipboard and to search history, and the share path then launches another app.
 */
package com.bratelix.app.taobao_module.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.taobao_module.bean.TaoBaoCouponBean;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.utils.DialogUtil;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.MyToast;

public class TransferTaoBaoUrlToUsAPPActivity extends BaseActivity {


    @BindView(R.id.inputcontent)
    EditText inputcontent;
    @BindView(R.id.tvtransbutton)
    TextView tvtransbutton;
    @BindView(R.id.tvafter)
    TextView tvafter;
    @BindView(R.id.ivnodata)
    ImageView ivnodata;
    @BindView(R.id.onekey)
    TextView onekey;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.tvclean)
    TextView tvclean;
    private TbPresenter presenter;
    /**
     * Converted link from the last successful reply. When it is null or empty there is nothing to
     * copy or share.
     */
    private String longTpwd;
    private String content;
    private ClipboardManager cm;
    private Dialog loadingDialog;


    @Override
    public void setData() {
        presenter = new TbPresenter();
        ButterKnife.bind(this);
        setMiddleTitle("超级转链");
        // The intent extra takes priority, and the clipboard is read only when the extra is null
        // or empty.
        content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            inputcontent.setText(content);
            inputcontent.setSelection(content.length());
            // The button is styled by hand here because the watcher is attached later in initEdit,
            // so it does not fire for this prefilled text.
            tvtransbutton.setBackgroundResource(R.drawable.red_shape_30);
            tvtransbutton.setTextColor(Color.WHITE);

        } else {
            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm.hasPrimaryClip()) {
                ClipData data = cm.getPrimaryClip();
                if (data != null) {
                    ClipData.Item item = data.getItemAt(0);
                    // The clip is coerced to text, trimmed, and doubled CRLF breaks are collapsed
                    // to one; for example "a\r\n\r\nb" becomes "a\r\nb". This local content
                    // shadows the field.
                    CharSequence content = item.coerceToText(getApplicationContext()).toString().trim().replace("\r\n\r\n", "\r\n");
                    if (!TextUtils.isEmpty(content)) {
                        inputcontent.setText(content);
                        inputcontent.setSelection(content.length());
                        tvtransbutton.setBackgroundResource(R.drawable.red_shape_30);
                        tvtransbutton.setTextColor(Color.WHITE);
                    }
                }

            }
        }
        // The watcher is attached only after any prefill, so it reacts to user edits from here on.
        initEdit();
    }


    private void initEdit() {
        inputcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text gives the grey style and anything else gives the red active style.
                if (TextUtils.isEmpty(s.toString())) {
                    tvtransbutton.setBackgroundResource(R.drawable.f0f0f0_shape);
                    tvtransbutton.setTextColor(0xff999999);
                } else {
                    tvtransbutton.setBackgroundResource(R.drawable.red_shape_30);
                    tvtransbutton.setTextColor(Color.WHITE);
                }
            }
        });

    }


    @OnClick({R.id.tvtransbutton, R.id.onekey, R.id.share, R.id.tvclean})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvtransbutton:

                // The text is trimmed, so input made only of whitespace counts as empty and shows
                // a toast.
                String content =inputcontent.getText().toString().trim();

                if (TextUtils.isEmpty(content)){
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"请先输入转链内容");
                    return;
                }

                getData(content);

                break;
            case R.id.onekey:

                // Copy and share both require a prior successful conversion, which is signalled by
                // a non-empty longTpwd.
                if (TextUtils.isEmpty(longTpwd)) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "请先进行转链");
                    return;
                }
                // Type 0 only copies, while type 1 copies and then launches another app.
                copy(0);
                break;
            case R.id.share:

                if (TextUtils.isEmpty(longTpwd)) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "请先进行转链");
                    return;
                }

                copy(1);
                break;
            case R.id.tvclean:
                // Clearing the input fires the watcher, which greys the button, but longTpwd and
                // the result text are kept.
                inputcontent.setText("");
                break;
        }
    }


    private void copy(int type) {

        cm = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
        if (cm.hasPrimaryClip()) {
            ClipData data = cm.getPrimaryClip();
            ClipData.Item item = data.getItemAt(0);
            CharSequence content = item.getText();
        }
        // The clipboard's primary clip is replaced with a plain-text clip holding the converted
        // link.
        ClipData mClipData = ClipData.newPlainText("Label", longTpwd);
        cm.setPrimaryClip(mClipData);

        // Each copied link is also saved in the search history.
        SuperSearchHistoryUtil.getInstance(getApplicationContext()).putNewSearch(longTpwd);


        if (type == 0) {
            MyToast.showBackgroudCenterToast(getApplicationContext(), "转链后的文案已复制到剪切板");
        } else {
            MyToast.showBackgroudCenterToast(getApplicationContext(), "复制成功");
            // Explicit component intent for another package's launcher activity. NEW_TASK starts
            // it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        }
    }


    private void getData(String content) {
        // The loading dialog is created before the request and cancelled as soon as any reply
        // arrives.
        loadingDialog = DialogUtil.createLoadingDialog(this, "转链中...");
        presenter.getTKLTransTKLData(content, new TBContract.CallBack() {
            @Override
            public void returnData(String data) {
                loadingDialog.cancel();
                TaoBaoCouponBean bean = GsonUtil.GsonToBean(data, TaoBaoCouponBean.class);
                // Success here is code "200", unlike the "1" that other screens in this module
                // check.
                if (bean.getCode().equals("200")) {
                    longTpwd = bean.getData().getShortUrl();
                    ivnodata.setVisibility(View.GONE);
                    tvafter.setText(longTpwd);

                    tvtransbutton.setBackgroundResource(R.drawable.red_shape_30);
                    tvtransbutton.setTextColor(Color.WHITE);

                    onekey.setTextColor(0xffff4157);
                    onekey.setBackgroundResource(R.drawable.yijianfuzhi_shape_red);
                    share.setTextColor(Color.WHITE);
                    share.setBackgroundResource(R.drawable.red_shape_30);

                } else {
                    // On failure longTpwd is reset, so copy and share refuse to run, and both
                    // buttons go back to the grey style.
                    longTpwd = "";
                    MyToast.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                    tvafter.setText("");
                    ivnodata.setVisibility(View.VISIBLE);

                    onekey.setTextColor(0xff999999);
                    onekey.setBackgroundResource(R.drawable.yijianfuzhi_shape);
                    share.setTextColor(0xff999999);
                    share.setBackgroundResource(R.drawable.f0f0f0_shape);

                }
            }
        });
    }

    @Override
    public int getContainerView() {
        return R.layout.transfertaobaourltousappactivity;
    }


}
