package com.lanrania.module_jj.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrania.module_jj.R
import com.lanrania.module_jj.databinding.DialogSelectBrandLayoutBinding
import com.lanrania.module_jj.entity.GoldPriceEntry

/**
 * Lists the gold shops; tapping one hands it to the listener and closes the dialog.
 */
class SelectBrandDialog : DialogFragment() {

    interface DialogListener {
        fun select(data: GoldPriceEntry)
    }

    /**
     * Both are kept only in this instance, not in the fragment's arguments, so set them before
     * showing.
     */
    private var data: List<GoldPriceEntry>? = null
    private var listener: DialogListener? = null

    /**
     * A null list shows an empty dialog.
     */
    fun setData(list: List<GoldPriceEntry>?): SelectBrandDialog {
        data = list
        return this
    }

    fun setQueryListener(listener: DialogListener): SelectBrandDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSelectBrandLayoutBinding.inflate(inflater, container, false)
        // toMutableList hands the adapter its own copy; later changes to the caller's list do not
        // show.
        val adapter = object : BaseQuickAdapter<GoldPriceEntry, BaseViewHolder>(R.layout.item_select_brand_layout, data?.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: GoldPriceEntry) {
                holder.setText(R.id.tvName, item.品牌)
            }
        }
        // The listener runs before dismiss; with none set, a tap only closes the dialog.
        adapter.setOnItemClickListener { _, _, position ->
            listener?.select(adapter.getItem(position))
            dismiss()
        }
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = adapter
        // Cancel closes without calling the listener.
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    // The window is given the screen's width once shown: left at wrap-content, the match-parent
    // list collapses to 0 px wide rows.
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
