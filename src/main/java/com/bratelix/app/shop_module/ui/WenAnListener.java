/*
 * Copies the order URL, rather than the share text, to the clipboard and records it through the
 * search-history helper. The URL comes from the activity's qrUrl, which the presenter reply sets;
 * while it is null, only an error toast is shown.
 */
package com.bratelix.app.shop_module.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.utils.MyToast;

class WenAnListener implements View.OnClickListener {
    final PosterTarget posterTarget;

    WenAnListener(PosterTarget posterTarget) {
        this.posterTarget = posterTarget;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) posterTarget.owner.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager.hasPrimaryClip()) {
            clipboardManager.getPrimaryClip().getItemAt(0).getText();
        }
        if (posterTarget.owner.qrUrl == null) {
            MyToast.showBackgroudCenterToast(posterTarget.owner.getApplicationContext(), "当前下单url异常");
            return;
        }
        // The new clip replaces whatever was on the clipboard before.
        ClipData textCd = ClipData.newPlainText("Label", posterTarget.owner.qrUrl);
        clipboardManager.setPrimaryClip(textCd);
        SuperSearchHistoryUtil.getInstance(posterTarget.owner.getApplicationContext()).putNewSearch(posterTarget.owner.qrUrl);
        MyToast.showBackgroudCenterToast(posterTarget.owner.getApplicationContext(), "下单地址复制成功");
    }
}
