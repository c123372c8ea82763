package com.stream.sportshd.cricketswitch

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.android.gms.ads.AdView
import com.startapp.sdk.ads.banner.Banner
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appdetails.SponsorAd
import com.stream.sportshd.cricketswitch.repository.model.servers.ServersItem
import com.stream.sportshd.cricketswitch.stubserver.StubAds
import com.stream.sportshd.cricketswitch.stubserver.StubData
import com.stream.sportshd.cricketswitch.stubserver.StubServer
import com.stream.sportshd.cricketswitch.ui.player.PlayerFragment
import com.stream.sportshd.cricketswitch.utils.extensions.getIntPreference
import com.stream.sportshd.cricketswitch.utils.extensions.getStringPreference
import com.stream.sportshd.cricketswitch.utils.extensions.putLongPreference
import com.stream.sportshd.cricketswitch.utils.extensions.putStringPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Every view getter re-reads on each access, because the player and its views are replaced
     * when the fragment is recreated or the screen stops and resumes.
     */
    private val activity get() = AppRunner.activity
    private val host get() = AppRunner.navHost
    private val playerView get() = activity.findViewById<PlayerView>(R.id.playerView)
    private val player get() = playerView.player as ExoPlayer
    private val progressBar get() = activity.findViewById<View>(R.id.progressBar)
    private val banner get() = activity.findViewById<ViewGroup>(R.id.bannerAdHostedViewPlayerScreen)
    private val fullScreen get() = playerView.findViewById<ImageView>(R.id.ivExoFullScreen)
    /**
     * The stub server's base URL is used as a prefix here, so it has to end with a slash.
     */
    private val hls get() = StubServer.start() + "live/s501/index.m3u8"

    /**
     * StubAds is shared by every test in the run, so a test that made ad loads fail would make
     * every later banner fall through.
     */
    @After
    fun tearDown() {
        StubAds.failLoads = false
    }

    /** Starts the app up to the leagues and returns the arguments the app carries from there on. */
    private fun start(data: () -> Unit = {}): Bundle {
        AppRunner.launch(data)
        assertTrue(AppRunner.runUntil(40) { AppRunner.destination() == "leaguesFragment" })
        return host.navController.currentBackStackEntry!!.arguments!!
    }

    /** Navigates to the player as ServersFragment does: appSettings, appDetails, selectedServer. */
    private fun openPlayer(args: Bundle, url: String, details: AppDetails? = null): PlayerFragment {
        host.navController.navigate(R.id.playerFragment, Bundle().apply {
            putSerializable("appSettings", args.getSerializable("appSettings"))
            putSerializable("appDetails", details ?: args.getSerializable("appDetails"))
            putSerializable("selectedServer", ServersItem(serverName = "Server 1", securedServerUrl = url))
        })
        // Runs the posted navigation so the player fragment exists and is primary before the cast
        // below.
        idle(0)
        return host.childFragmentManager.primaryNavigationFragment as PlayerFragment
    }

    /**
     * Each call adds 100 ms, so idle(1) advances 1.1 s and work timed exactly on a second boundary
     * has fired.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 100))

    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)

    /**
     * `and` binds tighter than `!=`, so these read as (mask and flag) != 0.
     */
    private fun barsShown() = activity.window.insetsController!!.requestedVisibleTypes and WindowInsets.Type.systemBars() != 0
    private fun screenKeptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun serverRowOpensThePlayerOnTheChosenStream() {
        val args = start()
        val toolbar = activity.findViewById<View>(R.id.toolbar)
        assertTrue(barsShown())
        // A copy of the leagues arguments, so the back stack entry read by start() is not changed;
        // 1101 is the stub's id for "Match 1".
        host.navController.navigate(R.id.serversFragment, Bundle(args).apply { putInt("scheduleId", 1101) })
        assertTrue(AppRunner.runUntil(20) { AppRunner.visibleTexts().contains("Server 1") })
        val row = activity.findViewById<ViewGroup>(R.id.recyclerview_servers).getChildAt(0)
        assertEquals("Server 1", row.findViewById<TextView>(R.id.serverNameText).text)
        row.performClick()
        assertTrue(AppRunner.runUntil(10) { AppRunner.destination() == "playerFragment" })
        val item = player.currentMediaItem!!.localConfiguration!!
        assertEquals(hls, item.uri.toString())
        assertEquals("application/x-mpegURL", item.mimeType)
        assertTrue(player.playWhenReady)
        // The playlist comes from the stub server, and the indicator goes once the player is ready.
        assertTrue(AppRunner.runUntil(10) { player.playbackState >= Player.STATE_READY })
        // The stub playlist lasts 2000 ms, which is also why the player reaches STATE_ENDED soon
        // after opening.
        assertEquals(2000L, player.duration)
        assertEquals(View.INVISIBLE, progressBar.visibility)
        // While playing: screen kept on, toolbar gone, system bars hidden.
        assertTrue(screenKeptOn())
        assertEquals(View.GONE, toolbar.visibility)
        assertFalse(barsShown())
        // Kept before going back, because after that `player` reads from a view whose player has
        // been released or replaced.
        val played = player
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals("serversFragment", AppRunner.destination())
        assertTrue(played.isReleased)
        assertFalse(screenKeptOn())
        assertTrue(barsShown())
        assertEquals(View.VISIBLE, toolbar.visibility)
    }

    @Test
    fun eachKindOfUrlGetsItsSourceAndErrorsTakeTheirPath() {
        val args = start()
        val base = StubServer.start() + "live/s501/"
        val kinds = mapOf(
            base + "manifest.mpd" to "application/dash+xml",
            base + "stream.ism/Manifest" to "application/vnd.ms-sstr+xml",
            base + "video.mp4" to null,
            base.replace("http", "rtsp") + "stream" to "application/x-rtsp",
        )
        // The map keeps insertion order, so RTSP is opened last and its player is still showing
        // for the error checks below.
        for ((url, mime) in kinds) {
            openPlayer(args, url)
            assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            // The URL is the assertion message, so a failure names which kind of stream got the
            // wrong MIME type.
            assertEquals(url, mime, player.currentMediaItem!!.localConfiguration!!.mimeType)
            assertTrue(player.playWhenReady)
            // A source that cannot load may already have failed, which also counts as having been
            // started.
            assertTrue(player.playbackState != Player.STATE_IDLE || player.playerError != null)
            if (mime != "application/x-rtsp") host.navController.popBackStack()
        }
        // Any other error (here RTSP, which the stand-in cannot play) leaves the player stopped with it.
        assertTrue(AppRunner.runUntil(5) { player.playerError != null })
        idle(3)
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertNotNull(player.playerError)
        host.navController.popBackStack()
        // Behind the live window: back to the default position and prepared again; the indicator follows.
        val fragment = openPlayer(args, hls)
        assertTrue(AppRunner.runUntil(10) { player.playbackState == Player.STATE_ENDED })
        assertEquals(View.INVISIBLE, progressBar.visibility)
        // Stopping first leaves the player idle, so the BUFFERING state checked below can only
        // come from the error handler preparing again.
        player.stop()
        fragment.onPlayerError(PlaybackException("behind", null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW))
        assertEquals(0L, player.currentPosition)
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
        assertEquals(View.VISIBLE, progressBar.visibility)
        assertTrue(AppRunner.runUntil(10) { progressBar.visibility == View.INVISIBLE })
    }

    @Test
    fun fullScreenButtonTurnsTheScreenAndBackLeavesFullScreenFirst() {
        val args = start()
        openPlayer(args, hls)
        fullScreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(R.drawable.exo_icon_fullscreen_exit, shadowOf(fullScreen.drawable).createdFromResId)
        // Requesting an orientation does not change the configuration in this runner, so the
        // rotation is applied by hand.
        rotate("+land", Configuration.ORIENTATION_LANDSCAPE)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView.resizeMode)
        assertEquals(View.GONE, banner.visibility)
        fullScreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(R.drawable.exo_icon_fullscreen_enter, shadowOf(fullScreen.drawable).createdFromResId)
        rotate("+port", Configuration.ORIENTATION_PORTRAIT)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, playerView.resizeMode)
        assertEquals(View.VISIBLE, banner.visibility)
        fullScreen.performClick()
        // Kept because the button leaves the activity with the player view once back navigates
        // away.
        val button = fullScreen
        // Full screen is on here: one back press restores portrait and the enter icon and still
        // leaves the player.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(R.drawable.exo_icon_fullscreen_enter, shadowOf(button.drawable).createdFromResId)
        assertEquals("leaguesFragment", AppRunner.destination())
    }

    private fun rotate(qualifiers: String, orientation: Int) {
        RuntimeEnvironment.setQualifiers(qualifiers)
        // Copies the current configuration so that only the orientation differs.
        AppRunner.controller.configurationChange(Configuration(activity.resources.configuration).apply { this.orientation = orientation })
        idle(0)
    }

    @Test
    fun bannerComesFromTheFirstSourceInPriority() {
        val args = start()
        val details = args.getSerializable("appDetails") as AppDetails
        val sponsor = SponsorAd(adUrlImage = StubServer.start() + "sponsor.png", clickAdToGo = "https://example.org/sponsor", isAdShow = true)
        // All five sponsor entries are the same, so whichever one is shown, its click opens the
        // same link.
        openPlayer(args, hls, details.copy(isSponsorAdsShow = true, sponsorAds = List(5) { sponsor }))
        assertTrue(banner.getChildAt(0) is ImageView)
        banner.performClick()
        assertEquals("https://example.org/sponsor", shadowOf(activity).nextStartedActivity.dataString)
        host.navController.popBackStack()
        openPlayer(args, hls)
        assertTrue(banner.getChildAt(0) is AdView)
        host.navController.popBackStack()
        StubAds.failLoads = true
        openPlayer(args, hls)
        // With AdMob loads failing, the StartApp banner is the second child of the host.
        assertTrue(banner.getChildAt(1) is Banner)
        host.navController.popBackStack()
        // No sponsor flag and both networks off: the host stays empty.
        openPlayer(args, hls, details.copy(isAdmobAdsShow = false, isStartAppAdsShow = false))
        assertEquals(0, banner.childCount)
    }

    @Test
    fun timedInterstitialsFollowWatchTimeAndTheDailyCap() {
        val args = start()
        val details = (args.getSerializable("appDetails") as AppDetails)
            .copy(isAdsInterval = true, adsIntervalTime = 1, adsIntervalCount = 2)
        // Read with a default of 1, so 1 means no ad counted yet; with adsIntervalCount = 2 the
        // count stops at 3.
        fun seen() = intPref("keyIntervalAdCount")
        // 58 of the 60 seconds were watched before: the first ad comes 2 s in, and counts once dismissed.
        putLongPreference("keyPlayerScreenWatchTime", 58L).subscribe()
        openPlayer(args, hls, details)
        idle(1)
        assertEquals(1, seen())
        idle(2)
        assertEquals(2, seen())
        assertEquals(LocalDate.now().toString(), stringPref("keyIntervalAdSeenLastDate"))
        // The next ad needs another full 60 s of watching.
        idle(60)
        assertEquals(3, seen())
        // Two ads today is the cap, so the count stays at 3.
        idle(120)
        assertEquals(3, seen())
        host.navController.popBackStack()
        // Today's cap is reached: no more ads; from another day the count starts again.
        openPlayer(args, hls, details)
        idle(61)
        assertEquals(3, seen())
        host.navController.popBackStack()
        // Yesterday's date resets the count to its default of 1, and the one ad after 61 s makes
        // it 2.
        putStringPreference("keyIntervalAdSeenLastDate", LocalDate.now().minusDays(1).toString()).subscribe()
        openPlayer(args, hls, details)
        idle(61)
        assertEquals(2, seen())
    }

    /**
     * These only work if the preference is delivered synchronously on subscribe; otherwise the
     * initial value is returned. A null value fails the test.
     */
    private fun intPref(key: String): Int { var v = 0; getIntPreference(key, 1).subscribe { v = it!! }; return v }
    private fun stringPref(key: String): String { var v = ""; getStringPreference(key, "").subscribe { v = it!! }; return v }

    @Test
    fun liveSettingsDetailsAndUsbDebuggingReachThePlayer() {
        val args = start()
        // Set before the player opens, so the USB guard finds debugging already on when the cable
        // broadcast arrives.
        Settings.Secure.putInt(activity.contentResolver, Settings.Global.ADB_ENABLED, 1)
        openPlayer(args, hls)
        // USB debugging on and a cable plugged in: the guard asks to turn it off.
        activity.sendBroadcast(Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", true))
        idle(0)
        assertTrue(AppRunner.visibleTexts().contains(activity.getString(R.string.usb_detecting_dialogue_title)))
        dialogButton(R.id.btnPositive).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.sendBroadcast(Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", false))
        idle(0)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // A newer minimum version: force update; Cancel stays when the message may be dismissed.
        StubData.set("AppSettings/minimumVersionSupport", "80")
        assertTrue(AppRunner.runUntil(10) { AppRunner.visibleTexts().contains(activity.getString(R.string.str_force_update)) })
        dialogButton(R.id.btnNegative).performClick()
        assertFalse(activity.isFinishing)
        // The app is suspended (details are read again on the next settings change): Install opens the new
        // app's store page and closes this one.
        StubData.set("AppDetails/isSuspendApp", "true")
        // A changed settings value makes the details be read again, which is how the suspend flag
        // reaches the player.
        StubData.set("AppSettings/minimumVersionSupport", "75")
        assertTrue(AppRunner.runUntil(10) { AppRunner.visibleTexts().contains("This app has moved to a new version.") })
        dialogButton(R.id.btnPositive).performClick()
        assertEquals("market://details?id=com.stream.sportshd.cricketswitch", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun playerIsReleasedOnStopAndResumedWhereItWas() {
        val args = start()
        openPlayer(args, hls)
        assertTrue(AppRunner.runUntil(10) { player.playbackState == Player.STATE_READY })
        player.seekTo(1500)
        player.pause()
        val first = player
        // Pausing first means the saved state has playWhenReady false, which the new player must
        // restore with the 1500 ms position.
        AppRunner.controller.pause().stop()
        assertTrue(first.isReleased)
        assertFalse(screenKeptOn())
        AppRunner.controller.start().resume()
        assertNotSame(first, player)
        assertEquals(1500L, player.currentPosition)
        assertFalse(player.playWhenReady)
        assertTrue(screenKeptOn())
    }

    @Test
    fun aClosedPlayerIsNotKeptByTheActivity() {
        val args = start()
        val closed = WeakReference(openPlayer(args, hls))
        host.navController.popBackStack()
        // Pending posts that may still hold the fragment run before collection is tried.
        idle(1)
        // A single gc() call does not guarantee collection, so it is repeated with short pauses.
        repeat(10) { System.gc(); Thread.sleep(50) }
        assertNull(closed.get())
    }
}
