package com.rz.lib_user.ui

import com.lanrania.lib_base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * 加载状态: shows the loading dialog while a request of the login page runs.
 */
internal suspend fun observeLoading(activity: LoginActivity) {
    // consumeAsFlow allows only one collection of loadingData; every status other than
    // LOADING_SHOW dismisses the dialog.
    activity.model.loadingData.consumeAsFlow().collectLatest {
        if (it.status == BaseViewModel.LOADING_SHOW) {
            activity.dialog.showLoading("加载中")
        } else {
            activity.dialog.dismissImmediately()
        }
    }
}
