/*
 * Handles whether the user confirmed a permission preview. If they did, it shows the tip dialog
 * and requests the group's permissions through PermissionX. A full grant runs allow and records a
 * time for each granted permission. A partial grant or a declined preview goes to
 * AllowPermissionUseCase.deniedBlock.
 */
package com.lanrania.permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.lanrania.permission.data.PermissionParis
import com.lanrania.permission.data.TimeDataSource

internal class PreviewDialogCallback(
    private val context: FragmentActivity,
    private val paris: PermissionParis,
    private val timeLimitTag: String,
    private val deniedMessage: String,
    private val allow: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // The dialog is created in both branches but shown only when the user confirmed.
        val dialog = PermissionTipMaskDialog(context, paris = paris)
        if (confirmed) {
            dialog.show()
            PermissionX.init(context)
                .permissions(paris.list)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        allow.invoke()
                        for (permission in grantedList) {
                            TimeDataSource.updateTime(context, permission)
                        }
                    } else {
                        AllowPermissionUseCase.deniedBlock(
                            context = context,
                            timeLimitTag,
                            deninedMessage = deniedMessage
                        )
                    }
                    // The tip stays on screen while the system request is open and is dismissed
                    // once any result arrives.
                    dialog.dismiss()

                }
        } else {
            AllowPermissionUseCase.deniedBlock(
                context = context,
                timeLimitTag,
                deninedMessage = deniedMessage
            )
        }
    }

}
