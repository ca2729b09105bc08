/*
 * Shows a tab strip above a ViewPager2 whose pages are built from brand types requested once the
 * host activity is created. The presenter's getBrandType callback parses the reply as an array. If
 * the check fails, it re-reads the payload as a single response, shows its message in a toast and
 * leaves the pager without an adapter. Otherwise it stores the list in typeList, builds a
 * ViewPagerAdapter from it and attaches a TabLayoutMediator that titles each tab.
 */
package com.bratelix.app.ui.activity.found

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.bratelix.app.R
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.found.adapter.ViewPagerAdapter
import com.bratelix.app.ui.activity.found.contract.FoundContract
import com.bratelix.app.ui.activity.found.entity.BrandTypeEntity
import com.bratelix.app.ui.activity.found.presenter.FoundPresenter

import kotlinx.android.synthetic.main.fragment_found.*

class FoundFragment : Fragment() {
    private val mPresenter by lazy { FoundPresenter() }
    // Assigned only inside the success callback, so any read before a successful response throws.
    lateinit var typeList: List<BrandTypeEntity>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_found, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mPresenter.getBrandType(object : FoundContract.CallBack{
            override fun returnData(data: String?) {
                val responseArray = SvapiClient.readResponseArray(data)
                if (!SvapiClient.checkSuccess(responseArray)) {
                    val responseString = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(responseString.getMsg())
                    return
                }
                // typeList must be assigned before the adapter and mediator are built, because
                // both read it.
                typeList = responseArray.getListEntity(BrandTypeEntity::class.java)
                tab_viewpager.adapter = ViewPagerAdapter(this@FoundFragment, typeList)
                tab_viewpager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                // The mediator's lambda indexes typeList by tab position, so position 0 shows the
                // first entry's name.
                TabLayoutMediator(tab_black_text, tab_viewpager,
                    TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        tab.text = typeList[position].name
                    }).attach()
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance() = FoundFragment()
    }
}
