/*
 * Generic RecyclerView adapter that inflates one fixed layout for every row and leaves binding to
 * subclasses through dataFlowOperation. A click listener set beforehand is attached to each row as
 * it is bound, and it reports the row view and position.
 */
package com.bratelix.app.module.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelix.app.shop_module.home_presenter.OnItemClick
import com.bratelix.app.utils.DensityUtils

abstract class BaseModuleAdapter<T>(private val context: Context, val list: List<T>?,private val getID:Int) : RecyclerView.Adapter<BaseModuleAdapter.BaseHolder>() {
    private var onItemClick: OnItemClick? = null
    private lateinit var view: View
    /**
     * Screen width in pixels minus 30dp converted to pixels, computed once at construction; for
     * example, 1080 px at density 3 gives 1080 - 90 = 990.
     */
    val width: Int
    fun setOnClickListener(onItemClick: OnItemClick?) {
        this.onItemClick = onItemClick
    }


    fun getContext(): Context {
        return context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        view=LayoutInflater.from(context).inflate(getID, parent, false)
        return BaseHolder( view)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Rows bound while no listener is set get no click handler, so a listener set later
        // reaches only rows bound afterwards.
        if (onItemClick!=null){
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Reports the position captured when the row was bound.
                    onItemClick!!.OnItemClickListener(holder.itemView,position)
                }
            })
        }
        dataFlowOperation(holder.itemView,position)
    }
    class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
       if(list!=null){
           return list.size
       }
        return  0
    }
    abstract fun  dataFlowOperation(view: View,position: Int)

    init {
        width = context.resources.displayMetrics.widthPixels - DensityUtils.dip2px(context, 30)
    }
}
