package com.stream.sportshd.cricketswitch

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.envelope.SecurePreferences
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.startapp.sdk.ads.banner.Banner
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appdetails.SponsorAd
import com.stream.sportshd.cricketswitch.stubserver.StubAds
import com.stream.sportshd.cricketswitch.stubserver.StubData
import com.stream.sportshd.cricketswitch.ui.main.MainActivity
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.getPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * onBackPressed is deprecated but is what these tests drive.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class MainHomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every rate path opens this http store listing.
     */
    private val store = "http://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch"

    @After
    fun tearDown() {
        StubAds.failLoads = false
    }

    @Test
    fun rootedOrEmulatorDevicesAreRefusedAndAPlainPhoneGoesOn() {
        toLeagues()
        assertFalse(AppRunner.activity.isFinishing)

        // An emulator-style fingerprint must close the app with the emulator toast.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:14/UE1A/1:userdebug/dev-keys")
        val emulator = AppRunner.launch()
        assertTrue(AppRunner.runUntil(5) { emulator.isFinishing })
        assertTrue(ShadowToast.showedCustomToast(app.getString(R.string.emultor_detection_error_message), R.id.tvToastMsgId))

        // Reset first, so the emulator fingerprint does not decide the rooted case.
        ShadowBuild.reset()
        // test-keys alone makes RootChecker report a rooted device.
        ShadowBuild.setTags("test-keys")
        val rooted = AppRunner.launch()
        assertTrue(AppRunner.runUntil(5) { rooted.isFinishing })
        assertTrue(ShadowToast.showedCustomToast(app.getString(R.string.root_detection_error_message), R.id.tvToastMsgId))
    }

    @Test
    fun newAppPackageOpensItsListingThenTheWebListingElseTheAppStays() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once activities are checked, startActivity fails unless an installed activity matches.
        // That failure is how each fallback is reached.
        shadowOf(app).checkActivities(true)
        handle("market")
        var activity = launchWithNewApp()
        assertEquals("market://details?id=new.app", started(activity)?.dataString)
        assertTrue(activity.isFinishing)

        // With no market handler, the https web listing is opened instead.
        shadowOf(app.packageManager).removeActivity(ComponentName("handler.market", "Handler"))
        handle("https")
        activity = launchWithNewApp()
        assertEquals("https://play.google.com/store/apps/details?id=new.app", started(activity)?.dataString)
        assertTrue(activity.isFinishing)

        shadowOf(app.packageManager).removeActivity(ComponentName("handler.https", "Handler"))
        activity = launchWithNewApp()
        // With no handler at all, nothing starts and the activity stays open.
        assertNull(started(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backAsksForARatingOnLeaguesClosesTheDrawerAndPopsElsewhere() {
        val args = toLeagues()
        val activity = AppRunner.activity
        // Back on leagues asks for a rating instead of leaving.
        activity.onBackPressed()
        assertTrue(AppRunner.visibleTexts().contains(app.getString(R.string.str_rate_dialogue_title)))
        tap(app.getString(R.string.str_rate_now))
        var rated = ""
        // Rate now stores "1" under keyIsRatted.
        getPref("keyIsRatted", "defaultString").subscribe { rated = it!! }
        assertEquals("1", rated)
        assertEquals(store, started(activity)?.dataString)
        assertFalse(activity.isFinishing)

        // With the drawer open, back only closes it.
        openHome(args)
        openDrawer()
        activity.onBackPressed()
        frames()
        assertFalse(drawer().isDrawerOpen(GravityCompat.START))
        assertEquals("homeFragment", AppRunner.destination())
        activity.onBackPressed()
        idle()
        assertEquals("leaguesFragment", AppRunner.destination())
        // Once rated, back on leagues finishes with no dialog.
        activity.onBackPressed()
        assertFalse(AppRunner.visibleTexts().toString(), NotificationUtil.isDialogShowing())
        assertTrue(activity.isFinishing)

        // Clearing the prefs forgets the rating, so a new activity asks again, and Later then
        // finishes.
        SecurePreferences.clear()
        val other = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navController(other).navigate(R.id.leaguesFragment, args)
        idle()
        other.onBackPressed()
        tap(app.getString(R.string.str_rate_later))
        assertTrue(other.isFinishing)
    }

    @Test
    fun drawerIsUnlockedOnHomeOnlyAndItsMenuSendsItsIntents() {
        val args = toLeagues()
        val activity = AppRunner.activity
        // The drawer is locked closed on leagues.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer().getDrawerLockMode(GravityCompat.START))
        openHome(args)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer().getDrawerLockMode(GravityCompat.START))

        fun choose(item: Int): Intent? {
            openDrawer()
            activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
            frames()
            assertFalse(drawer().isDrawerOpen(GravityCompat.START))
            return started(activity)
        }
        val share = choose(R.id.nav_share)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.stream.sportshd.cricketswitch"))
        assertEquals(store, choose(R.id.nav_rate)?.dataString)
        assertEquals("market://search?q=pub:ExampleDeveloper", choose(R.id.nav_more)?.dataString)
        // Before handlers are checked, Email Us starts nothing.
        assertNull(choose(R.id.email_us))

        // From here intents need a handler. With only http handled, More Apps falls back to the
        // developer web page.
        shadowOf(app).checkActivities(true)
        handle("http")
        val gmail = ComponentName("com.google.android.gm", "Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(gmail)
        // An activity in this package that takes SEND of message/rfc822 makes Email Us target that
        // package.
        shadowOf(app.packageManager).addIntentFilterForActivity(gmail, IntentFilter(Intent.ACTION_SEND, "message/rfc822").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val email = choose(R.id.email_us)!!
        assertEquals("com.google.android.gm", email.`package`)
        assertEquals("support@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("http://play.google.com/store/apps/developer?id=ExampleDeveloper", choose(R.id.nav_more)?.dataString)
    }

    @Test
    fun homeTilesRunBehindTheInterstitialGateAndAskForANetwork() {
        val args = toLeagues()
        openHome(args)
        val activity = AppRunner.activity
        AppRunner.online(false)
        // Offline, the tile shows no-internet instead of acting. Retry, once online, runs it.
        activity.findViewById<View>(R.id.rlRateApp).performClick()
        assertTrue(AppRunner.visibleTexts().contains(app.getString(R.string.str_no_internet)))
        assertNull(started(activity))
        AppRunner.online(true)
        tap(app.getString(R.string.str_retry))
        idle()
        assertEquals(store, started(activity)?.dataString)

        // The loaded AdMob interstitial is shown on every second click; the tile's job then waits for it to close.
        fun tile(id: Int): Pair<Boolean, Intent?> {
            activity.findViewById<View>(id).performClick()
            val now = started(activity)
            idle()
            return (now != null) to (now ?: started(activity))
        }
        val share = tile(R.id.rlShareApp)
        val more = tile(R.id.rlMoreApps)
        // Of two consecutive tile clicks, exactly one is held by the interstitial.
        assertNotEquals(share.first, more.first)
        assertEquals(Intent.ACTION_SEND, share.second?.action)
        assertEquals("market://search?q=pub:ExampleDeveloper", more.second?.dataString)
        // Watch Live returns to the leagues screen.
        tile(R.id.rlWatchLive)
        assertEquals("leaguesFragment", AppRunner.destination())
    }

    @Test
    fun homeAsksForNotificationsAndExplainsARefusal() {
        val args = toLeagues()
        val activity = AppRunner.activity
        // Denied up front, so the request openHome makes is answered with a refusal.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openHome(args)
        deny(activity)
        assertTrue(AppRunner.visibleTexts().contains(app.getString(R.string.str_permission_desc)))
        tap(app.getString(R.string.str_permission_allow))
        val settings = started(activity)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.stream.sportshd.cricketswitch", settings.dataString)

        openHome(args)
        // With a rationale allowed, Allow asks again rather than opening settings. A second
        // refusal plus Cancel closes the app.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val first = deny(activity)
        tap(app.getString(R.string.str_permission_allow))
        assertNotEquals(first, shadowOf(activity).lastRequestedPermission)
        deny(activity)
        tap(app.getString(R.string.str_cancel))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeSetsUpItsAdsOnReturnFromSettingsWithNotificationsGranted() {
        val args = toLeagues()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openHome(args)
        deny(AppRunner.activity)
        tap(app.getString(R.string.str_permission_allow))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The full restart cycle is what sets up the ads once notifications are granted.
        AppRunner.controller.pause().stop().restart().start().resume()
        idle()
        assertTrue(AppRunner.activity.findViewById<FrameLayout>(R.id.bannerAdHostedView).getChildAt(0) is AdView)
    }

    @Test
    fun homeAdsGoSponsorThenAdMobThenStartApp() {
        val args = toLeagues()
        val details = args.getSerializable("appDetails") as AppDetails
        fun banner(details: AppDetails): List<View> {
            // The args are copied, so each call opens home with only this details change.
            openHome(Bundle(args).apply { putSerializable("appDetails", details) })
            val host = AppRunner.activity.findViewById<FrameLayout>(R.id.bannerAdHostedView)
            return (0 until host.childCount).map { host.getChildAt(it) }
        }
        val sponsor = SponsorAd(adUrlImage = "file:///sponsor.png", clickAdToGo = "https://sponsor.example/", isAdShow = true)
        val sponsored = banner(details.copy(isSponsorAdsShow = true, sponsorAds = listOf(sponsor)))
        assertTrue(sponsored.single() is ImageView)
        (sponsored.single().parent as View).performClick()
        assertEquals("https://sponsor.example/", started(AppRunner.activity)?.dataString)

        assertTrue(banner(details).single() is AdView)
        StubAds.failLoads = true
        // When AdMob fails to load, StartApp is added after the AdMob view.
        assertEquals(listOf(AdView::class.java, Banner::class.java), banner(details).map { it.javaClass })
        StubAds.failLoads = false
        assertTrue(banner(details.copy(isAdmobAdsShow = false)).single() is Banner)
        // Without AdMob the StartApp interstitial gates the tiles, on every click.
        AppRunner.activity.findViewById<View>(R.id.rlRateApp).performClick()
        assertNull(started(AppRunner.activity))
        idle()
        assertEquals(store, started(AppRunner.activity)?.dataString)
    }

    @Test
    fun homeHearsLiveDetailsAndShowsUpdateAndSuspendDialogs() {
        val args = toLeagues()
        openHome(args)
        val activity = AppRunner.activity
        StubData.set("AppDetails/minimumVersionSupport", "80")
        // Each details change here is paired with a higher appCacheId: 2.0, then 3.0.
        StubData.set("AppSettings/appCacheId", "2.0")
        assertTrue(AppRunner.runUntil(20) { AppRunner.visibleTexts().contains(app.getString(R.string.str_force_update)) })
        tap(app.getString(R.string.str_cancel))
        assertFalse(activity.isFinishing)

        StubData.set("AppDetails/newAppPackage", "\"new.app\"")
        StubData.set("AppDetails/isSuspendApp", "true")
        StubData.set("AppSettings/appCacheId", "3.0")
        assertTrue(AppRunner.runUntil(20) { AppRunner.visibleTexts().contains("This app has moved to a new version.") })
        tap(app.getString(R.string.str_install))
        assertEquals("market://details?id=new.app", started(activity)?.dataString)
        assertTrue(activity.isFinishing)
    }

    /**
     * Each idle is half a second of looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun started(activity: MainActivity): Intent? = shadowOf(activity).nextStartedActivity

    private fun drawer(): DrawerLayout = AppRunner.activity.findViewById(R.id.drawer_layout)

    private fun openDrawer() {
        drawer().openDrawer(GravityCompat.START)
        frames()
        assertTrue(drawer().isDrawerOpen(GravityCompat.START))
    }

    /** Draws the window frame by frame for a second, as a screen would, so the drawer's slide runs. */
    private fun frames() {
        val root = AppRunner.activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // 50 frames of 20 ms make one second.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.draw(Canvas(bitmap))
        }
    }

    private fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController

    /** Starts the app and returns the arguments the splash screen handed to the leagues screen. */
    private fun toLeagues(): Bundle {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppRunner.launch()
        assertTrue(AppRunner.runUntil(30) { AppRunner.destination() == "leaguesFragment" })
        // Drops startup intents, so started() sees only the test's own.
        shadowOf(AppRunner.activity).clearNextStartedActivities()
        return navController(AppRunner.activity).currentBackStackEntry!!.arguments!!
    }

    private fun openHome(args: Bundle) {
        navController(AppRunner.activity).navigate(R.id.homeFragment, args)
        idle()
    }

    private fun launchWithNewApp(): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("newAppPackage", "new.app")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Installs an app that opens links of [scheme]. */
    private fun handle(scheme: String) {
        val handler = ComponentName("handler.$scheme", "Handler")
        shadowOf(app.packageManager).addActivityIfNotPresent(handler)
        shadowOf(app.packageManager).addIntentFilterForActivity(handler, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    /** Answers the pending notification request with a refusal; returns that request. */
    private fun deny(activity: MainActivity): Any {
        val request = shadowOf(activity).lastRequestedPermission
        // Exactly one permission, POST_NOTIFICATIONS, must be pending.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        return request
    }

    /** Taps the button reading [text] in the open dialog. */
    private fun tap(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Only the latest dialog is searched. The !! fails the test when no view has exactly this
        // text.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        idle()
    }
}
