/*
 * Shows a two-page full-screen image guide in a ViewPager. Tapping the second page opens
 * MainActivity and closes this activity. onCreate makes the status bar transparent, attaches a
 * GuideAdapter and registers a click listener on it. The adapter builds one ImageView per page on
 * demand and calls that listener only from page index 1.
 */
package com.bratelix.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bratelix.app.R
import com.bratelix.app.shop_module.home_presenter.OnItemClick
import com.bratelix.app.utils.navigation_bar_util.StatusBarUtils

class GuideActivity :AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.transparencyBar(this)
        setContentView(R.layout.activity_guide)
        val adapter = GuideAdapter()
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter

        // The listener must be set before the second page can be tapped, because the adapter's
        // click handler dereferences it with !!.
        adapter.setonclicklistener(object :OnItemClick{
            override fun OnItemClickListener(view: View?, position: Int) {
                // This replaces the Activity's own intent property rather than a local variable.
                intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
                // Finishing here keeps the Back button from returning to the guide.
                finish()

            }

        })
    }

    /**
     * Each page is a plain ImageView that is added to the container and also serves as the page
     * key.
     */
    private class GuideAdapter : PagerAdapter() {
        val photos = arrayOf(R.mipmap.img_guide_1, R.mipmap.img_guide_2)
       private var onItemClick: OnItemClick? = null

        fun setonclicklistener(onItemClick: OnItemClick?){
            this.onItemClick = onItemClick
        }

        override fun getCount(): Int {
            return photos.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the view itself, so a page matches only its own view.
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same view that instantiateItem added, so pages the pager drops don't
            // pile up in the container.
            container.removeView(`object` as View)

        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY


            imageView.setImageResource(photos[position])
            container.addView(imageView)


            // Only the last guide page leads on to the main screen
            imageView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                   // Index 1 is the last of the two photos; adding guide pages means moving this
                   // check.
                   if (position == 1){

                       onItemClick!!.OnItemClickListener(imageView,1)
                   }
                }

            })

            return imageView
        }

    }

}
