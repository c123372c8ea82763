package com.stream.sportshd.cricketswitch

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.dispatch.MainThreadHandler
import app.envelope.AesCipher
import com.stream.sportshd.cricketswitch.repository.api.network.Resource
import com.stream.sportshd.cricketswitch.repository.api.network.Status
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository
import com.stream.sportshd.cricketswitch.stubserver.StubServer
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.getFloatPref
import com.stream.sportshd.cricketswitch.utils.extensions.getStringPref
import com.stream.sportshd.cricketswitch.utils.extensions.putFloatPref
import com.stream.sportshd.cricketswitch.utils.extensions.putStringPref
import modules.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aesRoundTripNeedsTheSameSeed() {
        val cipherText = AesCipher.encrypt("stream-url", "seed-one")
        assertNotEquals("stream-url", cipherText)
        assertEquals("stream-url", AesCipher.decrypt(cipherText, "seed-one"))
        // A wrong seed gives null rather than text or an exception.
        assertNull(AesCipher.decrypt(cipherText, "seed-two"))
    }

    @Test
    fun preferencesAreStoredEncryptedAndReadBack() {
        // The reads below assume this write has finished by the time subscribe() returns.
        putStringPref("accessToken", "token-42").subscribe()
        var read = ""
        getStringPref("accessToken", "0").subscribe { read = it }
        assertEquals("token-42", read)
        val raw = context.getSharedPreferences("SecurePreferences", Context.MODE_PRIVATE).all.values
        // No raw value in the SecurePreferences file may contain the plaintext token.
        assertFalse(raw.any { it.toString().contains("token-42") })
        var missing = ""
        getStringPref("neverStored", "0").subscribe { missing = it }
        // An absent key yields the given default.
        assertEquals("0", missing)
    }

    @Test
    fun versionIsUpdatedOnlyAboveAStoredVersion() {
        // With nothing stored, no version counts as updated.
        assertFalse(CommonUtills.isVersionUpdated(2f, "keyLeaguesDbVersion"))
        putFloatPref("keyLeaguesDbVersion", 1f).subscribe()
        assertTrue(CommonUtills.isVersionUpdated(2f, "keyLeaguesDbVersion"))
        // An equal or lower version is not an update.
        assertFalse(CommonUtills.isVersionUpdated(1f, "keyLeaguesDbVersion"))
        assertFalse(CommonUtills.isVersionUpdated(0.5f, "keyLeaguesDbVersion"))
        var stored = 0f
        // The 1.1f default tells a missing key from the stored 1f. The true result at 2f did not
        // overwrite it.
        getFloatPref("keyLeaguesDbVersion", 1.1f).subscribe { stored = it }
        assertEquals(1f, stored)
    }

    @Test
    fun streamTokenIsSignedAndValidForThreeHours() {
        val now = System.currentTimeMillis() / 1000
        val token = CommonUtills.buildStreamToken(" stream ", "127.0.0.1 ", "client")
        // The token layout is hash-nonce-expiry-start, separated by dashes.
        val (hash, nonce, expiry, start) = token.split("-")
        assertTrue(nonce.matches(Regex("[A-Z0-9]{16}")))
        // start is now minus 300 s, with one second of slack either side.
        assertTrue(start.toLong() in now - 301..now - 299)
        // 10800 s is 3 h from start, which is 2 h 55 min past now.
        assertEquals(10800L, expiry.toLong() - start.toLong())
        // The hash is lowercase hex SHA-256 of stream, ip, start, expiry, client and nonce joined
        // with no separators.
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("stream127.0.0.1${start}${expiry}client$nonce".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(digest, hash)
    }

    @Test
    fun networkLayerGivesLoadingThenSuccessOrError() {
        val base = StubServer.start()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val repository = NetworkRepository(AppModule().provideNetwork(), context)

        val leagues = mutableListOf<Resource<*>>()
        // observeForever needs no lifecycle owner. These observers stay attached for the rest of
        // the test.
        repository.fetchLeagues(base + "api/leagues", hashMapOf("sport_id" to 1)).observeForever { leagues += it }
        val missing = mutableListOf<Resource<*>>()
        // This path is expected to fail, so the call must end in ERROR.
        repository.fetchSchedules(base + "api/nothing", hashMapOf("sport_id" to 1)).observeForever { missing += it }
        // Each list needs LOADING plus a final state. If waitFor times out, the asserts below fail
        // instead.
        waitFor { leagues.size > 1 && missing.size > 1 }

        assertEquals(Status.LOADING, leagues[0].status)
        assertEquals(Status.SUCCESS, leagues[1].status)
        assertTrue(leagues[1].data.toString().contains("leagueName"))
        assertEquals(Status.LOADING, missing[0].status)
        assertEquals(Status.ERROR, missing[1].status)
    }

    @Test
    fun mainThreadDispatcherIsCreated() {
        assertNotNull(MainThreadHandler.mainDispatcher)
    }

    @Test
    fun aDialogsButtonClosesThatDialogWhileANewerOneStaysOpen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var olderTaps = 0
        NotificationUtil.showDialog(activity, title = "Older", positiveText = "OK", okClickListener = { olderTaps++ })
        val older = ShadowDialog.getLatestDialog()
        NotificationUtil.showDialog(activity, title = "Newer", positiveText = "OK")
        val newer = ShadowDialog.getLatestDialog()
        // The older dialog's own button must close it, not the latest dialog.
        older.findViewById<View>(R.id.btnPositive).performClick()
        assertEquals(1, olderTaps)
        assertFalse(older.isShowing)
        assertTrue(newer.isShowing)
    }

    /**
     * Up to 100 rounds of idle plus 50 ms of sleep, about 5 s. It returns without failing on
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
