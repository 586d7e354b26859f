/*
 * Tests PermissionHelper under Robolectric. The tests cover which storage permissions it lists per
 * SDK level, and that checkAndReqPermission requests only what is missing, with the given request
 * code. They also check that a second request for a permission within a day opens a dialog leading
 * to the app's settings, and that after a day the system prompt appears again.
 */
package com.lanrania.lib_base.ext

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PermissionGroupInfo
import android.os.Build
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.lanrania.lib_base.ext.PermissionHelper.requestPermission
import com.lanrania.lib_base.mmkv.MMKVUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume, so permission requests and
     * dialogs can be shown from it.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun permissionListFollowsSdkLevel() {
        val sdk = Build.VERSION.SDK_INT
        fun at(level: Int): List<String> {
            // SDK_INT is overwritten by reflection; getPermissionList reads it on every call.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", level)
            return PermissionHelper.getPermissionList()
        }
        // The finally block puts the real level back, since SDK_INT is static and shared by later
        // tests.
        try {
            assertEquals(listOf(READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, READ_MEDIA_VIDEO), at(33))
            assertEquals(listOf(READ_EXTERNAL_STORAGE), at(32))
            assertEquals(listOf(READ_EXTERNAL_STORAGE), at(30))
            // At level 29 the list also holds WRITE_EXTERNAL_STORAGE, ahead of READ.
            assertEquals(listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), at(29))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun checkAndReqAsksOnlyForMissingPermissions() {
        val activity = activity()
        shadowOf(app).grantPermissions(CAMERA)
        // An empty array counts as all granted and asks nothing.
        assertTrue(PermissionHelper.checkAndReqPermission(activity, emptyArray(), 1))
        assertTrue(PermissionHelper.checkAndReqPermission(activity, arrayOf(CAMERA), 1))
        // When everything is granted no request is made, so nothing was recorded.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertFalse(PermissionHelper.checkAndReqPermission(activity, arrayOf(CAMERA, RECORD_AUDIO), 7))
        val asked = shadowOf(activity).lastRequestedPermission
        // Only the missing RECORD_AUDIO is asked, with the caller's request code 7.
        assertArrayEquals(arrayOf(RECORD_AUDIO), asked.requestedPermissions)
        assertEquals(7, asked.requestCode)
        assertThrows(IllegalArgumentException::class.java) {
            // Passing an Application instead of an Activity is rejected with
            // IllegalArgumentException.
            PermissionHelper.checkAndReqPermission(app, arrayOf(CAMERA), 1)
        }
    }

    @Test
    fun secondRequestWithinADayOpensSettingsDialog() {
        // The system declares the camera group; the settings dialog lists it.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.CAMERA"; labelRes = android.R.string.ok
        })
        val activity = activity()
        fun request() {
            activity.requestPermission(arrayOf(CAMERA), null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        request()
        val prompt = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(CAMERA), prompt.requestedPermissions)
        // The first request stores its time in MMKV under the permission name itself.
        assertTrue(System.currentTimeMillis() - MMKVUtils.get(CAMERA, 0L) < 60_000)

        request()
        // Within a day the second request asks the system for nothing new; the same recorded
        // request is still the last one.
        assertSame(prompt, shadowOf(activity).lastRequestedPermission)
        val dialog = ShadowDialog.getLatestDialog() as com.permissionx.guolindev.dialog.DefaultDialog
        assertTrue(dialog.isShowing)
        // The dialog's positive button opens this app's details page in system settings.
        dialog.getPositiveButton().performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Moving the stored time back 25 hours puts the last request more than a day in the past,
        // so the next request prompts again.
        MMKVUtils.save(CAMERA, System.currentTimeMillis() - 25 * 3_600_000L)
        request()
        assertNotSame(prompt, shadowOf(activity).lastRequestedPermission)
    }
}
