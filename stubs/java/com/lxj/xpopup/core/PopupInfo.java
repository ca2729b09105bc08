// Stand-in for XPopup's PopupInfo (library not served on Maven Central): the options that
// XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean hasStatusBar = true;
}
