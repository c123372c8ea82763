package com.stream.sportshd.cricketswitch

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.envelope.AesCipher
import app.servers.ServersAdapter
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdView
import com.startapp.sdk.ads.banner.Banner
import com.stream.sportshd.cricketswitch.stubserver.StubAds
import com.stream.sportshd.cricketswitch.stubserver.StubData
import com.stream.sportshd.cricketswitch.stubserver.StubServer
import com.stream.sportshd.cricketswitch.ui.servers.ServersFragment
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.getStringPref
import navargs.PlayerFragmentArgs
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
import shared.SharedViewModel
import java.net.HttpURLConnection
import java.net.URL

/**
 * Robolectric tests that drive the Servers screen through AppRunner, against StubData nodes and
 * the local StubServer.
 */
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    /**
     * Getters, so each use reads the activity and texts of the latest launch.
     */
    private val activity get() = AppRunner.activity
    private val texts get() = AppRunner.visibleTexts()
    /**
     * The address the expected token hashes are built with.
     */
    private val ip = "127.0.0.1"
    /**
     * liveDetails bumps this before every change, so each change is a new details version (2, 3,
     * ...).
     */
    private var detailsVersion = 1

    /** Ads load again and no dialog of this test stays open for the next. */
    @After
    fun cleanUp() {
        StubAds.failLoads = false
        NotificationUtil.dismissDialog()
    }

    @Test
    fun opensFromSchedulesWithTheMatchServersAndHeaderButtons() {
        AppRunner.launch()
        // The first launch gets a larger budget while Splash works through its steps.
        AppRunner.runUntil(30) { texts.contains("Premier T20") }
        tap("Premier T20")
        AppRunner.runUntil { texts.contains("Match 1") }
        tap("Match 1")
        assertTrue(AppRunner.runUntil { texts.contains("Server 2 HD") })
        assertEquals("serversFragment", AppRunner.destination())
        assertEquals("Match 1", view<TextView>(R.id.tvTitle).text)
        // Two server rows, then a native ad row.
        assertEquals("SSA", rowKinds())
        view<View>(R.id.ivRateUs).performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals("http://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch", rate.dataString)
        view<View>(R.id.ivShare).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.stream.sportshd.cricketswitch"))
    }

    @Test
    fun apiGivesTheListWhenFirebaseIsOffAndItsErrorsAndOfflineOfferRetryOrCancel() {
        // Set inside the launch block, so it is in place before Splash reads the settings; with
        // Firebase access off the list comes from the API.
        AppRunner.launch { StubData.set("AppSettings/isFirebaseDatabaseAccess", "false") }
        openServers(1201, "Final")
        // Three servers give an ad after the second and none at the end.
        assertEquals("SSAS", rowKinds())
        assertTrue(texts.contains("Server 3 RTSP"))
        val retry = activity.getString(R.string.str_retry)

        AppRunner.online(false)
        refresh()
        assertTrue(texts.contains(activity.getString(R.string.str_no_internet)))
        AppRunner.online(true)
        tap(retry)
        // Retry must both close the dialog and load the list again.
        assertTrue(AppRunner.runUntil { !texts.contains(retry) && texts.contains("Server 1") })
        assertFalse(view<SwipeRefreshLayout>(R.id.swipeRefreshLayoutServers).isRefreshing)

        // First pass answers the error with Retry, second with Cancel.
        for (cancel in listOf(false, true)) {
            // Values are JSON, so a string needs its own quotes; the missing path makes the API
            // answer 404.
            StubData.set("AppSettings/serverApiBaseUrl", "\"${StubServer.start()}missing/\"")
            settle()
            refresh()
            assertTrue(AppRunner.runUntil { texts.contains("404 Not Found") })
            assertFalse(texts.contains("Server 1"))
            // The working URL is restored before the tap, so Retry can succeed.
            StubData.set("AppSettings/serverApiBaseUrl", "\"${StubServer.start()}api/\"")
            settle()
            tap(if (cancel) activity.getString(R.string.str_cancel) else retry)
            // Cancel leaves the screen, back to Leagues.
            assertTrue(AppRunner.runUntil { if (cancel) AppRunner.destination() == "leaguesFragment" else texts.contains("Server 3 RTSP") })
        }
    }

    @Test
    fun firebaseChangesRebuildTheListOnceEvenAfterRefreshes() {
        AppRunner.launch()
        openServers(1101, "Match 1")
        // Refreshes before the change must not leave extra listeners that rebuild the list more
        // than once.
        refresh()
        refresh()
        settle()
        // Seven servers, ids 541 to 547; the expected kinds below put an ad after the second row
        // and one at the end.
        StubData.set("Servers/1101", servers(*(1..7).map { server(540 + it, "Row $it", "hls", false) }.toTypedArray()))
        assertTrue(AppRunner.runUntil { rowKinds() == "SSASSSSSA" })
        val list = view<RecyclerView>(R.id.recyclerview_servers)
        list.smoothScrollToPosition(8)
        settle()
        // Away from the top of the list, pull to refresh is off.
        assertFalse(view<SwipeRefreshLayout>(R.id.swipeRefreshLayoutServers).isEnabled)
        list.smoothScrollToPosition(0)
        settle()
        assertTrue(view<SwipeRefreshLayout>(R.id.swipeRefreshLayoutServers).isEnabled)
        StubData.set("Servers/1101", servers(server(541, "Row 1", "hls", false)))
        assertTrue(AppRunner.runUntil { rowKinds() == "SA" })

        // Counted first, so the removed node must show exactly one more dialog.
        val shown = ShadowDialog.getShownDialogs().size
        StubData.set("Servers/1101", null)
        assertTrue(AppRunner.runUntil { texts.contains(activity.getString(R.string.servers_api_error)) })
        // Gives a duplicate dialog time to appear before counting.
        settle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertEquals("", rowKinds())
    }

    @Test
    fun anErrorWhileOnThePlayerIsShownOnReturn() {
        AppRunner.launch()
        openServers(1101, "Match 1")
        tap("Server 1")
        assertTrue(AppRunner.runUntil { AppRunner.destination() == "playerFragment" })
        StubData.set("Servers/1101", null)
        settle()
        // The error is held while the player is in front.
        assertFalse(texts.contains(activity.getString(R.string.servers_api_error)))
        nav().popBackStack()
        assertTrue(AppRunner.runUntil { texts.contains(activity.getString(R.string.servers_api_error)) })
    }

    @Test
    fun aLoadedAdRowShowsItsAdAgainInAnotherHolder() {
        AppRunner.launch()
        openServers(1101, "Match 1")
        settle()
        val list = view<RecyclerView>(R.id.recyclerview_servers)
        val adapter = list.adapter as ServersAdapter
        // A second holder for the ad row at position 2.
        val holder = adapter.createViewHolder(list, R.layout.row_native_ad_item)
        adapter.bindViewHolder(holder, 2)
        // The loaded ad is read from TemplateView's private field.
        val ad = TemplateView::class.java.getDeclaredField("nativeAd").apply { isAccessible = true }
        assertNotNull(ad.get(holder.itemView.findViewById(R.id.my_template)))
    }

    @Test
    fun aServerWithHeadersReachesThePlayerInArgumentsThatCanBeSaved() {
        // Headers are set on the first server only.
        AppRunner.launch { StubData.set("Servers/1101/0/headers", """[{"keyName": "Referer", "keyValue": "https://example.com"}]""") }
        openServers(1101, "Match 1")
        tap("Server 1")
        assertTrue(AppRunner.runUntil { AppRunner.destination() == "playerFragment" })
        assertEquals("Referer", playerServer().headers!![0].name)
        // Throws if the arguments hold anything that cannot be parcelled.
        Parcel.obtain().writeBundle(nav().currentBackStackEntry!!.arguments)
    }

    @Test
    fun aClosedServersScreenLeavesNoObserverBehind() {
        AppRunner.launch()
        AppRunner.runUntil(30) { AppRunner.destination() == "leaguesFragment" }
        val settings = ViewModelProvider(activity)[SharedViewModel::class.java].getAppSettings()
        // LiveData's private observer map; its size must be back to the starting count once the
        // screen is closed.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        val before = (observers.get(settings) as SafeIterableMap<*, *>).size()
        openServers(1101, "Match 1")
        nav().popBackStack()
        settle()
        assertEquals(before, (observers.get(settings) as SafeIterableMap<*, *>).size())
    }

    @Test
    fun aTapOpensASponsorLinkOrPassesTheAdGateToThePlayerWithThePlainUrl() {
        AppRunner.launch {
            StubData.set("Servers/1101", servers(server(501, "Server 1", "hls", false),
                """{"serverId": 530, "serverName": "Sponsor", "isSponsorAd": true, "sponsorAdClickUrl": "https://example.com/offer"}"""))
        }
        openServers(1101, "Match 1")
        tap("Sponsor")
        // A sponsor row opens its link and stays on the Servers screen.
        assertEquals("https://example.com/offer", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals("serversFragment", AppRunner.destination())

        tap("Server 1")
        // The player is not opened at once; the ad gate runs first.
        assertEquals("serversFragment", AppRunner.destination())
        assertTrue(AppRunner.runUntil { AppRunner.destination() == "playerFragment" })
        val server = playerServer()
        // isTokenAdded is false, so the plain URL is passed unchanged.
        assertEquals(server.serverUrl, server.securedServerUrl)

        // With the screen ads limit on, only one of two taps in a row goes straight to the player.
        liveDetails("isScreenAdsLimit", "true")
        val atOnce = (1..2).map {
            nav().popBackStack()
            AppRunner.runUntil { texts.contains("Server 1") }
            tap("Server 1")
            val direct = AppRunner.destination() == "playerFragment"
            assertTrue(AppRunner.runUntil { AppRunner.destination() == "playerFragment" })
            direct
        }
        assertEquals(1, atOnce.count { it })
    }

    @Test
    fun startAppThenUnityInterstitialsGateTheTapWhenAdmobHasNone() {
        AppRunner.launch {
            // Turning off this AdMob entry leaves the tap to StartApp, then Unity.
            StubData.set("AppDetails/admobAds/8/isAdShow", "false")
            StubData.set("AppDetails/isUnityAdsShow", "true")
        }
        for (startApp in listOf(true, false)) {
            // Second pass turns StartApp off, so the Unity interstitial gates the tap.
            if (!startApp) liveDetails("isStartAppAdsShow", "false")
            openServers(1101, "Match 1")
            tap("Server 1")
            assertEquals("serversFragment", AppRunner.destination())
            assertTrue(AppRunner.runUntil { AppRunner.destination() == "playerFragment" })
            // Pops the player, then the Servers screen.
            nav().popBackStack()
            nav().popBackStack()
        }
    }

    @Test
    fun serverIssuedTokensOpenTheProtectedStreamOfEachServerType() {
        AppRunner.launch { StubData.set("Servers/1101", tokenServers()) }
        openServers(1101, "Match 1")
        // Each server type's query form: token=<a>-<b> for flussonic, wsTime and wsSecret for
        // cdnvideo.
        for ((name, form) in listOf("Flussonic" to "\\?token=\\w+-\\w+", "Cdn" to "\\?wsTime=\\d+&wsSecret=\\w+")) {
            tap(name)
            assertTrue(AppRunner.runUntil { AppRunner.destination() == "playerFragment" })
            val server = playerServer()
            assertTrue(server.securedServerUrl, server.securedServerUrl.matches(Regex(Regex.escape(server.serverUrl!!) + form)))
            // The stub server serves the signed URL and refuses the plain one.
            assertEquals(200, fetch(server.securedServerUrl))
            assertEquals(403, fetch(server.serverUrl!!))
            nav().popBackStack()
            AppRunner.runUntil { texts.contains(name) }
        }
        var accessToken = ""
        getStringPref("accessToken", "0").subscribe { accessToken = it }
        // Token layout: hash-nonce-expiry-start.
        val (hash, nonce, expiry, start) = accessToken.split("-")
        // Hash input order: stream key, IP, start, expiry, key parts 1 and 3, nonce.
        assertEquals(CommonUtills.sha256("sample-stream-key$ip$start$expiry" + CommonUtills.getKeyPart1() + CommonUtills.getKeyPart3() + nonce), hash)
    }

    @Test
    fun locallySignedUrlsTakeEachServerTypesFormAndKeys() {
        AppRunner.launch {
            // With the server fetch off, the URL is signed on the device.
            StubData.set("AppSettings/isServerTokenFetch", "false")
            StubData.set("Servers/1101", tokenServers())
        }
        openServers(1101, "Match 1")
        tap("Flussonic")
        assertTrue(AppRunner.runUntil { AppRunner.destination() == "playerFragment" })
        val (url, token) = playerServer().securedServerUrl.split("?token=")
        assertEquals(playerServer().serverUrl, url)
        val (hash, salt, expiry, start) = token.split("-")
        // Start and expiry are 10800 apart, e.g. start 1000 gives expiry 11800.
        assertEquals(10800L, expiry.toLong() - start.toLong())
        // "s502" is the stream segment of the server URL's path, followed by IP, start, expiry,
        // key parts 5 and 7, salt.
        assertEquals(CommonUtills.sha256("s502$ip$start$expiry" + CommonUtills.getKeyPart5() + CommonUtills.getKeyPart7() + salt), hash)

        nav().popBackStack()
        // Keys encrypted with hashed parts 6 and 8; with isAppAuthKeysUsed off, the hash uses
        // their decrypted "alpha" and "beta".
        StubData.set("AppSettings/appAuthKey1", "\"${AesCipher.encrypt("alpha", CommonUtills.getHashedKeyPart6())}\"")
        StubData.set("AppSettings/appAuthKey2", "\"${AesCipher.encrypt("beta", CommonUtills.getHashedKeyPart8())}\"")
        StubData.set("AppSettings/isAppAuthKeysUsed", "false")
        AppRunner.runUntil { texts.contains("Cdn") }
        tap("Cdn")
        assertTrue(AppRunner.runUntil { AppRunner.destination() == "playerFragment" })
        val query = Regex("(.*)\\?wsTime=(\\d+)&wsSecret=(\\w+)").matchEntire(playerServer().securedServerUrl)!!.groupValues
        assertEquals(playerServer().serverUrl, query[1])
        // Cdn secret input: "/s520/", host name, keys, wsTime, IP.
        assertEquals(CommonUtills.sha256("/s520/" + CommonUtills.getHostName() + "alphabeta" + query[2] + ip), query[3])
    }

    @Test
    fun bannerShowsTheSponsorImageElseAdmobFallingBackToStartApp() {
        AppRunner.launch {
            StubData.set("AppDetails/isSponsorAdsShow", "true")
            // Four sponsor entries, indexes 0 to 3.
            StubData.set("AppDetails/sponsorAds", (0..3).joinToString(",", "[", "]") {
                """{"adUrlImage": "${StubServer.start()}sponsor$it.png", "clickAdToGo": "https://example.com/ad$it", "isAdShow": true}"""
            })
        }
        openServers(1101, "Match 1")
        val sponsor = view<ViewGroup>(R.id.bannerAdHostedView)
        assertTrue(sponsor.getChildAt(0) is ImageView)
        sponsor.performClick()
        // The click opens the link of the last entry.
        assertEquals("https://example.com/ad3", shadowOf(activity).nextStartedActivity.dataString)

        nav().popBackStack()
        // Ad loads fail, so the AdMob banner is followed by a StartApp one.
        StubAds.failLoads = true
        liveDetails("isSponsorAdsShow", "false")
        openServers(1101, "Match 1")
        val banner = view<ViewGroup>(R.id.bannerAdHostedView)
        assertTrue(AppRunner.runUntil { banner.childCount == 2 })
        assertTrue(banner.getChildAt(0) is AdView && banner.getChildAt(1) is Banner)
    }

    @Test
    fun liveSettingsReloadANewServersVersionSuspendTheAppAndForceAnUpdate() {
        AppRunner.launch { StubData.set("AppSettings/isFirebaseDatabaseAccess", "false") }
        openServers(1101, "Match 1")
        StubData.set("Servers/1101", servers(server(509, "Server 9", "hls", false)))
        settle()
        // With Firebase access off, editing the node alone does not reach the list.
        assertFalse(texts.contains("Server 9"))
        // A new servers version makes the screen load the list again.
        StubData.set("AppSettings/serversDatabaseVersion", "2.0")
        assertTrue(AppRunner.runUntil(10) { texts.contains("Server 9") })

        liveDetails("isSuspendApp", "true")
        assertTrue(AppRunner.runUntil { texts.contains("This app has moved to a new version.") })
        tap(activity.getString(R.string.str_cancel))
        // Cancel on the suspend dialog keeps the app running.
        assertFalse(activity.isFinishing)

        // A minimum above the running version forces the update dialog.
        StubData.set("AppSettings/minimumVersionSupport", "99")
        assertTrue(AppRunner.runUntil { texts.contains(activity.getString(R.string.str_force_update)) })
        tap(activity.getString(R.string.str_install))
        assertEquals("market://details?id=com.stream.sportshd.cricketswitch", shadowOf(activity).nextStartedActivity.dataString)
        // Install also finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun usbDebuggingHoldsTheListBehindItsDialogUntilUnplugged() {
        AppRunner.launch()
        AppRunner.runUntil(30) { AppRunner.destination() == "leaguesFragment" }
        // ADB on, plus a sticky USB broadcast that receivers registered later still get.
        Settings.Secure.putInt(activity.contentResolver, "adb_enabled", 1)
        activity.sendStickyBroadcast(Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", true))
        openServers(1101, "Match 1")
        assertTrue(texts.contains(activity.getString(R.string.usb_detecting_dialogue_title)))
        assertFalse(texts.contains("Server 1"))
        tap(activity.getString(R.string.usb_detecting_action))
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Unplugging releases the list and closes the dialog.
        activity.sendStickyBroadcast(Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", false))
        assertTrue(AppRunner.runUntil { texts.contains("Server 1") })
        assertFalse(texts.contains(activity.getString(R.string.usb_detecting_dialogue_title)))
    }

    /**
     * Runs pending work for a budget of 1; the condition never ends it early.
     */
    private fun settle() = AppRunner.runUntil(1) { false }

    /** Splash reads AppDetails again (after a short delay) when the settings change. */
    private fun liveDetails(field: String, json: String) {
        val shared = ViewModelProvider(activity)[SharedViewModel::class.java]
        val before = shared.appDetails.value
        StubData.set("AppDetails/$field", json)
        StubData.set("AppSettings/appDetailsDatabaseVersion", "${++detailsVersion}")
        // Waits for a new details object, compared by identity.
        AppRunner.runUntil(10) { shared.appDetails.value !== before }
    }

    /**
     * Server JSON whose URL lies under the stub server's live path, where the token checks apply.
     */
    private fun server(id: Int, name: String, type: String, token: Boolean) =
        """{"serverId": $id, "serverName": "$name", "serverUrl": "${StubServer.start()}live/s$id/index.m3u8", "serverType": "$type", "isTokenAdded": $token}"""

    private fun servers(vararg items: String) = items.joinToString(",", "[", "]")

    private fun tokenServers() = servers(server(502, "Flussonic", "flussonic", true), server(520, "Cdn", "cdnvideo", true))

    private fun host() = AppRunner.navHost

    private fun nav() = host().navController

    private fun <T : View> view(id: Int): T =
        host().childFragmentManager.fragments.first { it is ServersFragment }.requireView().findViewById(id)

    /** S for a server row, A for a native ad row. */
    private fun rowKinds(): String {
        val adapter = view<RecyclerView>(R.id.recyclerview_servers).adapter ?: return ""
        return (0 until adapter.itemCount).joinToString("") { if (adapter.getItemViewType(it) == R.layout.row_native_ad_item) "A" else "S" }
    }

    /** What a pull at the top of the list does. */
    private fun refresh() {
        val layout = view<SwipeRefreshLayout>(R.id.swipeRefreshLayoutServers)
        // Starts the spinner and calls SwipeRefreshLayout's private listener, as a pull gesture
        // would.
        layout.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun playerServer() = PlayerFragmentArgs.fromBundle(nav().currentBackStackEntry!!.arguments!!).selectedServer

    private fun fetch(url: String) = (URL(url).openConnection() as HttpURLConnection).responseCode

    /** Opens the Servers screen from Leagues with the arguments Schedules passes, its current details among them. */
    private fun openServers(scheduleId: Int, name: String) {
        AppRunner.runUntil(30) { AppRunner.destination() == "leaguesFragment" }
        // A copy, so the Leagues entry's own arguments are left as they are.
        val args = Bundle(nav().getBackStackEntry(R.id.leaguesFragment).arguments)
        ViewModelProvider(activity)[SharedViewModel::class.java].appDetails.value?.let { args.putSerializable("appDetails", it) }
        args.putInt("scheduleId", scheduleId)
        args.putString("scheduleName", name)
        nav().navigate(R.id.serversFragment, args)
        // Ends on rows or a dialog; view lookups throw until the fragment view exists.
        AppRunner.runUntil { runCatching { rowKinds() != "" }.getOrDefault(false) || ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** Taps the clickable view (in the open dialog, else the screen) that shows [text]. */
    private fun tap(text: String) {
        // The open dialog is searched first, so its button wins over the same text behind it.
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        var view: View? = roots.firstNotNullOf { find(it, text) }
        // A label is often inside a clickable row, so climb to the first clickable ancestor.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        // isShown skips hidden copies of the same text.
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
