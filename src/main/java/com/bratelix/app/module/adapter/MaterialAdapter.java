/*
 * Binds a list of material posts into rows. Each row shows a post time, title and copy text, a
 * nested three-column grid of item pictures, and a product card with image, price, coupon and
 * commission. Each row wires its own actions: tapping a picture opens PddPhotoLookActivity over
 * all the item's pictures, and tapping the card opens the product detail. The save button passes
 * the pictures to savePicture. After a login check, the copy button fetches a tpwd value through
 * RequestsRegardingPayment and puts it on the clipboard. An optional row listener, set through
 * setonclicklistener, gets the row view and its position.
 */
package com.bratelix.app.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.bratelix.app.R;
import com.bratelix.app.module.bean.BaseClassDisplayedAsMaterial;
import com.bratelix.app.module.prefer.RequestsRegardingPayment;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.ui.PddPhotoLookActivity;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.BrandHolder> {
    private Context context;
    private List<BaseClassDisplayedAsMaterial.DataDTO> mlist;
    private OnItemClick onItemClick;

    /**
     * Only rows bound after this call get the listener, since onBindViewHolder checks it at bind
     * time; rows already shown need a rebind.
     */
    public void setonclicklistener(OnItemClick mOnItemClick) {
        this.onItemClick = mOnItemClick;
    }

    public MaterialAdapter(Context context, List<BaseClassDisplayedAsMaterial.DataDTO> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @NonNull
    @Override
    public BrandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(context).inflate(R.layout.item_material_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandHolder holder, int position) {
        BaseClassDisplayedAsMaterial.DataDTO mdata_ = mlist.get(position);

        // Images, toasts and the detail jump use this app-wide context, while inflation uses the
        // constructor's context.
        Context mContext = ConstantApiKt.INSTANCE.getContext();

        // showTime is a string of seconds scaled by 1000 to milliseconds, so "60" becomes 60000; a
        // non-numeric value makes parseLong throw.
        holder.tvTime.setText(TimeUtils.millis2String(Long.parseLong(mdata_.getShowTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
        holder.tvTitle.setText(mdata_.getTitle());
        // Escaped break tags in the copy text become CRLF line breaks, so they show as new lines
        // rather than as tag text.
        holder.tvContext.setText(mdata_.getCopyContent().replace("&lt;br&gt;", "\r\n"));

        RecyclerView recyclePhoto = holder.recyclePhoto;

        // A fresh grid adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous post's pictures.
        CommonMaterialAtlasAdapter mAdapter = new CommonMaterialAtlasAdapter(mdata_.getItempic());
        recyclePhoto.setHasFixedSize(true);
        recyclePhoto.setLayoutManager(new GridLayoutManager(context, 3));
        recyclePhoto.setAdapter(mAdapter);
        recyclePhoto.setItemAnimator(new DefaultItemAnimator());

        GlideUtil.setRoundImageView(DensityUtils.dip2px(context, 7), mdata_.getSolaImage(), holder.ivBigImg, mContext);
        holder.tvItemTitle.setText(mdata_.getItemtitle());
        holder.tvCommodityRealPrice.setText(mdata_.getItemprice());
        holder.viewCommodityCoupon.setText(mdata_.getCouponmoney());
        // An empty commission or the exact string "0.00" shows the buy-now label and hides both
        // commission views. Any other string, "0" included, does the reverse.
        if (StringUtils.isEmpty(mdata_.getCommission()) || StringUtils.equals("0.00", mdata_.getCommission())) {
            holder.tvBuyNow.setVisibility(View.VISIBLE);
            holder.tvBrokerageDes.setVisibility(View.GONE);
            holder.tvCommodityBrokerage.setVisibility(View.GONE);
        } else {
            holder.tvBuyNow.setVisibility(View.GONE);
            holder.tvBrokerageDes.setVisibility(View.VISIBLE);
            holder.tvCommodityBrokerage.setVisibility(View.VISIBLE);
        }
        // Set on every bind even while hidden, so a recycled row never keeps an earlier item's
        // amount.
        holder.tvCommodityBrokerage.setText(mdata_.getCommission() + "元");

        mAdapter.setOnItemClickListener((adapter, pp, psss) -> {
            // Starts the viewer from the current activity with the tapped index and the whole
            // picture list; the cast needs getItempic to hold an ArrayList at runtime.
            Intent intent = new Intent(ConstantApiKt.INSTANCE.getCurrentActivity(), PddPhotoLookActivity.class);
            intent.putExtra("position", psss);
            intent.putStringArrayListExtra("urls", (ArrayList<String>) mdata_.getItempic());
            ConstantApiKt.INSTANCE.getCurrentActivity().startActivity(intent);
        });

        holder.ConstraintLayout.setOnClickListener(p -> { //打开商品详情

            JumpActvityManager.jumpTBGoodDetail(mContext, mdata_.getItemid(), "0");
        });

        holder.liSave.setOnClickListener(new ClickUtils.OnMultiClickListener(1) {
            @Override
            public void onTriggerClick(View v) {
                // The toast follows savePicture directly, with no check of whether saving worked.
                ConstantApiKt.savePicture(mdata_.getItempic());
                MQUtils.show(mContext, R.string.picture_saved_successfully);
            }

            @Override
            public void onBeforeTriggerClick(View v, int multiClickCount) {
                ConstantApiKt.INSTANCE.showTipsTemporarilyCentered("稍等一会");
            }
        });


        holder.liCopy.setOnClickListener(new ClickUtils.OnMultiClickListener(1) {
            @Override
            public void onTriggerClick(View v) {
                // The request runs only through checkLoginStatus. In the reply, code 1 puts
                // data.tpwd on the clipboard and shows a toast, and any other code shows nothing.
                // parseJson must yield an Integer for code, or the cast throws.
                ConstantApiKt.checkLoginStatus(() -> new RequestsRegardingPayment().taoTaoEfficientChainTransfer(mdata_.getItemid(), (mrespon) -> {
                    if (((Integer) ConstantApiKt.parseJson(mrespon, "code")).intValue() == 1) {

                        ClipboardUtils.copyText("aPassword", (CharSequence) ConstantApiKt.getValue((JSONObject) ConstantApiKt.parseJson(mrespon, "data"), "tpwd"));
                        MQUtils.show(mContext, R.string.copy_successfully);
                    }
                }));
            }

            @Override
            public void onBeforeTriggerClick(View v, int multiClickCount) {
                ConstantApiKt.INSTANCE.showTipsTemporarilyCentered("稍等一会");
            }
        });

        if (onItemClick != null) {
            // The position is captured when the row is bound, so the listener reports that value
            // even if items shift without a rebind.
            holder.itemView.setOnClickListener(view -> onItemClick.OnItemClickListener(holder.itemView, position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return mlist == null ? 0 : mlist.size();
    }

    public class BrandHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivHead;
        TextView tvUserName;
        TextView tvTime;
        RelativeLayout relativeShare;
        ImageView ivShare;
        RelativeLayout relativeAdd;
        ImageView ivAdd;
        TextView tvTitle;
        TextView tvContext;
        RecyclerView recyclePhoto;
        ImageView ivBigImg;
        ImageView ivLogo;
        TextView tvCommodityRealPrice; //真券后价
        TextView viewCommodityCoupon;//优惠券
        TextView tvCouponDes;
        LinearLayout llGoodsBg;
        TextView tvBrokerageDes;
        TextView tvCommodityBrokerage; //预估收入
        LinearLayout liSave;  //保存
        LinearLayout liCopy;
        TextView tvItemTitle;
        TextView tvBuyNow;
        androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout;

        /**
         * Every view is looked up once here, so each bind reuses these references instead of
         * searching the row again.
         */
        public BrandHolder(@NonNull View itemView) {
            super(itemView);

            ivHead = itemView.findViewById(R.id.iv_head);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            relativeShare = itemView.findViewById(R.id.relative_share);
            ivShare = itemView.findViewById(R.id.iv_share);
            relativeAdd = itemView.findViewById(R.id.relative_add);
            ivAdd = itemView.findViewById(R.id.iv_add);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContext = itemView.findViewById(R.id.tv_context);
            recyclePhoto = itemView.findViewById(R.id.recycle_photo);
            ConstraintLayout = itemView.findViewById(R.id.ConstraintLayout);
            ivBigImg = itemView.findViewById(R.id.iv_big_img);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvCommodityRealPrice = itemView.findViewById(R.id.tv_commodity_real_price);
            viewCommodityCoupon = itemView.findViewById(R.id.view_commodity_coupon);
            tvCouponDes = itemView.findViewById(R.id.tv_coupon_des);
            llGoodsBg = itemView.findViewById(R.id.ll_goods_bg);
            tvBrokerageDes = itemView.findViewById(R.id.tv_brokerage_des);
            tvCommodityBrokerage = itemView.findViewById(R.id.tv_commodity_brokerage);

            liSave = itemView.findViewById(R.id.li_save);
            liCopy = itemView.findViewById(R.id.li_copy);
            tvItemTitle = itemView.findViewById(R.id.tv_item_title);
            tvBuyNow = itemView.findViewById(R.id.tv_buyNow);
        }
    }


}
