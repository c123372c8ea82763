package com.stream.sportshd.cricketswitch

import com.stream.sportshd.cricketswitch.stubserver.StubData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startRunsFromSplashToTheSampleLeagues() {
        AppRunner.launch()
        // Up to 60 seconds of steps for the leagues screen to show the first sample league.
        val reached = AppRunner.runUntil(60) {
            AppRunner.destination() == "leaguesFragment" && AppRunner.visibleTexts().contains("Premier T20")
        }
        // On failure, the message shows the screen reached and its texts.
        assertTrue("${AppRunner.destination()}: ${AppRunner.visibleTexts()}", reached)
        assertTrue(AppRunner.visibleTexts().containsAll(listOf("One-Day Cup", "Test Series")))
    }

    @Test
    fun missingSettingsShowTheSettingsErrorOnSplash() {
        // AppSettings is removed before launch, so the app must stay on splash with the settings
        // error.
        val activity = AppRunner.launch { StubData.set("AppSettings", null) }
        val message = activity.getString(R.string.app_settings_error)
        assertTrue(AppRunner.runUntil(30) { AppRunner.visibleTexts().contains(message) })
        assertEquals("splashFragment", AppRunner.destination())
    }
}
