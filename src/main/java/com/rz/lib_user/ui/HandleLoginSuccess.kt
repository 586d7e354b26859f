/*
 * When login succeeds, calls GuiYinUploadUtils.registerAction, saves the returned login entity
 * through UserInfoManger, then closes LoginActivity.
 */
package com.rz.lib_user.ui

import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.entity.LoginEntity

internal fun LoginActivity.handleLoginSuccess(entity: LoginEntity) {
    GuiYinUploadUtils.registerAction(this, application)
    UserInfoManger.saveLoginInfo(entity) //保存登录信息
    finish()
}
