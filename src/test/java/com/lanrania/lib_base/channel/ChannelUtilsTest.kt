/*
 * Checks that ChannelUtils reads UMENG_CHANNEL from the manifest meta-data on init. For each
 * channel name it checks appChannel, the three channel checks and getNetChannel.
 */
package com.lanrania.lib_base.channel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelUtilsTest {

    @Test
    fun channelChecksFollowManifestMetaData() {
        val app = RuntimeEnvironment.getApplication()
        // This is the live meta-data Bundle of the shadow package info, so a putString here is
        // what the next ChannelUtils.init reads.
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData
        // Saved so the finally block can restore the channel the other tests expect.
        val given = metaData.getString("UMENG_CHANNEL")
        try {
            // channel name -> vivo, xiaomi, oppo checks and the number sent to the ad-config server
            for ((channel, checks, net) in listOf(
                Triple("vivo", "100", 1), Triple("xiaomi", "010", 7),
                Triple("oppo", "001", 4), Triple("huawei", "000", 0)
            )) {
                metaData.putString("UMENG_CHANNEL", channel)
                ChannelUtils.init(app)
                assertEquals(channel, ChannelUtils.appChannel)
                val seen = listOf(ChannelUtils.isVivoChannel(), ChannelUtils.isXmChannel(), ChannelUtils.isOppoChannel())
                // The checks are joined into a 3-digit string of 1s and 0s in vivo, xiaomi, oppo
                // order, so xiaomi must give "010". The channel name labels the failure.
                assertEquals(channel, checks, seen.joinToString("") { if (it) "1" else "0" })
                assertEquals(channel, net, ChannelUtils.getNetChannel())
            }
        } finally {
            // Restoring the meta-data alone is not enough; init must run again to reset
            // ChannelUtils' state.
            metaData.putString("UMENG_CHANNEL", given)
            ChannelUtils.init(app)
        }
    }
}
