/*
 * Uses each entry's sort value directly as its view type, so item layouts must be registered under
 * those sort values.
 */
package com.bratelix.app.ui.activity.self.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.bratelix.app.ui.activity.self.entity.SelfPlateEntity

class SelfHomeTypeDelegate : BaseMultiTypeDelegate<SelfPlateEntity>() {
    override fun getItemType(data: List<SelfPlateEntity>, position: Int): Int {
        return data[position].sort
    }
}
