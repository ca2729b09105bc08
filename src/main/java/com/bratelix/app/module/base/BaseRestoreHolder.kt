/*
 * Holder whose integer setText writes the number itself as text instead of looking it up as a
 * string resource.
 */
package com.bratelix.app.module.base

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseRestoreHolder(view: View) : BaseViewHolder(view) {
    override open fun setText(viewId: Int, strId: Int): BaseViewHolder? {
        return super.setText(viewId, "" + strId)
    }

}
