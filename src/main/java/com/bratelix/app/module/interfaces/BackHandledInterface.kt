package com.bratelix.app.module.interfaces

import com.bratelix.app.module.base.BaseWebFragment

/**
 * The host activity of the web-view fragments: the fragment in front registers itself so the
 * activity can hand it the back press first.
 */
interface BackHandledInterface {
    fun setSelectedFragment(selectedFragment: BaseWebFragment?)
}
