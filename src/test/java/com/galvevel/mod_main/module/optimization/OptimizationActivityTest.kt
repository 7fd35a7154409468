/*
 * Starts OptimizationActivity with type 1 and a title, then turns on its three switches in order.
 * tap waits until the switch state flips, then runs 600 ms more of the main looper for delayed
 * steps. The hand hint moves to the next switch that is off and is gone once all three are on.
 * Only then is the confirm button enabled, and turning a switch off again disables it.
 */
package com.galvevel.mod_main.module.optimization

import android.content.Intent
import android.os.Looper
import android.view.View
import com.galvevel.testsupport.idleUntil
import com.galvevel.testsupport.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OptimizationActivityTest {

    @Test
    fun typeOneSwitchesTurnOnThroughRewardVideosThenConfirmOpens() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OptimizationActivity::class.java)
            .putExtra("type", 1).putExtra("title", "赤焰M416")
        val activity = Robolectric.buildActivity(OptimizationActivity::class.java, intent).setup().get()
        val b = activity.mBinding
        val switches = listOf(b.ivWuzhangai, b.ivXuanfuchuang, b.ivBaohu)
        val hands = listOf(b.ivWuzhangaiHand, b.ivXuanfuchuangHand, b.ivBaohuHand)
        // Index of the visible hand, or -1 when none is shown.
        fun hand() = hands.indexOfFirst { it.visibility == View.VISIBLE }
        fun tap(view: View, done: () -> Boolean) {
            view.performClick()
            idleUntil(done = done)
            // Extra looper time for delayed work after the flip, such as moving the hand.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }

        assertEquals("赤焰M416", activity.title)
        // Type 1 hides both config titles and the config block.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b.tvConfigTitle, b.llConfig, b.tvConfigTitle2).map { it.visibility })
        assertEquals("立即开启", b.tvConfirm.text.toString())
        assertFalse(b.tvConfirm.isEnabled)
        assertEquals(0, hand())

        for (i in 0..2) {
            tap(switches[i]) { switches[i].isSelected }
            assertEquals(List(i + 1) { true }, switches.take(i + 1).map { it.isSelected })
            // i=0 puts the hand at 1, i=1 at 2, and i=2 hides it (-1).
            assertEquals(if (i < 2) i + 1 else -1, hand())
            assertEquals(i == 2, b.tvConfirm.isEnabled)
        }

        tap(b.tvConfirm) { latestToast() == "开启成功" }
        assertEquals("开启成功", latestToast())

        // Turning the first switch off brings the hand back to it and disables confirm again.
        tap(switches[0]) { !switches[0].isSelected }
        assertEquals(0, hand())
        assertFalse(b.tvConfirm.isEnabled)
    }
}
