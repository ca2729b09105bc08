// Stand-in for BasePopup 2.x's BasePopupWindow (library not served on Maven Central): a
// PopupWindow whose content comes from onCreateContentView() at construction, after which
// onViewCreated() is called with it.
package razerdp.basepopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public abstract class BasePopupWindow extends PopupWindow {
    private final Context context;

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
}
