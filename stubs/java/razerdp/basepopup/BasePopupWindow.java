// Stand-in for BasePopup 2.x's BasePopupWindow (library not served on Maven Central): a
// PopupWindow whose content comes from onCreateContentView() at construction, after which
// onViewCreated() is called with it.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public abstract class BasePopupWindow extends PopupWindow {
    private final Context context;
    private int popupGravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        View contentView = onCreateContentView();
        setContentView(contentView);
        if (contentView != null) {
            onViewCreated(contentView);
        }
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public void onViewCreated(@NonNull View contentView) {
    }

    /** Colour of the popup's background (0 = fully transparent). */
    public void setBackgroundColor(int color) {
        setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Where showPopupWindow() places the popup in the activity's window (Gravity flags). */
    public void setPopupGravity(int gravity) {
        popupGravity = gravity;
    }

    /** Shows the popup over the window of the activity it was made with, at the popup gravity. */
    public void showPopupWindow() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), popupGravity, 0, 0);
    }
}
