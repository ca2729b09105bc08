/*
 * Popup window whose content is inflated from R.layout.dailog_set_password in onCreateContentView;
 * once that view exists, onViewCreated binds the annotated views of this class against it.
 */
package com.bratelix.app.mine_module.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.bratelix.app.R;

import razerdp.basepopup.BasePopupWindow;

public class IVPhoneCodePopup extends BasePopupWindow {
    public IVPhoneCodePopup(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dailog_set_password);
    }
}
