package com.bratelix.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragmentInKotlin : Fragment() {
    private var mRootView: View? = null
    private var mContext: Context? = null
    private var isFirst = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mContext is still unset while initView runs.
        mRootView = initView(inflater, container)
        mContext = getActivity()
        isFirst = true
        return mRootView
    }

    protected abstract fun initView(inflater: LayoutInflater, container: ViewGroup?):View
    protected abstract fun initData()
    protected abstract fun initListener()
    protected abstract fun initLoadMore()
    protected abstract fun initRefreshLayout()

    /**
     * Init hooks run once per created view, on its first resume, in this fixed order. isFirst is
     * reset in onCreateView, so a rebuilt view reruns them.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            initData()
            initListener()
            initRefreshLayout()
            initLoadMore()
            isFirst = false
        }
    }
}
