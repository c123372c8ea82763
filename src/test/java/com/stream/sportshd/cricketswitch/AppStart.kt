package com.stream.sportshd.cricketswitch

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start: launches the app as a user would and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        AppRunner.launch()
        var last: String? = null
        AppRunner.runUntil(60) {
            val now = AppRunner.destination()
            // Prints each screen only once, when it changes.
            if (now != last) println("screen: $now").also { last = now }
            // Stops once leagues shows more than three texts. Nothing is asserted here; the result
            // is only printed.
            now == "leaguesFragment" && AppRunner.visibleTexts().size > 3
        }
        println("screen: ${AppRunner.destination()}")
        AppRunner.visibleTexts().forEach { println("  $it") }
    }
}
