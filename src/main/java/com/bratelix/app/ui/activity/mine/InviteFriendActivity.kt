/*
 * Invite-friends screen with its own back button and title, a pager of QR code images and a QR
 * bitmap kept for sharing. setVp fills mData with image addresses and attaches a pager adapter
 * backed by mBitmap. It then starts a background thread that makes one QR code per address and
 * posts each result to the UI thread, where it is appended and the pager refreshed. mBitmap is
 * therefore only changed on the UI thread. The bitmap field, built in setData when the auth code
 * is non-empty, is the image showShare gives to OnekeyShare.
 */
package com.bratelix.app.ui.activity.mine

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter


import butterknife.ButterKnife

import cn.sharesdk.onekeyshare.OnekeyShare

import com.github.tools.task.ToolsTask
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.util.CodeUtils
import com.mob.MobSDK
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity

import kotlinx.android.synthetic.main.activity_invite_friend.*

/*
*    邀请好友
*
* */
class InviteFriendActivity : BaseActivity() {


    override fun getContainerView(): Int {
        return R.layout.activity_invite_friend
    }

    // 600 px QR code made in setData; it stays null when the auth code is empty.
    private var bitmap: Bitmap? = null
    private var authCode = ""

    override fun setData() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
        }.init()
        ButterKnife.bind(this)
        setVp()
        setListener()
        // The base header is hidden; the layout's own iv_back and tv_title are used in its place.
        setHeadVisibility(View.GONE)
        iv_back.setImageResource(R.mipmap.img_back_black)
        tv_title.setTextColor(getColor(R.color.black))
        tv_title.text = "邀请好友"
        iv_back.setOnClickListener {
            finish()
        }
        authCode = intent.getStringExtra("auth_code").toString()
        // The bitmap is only made for a non-empty code; otherwise it stays null and showShare
        // would pass null.
        if (authCode.isNotEmpty()){
            //  生成二维码
            bitmap = CodeUtils.createQRCode("http://d.firim.top/1n3m", 600, null)
        }
    }

    private fun setListener() {
        CodeUtils.createQRCode("http://d.firim.top/1n3m", 600, null)
    }

    // The sources for the pager's QR codes, in page order.
    private val mData: MutableList<String> = mutableListOf()

    // The pager's backing list; it starts empty and grows by one bitmap per finished code.
    private val mBitmap: MutableList<Bitmap> = mutableListOf()
    private fun setVp() {

        mData.add("https://img.alicdn.com/tfscom/i2/2207431632026/O1CN01jPWVBb1Qpx69ZDKSy_!!2207431632026.jpg")
        mData.add("https://img.alicdn.com/tfscom/i2/2207431632026/O1CN01jPWVBb1Qpx69ZDKSy_!!2207431632026.jpg")
        mData.add("https://img.alicdn.com/tfscom/i2/2207431632026/O1CN01jPWVBb1Qpx69ZDKSy_!!2207431632026.jpg")
        mData.add("https://img.alicdn.com/tfscom/i2/2207431632026/O1CN01jPWVBb1Qpx69ZDKSy_!!2207431632026.jpg")
        // The pager shows the QR codes as they are made.
        vp.adapter = object : PagerAdapter() {
            // The count follows mBitmap, so the pager starts with no pages and gains them one at a
            // time.
            override fun getCount(): Int = mBitmap.size

            // instantiateItem returns the ImageView itself as the page key, so a plain equality
            // check matches view to key.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                // Positions stay within range because getCount is mBitmap.size.
                image.setImageBitmap(mBitmap[position])
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // 动态创建二维码
        val urls = mData.toList()
        Thread {
            for (data in urls) {
                // Each code is 200 px and takes as third argument the bitmap ToolsTask.getBitmap
                // returns for the same address.
                val gotoWxBitmap = CodeUtils.createQRCode(data, 200, ToolsTask.getBitmap(data))
                // A ViewPager throws if its adapter count changes without notifyDataSetChanged, so
                // the append and the notify run together on the UI thread.
                runOnUiThread {
                    mBitmap.add(gotoWxBitmap)
                    vp.adapter?.notifyDataSetChanged()
                }
            }
        }.start()
    }

    private fun showShare(platform: String) {
        val oks = OnekeyShare()
        //指定分享的平台
        oks.setPlatform(platform)
        // Shares the setData QR bitmap, not the pager images.
        oks.setImageData(bitmap)
        oks.show(MobSDK.getContext())
    }

}
