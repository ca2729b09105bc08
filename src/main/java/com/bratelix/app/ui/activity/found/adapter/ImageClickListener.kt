/*
 * Opens a popup image viewer when a list item is clicked, starting at the clicked image. While the
 * user pages through the viewer, the nested listener finds the matching RecyclerView row and
 * passes that row's image view to the popup as its new source view.
 */
package com.bratelix.app.ui.activity.found.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.bratelix.app.R
import com.bratelix.app.view.ImageLoader

/**
 * The clicked position is both the viewer's start index in imgList and a RecyclerView adapter position,
 * so imgList must follow the adapter's item order.
 */
class ImageClickListener(
    private val commAdapter: FoundCommAdapter,
    private val imgList: List<Any>,
    private val recyclerView: RecyclerView
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The viewer opens from the clicked row's item_img view. findViewById returns null if the
        // row layout has no view with that id.
        val imageView = view.findViewById<ImageView>(R.id.item_img)
        XPopup.Builder(commAdapter.context).apply {
            hasStatusBar(true)
        }.asImageViewer(
            imageView,
            position,
            imgList,
            SrcViewUpdateListener(this),
            ImageLoader()
        ).show()

    }

    class SrcViewUpdateListener(private val parent: ImageClickListener) : OnSrcViewUpdateListener {
        override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
            // The result is null when the row for that position is off-screen or not laid out yet.
            // In that case the popup keeps its previous source view.
            val childAt = parent.recyclerView.findViewHolderForAdapterPosition(position)
                ?.itemView?.findViewById<ImageView>(R.id.item_img)
            childAt?.let { popupView.updateSrcView(it) }

        }
    }
}
