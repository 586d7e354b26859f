/*
 * Shows a list of membership goods as selectable cards, one of which is highlighted. mPos holds
 * the highlighted index. setPos and a row click both change it and redraw every row, so the old
 * selection loses its highlight. A click also reports the item to the listener, and currentData
 * returns the highlighted item to the caller.
 */
package com.rz.lib_user.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible
import com.rz.lib_user.R
import com.rz.lib_user.entity.GoodsData

class GoodsAdapter(private val context: Context) :
    RecyclerView.Adapter<GoodsAdapter.ViewHolder>() {

    /**
     * Null until setData is called; until then getItemCount reports 0 and onBindViewHolder leaves
     * the views untouched.
     */
    private var data: List<GoodsData>? = null

    fun setData(data: List<GoodsData>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun getData(): List<GoodsData>? = data

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Starts at 0, so the first item shows as selected before any click.
     */
    private var mPos = 0
    val currentData: GoodsData? get() = data?.let { data!![mPos] }
    fun setPos(pos: Int) {
        mPos = pos
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_goods_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            holder.tvVipName.text = it[position].goods_name
            holder.tvCurrentPrice.text = "¥${it[position].goods_price}"
            holder.tvOriginalPrice.text = "¥${it[position].original_price}"
            // Assigning flags replaces the paint's other flags with strike-through alone, which
            // crosses out the original price.
            holder.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // An empty description hides the badge, so a row without one shows no badge even on a
            // recycled holder.
            if (it[position].goods_desc.isEmpty()) {
                holder.tvMedal.invisible()
            } else {
                holder.tvMedal.text = it[position].goods_desc
                holder.tvMedal.visible()
            }
            // The selected row gets the selected background and black text, and every other row
            // gets the unselected background and gray text. Both branches set every view because
            // holders are recycled.
            if (mPos == position) {
                holder.imgBg.setBackgroundResource(R.drawable.shape_good_sel_bg)
                holder.tvCurrentPrice.setTextColor(Color.BLACK)
                holder.tvVipName.setTextColor(Color.BLACK)
                holder.tvOriginalPrice.setTextColor(Color.BLACK)
            } else {
                holder.imgBg.setBackgroundResource(R.drawable.shape_good_un_sel_bg)
                holder.tvCurrentPrice.setTextColor(Color.parseColor("#9E9D9B"))
                holder.tvVipName.setTextColor(Color.parseColor("#9E9D9B"))
                holder.tvOriginalPrice.setTextColor(Color.parseColor("#9E9D9B"))
            }
        }
        // The position is captured at bind time. The selection moves only when a listener is set,
        // and notifyDataSetChanged rebinds all rows to move the highlight.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.let {
                mPos = position
                it.onItemClick(data!![position])
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.let { data!!.size } ?: 0
    }

    interface OnItemClickListener {
        fun onItemClick(data: GoodsData)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBg: ImageView = itemView.findViewById(R.id.imgBg)
        val tvVipName: TextView = itemView.findViewById(R.id.tvVipName)
        val tvMedal: TextView = itemView.findViewById(R.id.tvMedal)
        val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        val tvOriginalPrice: TextView = itemView.findViewById(R.id.tvOriginalPrice)
    }
}
