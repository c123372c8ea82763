package com.stream.sportshd.cricketswitch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import com.stream.sportshd.cricketswitch.stubserver.StubAds
import com.stream.sportshd.cricketswitch.stubserver.StubData
import com.stream.sportshd.cricketswitch.ui.leagues.LeaguesFragmentDirections
import com.stream.sportshd.cricketswitch.utils.extensions.getFloatPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class SchedulesTest {
    /**
     * Countdowns are zero-padded and fixed-width, so comparing them as strings orders them by
     * time.
     */
    private val countdown = Regex("\\d\\d:\\d\\d:\\d\\d")

    /**
     * StubAds is shared by every test in the run; failing loads must not reach later tests.
     */
    @After
    fun adsLoad() {
        StubAds.failLoads = false
    }

    @Test
    fun leagueTapOpensItsSchedulesWithLiveAndCountingDownRows() {
        // The lambda seeds the stub data before the app first reads it; a null venue is shown as
        // "Venue not available".
        AppRunner.launch { StubData.set("Schedules/1/11/1/venue", null) }
        assertTrue(until { texts().contains("Premier T20") })
        tapRow("Premier T20")
        assertTrue(until { texts().contains("Match 2") })
        assertEquals("schedulesFragment", AppRunner.destination())
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Premier T20", "Match 1", "Harbour Hawks", "Valley Lions",
            "Venue: North Oval", "Venue not available", "Total Server Links - 2", "LIVE", "Upcoming")))
        val left = shown.single { countdown.matches(it) }
        // In the stub data the upcoming match starts just under two hours from now.
        assertTrue(left, left.startsWith("01:5"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(texts().single { countdown.matches(it) } < left)
        val list = view<RecyclerView>(R.id.recyclerview_schedules)
        // Two schedule rows followed by one native ad row.
        assertEquals(listOf(R.layout.row_schedules_list_new, R.layout.row_schedules_list_new, R.layout.row_native_ad_item),
            (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
        assertNotNull(view<ImageView>(R.id.ivHomeTeamIcon).drawable)
        assertTrue(view<ViewGroup>(R.id.bannerAdHostedView).getChildAt(0) is AdView)
    }

    @Test
    fun liveDetailsAndSettingsShowSuspendAndForceUpdateDialogs() {
        val activity = AppRunner.launch()
        open()
        // With dismissing not allowed, Cancel on the suspend dialog closes the app.
        StubData.set("AppDetails/isMessageDialogDismiss", "false")
        StubData.set("AppDetails/isSuspendApp", "true")
        // Changing any settings value makes the app read the details again, which brings the
        // suspend flag in.
        StubData.set("AppSettings/streamKey", "\"changed\"")
        assertTrue(until { texts().contains("This app has moved to a new version.") })
        clickDialog(R.id.btnNegative)
        assertTrue(activity.isFinishing)
        // Cleared so the later isFinishing checks reflect only the force update dialog.
        shadowOf(activity).resetIsFinishing()
        StubData.set("AppDetails/isSuspendApp", "false")
        val forceUpdate = activity.getString(R.string.str_force_update)
        StubData.set("AppSettings/minimumVersionSupport", "76")
        assertTrue(until { texts().contains(forceUpdate) })
        clickDialog(R.id.btnNegative)
        assertFalse(activity.isFinishing)
        // A changed value brings the force update dialog back.
        StubData.set("AppSettings/minimumVersionSupport", "77")
        assertTrue(until { texts().contains(forceUpdate) })
        clickDialog(R.id.btnPositive)
        assertEquals("market://details?id=com.stream.sportshd.cricketswitch", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun restApiLoadShowsErrorsWithRetryReloadsOnPullAndCancelLeaves() {
        var list = ""
        val activity = AppRunner.launch {
            // Firebase access off makes the schedules load over the REST path.
            StubData.set("AppSettings/isFirebaseDatabaseAccess", "false")
            list = StubData.get("Schedules/1/12").toString()
            // An array holding a number instead of objects makes parsing fail with a BEGIN_OBJECT
            // error, which the dialog shows.
            StubData.set("Schedules/1/12", "[1]")
        }
        open(12, "One-Day Cup")
        assertTrue(until { texts().any { it.contains("BEGIN_OBJECT") } })
        StubData.set("Schedules/1/12", list)
        clickDialog(R.id.btnPositive)
        assertTrue(until { texts().containsAll(listOf("Final", "Semi-final")) })
        var stored = 0f
        // The default 1.1 differs from the stored 1, so this checks that a successful load stored
        // the version.
        getFloatPref("keySchedulesDbVersion", 1.1f).subscribe { stored = it }
        assertEquals(1f, stored)
        StubData.set("Schedules/1/12/0/scheduleName", "\"Grand Final\"")
        pullToRefresh()
        assertTrue(until { texts().contains("Grand Final") })
        StubData.set("Schedules/1/12", "[1]")
        pullToRefresh()
        assertTrue(until { texts().contains(activity.getString(R.string.str_retry)) })
        clickDialog(R.id.btnNegative)
        assertEquals("leaguesFragment", AppRunner.destination())
    }

    @Test
    fun offlineDialogRetriesWhenOnlineAndCancelKeepsALoadedList() {
        val activity = AppRunner.launch()
        assertTrue(until { AppRunner.destination() == "leaguesFragment" })
        AppRunner.online(false)
        open()
        assertTrue(texts().contains(activity.getString(R.string.str_no_internet)))
        AppRunner.online(true)
        clickDialog(R.id.btnPositive)
        assertTrue(until { texts().contains("Match 2") })
        AppRunner.online(false)
        pullToRefresh()
        assertTrue(texts().contains(activity.getString(R.string.str_no_internet)))
        // A list is already loaded, so Cancel keeps the screen and its rows instead of leaving.
        clickDialog(R.id.btnNegative)
        assertEquals("schedulesFragment", AppRunner.destination())
        assertTrue(texts().contains("Match 2"))
    }

    @Test
    fun firebaseChangesRebuildTheListAndAnEmptyNodeShowsTheError() {
        val activity = AppRunner.launch()
        open()
        // Six seconds ahead, truncated to whole seconds, so the countdown starts under 10 s and
        // then turns LIVE.
        StubData.set("Schedules/1/11/1/startTime", "\"${Instant.now().plusSeconds(6).truncatedTo(ChronoUnit.SECONDS)}\"")
        assertTrue(until { texts().any { it.startsWith("00:00:0") } })
        assertTrue(until { texts().count { it == "LIVE" } == 2 && texts().none { countdown.matches(it) } })
        // Removing the league's node empties the list and shows the schedule error.
        StubData.set("Schedules/1/11", null)
        assertTrue(until { texts().contains(activity.getString(R.string.schedule_api_error)) })
        assertFalse(texts().contains("Match 1"))
        clickDialog(R.id.btnNegative)
        assertEquals("leaguesFragment", AppRunner.destination())
    }

    @Test
    fun pullToRefreshKeepsOneFirebaseListenerAndLeavingRemovesIt() {
        AppRunner.launch()
        open()
        assertTrue(until { texts().contains("Match 2") })
        pullToRefresh()
        pullToRefresh()
        assertTrue(until { texts().contains("Match 2") })
        // Reads StubData's private listener list, so renaming that field breaks this test.
        val watchers = StubData::class.java.getDeclaredField("watchers").apply { isAccessible = true }.get(StubData) as List<*>
        val onSchedules = { watchers.count { (it as StubData.Watcher).path.startsWith("Schedules/") } }
        // Two refreshes must replace the schedules listener rather than add more.
        assertEquals(1, onSchedules())
        nav().popBackStack()
        assertTrue(until { AppRunner.destination() == "leaguesFragment" })
        assertEquals(0, onSchedules())
    }

    @Test
    fun searchFiltersByNameAndKeepsTheFilterThroughAReload() {
        AppRunner.launch()
        open()
        val refresh = view<SwipeRefreshLayout>(R.id.swipeRefreshLayoutSchedules)
        // Upper case still matches "Match 2", so the filter ignores case.
        view<EditText>(R.id.EtSearchSchedules).setText("MATCH 2")
        assertTrue(until { !texts().contains("Match 1") && texts().contains("Upcoming") })
        // Pull to refresh is off while a filter is set.
        assertFalse(refresh.isEnabled)
        StubData.set("Schedules/1/11/1/venue", "\"South Park\"")
        assertTrue(until { texts().contains("Venue: South Park") })
        // Gives the rebuilt list time to settle before checking that the filter still holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Match 2"), texts().filter { it.startsWith("Match") })
        assertTrue(texts().contains("Upcoming") && !texts().contains("LIVE"))
        view<EditText>(R.id.EtSearchSchedules).setText("")
        assertTrue(until { texts().containsAll(listOf("Match 1", "Match 2")) })
        assertTrue(refresh.isEnabled)
    }

    @Test
    fun rowTapOpensTheSponsorLinkOrServersAfterAnAdmobOrStartAppAd() {
        val activity = AppRunner.launch {
            StubData.set("Schedules/1/11/1/isSponsorAd", "true")
            StubData.set("Schedules/1/11/1/sponsorAdClickUrl", "\"https://sponsor.test/offer\"")
        }
        open()
        assertTrue(until { texts().contains("Match 2") })
        tapRow("Match 2")
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://sponsor.test/offer", link.action to link.dataString)
        StubAds.failLoads = true
        // With ad loads failing the tap still reaches the servers screen, only after the ad
        // attempt, so the screen has not changed at first.
        tapRow("Match 1")
        StubAds.failLoads = false
        assertEquals("schedulesFragment", AppRunner.destination())
        assertTrue(until { AppRunner.destination() == "serversFragment" })
        val args = nav().currentBackStackEntry!!.arguments!!
        assertEquals(1101 to "Match 1", args.getInt("scheduleId") to args.getString("scheduleName"))
        assertNotNull(args.getSerializable("appSettings") as AppSettings?)
        assertNotNull(args.getSerializable("appDetails") as AppDetails?)
        nav().popBackStack()
        assertTrue(until { texts().contains("Match 1") })
        tapRow("Match 1")
        assertEquals("schedulesFragment", AppRunner.destination())
        assertTrue(until { AppRunner.destination() == "serversFragment" })
    }

    @Test
    fun unityAdShowsOnEveryOtherTapUnderTheAdsLimit() {
        AppRunner.launch {
            StubData.set("AppDetails/isAdmobAdsShow", "false")
            StubData.set("AppDetails/isStartAppAdsShow", "false")
            StubData.set("AppDetails/isUnityAdsShow", "true")
            StubData.set("AppDetails/isScreenAdsLimit", "true")
        }
        open()
        assertTrue(until { texts().contains("Match 1") })
        val atOnce = (1..2).map {
            tapRow("Match 1")
            val skipped = AppRunner.destination() == "serversFragment"
            assertTrue(until { AppRunner.destination() == "serversFragment" })
            nav().popBackStack()
            assertTrue(until { texts().contains("Match 1") })
            skipped
        }
        // One tap of the two shows the ad and one goes straight through; the set ignores which
        // came first.
        assertEquals(setOf(true, false), atOnce.toSet())
    }

    @Test
    fun headerRatesAndSharesTheApp() {
        val activity = AppRunner.launch()
        open()
        view<View>(R.id.ivRateUs).performClick()
        assertEquals("http://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch",
            shadowOf(activity).nextStartedActivity.dataString)
        view<View>(R.id.ivShare).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.stream.sportshd.cricketswitch"))
    }

    @Test
    fun newSchedulesVersionReloadsTheListNowAndOnResume() {
        AppRunner.launch { StubData.set("AppSettings/isFirebaseDatabaseAccess", "false") }
        open()
        assertTrue(until { texts().contains("Match 1") })
        StubData.set("Schedules/1/11/0/scheduleName", "\"Match 1 (rain)\"")
        StubData.set("AppSettings/schedulesDatabaseVersion", "2.0")
        assertTrue(until { texts().contains("Match 1 (rain)") })
        tapRow("Match 2")
        assertTrue(until { AppRunner.destination() == "serversFragment" })
        StubData.set("Schedules/1/11/1/scheduleName", "\"Match 2 (late)\"")
        StubData.set("AppSettings/schedulesDatabaseVersion", "3.0")
        // The version change is handled while the servers screen is on top, so the reload is seen
        // only on return.
        shadowOf(Looper.getMainLooper()).idle()
        nav().popBackStack()
        assertTrue(until { texts().contains("Match 2 (late)") })
    }

    private fun open(leagueId: Int = 11, name: String = "Premier T20") {
        assertTrue(until { AppRunner.destination() == "leaguesFragment" })
        val gson = Gson()
        // Builds the same arguments the leagues screen passes, from the stub's own settings and
        // details.
        val directions = LeaguesFragmentDirections.actionLeagueFragmentToScheduleFragment(
            gson.fromJson(StubData.get("AppSettings"), AppSettings::class.java),
            gson.fromJson(StubData.get("AppDetails"), AppDetails::class.java), leagueId, 1, name)
        nav().navigate(directions.actionId, directions.arguments)
        assertTrue(until { AppRunner.destination() == "schedulesFragment" })
    }

    private fun nav(): NavController = AppRunner.navHost.navController

    private fun until(seconds: Int = 20, done: () -> Boolean) = AppRunner.runUntil(seconds, done)

    private fun texts() = AppRunner.visibleTexts()

    private fun <T : View> view(id: Int): T = AppRunner.activity.findViewById(id)

    /**
     * Climbs to the direct child of the RecyclerView, since the click listener sits on the row
     * root and not on the text.
     */
    private fun tapRow(text: String) {
        var row: View = find(AppRunner.activity.window.decorView) { it is TextView && it.text.toString() == text }!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        // Depth-first, visible views only, so the first shown match wins.
        if (view.isShown && match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun clickDialog(button: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        // Runs the work the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Calls the private listener directly, which does what a swipe gesture triggers without having
     * to simulate the touch.
     */
    private fun pullToRefresh() {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(view<SwipeRefreshLayout>(R.id.swipeRefreshLayoutSchedules)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
