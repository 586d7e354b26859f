/*
 * Picks media or storage read permissions by Android version, finds which are not yet granted and
 * requests them, either through the platform request API or through PermissionX. The PermissionX
 * path limits how often it asks. The current time is saved in MMKV under the first permission's
 * name, and a later call within a day that finds permissions missing shows a dialog leading to the
 * app settings page instead. The same dialog appears when PermissionX forwards to settings and a
 * permission is denied without a rationale.
 */
package com.lanrania.lib_base.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.dialog.DefaultDialog
import com.lanrania.lib_base.mmkv.MMKVUtils


object PermissionHelper {

    @JvmStatic
    fun getPermissionList(): List<String> {
        val permissions = ArrayList<String>()
        // API 33 and up gets the three media permissions, API 29 and below gets write plus read
        // storage, and API 30 to 32 gets read storage alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return permissions
    }

    @JvmStatic
    fun getPermissionArray() = getPermissionList().toTypedArray()

    /**
     * 检查权限并且申请权限
     * @return Boolean true 已获取到权限 false 未获取到权限 会申请权限 需检查界面授权结果回调方法
     */
    @JvmStatic
    fun checkAndReqPermission(obj: Any, permissions: Array<String>, reqPerCode: Int): Boolean {
        // An empty array counts as granted, so nothing is requested.
        if (permissions.isEmpty()) return true
        val isFragment = obj is Fragment
        if (obj !is Activity && !isFragment) {
            throw IllegalArgumentException("The parameter obj must be Fragment or Activity.")
        }
        var context: Context? = null
        var fragment: Fragment? = null
        var activity: Activity? = null
        if (isFragment) {
            fragment = obj
            // A fragment that is not attached has no context, so the check at the next null test
            // returns false without any request.
            context = fragment.context
        } else {
            context = obj as Context
            activity = obj as Activity
        }
        context ?: return false
        // Only the ungranted subset is requested, so the result callback sees just those
        // permissions.
        val ungrantedPermissions = ArrayList<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(it)
            }
        }
        if (ungrantedPermissions.isEmpty()) return true
        if (fragment != null) {
            fragment.requestPermissions(ungrantedPermissions.toTypedArray(), reqPerCode)
        } else if (activity != null) {
            activity.requestPermissions(ungrantedPermissions.toTypedArray(), reqPerCode)
        }
        // False means a request is pending, and its answer arrives in the caller's
        // onRequestPermissionsResult with reqPerCode.
        return false
    }

    @JvmStatic
    fun checkAndReqAllPermission(activity: Activity, reqPerCode: Int): Boolean {
        return checkAndReqPermission(activity, getPermissionArray(), reqPerCode)
    }

    /**
     * 仅检查权限
     * @return Boolean true 已获取到权限 false 未获取到权限
     */
    @JvmStatic
    fun checkIsGetAllPermission(activity: Activity, permissions: Array<String>): Boolean {
        val ungrantedPermissions = ArrayList<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(it)
            }
        }
        // An empty array yields true.
        return ungrantedPermissions.isEmpty()
    }

    /**
     * 申请权限
     */
    @JvmStatic
    fun FragmentActivity.requestPermission(
        permissions: Array<String>,
        requestCallback: RequestCallback?,
    ) {
        if (permissions.isEmpty()) {
            requestCallback?.onResult(true, ArrayList(), ArrayList())
            return
        }
        val permissionList = permissions.toList()
        // Permissions are missing and permissions[0] was last asked for less than a day ago, so
        // the user is sent to settings instead of being prompted.
        if (!checkIsGetAllPermission(this, permissions) && !checkIsShowApplyPermission(permissions[0])) {
            showRejectDialog(this, permissionList)
            return
        }
        // The time is stored before the request, so a repeat call within a day takes the dialog
        // branch above.
        MMKVUtils.save(permissions[0], System.currentTimeMillis())
        PermissionX.init(this)
            .permissions(permissionList)
            .onForwardToSettings { scope, deniedList ->
                if (checkPermissionIsProhibit(this, permissions)) {
                    showRejectDialog(this, permissionList)
                }
            }.request { allGranted, grantedList, deniedList ->
                LogUtils.d("当前权限获取成功：$allGranted")
                requestCallback?.onResult(allGranted, grantedList, deniedList)
            }
    }


    private fun showRejectDialog(context: Context, permissionList: List<String>) {
        val dialog = DefaultDialog(
            context,
            permissionList,
            "权限已被拒绝，需要您手动去授权后功能才能正常使用",
            "去设置",
            "取消",
            -1,
            -1,
        )
        dialog.show()
        dialog.getNegativeButton()?.setOnClickListener {
            dialog.dismiss()
        }
        // The positive button is used without a null check, unlike the negative one, and it opens
        // this app's details page in system settings.
        dialog.getPositiveButton().setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
            context.startActivity(intent)
        }
    }

    //权限是否出现了禁止并且不再提示
    private fun checkPermissionIsProhibit(activity: FragmentActivity, permission: Array<String>): Boolean {
        var isProhibit = false
        for (i in permission.indices) {
            // Any single denied permission without a rationale sets the flag, and later ones
            // cannot clear it.
            if (ContextCompat.checkSelfPermission(activity, permission[i]) == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission[i])) {
                isProhibit = true
            }
        }
        return isProhibit
    }

    fun checkIsShowApplyPermission(key: String): Boolean {
        // A key that was never saved reads as 0, so the difference is the whole epoch time and the
        // result is true.
        val lastApplyPermissionTime = MMKVUtils.get(key, 0L)
        val currentTime = System.currentTimeMillis()
        val permissionTimeDifference = currentTime - lastApplyPermissionTime
        // 1000 × 60 × 60 × 24 = 86,400,000 ms, one day, which still fits in an Int.
        val minInterval = 1000 * 60 * 60 * 24
        // A gap of exactly one day is not enough, because the comparison is strictly greater.
        val canApply = permissionTimeDifference > minInterval
        LogUtils.d("当前权限间隔多少毫秒：$permissionTimeDifference 当前毫秒数：$currentTime 上次时间：$lastApplyPermissionTime" + "最小间隔：$minInterval 是否申请权限：$canApply")
        return canApply
    }


}
