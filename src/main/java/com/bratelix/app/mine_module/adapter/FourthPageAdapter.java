/*
 * Builds one invitation poster per list entry for a ViewPager. Each page loads its template
 * background with Glide, overlays a QR code of the share link, then the user's avatar, then the
 * invite-code text, at positions and sizes read from that entry's data. The share link is chosen
 * from stored preferences before drawing starts. The finished image goes into the page's ImageView
 * only after both image loads finish, so a page stays blank until then.
 */
package com.bratelix.app.mine_module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.king.zxing.util.CodeUtils;
import com.bratelix.app.R;
import com.bratelix.app.mine_module.bean.BasenvitationData;
import com.bratelix.app.mine_module.bean.MyInvitationBean;
import com.bratelix.app.module.constant.ConstantApi;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.MyBitmapUtil;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.PublicUtils;

import java.util.ArrayList;
import java.util.List;

public class FourthPageAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The constructor replaces this with the passed list, which must be non-null because getCount
     * reads its size.
     */
    private List<BasenvitationData> mList = new ArrayList<>();

    public FourthPageAdapter(Context context, List<BasenvitationData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself, so an identity comparison matches
        // a page to its key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int newPosition = position;
        // The view is inflated without a parent and is added to the container at the end of this
        // method.
        View view = View.inflate(mContext, R.layout.invite_friends_item_banner_samll, null);
        view.setTag(newPosition);
        ImageView iv = view.findViewById(R.id.iv_banner);
        // 图片url
        String bgImg;
        //二维码内容
        String shareUrl = "http://invite.example";
        // 二维码
        Bitmap qrcode;
        int w;
        int h;
        // 字号大小
        int nickSize;
        // 头像尺寸
        int headHeight;
        int headWidth;
        //坐标
        int qrX;
        double qrY;
        int textX;
        double textY;
        int headX;
        double headY;
        // The invite code is printed on the poster and is also appended to some share links.
        String authCode = PreferUtils.getString(mContext, "auth_code");//邀请码
        String avatar = PreferUtils.getString(mContext, "avatar");//头像
        String nickName = "邀请码：" + authCode;//绘制的文字
        String text_color = "#000000";//字体颜色
        String shareType = PreferUtils.getString(mContext, "share_share_type");//分享类型
        // Only share types "1" and "5" change the link; any other value keeps the default assigned
        // above.
        switch (shareType) {
            case "1":
                String domain_type = PreferUtils.getString(mContext, "share_small_domain_type");
                // Domain type "1" appends the invite code to a fixed URL, and "2" appends it to
                // ConstantApi.USER_MY_INVITE_QUICK_DOWNLOAD_PAGE; other values keep the default.
                switch (domain_type) {
                    case "1":
                        shareUrl = "http://invite.example/qiukui/#/pages/appDownload/index?camilo_card=" + authCode;
                        break;
                    case "2":
                        shareUrl = ConstantApi.USER_MY_INVITE_QUICK_DOWNLOAD_PAGE + authCode;
                        break;
                }
                break;
            case "5":
                String config_app_download_type = PreferUtils.getString(mContext, "config_app_download_type");
                switch (config_app_download_type) {
                    case "1":
                        // Here the link is read straight from a stored address instead of being
                        // built from the invite code.
                        shareUrl = PreferUtils.getString(mContext, "config_app_download_address");
                        Log.d("TAG", "instantiateItem: '1");
                        break;
                    case "2":
                        shareUrl = PreferUtils.getString(mContext, "config_app_android_address");
                        Log.d("TAG", "instantiateItem: '2");
                        break;
                    default:
                        // Any download type other than "1" or "2" keeps the default shareUrl.
                        break;
                }
                break;
        }

        bgImg = mList.get(newPosition).getBgImg();
        MyInvitationBean.DataBeanX.DataBean data = mList.get(newPosition).getData();
        GsonUtil gsonUtil = new GsonUtil();
        gsonUtil.GsonString(data);

        MyInvitationBean.DataBeanX.DataBean.QrBean qr = data.getQr();//二维码
        qrX = qr.getLeft();
        qrY = qr.getTop();
        h = qr.getHeight();
        w = qr.getWidth();
        // The QR bitmap is sized by the template height h alone; w is used only when merging it
        // onto the background.
        qrcode = CodeUtils.createQRCode(shareUrl, h, null);

        MyInvitationBean.DataBeanX.DataBean.NicknameBean nickname = data.getNickname();//昵称
        textX = nickname.getLeft();
        textY = nickname.getTop();
        // The size string goes through PublicUtils.stringReplace and must then be a decimal
        // integer, or parseInt throws NumberFormatException.
        nickSize = Integer.parseInt((String) new PublicUtils().stringReplace(nickname.getSize()));
        String txt_color = nickname.getColor();//字体颜色
        // A colour string is used only if it is longer than six characters, so "#FF0000" (7)
        // replaces the default black while "#F00" (4) keeps "#000000".
        if (txt_color.length() > 6) {
            text_color = txt_color;
        }

        MyInvitationBean.DataBeanX.DataBean.HeadBean head = data.getHead();//头像
        headX = head.getLeft();
        headY = head.getTop();
        headHeight = head.getHeight();
        headWidth = head.getWidth();
        // The anonymous Glide targets below capture these locals.
        final Bitmap finalQrcode = qrcode;
        final String finalHeadUrl1 = avatar;
        final String finalNickName = nickName;
        final String finalText_color = text_color;
        final int finalNickSize = nickSize;
        final int finalHeadHeight = headHeight;
        final int finalHeadWidth = headWidth;
        final int finalQrX = qrX;
        final double finalQrY = qrY;
        final int finalTextX = textX;
        final double finalTextY = textY;
        final int finalHeadX = headX;
        final double finalHeadY = headY;
        final int finalH = h;
        final int finalW = w;
        // The loads are chained: the avatar is requested only after the background arrives, so the
        // QR layer is drawn first, then the avatar, then the text. If either load never delivers,
        // the ImageView is not set.
        Glide.with(mContext).asBitmap().load(bgImg).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Top coordinates are cast to int, which truncates, so 120.7 becomes 120.
                Bitmap bitmap = new MyBitmapUtil().mergeThumbnailBitmap(resource, finalQrcode, finalQrX, (int) finalQrY, finalW, finalH);//合成二维码
                Glide.with(mContext).asBitmap().load(finalHeadUrl1).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap1 = new MyBitmapUtil().mergeThumbnailBitmap(bitmap, resource, finalHeadX, (int) finalHeadY, finalHeadWidth, finalHeadHeight);//合成头像
                        // The stored font size is scaled by 1.5 and truncated, so a size of 20
                        // draws at 30 and a size of 15 at 22.
                        Bitmap bitmap2 = new MyBitmapUtil().drawTextToBitmap(bitmap1, finalNickName, finalTextX, (int) finalTextY, (int) (finalNickSize * 1.5), finalText_color);//合成文字
                        iv.setImageBitmap(bitmap2);
                    }

                });
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added for this position.
        container.removeView((View) object);
    }
}
