/*
 * Checks that AppConstantUtils takes its keys and the user-system flag from manifest meta-data,
 * and that a second init does not read them again.
 */
package com.lanrania.lib_base.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppConstantUtilsTest {

    @Test
    fun initReadsManifestMetaDataOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The live meta-data Bundle, so changes to it are what a new init would see.
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData
        val given = metaData.getString("UM_KEY")
        fun values() = listOf(AppConstantUtils.umKey, AppConstantUtils.wxKey, AppConstantUtils.useUserSystem, AppConstantUtils.alyAuthKey)
        // MsApplication.onCreate has already called init.
        val manifest = listOf(given, metaData.getString("WX_KEY"), metaData.getBoolean("USE_USER_SYSTEM"), metaData.getString("ALY_AUTH_KEY"))
        // The values match the manifest because MsApplication.onCreate has already run init before
        // the test.
        assertEquals(manifest, values())
        try {
            metaData.putString("UM_KEY", "changed")
            // A second init after UM_KEY changed must leave every value as first read.
            AppConstantUtils.init(app)
            assertEquals(manifest, values())
        } finally {
            // Restored so other tests see the manifest's own UM_KEY.
            metaData.putString("UM_KEY", given)
        }
    }
}
