// Stand-in for XPopup's OnSrcViewUpdateListener (library not served on Maven Central): told when
// the image viewer pages to another picture.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
