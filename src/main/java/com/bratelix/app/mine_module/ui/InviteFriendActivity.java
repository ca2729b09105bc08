/*
 * Shows an invite screen with a pager of invitation banners, a button that copies the share
 * content, a popup that shares or saves the visible banner, and a rules page shown in a WebView.
 * setData starts two loads. getData fills myInvitationDataList on a new thread and then builds the
 * pager. getQRInfo posts the share configuration to the handler, which stores content and text.
 * The handler also receives the banner view of the current page (what 1) and keeps it in
 * currInviteView for share and save. Click handlers read these fields and show a loading toast
 * while they are still unset.
 */
package com.bratelix.app.mine_module.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.mine_module.adapter.FourthPageAdapter;
import com.bratelix.app.mine_module.bean.BasenvitationData;
import com.bratelix.app.mine_module.bean.InviteToShareConfiguration;
import com.bratelix.app.mine_module.bean.MyInvitationBean;
import com.bratelix.app.mine_module.presenter.AlphaTransformer;
import com.bratelix.app.mine_module.presenter.MineContract;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.ui.view.popup.InviteFriendPopup;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.btn_copy_Link)
    Button btnCopyLink;
    @BindView(R.id.btn_share_Link)
    Button btnShareLink;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    private MinePresenter minePresenter;
    private String text;
    private String content;
    private WebView webContext;
    private View currInviteView;
    /**
     * Appended to from the thread started in getData, then handed to the pager adapter in setVp.
     */
    private volatile List<BasenvitationData> myInvitationDataList = new ArrayList<>();
    private ToastUtils toastUtils = new ToastUtils();

    /**
     * Bound to the looper of the thread that creates the activity, so content, text and
     * currInviteView are written on that thread whichever thread sends the message.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    currInviteView = (View) msg.obj;
                    break;
                // Any what other than 1 is read as share configuration; the message from getQRInfo
                // keeps the default what of 0, so it lands here.
                default:
                    InviteToShareConfiguration.DataBean dataBean = (InviteToShareConfiguration.DataBean) msg.obj;
                    content = dataBean.getShare_content();
                    text = dataBean.getShare_text();
                    break;
            }

        }
    };


    @Override
    public int getContainerView() {
        return R.layout.activity_invite_friend;
    }

    /**
     * 控件绑定
     */
    @Override
    public void setData() {
        // Created first because both getData and getQRInfo call into it.
        minePresenter = new MinePresenter();
        // Fills the four @BindView fields through InviteFriendActivity_ViewBinding, which onStart
        // relies on when it attaches listeners.
        ButterKnife.bind(this);
        setRightTVVisible();
        setRightTitle("奖励规则");
        setMiddleTitle("我的邀请");

        //获取接口数据并动态生成banner
        getData();
        //获得二维码信息
        getQRInfo();


    }

    private void getData() {
        // The invitation request is issued from a new thread; its callback builds one
        // BasenvitationData per entry, pairing bg_image with that entry's nested data, then calls
        // setVp.
        new Thread(new Runnable() {
            @Override
            public void run() {
                minePresenter.getMyInvitation(new MineContract.CallBack() {
                    @Override
                    public void returnData(String response) {
                        MyInvitationBean b = GsonUtil.GsonToBean(response, MyInvitationBean.class);
                        List<MyInvitationBean.DataBeanX> dataBeans = b.getData();
                        // An empty data list adds nothing, and setVp still builds a pager with no
                        // pages.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            String bgImage = dataBeans.get(i).getBg_image();
                            MyInvitationBean.DataBeanX.DataBean dataBeanList = dataBeans.get(i).getData();
                            BasenvitationData basenvitationData = new BasenvitationData(bgImage, dataBeanList);
                            //保存数据
                            myInvitationDataList.add(basenvitationData);
                        }

                        //更新ViewPager数据
                        setVp();
                    }
                });
            }
        }).start();
    }

    //获取二维码信息
    private void getQRInfo() {
        minePresenter.getInviteToShareConfiguration(new MineContract.CallBack() {
            @Override
            public void returnData(String response) {
                InviteToShareConfiguration i = GsonUtil.GsonToBean(response, InviteToShareConfiguration.class);

                // Only code 1 posts the configuration; any other code leaves content and text
                // null, so copy and the rules link keep showing the loading toast.
                if (i.getCode() == 1) {
                    InviteToShareConfiguration.DataBean dataBean = i.getData();
                    Message message = new Message();
                    message.obj = dataBean;
                    handler.sendMessage(message);
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        btnCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only non-empty content; a null or zero-length value shows the loading
                // toast instead.
                if (content != null && content.length() != 0) {
                    //复制到粘贴板成功
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, content);
                    clipboardManager.setPrimaryClip(clipData);
                    //添加提示
                    toastUtils.showShort("复制成功");
                } else {
                    toastUtils.showShort("正在加载中...");
                }

            }
        });

        // Each tap builds a new bottom popup and wires its three rows, looked up in that popup's
        // content view.
        btnShareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先弹出popView
                InviteFriendPopup inviteFriendPopup = new InviteFriendPopup(InviteFriendActivity.this);
                //背景设置完全透明
                inviteFriendPopup.setBackgroundColor(Color.TRANSPARENT);
                inviteFriendPopup.setPopupGravity(Gravity.BOTTOM);
                inviteFriendPopup.showPopupWindow();
                View view = inviteFriendPopup.getContentView();

                //获取控件pop控件id
                LinearLayout ll_friend = view.findViewById(R.id.llfriend);
                LinearLayout ll_circle = view.findViewById(R.id.llcircle);
                LinearLayout ll_save = view.findViewById(R.id.llsave);
                //朋友圈分享监听
                ll_circle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toastUtils.showShort("测试中");
                    }
                });
                //好友分享监听
                ll_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both storage permissions must already be granted to share; otherwise
                        // they are requested with request code 1 and this tap shares nothing.
                        if (ContextCompat.checkSelfPermission(InviteFriendActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(InviteFriendActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            wChatFriendPicShare(Wechat.NAME);
                        } else {
                            ActivityCompat.requestPermissions(InviteFriendActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                });
                //保存图片监听
                ll_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same permission check as sharing, but the request uses code 2 and a
                        // granted check saves the banner.
                        if (ContextCompat.checkSelfPermission(InviteFriendActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(InviteFriendActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            savePhotoToLocal();
                        } else {
                            ActivityCompat.requestPermissions(InviteFriendActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        }

                    }
                });
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules page needs the HTML from the share configuration; until the handler
                // stores it, a loading toast is shown.
                if (text == null) {
                    toastUtils.showShort("正在加载中...");
                } else {
                    setRightTVGone();
                    // This title contains 邀请分享, which onBackPressed uses to tell that the rules
                    // page is open.
                    setMiddleTitle("邀请分享说明");


                    webContext = findViewById(R.id.web_context);
                    webContext.setVisibility(View.VISIBLE);

                    webContext.getSettings().setJavaScriptEnabled(true);
                    // Renders text as UTF-8 HTML with JavaScript enabled and no base URL.
                    webContext.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

                    // From here on the back icon does what back does: it hides the rules page while
                    // that is open, and leaves the screen otherwise.
                    ivBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }
            }
        });

    }

    //控制viewpage数据的显示
    private void setVp() {
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);

        //获取banner图片并进行适配显示
        ViewPager vp = findViewById(R.id.vp);
        //预加载左右各3页
        vp.setOffscreenPageLimit(3);
        // AlphaTransformer is applied to each page as it scrolls; passing true makes the pager
        // draw its pages in reverse order.
        vp.setPageTransformer(true, new AlphaTransformer());
        // 设置viewpage屏幕的间距
        vp.setPageMargin(30);
        //vp设置adapter
        vp.setAdapter(new FourthPageAdapter(InviteFriendActivity.this, myInvitationDataList));
        // 切换到索引为1的页面
        vp.setCurrentItem(1);
        // 获得当前viewpage的视图 (once the pages are laid out)
        vp.post(() -> ViewpagerChanges(vp));

        // Every scroll state change (drag, settle, idle) re-reads the current page, so
        // currInviteView follows the page the user lands on.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ViewpagerChanges(vp);
            }
        });
    }

    /**
     * Finds iv_banner in the pager page tagged with the current item and posts it with what 1, so
     * share and save capture that view.
     */
    private void ViewpagerChanges(ViewPager vp) {
        // The tag is matched against the Integer current item, so a page is found only if the
        // adapter tagged it with its position; setCurrentItem(1) in setVp is clamped to index 0
        // when there is a single banner.
        View currPage = vp.findViewWithTag(vp.getCurrentItem());
        // With no page found, currInviteView keeps its previous value, null at first, so share and
        // save show the loading toast.
        if (currPage == null) {
            return;
        }
        View currView = currPage.findViewById(R.id.iv_banner);
        Message msg = new Message();
        msg.obj = currView;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    //微信分享
    private void wChatFriendPicShare(String Name) {
        // Stays null until ViewpagerChanges has posted a banner view.
        if (currInviteView == null) {
            toastUtils.showShort("正在加载中...");
            return;
        }
        // The visible banner view is drawn into a bitmap and passed to the share helper.
        Bitmap bitmap = new ToolUtils().createBitmapFromView(currInviteView);
        ConstantApiKt.INSTANCE.sharePicByBitMap(bitmap);
    }

    private void savePhotoToLocal() {
        if (currInviteView == null) {
            toastUtils.showShort("正在加载中...");
            return;
        }
        // The banner is saved to the album as JPEG; the toast path is built from DCIM and the
        // package name, not taken from the save call.
        ImageUtils.save2Album(ImageUtils.view2Bitmap(currInviteView), Bitmap.CompressFormat.JPEG);
        toastUtils.showShort("图片已保存至" + Environment.DIRECTORY_DCIM + "/" + Utils.getApp().getPackageName());
    }

    @Override
    public void onBackPressed() {
        // This looks up the title, not the tvRight field; when its text contains "邀请分享" the rules
        // page counts as open and back closes it instead of leaving.
        TextView tvRight = findViewById(R.id.tvTitle);
        String right_text = tvRight.getText().toString();
        // Example: with the rules page open the title is 邀请分享说明, which contains the key, so back
        // restores the invite screen; with the title 我的邀请 the key is absent and the activity's
        // normal back runs.
        if (right_text.indexOf("邀请分享") != -1) {
            webContext = findViewById(R.id.web_context);
            webContext.setVisibility(View.GONE);
            setRightTVVisible();
            setRightTitle("奖励规则");
            // Restores the same titles and right-hand label that setData sets.
            setMiddleTitle("我的邀请");
        } else {
            super.onBackPressed();
        }
    }
}
