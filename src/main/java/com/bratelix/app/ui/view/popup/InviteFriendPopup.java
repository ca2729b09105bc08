package com.bratelix.app.ui.view.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratelix.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Share sheet of the invite screen: 微信好友 (llfriend), 朋友圈 (llcircle), 保存图片 (llsave).
 * The caller finds the three rows in getContentView() and sets their clicks.
 */
public class InviteFriendPopup extends BasePopupWindow {
    public InviteFriendPopup(Context context) {
        super(context);
        // a sheet across the bottom of the screen
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_invite_friend);
    }
}
