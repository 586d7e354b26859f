/*
 * Calls PreviewDialogCallback as a function with the user's answer to the permission preview. true
 * asks the system for the listed permissions while a PermissionTipMaskDialog shows; false does not
 * ask. The callback is checked through shared state: the allow counter, timestamps in the
 * permission_time preferences under each permission or the tag, the latest toast and dialog, and
 * the shadow activity's last permission request.
 */
package com.lanrania.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lanrania.permission.data.PermissionParis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The permission preview's answer: asks the system on confirm, and handles grants and refusals. */
@RunWith(RobolectricTestRunner::class)
class PreviewDialogCallbackTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity, counter and
     * callback.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val paris = PermissionParis("相机权限", "用于拍照", listOf(Manifest.permission.CAMERA))
    private var allowed = 0
    /**
     * The trailing lambda is the allow action; it counts its runs so the tests can check it ran
     * once or never.
     */
    private val callback = PreviewDialogCallback(activity, paris, "camera_tag", "没有相机权限") { allowed++ }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A stored time above 0 marks the key as recorded; a missing key reads as 0.
     */
    private fun recorded(key: String) =
        activity.getSharedPreferences("permission_time", Context.MODE_PRIVATE).getLong(key, 0L) > 0

    @Test
    fun grantedRunsAllowAndRecordsEachPermission() {
        // The permission is already granted, so confirming needs no system answer.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        callback(true)
        idle()
        assertEquals(1, allowed)
        assertTrue(recorded(Manifest.permission.CAMERA))
        // The tag is recorded only on refusal.
        assertFalse(recorded("camera_tag"))
        // A dialog was created but must not be left showing once the grant is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun declinedOrRefusedTellsTheUserAndRecordsTheTag() {
        // Declining the preview asks nothing of the system.
        callback(false)
        idle()
        assertEquals("没有相机权限", ShadowToast.getTextOfLatestToast())
        assertTrue(recorded("camera_tag"))
        assertEquals(null, ShadowDialog.getLatestDialog())
        // No request at all reached the system.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)

        // Confirming shows the tip while the system asks; the user refuses.
        activity.getSharedPreferences("permission_time", Context.MODE_PRIVATE).edit().clear().commit()
        // Clearing the preferences and toasts means the checks below see only the refusal's
        // effects.
        ShadowToast.reset()
        callback(true)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as PermissionTipMaskDialog
        assertTrue(dialog.isShowing)
        val request = shadowOf(activity).lastRequestedPermission
        // The request holds exactly the permissions of the pair, here only the camera.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The refusal is fed back with the request's own code, so the callback recognises the
        // answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(0, allowed)
        assertEquals("没有相机权限", ShadowToast.getTextOfLatestToast())
        assertTrue(recorded("camera_tag"))
        assertFalse(recorded(Manifest.permission.CAMERA))
        // The tip closes once the system's answer has come in.
        assertFalse(dialog.isShowing)
    }
}
