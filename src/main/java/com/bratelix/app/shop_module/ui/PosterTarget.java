/*
 * Finishes the share screen once Glide delivers the first product image. It places that image into
 * the poster layout, renders the whole layout into hebingBitmap, and builds the selectable strip
 * with the poster as item 0 followed by one item per URL in pics. It then creates choose_poition
 * and wires the item, icon, save, select-all and copy listeners, each of which reaches the
 * activity through owner. Until this runs, those listeners and the selection map do not exist.
 */
package com.bratelix.app.shop_module.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratelix.app.shop_module.adapter.SharePostAdapter;
import com.bratelix.app.shop_module.bean.MySharePicBean;
import com.bratelix.app.utils.MyBitmapUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.PreferUtils;

import java.util.LinkedHashMap;

class PosterTarget extends SimpleTarget<Drawable> {
    final PddShareActivity owner;
    PosterTarget(PddShareActivity pddShareActivity) {
        owner = pddShareActivity;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Any drawable Glide delivers is rendered to a bitmap.
        Bitmap bm = ImageUtils.drawable2Bitmap(resource);
        // The image has to be set before the next step renders pView, otherwise the poster bitmap
        // would lack it.
        owner.p_iv.setImageBitmap(bm);
        //与海报背景进行合并
        owner.hebingBitmap = MyBitmapUtil.createBitmapOfNew(owner.getApplicationContext(), owner.pView);

        String base64 = MyBitmapUtil.convertIconToString(owner.hebingBitmap);

        // The encoded poster is also kept in preferences under onePicUrl.
        PreferUtils.putString(owner.getApplicationContext(), "onePicUrl", base64);

        // Item 0 starts selected, matching the 0 already in integerHashSet and the entry put into
        // choose_poition below.
        owner.mySharePicBean = new MySharePicBean();
        owner.mySharePicBean.setPicUrl(base64);
        owner.mySharePicBean.setSelect(true);
        owner.list.add(owner.mySharePicBean);

        int i = 0;
        // Each URL becomes one unselected item, so item i1+1 shows pics[i1]; with three URLs the
        // list holds four items.
        for (int i1 = 0; i1 < owner.pics.size(); i1++) {
            owner.mySharePicBean = new MySharePicBean();
            owner.mySharePicBean.setPicUrl(owner.pics.get(i1));
            owner.list.add(owner.mySharePicBean);
        }

        SharePostAdapter sharePostAdapter = new SharePostAdapter(owner.getApplicationContext(), owner.list);
        owner.recyclerview.setAdapter(sharePostAdapter);

        // Created here holding only index 0, which is why code that runs before the image loads
        // finds it null.
        owner.choose_poition = new LinkedHashMap<>();
        owner.choose_poition.put(i, i);
        sharePostAdapter.setoniconclicklistener(new IconClickListener(this, sharePostAdapter));

        sharePostAdapter.setonclicklistener(new com.bratelix.app.shop_module.ui.ItemClickListener(this));

        //保存
        owner.btn_save.setOnClickListener(view -> {
            // The size check uses choose_poition while the loop uses integerHashSet; the toggle
            // and select-all listeners update both together.
            if (owner.choose_poition.size() == 0) {
                MyToast.showBackgroudCenterToast(owner.getApplicationContext(), "至少勾选一张图片才能保存");
                return;
            }
            //动态申请写入权限
            boolean permissionReadState = ContextCompat.checkSelfPermission(owner, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            boolean permissionWriteState = ContextCompat.checkSelfPermission(owner, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            if (permissionReadState && permissionWriteState) {
                // Index 0 holds the encoded poster, so it is decoded back to a bitmap and saved as
                // PNG at once; every other index is a URL loaded asynchronously and saved by
                // SaveTarget when ready.
                for (Integer integer : owner.integerHashSet) {
                    if (integer == 0) {
                        ImageUtils.save2Album(MyBitmapUtil.convertStringToIcon(owner.list.get(integer).getPicUrl()), Bitmap.CompressFormat.PNG);
                    } else {
                        Glide.with(owner).asBitmap()
                                .load(owner.list.get(integer).getPicUrl())
                                .into(new SaveTarget(this));
                    }
                }
                // Shown as soon as the loads are queued, before the Glide saves complete.
                ToastUtils.showLong("保存成功");
            } else {
                // Request code 2; onRequestPermissionsResult only reports a denial and does not
                // retry the save.
                ActivityCompat.requestPermissions(owner, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        });
        //全选
        owner.btn_selectAll.setOnClickListener(new SelectAllListener(this,sharePostAdapter));
        owner.btn_wenAn.setOnClickListener(new WenAnListener(this));
    }
}
