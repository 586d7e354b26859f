/*
 * Shows a permission tip at the top centre of the screen over a transparent window background,
 * titled with the group's name and showing its request tip. In onCreate the binding is inflated
 * first because both the dark theme step and initView write to its views.
 */
package com.lanrania.permission

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import com.lanrania.permission.data.PermissionParis
import com.lanrania.permission.databinding.DialogPermissionRequestTipBinding

class PermissionTipMaskDialog constructor(
     context: Context,
    private val paris: PermissionParis
) : Dialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionRequestTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val win = window
        if (null != win) {
            win.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only the system night setting is checked; in any other mode the layout's default look is
        // kept.
        if (uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
            setDarkTheme()
        }
        initView()
    }

    private lateinit var binding: DialogPermissionRequestTipBinding


    private fun setDarkTheme() {
        // Swaps in the dark background and a light text colour so the tip stays readable in night
        // mode.
        binding.dialogRoot.setBackgroundResource(R.drawable.dialog_bg_dark)
        binding.tvTitle.setTextColor(context.resources.getColor(R.color.dialog_bg_color))
        binding.tvContent.setTextColor(context.resources.getColor(R.color.dialog_bg_color))

    }

    private fun initView() {
        // Tapping outside the tip does not dismiss it.
        setCanceledOnTouchOutside(false)
        binding.tvTitle.text = paris.name
        binding.tvContent.text = paris.requestTip
    }
}
