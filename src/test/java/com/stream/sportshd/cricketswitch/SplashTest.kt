package com.stream.sportshd.cricketswitch

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.WindowInsets
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.envelope.AesCipher
import app.envelope.SignatureHelper
import com.google.gson.Gson
import com.stream.sportshd.cricketswitch.stubserver.StubData
import com.stream.sportshd.cricketswitch.stubserver.StubServer
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.extensions.getStringPref
import com.stream.sportshd.cricketswitch.utils.extensions.putStringPref
import com.sun.net.httpserver.HttpServer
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
import shared.SharedViewModel
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/**
 * Robolectric tests of the Splash steps, driven by edits to StubData nodes.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun restoreData() {
        // Without the property the next test reads the default stub data.
        System.clearProperty("stubs.data")
    }

    @Test
    fun forceUpdateWaitsForTheUserAndSkipOrInstallDecide() {
        // A minimum of 76 brings up the force update dialog.
        AppRunner.launch { edit("AppSettings", "minimumVersionSupport" to 76) }
        seen(text(R.string.str_force_update))
        // The dialog holds the start; Splash waits for the user.
        AppRunner.runUntil(1) { false }
        assertEquals("splashFragment", AppRunner.destination())
        // Skip goes on (isMessageDialogDismiss); offline there, the IP step's no-internet dialog retries.
        AppRunner.online(false)
        tap(text(R.string.str_skip))
        seen(text(R.string.str_no_internet))
        AppRunner.online(true)
        tap(text(R.string.str_retry))
        assertTrue(AppRunner.runUntil(20) { AppRunner.destination() == "leaguesFragment" })

        // With isMessageDialogDismiss off, Skip finishes the app.
        AppRunner.launch { edit("AppSettings", "minimumVersionSupport" to 76, "isMessageDialogDismiss" to false) }
        seen(text(R.string.str_force_update))
        tap(text(R.string.str_skip))
        assertTrue(AppRunner.activity.isFinishing)

        // Install: the store's web page where no store app takes market:// links.
        AppRunner.launch { edit("AppSettings", "minimumVersionSupport" to 76, "isMessageDialogDismiss" to false) }
        seen(text(R.string.str_force_update))
        val web = "https://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch"
        // Unresolved intents now fail, so only the registered web URL can open.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Web" } }
        )
        tap(text(R.string.str_install))
        assertEquals(web, shadowOf(AppRunner.activity).nextStartedActivity.dataString)
        assertTrue(AppRunner.activity.isFinishing)
    }

    @Test
    fun suspendedAppShowsItsMessageAndPointsToTheNewApp() {
        val suspended = arrayOf("isSuspendApp" to true, "suspendAppMessage" to "We moved", "newAppPackage" to "org.example.next")
        AppRunner.launch { edit("AppDetails", *suspended) }
        seen("We moved")
        tap(text(R.string.str_cancel))
        // By default Cancel lets the start go on.
        assertTrue(AppRunner.runUntil(10) { AppRunner.destination() == "leaguesFragment" })

        AppRunner.launch { edit("AppDetails", *suspended, "isMessageDialogDismiss" to false) }
        seen("We moved")
        tap(text(R.string.str_install))
        assertEquals("market://details?id=org.example.next", shadowOf(AppRunner.activity).nextStartedActivity.dataString)
        assertTrue(AppRunner.activity.isFinishing)

        AppRunner.launch { edit("AppDetails", *suspended, "isMessageDialogDismiss" to false) }
        seen("We moved")
        tap(text(R.string.str_cancel))
        assertTrue(AppRunner.activity.isFinishing)
    }

    @Test
    fun eachFailedStepShowsADialogWhoseRetryTriesAgain() {
        // An unreadable data file makes the settings step fail after the offline retry.
        System.setProperty("stubs.data", File.createTempFile("unreadable", ".json").apply { writeText("{") }.path)
        AppRunner.launch { AppRunner.online(false) }
        seen(text(R.string.str_no_internet))
        AppRunner.online(true)
        tap(text(R.string.str_retry))
        seen(text(R.string.app_settings_error))

        System.clearProperty("stubs.data")
        val details = StubData.get("AppDetails").toString()
        // The IP look-up fails once, and with Firebase access off the details come from the API;
        // the removed node gives a 404.
        edit("AppSettings", "checkIpAddressApiUrl" to failingOnceIpUrl(), "isFirebaseDatabaseAccess" to false)
        StubData.set("AppDetails", null)
        tap(text(R.string.str_retry))
        seen("503 Service Unavailable")
        tap(text(R.string.str_retry))
        // Offline right after the tap, so that retry fails on the connection.
        AppRunner.online(false)
        seen(text(R.string.str_no_internet))
        AppRunner.online(true)
        tap(text(R.string.str_retry))
        seen("404 Not Found")
        StubData.set("AppDetails", details)
        tap(text(R.string.str_retry))
        assertTrue(AppRunner.runUntil(10) { AppRunner.destination() == "leaguesFragment" })
    }

    @Test
    fun eachTokenModeStoresTheTokenThatRequestsSend() {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // The app's signature, for the signing key mode below.
        info.signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("30820122a003"))) }
        AppRunner.launch { edit("AppSettings", "isFirebaseDatabaseAccess" to false) }
        assertTrue(AppRunner.runUntil(20) { AppRunner.destination() == "leaguesFragment" })
        sentToken(CommonUtills.getKeyPart1() + CommonUtills.getKeyPart3())

        // Keys encrypted with hashed parts 2 and 4; with the local key off, the token uses
        // "alphabeta".
        edit(
            "AppSettings", "isServerLocalAuthKeyUsed" to false,
            "serverAuthKey1" to AesCipher.encrypt("alpha", CommonUtills.getHashedKeyPart2()),
            "serverAuthKey2" to AesCipher.encrypt("beta", CommonUtills.getHashedKeyPart4())
        )
        sentToken("alphabeta")

        edit("AppSettings", "isAppSigningKeyUsed" to true)
        sentToken(SignatureHelper.getSignature(app)!!)
    }

    @Test
    fun detailsComeFromTheCacheOrAreFetchedAndOneTimeWipesRunOncePerId() {
        val flags = arrayOf("isAppDetailsDatabaseSave" to true, "isAppDetailsDatabaseClear" to true,
            "isAppClearCache" to true, "isAppClearSharedPref" to true)
        val suspended = arrayOf("isSuspendApp" to true, "suspendAppMessage" to "We moved")
        AppRunner.launch { edit("AppSettings", *flags) }
        assertTrue(AppRunner.runUntil(20) { AppRunner.destination() == "leaguesFragment" })

        // Same versions: the cached details are used, the changed ones are not fetched.
        val marker = File(app.cacheDir, "marker").apply { writeText("x") }
        AppRunner.launch { edit("AppSettings", *flags); edit("AppDetails", *suspended) }
        assertTrue(AppRunner.runUntil(20) { AppRunner.destination() == "leaguesFragment" })
        assertTrue(marker.exists())
        // Later changes reach the other screens; a new details version fetches them (and caches them).
        val shared = ViewModelProvider(AppRunner.activity)[SharedViewModel::class.java]
        StubData.set("AppDetails/isSuspendApp", "false")
        // The new details version is read as the float 2.0.
        edit("AppSettings", "appDetailsDatabaseVersion" to 2.0)
        assertEquals(2.0f, shared.getAppSettings().value?.appDetailsDatabaseVersion)
        // The earlier edit, ignored while cached, now arrives.
        assertTrue(AppRunner.runUntil(10) { shared.getAppDetails().value?.suspendAppMessage == "We moved" })

        // New cache id and details clear version: the cache is wiped and the cached details dropped.
        AppRunner.launch {
            // New cache id and details clear version: the cache directory is wiped and fresh
            // details are read.
            edit("AppSettings", *flags, "appDetailsDatabaseVersion" to 2.0, "appCacheId" to 2.0,
                "appDetailsDatabaseClearVersion" to 2.0)
            edit("AppDetails", *suspended, "suspendAppMessage" to "Moved again")
        }
        seen("Moved again")
        assertEquals("splashFragment", AppRunner.destination())
        assertFalse(marker.exists())
        // New preferences id: the preferences are wiped.
        putStringPref("keyIsRatted", "1").subscribe()
        edit("AppSettings", "appSharedPrefId" to 2.0)
        var rated = ""
        getStringPref("keyIsRatted", "none").subscribe { rated = it }
        assertEquals("none", rated)
    }

    @Test
    fun aNewDetailsClearVersionReadsTheDetailsOnce() {
        val flags = arrayOf("isAppDetailsDatabaseSave" to true, "isAppDetailsDatabaseClear" to true)
        AppRunner.launch { edit("AppSettings", *flags) }
        assertTrue(AppRunner.runUntil(20) { AppRunner.destination() == "leaguesFragment" })
        AppRunner.launch {
            edit("AppSettings", *flags, "appDetailsDatabaseClearVersion" to 2.0)
            edit("AppDetails", "isSuspendApp" to true, "suspendAppMessage" to "We moved")
        }
        seen("We moved")
        // No details listener is left behind to handle later edits on the splash screen.
        edit("AppDetails", "suspendAppMessage" to "Moved again")
        AppRunner.runUntil(1) { false }
        assertFalse("Moved again" in AppRunner.visibleTexts())
    }

    @Test
    fun aSettingsChangeIsHandledOnceAfterARetry() {
        var settings = ""
        AppRunner.launch { settings = StubData.get("AppSettings").toString(); StubData.set("AppSettings", null) }
        seen(text(R.string.app_settings_error))
        tap(text(R.string.str_retry))
        // Restored after the Retry tap, so the retry waits on the live node.
        StubData.set("AppSettings", settings)
        assertTrue(AppRunner.runUntil(20) { AppRunner.destination() == "leaguesFragment" })
        var handled = 0
        ViewModelProvider(AppRunner.activity)[SharedViewModel::class.java].getAppSettings().observeForever { handled++ }
        edit("AppSettings", "appCacheId" to 2.0)
        assertEquals(1, handled)
    }

    @Test
    fun usbDebuggingHoldsTheStartUntilUnplugged() {
        // On a device Settings.Secure hands ADB_ENABLED to Settings.Global; Robolectric keeps them apart.
        Settings.Secure.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        usb(connected = true)
        val activity = AppRunner.launch()
        seen(text(R.string.usb_detecting_message))
        AppRunner.runUntil(1) { false }
        assertEquals("splashFragment", AppRunner.destination())
        // System bars are hidden while the start is held, and shown again once unplugged.
        val bars = WindowInsets.Type.systemBars()
        assertEquals(0, activity.window.insetsController!!.requestedVisibleTypes and bars)
        tap(text(R.string.usb_detecting_action))
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(text(R.string.usb_detecting_message) in AppRunner.visibleTexts())
        usb(connected = false)
        assertTrue(AppRunner.runUntil(20) { AppRunner.destination() == "leaguesFragment" })
        assertEquals(bars, activity.window.insetsController!!.requestedVisibleTypes and bars)

        // Still plugged in at the next launch; Cancel finishes the app.
        usb(connected = true)
        AppRunner.launch()
        seen(text(R.string.usb_detecting_message))
        tap(text(R.string.str_cancel))
        assertTrue(AppRunner.activity.isFinishing)
    }

    /**
     * Sticky, so a receiver registered later still gets the last state.
     */
    private fun usb(connected: Boolean) =
        app.sendStickyBroadcast(Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", connected))

    /** The stored token is built from the stored IP and [keys], and the next API request sends both. */
    private fun sentToken(keys: String) {
        // Lets the token be stored before it is read.
        AppRunner.runUntil(1) { false }
        var token = ""
        getStringPref("accessToken", "0").subscribe { token = it }
        val (hash, nonce, expiry, issued) = token.split("-")
        // The stub IP look-up answers 127.0.0.1.
        assertEquals(CommonUtills.sha256("sample-stream-key127.0.0.1$issued$expiry$keys$nonce"), hash)
        // Re-read on each poll, since a later request replaces the headers.
        val headers = { StubServer.lastHeaders["/api/app-details"] }
        assertTrue(AppRunner.runUntil(10) { headers()?.getFirst("Authorization") == token })
        assertEquals("127.0.0.1", headers()?.getFirst("IpAddress"))
    }

    /** An IP look-up that answers 503 once, then the address. */
    private fun failingOnceIpUrl(): String {
        val calls = AtomicInteger()
        // Port 0 takes any free port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            val body = "127.0.0.1".toByteArray()
            // getAndIncrement returns 0 only on the first call, so only that one gets 503.
            it.sendResponseHeaders(if (calls.getAndIncrement() == 0) 503 else 200, body.size.toLong())
            it.responseBody.write(body)
            it.close()
        }
        Thread { server.start() }.apply { isDaemon = true; start(); join() }
        return "http://127.0.0.1:${server.address.port}/ip"
    }

    /** Changes fields of a data node, as an edit in the console would (its listeners hear of it). */
    private fun edit(node: String, vararg fields: Pair<String, Any>) {
        val json = StubData.get(node)!!.asJsonObject
        // Gson keeps numbers, booleans and strings as their JSON types.
        fields.forEach { (key, value) -> json.add(key, Gson().toJsonTree(value)) }
        StubData.set(node, json.toString())
        // Runs the listeners on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seen(text: String) =
        assertTrue("$text not in ${AppRunner.visibleTexts()}", AppRunner.runUntil(20) { text in AppRunner.visibleTexts() })

    private fun tap(label: String) {
        val dialog = ShadowDialog.getLatestDialog()
        // Only the latest dialog's two buttons; first throws if neither shows the label.
        listOf(R.id.btnPositive, R.id.btnNegative).map { dialog.findViewById<Button>(it) }.first { it.text == label }.performClick()
    }
}
