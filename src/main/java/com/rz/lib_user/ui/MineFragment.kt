/*
 * Builds the user's "mine" page: a header showing login and VIP status, and a list of settings
 * entries. initView runs once to wire the header clicks and build the settings list, while
 * onVisible calls notifyUserInfo each time the page becomes visible to refresh the header from
 * UserInfoManger. A header click opens account management, login, or the VIP screen depending on
 * state. A settings row click is routed by the row's display name to a policy page or the about
 * page.
 */
package com.rz.lib_user.ui

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.rz.lib_user.R
import com.lanrania.lib_base.adapter.BindViewAdapterConfig
import com.lanrania.lib_base.adapter.DefaultDiffCallback
import com.lanrania.lib_base.adapter.ViewBindAdapter
import com.lanrania.lib_base.adapter.bindAdapter
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible
import com.lanrania.lib_base.fragment.BaseVisibleFragment
import com.lanrania.lib_base.utils.AppConstantUtils
import com.lanrania.lib_base.utils.DensityUtil
import com.lanrania.lib_base.viewmodel.BaseViewModel
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.databinding.FragmentMineLayoutBinding
import com.rz.lib_user.databinding.ItemSettingLayoutBinding
import com.rz.lib_user.entity.PrivacyUrlType
import com.rz.lib_user.entity.SettingItemEntity
import com.rz.lib_user.ui.vip.VipActivity
import androidx.lifecycle.ViewModelProvider

class MineFragment : BaseVisibleFragment<BaseViewModel, FragmentMineLayoutBinding>() {

    /**
     * Assigned only in initSettingAdapter, which initView calls, so any read before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var settingAdapter: ViewBindAdapter<SettingItemEntity, ItemSettingLayoutBinding>

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this).get(BaseViewModel::class.java)

    override fun createViewBinding(): FragmentMineLayoutBinding =
        FragmentMineLayoutBinding.inflate(layoutInflater)

    override fun initView(containerView: View?) {
        binding.apply {
            clUserInfo.setOnClickListener {
                // Login is checked at click time rather than cached, so a login completed
                // elsewhere takes effect on the next tap.
                if (UserInfoManger.checkLogin()) {
                    startActivity(Intent(requireContext(), UserMangerActivity::class.java))
                } else {
                    // A guest is sent to the login screen and also shown a toast with the same
                    // guest prompt that notifyUserInfo puts in the header.
                    startActivity(Intent(requireContext(), OneClickLoginActivity::class.java))
                    ToastUtils.showShort("游客状态 请登录")
                }
            }
            clVip.setOnClickListener {
                VipActivity.start(requireActivity())
            }
            initSettingAdapter(this)
        }
    }

    /**
     * The refresh runs on every visibility change, not once at setup, so login or VIP changes made
     * in other screens appear when the user returns here.
     */
    override fun onVisible() {
        binding.apply {
            notifyUserInfo(this)
        }
    }

    override fun initData() {

    }

    override fun onHidden() {
    }

    private fun notifyUserInfo(binding: FragmentMineLayoutBinding) {
        // With the user system switched off, the whole user block is hidden and none of the login
        // or VIP state is read.
        if (AppConstantUtils.useUserSystem) {
            val loginInfo = UserInfoManger.getLoginInfo()
            // Three header states follow: logged in with VIP, logged in without VIP, and guest,
            // where a null login info means guest.
            if (loginInfo != null) {
                if (UserInfoManger.checkVip()) {
                    binding.tvLoginStatusTip.text = UserInfoManger.getVipType().toString()
                    binding.tvVipType.text = UserInfoManger.getVipType().toString()
                    // The expiry date comes from the nested vip_info of the login info, with a
                    // fixed suffix appended after it.
                    binding.tvVipDate.text =
                        "${loginInfo.user_info.vip_info.overdue_date} 到期"
                    binding.ivBanner.setImageResource(R.mipmap.vip_banner)
                    binding.tvVipType.visible()
                    binding.tvVipDate.visible()
                } else {
                    // Without VIP the type label stays shown but the expiry date is hidden and the
                    // non-VIP banner is used.
                    binding.tvLoginStatusTip.text = UserInfoManger.getVipType()
                    binding.tvVipType.text = UserInfoManger.getVipType().toString()
                    binding.ivBanner.setImageResource(R.mipmap.novip_banner)
                    binding.tvVipType.visible()
                    binding.tvVipDate.invisible()
                }
            } else {
                // In the guest state both VIP labels are hidden and the header shows the login
                // prompt.
                binding.tvLoginStatusTip.text = "游客状态 请登录"
                binding.ivBanner.setImageResource(R.mipmap.novip_banner)
                binding.tvVipType.invisible()
                binding.tvVipDate.invisible()
            }
            binding.llUserInfo.visible()
        } else {
            binding.llUserInfo.invisible()
        }
    }

    private fun initSettingAdapter(binding: FragmentMineLayoutBinding) {
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each row, including the last, gets an 8dp bottom gap converted to pixels for the
                // current device.
                outRect.set(0, 0, 0, DensityUtil.dp2px(requireContext(), 8f))
            }
        })

        // The adapter is built from a config object holding a vertical LinearLayoutManager, the
        // row binder and the click handler, with DefaultDiffCallback supplying list diffing.
        settingAdapter =
            binding.rvContent.bindAdapter(adapterSv = BindViewAdapterConfig<SettingItemEntity, ItemSettingLayoutBinding>().apply {
                layoutManger = LinearLayoutManager(requireContext()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                onBindView { holder, data, _ ->
                    holder.apply {
                        ivContent.setImageResource(data.icon)
                        tvName.text = data.name
                        tvRemarks.text = data.remarks
                    }
                }
                onItemClick { _, itemData, _ ->
                    when (itemData.name) {
                        "用户服务协议" -> {
                            PrivacyActivity.start(
                                requireContext(),
                                PrivacyUrlType.USER_SERVICE
                            )
                        }
                        "用户隐私协议" -> {
                            PrivacyActivity.start(
                                requireContext(),
                                PrivacyUrlType.USER_PRIVACY
                            )
                        }
                        "关于我们" -> {
                            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
                        }
                    }
                }
            }, diffCallback = DefaultDiffCallback()
            )
        // The static list is submitted once during setup and is not refreshed again in this class.
        settingAdapter.submitList(SettingItemEntity.data)
    }

}
