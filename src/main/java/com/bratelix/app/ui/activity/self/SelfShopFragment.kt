/*
 * Builds a tabbed shop screen whose tabs come from a type list fetched through SelfPresenter.
 * After the activity is created, it requests the types. On success it puts a SelfPagerAdapter over
 * the list into the ViewPager2 and binds the TabLayout with TabLayoutMediator, so each tab shows
 * the catName at its position. On failure it shows the server message. The search field opens
 * SearchKeyWordsActivity with a poisition extra of 3.
 */
package com.bratelix.app.ui.activity.self

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bratelix.app.R
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.shop_module.ui.SearchKeyWordsActivity
import com.bratelix.app.ui.activity.self.adapter.SelfPagerAdapter
import com.bratelix.app.ui.activity.self.contract.SelfContract
import com.bratelix.app.ui.activity.self.entity.SelfTypeListEntity
import com.bratelix.app.ui.activity.self.presenter.SelfPresenter

class SelfShopFragment : Fragment() {

    /**
     * Assigned only in the success branch of the type request; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeList: MutableList<SelfTypeListEntity>

    private val mPresenter: SelfPresenter by lazy {
        return@lazy com.bratelix.app.ui.activity.self.presenter.SelfPresenter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SelfShopFragment {
            return com.bratelix.app.ui.activity.self.SelfShopFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_self, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPresenter.getSelfType(object : SelfContract.CallBack {
            override fun returnData(data: String?) {
                // Skips responses that arrive after the view is destroyed, because requireView
                // would throw.
                if (view == null) return
                val responseData = SvapiClient.readResponseArray(data)
                if (SvapiClient.checkSuccess(responseData)) {
                    typeList = responseData.getListEntity(SelfTypeListEntity::class.java)

                    val pagerAdapter = SelfPagerAdapter(this@SelfShopFragment, typeList)
                    requireView().findViewById<ViewPager2>(R.id.tab_viewpager).adapter =
                        pagerAdapter
                    requireView().findViewById<ViewPager2>(R.id.tab_viewpager).offscreenPageLimit =
                        ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

                    // The tab-title lambda indexes the same typeList that built the pager adapter,
                    // so every tab position maps to an existing entry.
                    TabLayoutMediator(
                        requireView().findViewById<TabLayout>(R.id.tab_black_text),
                        requireView().findViewById<ViewPager2>(R.id.tab_viewpager)
                    ) { tab, position ->
                        tab.text = typeList[position].catName
                    }.attach()

                } else {
                    val responseData = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(responseData.getMsg())
                }
            }
        })
        // The search click handler is set at once and does not wait for the type request to
        // finish.
        requireView().findViewById<TextView>(R.id.fragment_self_search).setOnClickListener {
            startActivity(Intent(context, SearchKeyWordsActivity::class.java).putExtra("poisition",3))
        }
    }

}
