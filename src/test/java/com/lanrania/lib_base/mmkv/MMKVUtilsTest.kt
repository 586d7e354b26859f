package com.lanrania.lib_base.mmkv

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MMKVUtilsTest {

    @Test
    fun valuesSurviveRestart() {
        // One value of each stored type: String, Boolean, Int and Long.
        MMKVUtils.save("s", "text")
        MMKVUtils.save("b", true)
        MMKVUtils.save("i", 42)
        // Above Int range, so this checks that the Long is stored without truncation.
        MMKVUtils.save("l", 1_700_000_000_123L)
        // A restarted process has no preferences in memory: drop the framework's cache and
        // initialise MMKV again, as MsApplication does, so every value is read from disk.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals("text", MMKVUtils.get("s", ""))
        assertEquals(true, MMKVUtils.get("b", false))
        assertEquals(42, MMKVUtils.get("i", 0))
        assertEquals(1_700_000_000_123L, MMKVUtils.get("l", 0L))
        // Keys never saved give the default of the asked type.
        assertEquals("d", MMKVUtils.get("none", "d"))
        assertEquals(7L, MMKVUtils.get("none", 7L))
    }
}
