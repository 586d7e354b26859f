package com.lanrania.lib_base_ad

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** checkCanLoadAdByTag: the inside judgement of the user's switch, VIP and the interval per tag. */
@RunWith(RobolectricTestRunner::class)
class AdLoadUtilsTest {

    /** Null when the load may go on, else the reported error. */
    private fun refusal(inside: Boolean, on: Boolean, vip: Boolean, tag: String, ignoreInterval: Boolean = false): AdErrorEnum? {
        var result: AdErrorEnum? = null
        var answered = false
        // The callback is expected synchronously: answered is read as soon as the call returns.
        // The last argument, 60, is the interval.
        checkCanLoadAdByTag(inside, on, vip, tag, "test", ignoreInterval, 60) { ok, code, _ ->
            answered = true
            if (!ok) result = code
        }
        assertEquals(true, answered)
        return result
    }

    @Test
    fun switchVipAndIntervalDecideUnlessTheInsideJudgementIsOff() {
        // A tag new on every run, so an interval record left by another run or test can't refuse
        // the first load.
        val tag = "tag" + System.nanoTime()
        // With the inside judgement off, even a switched-off VIP user passes.
        assertNull(refusal(inside = false, on = false, vip = true, tag = "$tag-off"))
        assertEquals(AdErrorEnum.AD_UNSATISFIED_SHOW, refusal(inside = true, on = false, vip = false, tag = tag))
        assertEquals(AdErrorEnum.AD_UNSATISFIED_SHOW, refusal(inside = true, on = true, vip = true, tag = tag))

        // The first load of a tag passes; the next within the interval doesn't, unless told to ignore it.
        assertNull(refusal(inside = true, on = true, vip = false, tag = tag))
        assertEquals(AdErrorEnum.AD_UNSATISFIED_SHOW, refusal(inside = true, on = true, vip = false, tag = tag))
        assertNull(refusal(inside = true, on = true, vip = false, tag = tag, ignoreInterval = true))
        assertNull(refusal(inside = true, on = true, vip = false, tag = "$tag-other"))

        // The form the activity extensions call keeps the same record per tag.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        var ok: Boolean? = null
        // The activity form reads the record the plain form left for tag, so within the interval
        // it refuses.
        checkCanLoadAdByTag(activity, true, true, false, tag, "test", false, 60) { can, _, _ -> ok = can }
        assertEquals(false, ok)
    }
}
