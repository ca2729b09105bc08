// Stand-in for XPopup's BasePopupView (library not served on Maven Central): a full-screen,
// dimmed FrameLayout shown for real in a translucent Dialog. show() calls onCreate() once, then
// shows the dialog; dismiss() closes it; back and a tap outside the content dismiss it unless
// the Builder turned that off.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * The dialog appears at once, with no enter animation, and dismiss() closes it at once. XPopup
     * instead animates the popup and its dimmed shadow in and out.
     */
    @SuppressWarnings("deprecation")
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return this;
        }
        if (showing) {
            return this;
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final Dialog shown = dialog;
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (dialog == shown) {
                        afterDismiss();
                    }
                }
            });
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(false);
        if (!popupInfo.hasStatusBar && dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        showing = true;
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        afterDismiss();
    }

    private void afterDismiss() {
        showing = false;
        if (popupInfo.isDestroyOnDismiss && dialog != null) {
            dialog = null;
            created = false;
        }
    }

    /**
     * Only a finger lifted outside the content is handled here. There is no drag gesture to close
     * the popup.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View content = getPopupContentView();
            boolean inside = content != null
                    && event.getX() >= content.getLeft() && event.getX() < content.getRight()
                    && event.getY() >= content.getTop() && event.getY() < content.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }
}
