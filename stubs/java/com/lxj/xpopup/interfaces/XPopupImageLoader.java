// Stand-in for XPopup's image loader interface (library not served on Maven Central): the image
// viewer asks it to put each picture into an ImageView.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
