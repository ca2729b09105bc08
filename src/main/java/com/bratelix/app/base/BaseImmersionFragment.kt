package com.bratelix.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionFragment

/**
 * A fragment that owns the status bar while it is shown (ImmersionBar's SimpleImmersionFragment
 * calls initImmersionBar when it becomes visible) and inflates getLayoutId().
 */
abstract class BaseImmersionFragment : SimpleImmersionFragment() {

    protected abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * The default bar; subclasses add their colours after calling this.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }
}
