package com.stream.sportshd.cricketswitch

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.startapp.sdk.ads.banner.Banner
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import com.stream.sportshd.cricketswitch.stubserver.StubAds
import com.stream.sportshd.cricketswitch.stubserver.StubData
import com.stream.sportshd.cricketswitch.ui.leagues.LeaguesFragment
import com.stream.sportshd.cricketswitch.utils.extensions.getFloatPref
import com.unity3d.services.banners.BannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LeaguesTest {

    /**
     * failLoads is shared static state. Resetting it keeps a failing-ads test from leaking into
     * the next one.
     */
    @After
    fun restore() {
        StubAds.failLoads = false
    }

    @Test
    fun restListOpensSchedulesThroughTheInterstitial() {
        openLeagues(rest = true)
        assertEquals(listOf("Premier T20", "One-Day Cup", "ad", "Test Series"), rows())
        // On the REST run the banner is the AdMob view carrying the stub's unit id.
        assertEquals("stub-admob-1", (view<ViewGroup>(R.id.bannerAdHostedView).getChildAt(0) as AdView).adUnitId)
        // After the first load the stored leagues version is 1.0.
        assertEquals(1.0f, storedVersion())
        tap("One-Day Cup")
        assertEquals("leaguesFragment", AppRunner.destination()) // the interstitial shows first
        assertTrue(AppRunner.runUntil(10) { AppRunner.destination() == "schedulesFragment" })
        val args = nav().currentBackStackEntry!!.arguments!!
        // Schedules receives the tapped row's league id, sport id and name.
        assertEquals(listOf(12, 1, "One-Day Cup"), listOf(args.getInt("leagueId"), args.getInt("sportId"), args.getString("leagueName")))
        assertFalse((args.getSerializable("appSettings") as AppSettings).isFirebaseDatabaseAccess!!)
        assertTrue(args.containsKey("appDetails"))
    }

    @Test
    fun restListReloadsWhenTheDataVersionRisesAndRetriesOrClosesAfterAnError() {
        openLeagues(rest = true)
        // The name change is paired with a higher version, which is what triggers the reload.
        StubData.set("Leagues/1/0/leagueName", "\"Premier T20 Live\"")
        StubData.set("AppSettings/leaguesDatabaseVersion", "2")
        assertTrue(AppRunner.runUntil(10) { "Premier T20 Live" in rows() })
        assertEquals(2.0f, storedVersion())
        tap("Test Series")
        assertTrue(AppRunner.runUntil(10) { AppRunner.destination() == "schedulesFragment" })
        StubData.set("Leagues/1/0/leagueName", "\"Premier T20 Final\"")
        StubData.set("AppSettings/leaguesDatabaseVersion", "3")
        // A second of steps lets the version rise while schedules is open, before going back.
        AppRunner.runUntil(1) { false }
        nav().popBackStack()
        // Back on leagues, the list shows the change made while away within 3 seconds.
        assertTrue(AppRunner.runUntil(3) { "Premier T20 Final" in rows() })
        // A league entry that is a bare string fails the load. The list empties and a Retry dialog
        // shows.
        StubData.set("Leagues/1", "[\"not a league\"]")
        StubData.set("AppSettings/leaguesDatabaseVersion", "4")
        assertTrue(AppRunner.runUntil(10) { AppRunner.visibleTexts().contains("Retry") })
        assertEquals(emptyList<String>(), rows())
        StubData.set("Leagues/1", "[{\"leagueId\": 11, \"leagueName\": \"Premier T20\"}]")
        // Retry on valid data shows the progress bar at once and hides it when the list is back.
        button(R.id.btnPositive)
        assertTrue(view<View>(R.id.progressBar).isShown)
        assertTrue(AppRunner.runUntil(10) { rows() == listOf("Premier T20", "ad") })
        assertFalse(view<View>(R.id.progressBar).isShown)
        StubData.set("Leagues/1", "[\"not a league\"]")
        StubData.set("AppSettings/leaguesDatabaseVersion", "5")
        assertTrue(AppRunner.runUntil(10) { AppRunner.visibleTexts().contains("Retry") })
        // The error dialog's negative button closes the activity.
        button(R.id.btnNegative)
        assertTrue(AppRunner.activity.isFinishing)
    }

    @Test
    fun firebaseListLoadsAfterFirstConsentFollowsTheDatabaseAndReloadsWithOneListener() {
        openLeagues { consent(false) } // a first run: consent not yet given when the screen opens
        StubData.set("Leagues/1", (1..8).joinToString(",", "[", "]") { league(it) })
        assertTrue(AppRunner.runUntil(5) { rows().size == 10 })
        // With 8 leagues, ad rows sit after L2 and after L7.
        assertEquals(listOf("L1", "L2", "ad", "L3", "L4", "L5", "L6", "L7", "ad", "L8"), rows())
        // An empty node shows the leagues error. Retry on a still-empty node shows it again.
        StubData.set("Leagues/1", null)
        val error = AppRunner.activity.getString(R.string.leagues_api_error)
        assertTrue(AppRunner.runUntil(5) { AppRunner.visibleTexts().contains(error) })
        button(R.id.btnPositive) // Retry: the node is still empty
        assertTrue(AppRunner.runUntil(5) { AppRunner.visibleTexts().contains(error) })
        // Counts full-list refreshes from here on. One data change must give exactly one, as with
        // a single listener.
        var changes = 0
        view<RecyclerView>(R.id.recyclerview_leagues).adapter!!.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() { override fun onChanged() { changes++ } })
        StubData.set("Leagues/1", "[${league(9)}]")
        assertTrue(AppRunner.runUntil(5) { rows() == listOf("L9", "ad") })
        // An extra second, so a late update from a second listener would still be counted.
        AppRunner.runUntil(1) { false }
        assertEquals(1, changes)
    }

    @Test
    fun sponsorRowsOpenTheirLinkAndStartAppLimitedAdsShowOnEverySecondTap() {
        openLeagues {
            StubData.set("AppDetails/isAdmobAdsShow", "false")
            StubData.set("AppDetails/isScreenAdsLimit", "true")
            StubData.set("AppDetails/isSponsorAdsShow", "true")
            // The first sponsor entry is empty. The second has isAdShow and is the one the banner
            // shows.
            StubData.set("AppDetails/sponsorAds", "[{}, {\"isAdShow\": true, \"adUrlImage\": \"http://127.0.0.1:9/b.png\", \"clickAdToGo\": \"https://example.com/banner\"}]")
            StubData.set("Leagues/1", "[${league(1)}, ${league(2)}, ${league(3)}, {\"leagueName\": \"Sponsor\", \"isSponsorAd\": true, \"sponsorAdClickUrl\": \"https://example.com/row\"}]")
        }
        val banner = view<ViewGroup>(R.id.bannerAdHostedView)
        assertTrue(banner.getChildAt(0) is ImageView)
        banner.performClick()
        assertEquals("https://example.com/banner", started().dataString)
        tap("Sponsor")
        assertEquals("https://example.com/row", started().dataString)
        assertEquals("leaguesFragment", AppRunner.destination())
        // Without consent, a tap does not leave leagues.
        consent(false)
        tap("L1")
        assertEquals("leaguesFragment", AppRunner.destination())
        consent(true)
        // With the screen-ad limit on, the interstitial holds only one of two taps, so exactly one
        // navigates at once.
        val atOnce = (1..2).map {
            tap("L1")
            val now = AppRunner.destination() == "schedulesFragment"
            assertTrue(AppRunner.runUntil(5) { AppRunner.destination() == "schedulesFragment" })
            nav().popBackStack()
            AppRunner.runUntil(1) { false }
            now
        }
        assertEquals(setOf(true, false), atOnce.toSet())
    }

    @Test
    fun withoutAdsATapGoesStraightOnAndOfflineItAsksToRetry() {
        // Every ad load fails. The banner then holds AdMob plus StartApp, and taps navigate with
        // no interstitial.
        openLeagues { StubAds.failLoads = true }
        val banner = view<ViewGroup>(R.id.bannerAdHostedView)
        assertTrue(banner.getChildAt(0) is AdView && banner.getChildAt(1) is Banner)
        tap("Test Series")
        assertEquals("schedulesFragment", AppRunner.destination())
        nav().popBackStack()
        AppRunner.runUntil(1) { false }
        AppRunner.online(false)
        tap("Test Series")
        // Offline, the tap shows the no-internet dialog instead of navigating.
        assertTrue(AppRunner.visibleTexts().contains(AppRunner.activity.getString(R.string.str_no_internet)))
        AppRunner.online(true)
        // Retry, once back online, goes straight to schedules.
        button(R.id.btnPositive)
        assertEquals("schedulesFragment", AppRunner.destination())
    }

    @Test
    fun unityBannerShowsWhenItIsTheOnlyAdSourceOn() {
        AppRunner.launch {
            StubData.set("AppDetails/isAdmobAdsShow", "false")
            StubData.set("AppDetails/isStartAppAdsShow", "false")
            StubData.set("AppDetails/isUnityAdsShow", "true")
        }
        assertTrue(AppRunner.runUntil(30) {
            AppRunner.destination() == "leaguesFragment" && view<ViewGroup>(R.id.bannerAdHostedView).getChildAt(0) is BannerView
        })
    }

    @Test
    fun searchFiltersByNameAndPullToRefreshWorksOnlyAtTheTopWithNoSearch() {
        openLeagues { StubData.set("Leagues/1", (1..30).joinToString(",", "[", "]") { league(it) }) }
        val refresh = view<SwipeRefreshLayout>(R.id.swipeRefreshLayoutLeagues)
        val search = view<EditText>(R.id.EtSearchLeagues)
        search.setText("L2")
        // Search keeps names containing "L2" (L2 and L20 to L29) and leaves out ad rows.
        // Pull-to-refresh is off while a search is set.
        assertEquals(listOf("L2") + (20..29).map { "L$it" }, rows())
        assertFalse(refresh.isEnabled)
        search.setText("")
        // 30 leagues give 35 rows once search is cleared, so 5 are ad rows.
        assertEquals(35, rows().size)
        assertTrue(refresh.isEnabled)
        val list = view<RecyclerView>(R.id.recyclerview_leagues)
        // Away from the top refresh is disabled, and back at position 0 it is on again.
        list.smoothScrollToPosition(30)
        AppRunner.runUntil(2) { false }
        assertFalse(refresh.isEnabled)
        list.smoothScrollToPosition(0)
        AppRunner.runUntil(2) { false }
        assertTrue(refresh.isEnabled)
        AppRunner.online(false)
        // A pull while offline shows no-internet and leaves the spinner stopped.
        pull(refresh)
        assertTrue(AppRunner.runUntil(3) { AppRunner.visibleTexts().contains(AppRunner.activity.getString(R.string.str_no_internet)) })
        assertFalse(refresh.isRefreshing)
        AppRunner.online(true)
        StubData.reset() // back to the sample data, unheard by the listener: only the retry shows it
        button(R.id.btnPositive)
        assertTrue(AppRunner.runUntil(5) { rows() == listOf("Premier T20", "One-Day Cup", "ad", "Test Series") })
    }

    @Test
    fun headerButtonsShareAndRateAndADeniedNotificationPermissionLeadsToSettings() {
        openLeagues()
        assertEquals("Events", view<TextView>(R.id.tvTitle).text)
        view<View>(R.id.ivRateUs).performClick()
        assertEquals("http://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch", started().dataString)
        view<View>(R.id.ivShare).performClick()
        val share = started()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.stream.sportshd.cricketswitch"))
        val request = shadowOf(AppRunner.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED.
        AppRunner.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        AppRunner.runUntil(1) { false }
        assertTrue(AppRunner.visibleTexts().contains(AppRunner.activity.getString(R.string.str_permission_desc)))
        button(R.id.btnPositive)
        val settings = started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.stream.sportshd.cricketswitch", settings.dataString)
    }

    @Test
    fun liveSettingsShowForceUpdateAndSuspendDialogsAndInstallOpensThisAppsListing() {
        // newAppPackage names another app, yet Install below opens this app's own listing.
        openLeagues(rest = true) { StubData.set("AppDetails/newAppPackage", "\"com.example.other\"") }
        val force = AppRunner.activity.getString(R.string.str_force_update)
        StubData.set("AppDetails/isSuspendApp", "true")
        // The suspend flag and the minimum version are both set. Force update shows first, then
        // the new-version dialog after cancel.
        StubData.set("AppSettings/minimumVersionSupport", "76")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppRunner.visibleTexts().contains(force))
        button(R.id.btnNegative)
        assertFalse(AppRunner.activity.isFinishing)
        assertTrue(AppRunner.runUntil(10) { AppRunner.visibleTexts().contains("This app has moved to a new version.") })
        button(R.id.btnNegative)
        assertFalse(AppRunner.activity.isFinishing)
        // At 77 the force-update dialog comes back, and its Install closes the app.
        StubData.set("AppSettings/minimumVersionSupport", "77")
        shadowOf(Looper.getMainLooper()).idle()
        button(R.id.btnPositive)
        assertEquals("market://details?id=com.stream.sportshd.cricketswitch", started().dataString)
        assertTrue(AppRunner.activity.isFinishing)
    }

    @Test
    fun liveForceUpdateStaysWhenSplashReloadsTheDetailsFromFirebase() {
        openLeagues()
        StubData.set("AppSettings/minimumVersionSupport", "76")
        // Six seconds spans the splash reloading the details. The force-update dialog must still
        // show afterwards.
        AppRunner.runUntil(6) { false }
        assertTrue(AppRunner.visibleTexts().contains(AppRunner.activity.getString(R.string.str_force_update)))
    }

    /**
     * rest turns isFirebaseDatabaseAccess off before launch.
     */
    private fun openLeagues(rest: Boolean = false, data: () -> Unit = {}) {
        AppRunner.launch {
            if (rest) StubData.set("AppSettings/isFirebaseDatabaseAccess", "false")
            data()
        }
        // More than 3 rows means the list has loaded. Clearing keeps launch-time intents out of
        // started().
        assertTrue(AppRunner.runUntil(30) { AppRunner.destination() == "leaguesFragment" && rows().size > 3 })
        shadowOf(AppRunner.activity).clearNextStartedActivities()
    }

    private fun league(n: Int) = "{\"leagueId\": $n, \"leagueName\": \"L$n\"}"

    private fun host() = AppRunner.navHost
    private fun nav() = host().navController
    /**
     * Views are found inside the LeaguesFragment in the nav host, not across the whole activity.
     */
    private fun <T : View> view(id: Int): T =
        (host().childFragmentManager.fragments.first { it is LeaguesFragment }).requireView().findViewById(id)

    private fun started(): Intent = shadowOf(AppRunner.activity).nextStartedActivity

    private fun storedVersion(): Float {
        var stored = 0f
        // The 1.1f default shows when no version was stored.
        getFloatPref("keyLeaguesDbVersion", 1.1f).subscribe { stored = it }
        return stored
    }

    private fun button(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    /** League names in list order, "ad" for a native-ad row. */
    private fun rows(): List<String> {
        val list = view<RecyclerView>(R.id.recyclerview_leagues)
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.itemCount).map { i ->
            val type = adapter.getItemViewType(i)
            // Rows are built and bound off-screen, so rows outside the visible area are read too.
            if (type == R.layout.row_native_ad_item) "ad"
            else adapter.createViewHolder(list, type).also { adapter.bindViewHolder(it, i) }
                .itemView.findViewById<TextView>(R.id.tvLeagueName).text.toString()
        }
    }

    private fun tap(name: String) {
        val list = view<RecyclerView>(R.id.recyclerview_leagues)
        val i = rows().indexOf(name)
        // findViewHolderForAdapterPosition is null for rows not laid out, so scroll and idle
        // first.
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    /** A pull: the layout starts refreshing; its listener runs when the spinner's view animation ends, which needs a real draw. */
    private fun pull(layout: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        // All events share one down time t and x = 50.
        fun send(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        send(MotionEvent.ACTION_DOWN, 10f)
        // Moves 30 px at a time down to 600 px. The isRefreshing assert confirms the pull took.
        for (y in 30..600 step 30) send(MotionEvent.ACTION_MOVE, y.toFloat())
        send(MotionEvent.ACTION_UP, 600f)
        // The listener is called through the private mListener field by reflection.
        assertTrue(layout.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Sets the private obtained field of the UMP consent info by reflection to fake given or
     * missing consent.
     */
    private fun consent(given: Boolean) = ConsentInformation::class.java.getDeclaredField("obtained")
        .apply { isAccessible = true }.setBoolean(UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()), given)
}
