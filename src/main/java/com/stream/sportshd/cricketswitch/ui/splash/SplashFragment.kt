/*
 * Runs the app's startup chain behind a splash screen, then moves to the league screen with the
 * loaded AppSettings and AppDetails. onResume either starts loading or, when ADB is enabled,
 * registers a USB receiver that starts loading once no device is connected. Loading checks the
 * network and reads AppSettings from a Firebase listener. It then applies a minimum-version gate
 * and one-time resets, and fetches an IP that feeds the stored access token. AppDetails come from
 * a saved copy, Firebase or a server, followed by a suspend-app gate. Most steps act only while
 * the splash is the current destination; later updates go to the activity-scoped SharedViewModel.
 */
package com.stream.sportshd.cricketswitch.ui.splash

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.envelope.AesCipher
import app.envelope.AnalyticsLogger
import app.envelope.AppLogger
import app.envelope.ConfigStrings6
import app.envelope.NetworkChecker
import app.envelope.SecurePreferences
import app.envelope.SignatureHelper
import time.TimeUtils
import views.ViewUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.api.network.Resource
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import com.stream.sportshd.cricketswitch.utils.CommonEnums
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.getPref
import com.stream.sportshd.cricketswitch.utils.extensions.putFloat
import com.stream.sportshd.cricketswitch.utils.extensions.putString
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import app.viewbinding.FragmentSplashBinding
import ma.SplashContract
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import shared.SharedViewModel
import news.viewmodel.NewsViewModel
import kotlin.text.equals

class SplashFragment : Fragment(), SplashContract {

    /**
     * Holds the view binding created in onCreateView. The binding getter throws while this is
     * null, so any call that touches the progress bar needs the view to exist.
     */
    private var _binding: FragmentSplashBinding? = null
    private val binding get() = _binding!!
    /**
     * Activity-scoped view model obtained in onCreateView. It supplies the IP lookup and the
     * app-details endpoint request, both as LiveData.
     */
    private lateinit var viewModel: NewsViewModel
    /**
     * Reassigned by openStoreLink before each attempt to launch the store.
     */
    private lateinit var storeIntent: Intent


    /**
     * Must be assigned before onCreateView, which uses it to build both view models. Because it is
     * lateinit, reading it earlier throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Separate database instances for settings and details. initFirebase opens each one from a URL
     * it decrypts, and both stay null if that step throws first.
     */
    private var appSettingsFbDatabase: FirebaseDatabase? = null
    private var appDetailsFbDatabase: FirebaseDatabase? = null

    /**
     * Set only in initFirebase. requestAppSettings checks whether appSettingDbRefrence is
     * initialized before using it, so a failed setup loads nothing.
     */
    private lateinit var appDetailsDbRefrence: DatabaseReference
    private lateinit var appSettingDbRefrence: DatabaseReference

    /**
     * Keep the listeners returned by addValueEventListener, so the same objects can later be
     * passed to removeEventListener.
     */
    private lateinit var appDetailsEventListener: ValueEventListener
    private lateinit var appSettingsEventListener: ValueEventListener


    /**
     * appSettings is replaced on each non-null settings snapshot. appDetails comes from Firebase,
     * the server or the saved copy. navigateToMain proceeds only when both are initialized.
     */
    private lateinit var appDetails: AppDetails
    private lateinit var appSettings: AppSettings
    /**
     * Tracks whether usbStateReceiver is registered. unregisterUsbReceiver is called from both
     * navigateToMain and onDestroy, and this flag makes it unregister only once.
     */
    private var receiverRegistered = false
    /**
     * Starts at 1 and grows by one for each non-null settings snapshot. It is only written to the
     * log.
     */
    private var appSettingsReceivedCounter = 1

    private lateinit var sharedViewModel: SharedViewModel

    /**
     * The job launched by the latest onResume. It is kept so that a later resume can cancel it
     * before starting another.
     */
    private var splashDelayJob: Job? = null
    /**
     * Used as the receiver's filter action and in the case-insensitive action check inside
     * usbStateReceiver.
     */
    var usbStateAction = "android.hardware.usb.action.USB_STATE"
    /**
     * Does nothing when the fragment is not attached, since activity is then null.
     */
    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Builds an access token from the stored IP address and settings.streamKey and saves it under
     * "accessToken". With no stored IP it does nothing. handleIpResponse saves the IP just before
     * calling here. parseAppSettingResponse calls here only after reading a non-empty IP.
     */
    private fun generateAndSaveToken(settings: AppSettings) {
        // The stored IP address is delivered through the preference callback
        var token: String? = null
        getPref("userAwsIpAddressNew", "").subscribe { token = it }
        if (!token.isNullOrEmpty()) {

            // The first true flag wins. If isAppSigningKeyUsed and isServerLocalAuthKeyUsed are
            // both true, the signing-key branch runs. A null flag counts as not true, and with
            // neither flag true the keys from settings are used.
            val accessToken = when {
                settings.isAppSigningKeyUsed == true -> {
                    // When the fragment is detached from its activity, this branch yields null and
                    // no token is saved.
                    if (activity != null && context != null) {
                        val appSigningKey = SignatureHelper.getSignature(requireContext())
                        if (!appSigningKey.isNullOrEmpty()) {
                            AppLogger.log("appSigningKey::$appSigningKey")
                            AnalyticsLogger.logReleaseEvent(
                                "APP_SIGNING_KEY_FOUND",
                                appSigningKey
                            )
                            // streamKey and the IP are force-unwrapped here and in the other
                            // branches, so a null streamKey throws a NullPointerException out of
                            // this method.
                            CommonUtills.buildStreamToken(
                                settings.streamKey!!, token!!, appSigningKey
                            )
                        } else {
                            AnalyticsLogger.logReleaseEvent(
                                "APP_SIGNING_KEY_NOT_FOUND",
                                "App Signing Key Not Found"
                            )
                            // Without a signing key, the activity is finished and accessToken
                            // keeps its earlier value.
                            finishActivity()

                            null
                        }
                    } else {
                        null
                    }
                }

                settings.isServerLocalAuthKeyUsed == true -> {
                    // Both keys are built on the device by AES-encrypting key parts from
                    // CommonUtills, instead of being taken from settings.
                    CommonUtills.buildSignedStreamToken(
                        streamToken = settings.streamKey!!,
                        token = token!!,
                        key1Encrypted = AesCipher.encrypt(
                            CommonUtills.getKeyPart1(),
                            CommonUtills.getHashedKeyPart2()
                        ),
                        key2Encrypted = AesCipher.encrypt(
                            CommonUtills.getKeyPart3(),
                            CommonUtills.getHashedKeyPart4()
                        )
                    )

                }

                else -> {
                    // serverAuthKey1 and serverAuthKey2 from the downloaded settings are passed
                    // through unchanged.
                    CommonUtills.buildSignedStreamToken(
                        streamToken = settings.streamKey!!,
                        token = token!!,
                        key1Encrypted = settings.serverAuthKey1,
                        key2Encrypted = settings.serverAuthKey2,
                    )
                }
            }
            // Only a non-null result overwrites the stored accessToken. The detached and
            // missing-key cases leave the earlier value in place.
            if (accessToken != null) {
                AppLogger.log("Token")
                putString("accessToken", accessToken).subscribe()
            }

        }
    }

    /**
     * Starts the IP lookup at settings.checkIpAddressApiUrl and routes each status update to
     * handleIpResponse. It reads the appSettings field, so it must run after a settings snapshot
     * has been stored.
     */
    private fun requestIpAddress() {
        try {

            AppLogger.log("Ip requested")
            // A null checkIpAddressApiUrl throws here; on the splash screen the catch offers the
            // settings retry dialog.
            val apiUrl = appSettings.checkIpAddressApiUrl!!
            val tokenLiveData = viewModel.fetchToken(
                apiUrl
            )
            // The observer is bound to the activity's lifecycle rather than this fragment's view,
            // so updates keep arriving after navigation.
            tokenLiveData.observe(requireActivity()) { response ->
                handleIpResponse(response)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // The retry dialog appears only while the splash is on screen. Elsewhere the failure
            // is only printed.
            if (findNavController().currentDestination?.id == R.id.splashFragment) {
                showAppSettingsErrorDialogue(getString(R.string.app_settings_error))
            }
        }
    }

    /**
     * Maps one IP lookup status to UI and next steps. Loading shows the spinner. Success with a
     * non-empty value continues startup, while success with null or empty data only hides the
     * spinner and nothing follows. An error offers a retry dialog on the splash.
     */
    private fun handleIpResponse(response: Resource<String>) {
        when {
            response.status.isLoading() -> ViewUtils.show(binding.progressBar)
            response.status.isSuccessful() -> {
                ViewUtils.hide(binding.progressBar)
                val token = response.data
                AppLogger.log("Ip fetched successfully $token")
                if (!token.isNullOrEmpty()) {
                    // Saved before generateAndSaveToken because that method reads the IP back from
                    // this same key, so this order is required.
                    putString("userAwsIpAddressNew", token).subscribe()

                    generateAndSaveToken(appSettings)
                    // The token is saved before AppDetails loading starts. Both steps use the
                    // appSettings field set by the settings listener.
                    parseAppSettingsForAppDetails(appSettings)

                }
            }
            response.status.isError() -> {
                ViewUtils.hide(binding.progressBar)
                AppLogger.log("Ip fetched Error ${response.errorMessage}")
                if (!requireActivity().isFinishing) {
                    // Any earlier dialog is dismissed first so the error dialog does not stack on
                    // top of it.
                    if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                }
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                    // errorMessage is force-unwrapped, so an error status without a message throws
                    // here.
                    showIpAddressErrorDialogue(response.errorMessage!!)
                }
            }

        }
    }

    /**
     * Loads AppDetails now when the splash is current, the fragment is added and its state is not
     * yet saved. Otherwise scheduleAppDetailsDelay retries the load once after a delay, and that
     * retry does not re-run this check.
     */
    private fun navigateAfterSettings(settings: AppSettings) {
        if (activity != null) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id != R.id.splashFragment || !isAdded || isStateSaved) {
                scheduleAppDetailsDelay(settings)
            } else {
                loadAppDetailsData(settings)
            }
        }


    }

    /**
     * Applies the suspend-app gate and is the usual last step before navigation. It does nothing
     * unless the splash is the current destination.
     */
    private fun handleAppDetailsResponse(b: AppDetails) {
        if (activity != null) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                AppLogger.log("handleAppDetailsResponse() called when current destination is splash fragment")
                if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                // isSuspendApp is force-unwrapped, so details without it throw. When it is true,
                // Install opens the store page for newAppPackage. Cancel navigates on if
                // isMessageDialogDismiss is true and otherwise finishes the activity.
                if (b.isSuspendApp!!) {
                    NotificationUtil.showDialog(
                        requireContext(),
                        R.mipmap.ic_launcher,
                        getString(R.string.str_alert),
                        b.suspendAppMessage!!,
                        getString(R.string.str_install),
                        getString(R.string.str_cancel),
                        okClickListener = {
                            openStoreLink(b.newAppPackage!!)
                        },
                        cancelListener = {
                            if (b.isMessageDialogDismiss == true) {
                                navigateToMain()
                            } else {
                                activity?.finish()
                            }

                        }
                    )
                } else {
                    navigateToMain()
                }
            }
        }

    }

    /**
     * Entry point for each AppSettings snapshot. It logs whether the app signing key can be read,
     * applies the force-update gate, then hands over to parseAppSettingResponse. A missing or
     * finishing activity finishes instead.
     */
    private fun handleAppSettingResponse(settings: AppSettings) {

        AppLogger.log("handleAppSettingResponse() called")
        if (activity != null && activity?.isFinishing == false) {

            // Runs only when isAppSigningKeyUsed is exactly false, and a null flag skips it. When
            // the flag is true, the key is read later in generateAndSaveToken. Here the result
            // only goes to analytics.
            if (settings.isAppSigningKeyUsed == false && activity != null && context != null) {
                val appSigningKey = SignatureHelper.getSignature(requireContext())
                if (!appSigningKey.isNullOrEmpty()) {
                    AppLogger.log("appSigningKey::$appSigningKey")
                    AnalyticsLogger.logReleaseEvent("APP_SIGNING_KEY_FOUND", appSigningKey)

                } else {
                    AnalyticsLogger.logReleaseEvent(
                        "APP_SIGNING_KEY_NOT_FOUND",
                        "App Signing Key Not Found"
                    )

                }
            }
            val minimumVersionSupport = settings.minimumVersionSupport!!
            // The comparison is strict. A required minimum of 12 against a value of 10 from
            // getMinimumVersion shows the dialog, while 10 against 10 continues.
            if (minimumVersionSupport > CommonUtills.getMinimumVersion()) {
                val currentDestination = findNavController().currentDestination
                // Off the splash, the gate is skipped and the settings are parsed even when an
                // update would be needed.
                if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                    if (activity != null && !activity?.isFinishing!!) {
                        NotificationUtil.showDialog(
                            requireActivity(),
                            R.mipmap.ic_launcher,
                            getString(R.string.str_alert),
                            getString(R.string.str_force_update),
                            getString(R.string.str_install),
                            getString(R.string.str_skip),
                            okClickListener = {
                                openStoreLink("com.stream.sportshd.cricketswitch")
                            },
                            cancelListener = {
                                if (settings.isMessageDialogDismiss == true) {
                                    parseAppSettingResponse(settings)
                                } else {
                                    activity?.finish()
                                }
                            }
                        )
                    }
                    // Returning stops the chain, which resumes only if Skip is pressed and
                    // isMessageDialogDismiss is true. If the activity is finishing, no dialog
                    // appears and the chain still stops here.
                    return
                }
            }

            parseAppSettingResponse(settings)
        } else {
            activity?.finish()
        }

    }


    /**
     * Attaches the settings listener only when initFirebase managed to set appSettingDbRefrence.
     * Exceptions from the listener setup are printed.
     */
    private fun requestAppSettings() {
        try {
            if (this::appSettingDbRefrence.isInitialized) {
                AppLogger.log("Request appSettings from firebase")
                loadAppSettingsFromFirebase()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Runs the IP lookup when the network is up. Otherwise it shows a no-internet dialog whose
     * Retry calls requestIpAddress directly, without checking the network again.
     */
    private fun handleLiveIpApiCall() {
        if (activity != null) {
            if (NetworkChecker.isNetworkAvailable(requireContext())) {
                requestIpAddress()
            } else {
                if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                NotificationUtil.showDialog(
                    requireContext(),
                    R.mipmap.ic_launcher,
                    getString(R.string.str_alert),
                    getString(R.string.str_no_internet),
                    getString(R.string.str_retry),
                    getString(R.string.str_cancel),
                    okClickListener = {
                        requestIpAddress()
                    },
                    cancelListener = {
                        activity?.finish()
                    }
                )
            }
        }
    }


    /**
     * Hides the status and navigation bars, through the insets controller on API 30 and up and
     * with FLAG_FULLSCREEN on older versions. showSystemBars reverses both paths.
     */
    private fun hideSystemBars() {
        // Get the new WindowInsetsController that the AndroidX library will manage
        val windowInsetsController =
            WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }


    /**
     * Opens the two databases from URLs decrypted with CommonUtills.getCombinedHashedKey and
     * points them at the "AppSettings" and "AppDetails" nodes. Any exception is printed, and the
     * settings request still follows.
     */
    private fun initFirebase() {
        try {
            appSettingsFbDatabase = Firebase.database(
                AesCipher.decrypt(
                    ConfigStrings6.lookup(3223),
                    CommonUtills.getCombinedHashedKey()
                )
            )

            appDetailsFbDatabase = Firebase.database(
                AesCipher.decrypt(
                    ConfigStrings6.lookup(3506),
                    CommonUtills.getCombinedHashedKey()
                )
            )
            appSettingsFbDatabase?.let {
                appSettingDbRefrence = it.getReference("AppSettings")
            }


            appDetailsFbDatabase?.let {
                appDetailsDbRefrence = it.getReference("AppDetails")
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called outside the try, so it always runs. Its isInitialized check decides whether
        // anything is requested.
        requestAppSettings()
    }

    /**
     * Chooses the AppDetails source: Firebase when the force-unwrapped isFirebaseDatabaseAccess is
     * true, the server otherwise. Without network it shows a dialog whose Retry calls this method
     * again, which checks the network anew.
     */
    private fun loadAppDetailsData(settings: AppSettings) {
        if (activity != null) {
            if (NetworkChecker.isNetworkAvailable(requireContext())) {
                if (settings.isFirebaseDatabaseAccess!!) {
                    AppLogger.log("Request app details from firebase")
                    loadAppDetailsFromFirebase(settings)
                } else {
                    AppLogger.log("Request app details from server")
                    loadAppDetailsFromServer(settings)
                }
            } else {
                if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                NotificationUtil.showDialog(
                    requireContext(),
                    R.mipmap.ic_launcher,
                    getString(R.string.str_alert),
                    getString(R.string.str_no_internet),
                    getString(R.string.str_retry),
                    getString(R.string.str_cancel),
                    okClickListener = {
                        loadAppDetailsData(settings)
                    },
                    cancelListener = {
                        activity?.finish()
                    }
                )
            }

        }
    }

    /**
     * Attaches a listener to the AppDetails node. The first non-null snapshot is stored, the
     * listener is removed and onAppDetailsLoaded runs. A null snapshot leaves the listener
     * attached, so a later write can still complete the flow. A cancellation offers a retry
     * through loadAppDetailsData.
     */
    private fun loadAppDetailsFromFirebase(settings: AppSettings) {

        ViewUtils.show(binding.progressBar)
        appDetailsEventListener = appDetailsDbRefrence.addValueEventListener(
            object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    ViewUtils.hide(binding.progressBar)
                    AppLogger.log(" app details loading failed  from firebase")
                    if (activity != null && !activity?.isFinishing!!) {
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                            if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                            showErrorDialogue(
                                getString(R.string.app_details_api_error),
                                settings
                            )
                        }
                    }
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    ViewUtils.hide(binding.progressBar)
                    // Once data arrives, any dialog left from an earlier step is dismissed, but
                    // only on the splash.
                    if (activity != null && findNavController().currentDestination?.id == R.id.splashFragment) {
                        if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                    }
                    val appDetails: AppDetails? = dataSnapshot.getValue(AppDetails::class.java)

                    if (appDetails != null) {
                        AppLogger.log(" app details loaded successfully  from firebase")

                        this@SplashFragment.appDetails = appDetails
                        AppLogger.log(GsonBuilder().setPrettyPrinting().create().toJson(appDetails))
                        // Removing the listener before continuing keeps later edits of the node
                        // from running the load-and-navigate path a second time.
                        appDetailsDbRefrence.removeEventListener(appDetailsEventListener)
                        onAppDetailsLoaded(settings, this@SplashFragment.appDetails)

                    } else {
                        if (activity != null && !activity?.isFinishing!!) {
                            val currentDestination = findNavController().currentDestination
                            if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                                if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                                showErrorDialogue(
                                    getString(R.string.app_details_api_error),
                                    settings
                                )
                            }
                        }
                        AppLogger.log(" Receiving app details  NUll from firebase")
                    }
                }

            }
        )
    }

    /**
     * Requests AppDetails from serverApiBaseUrl joined with the APP_DETAILS endpoint, with an
     * empty parameter map. The result is observed with the activity as lifecycle owner.
     * serverApiBaseUrl is force-unwrapped.
     */
    private fun loadAppDetailsFromServer(settings: AppSettings) {
        val params: HashMap<String, Any> = HashMap()

        val baseUrl = settings.serverApiBaseUrl!!
        viewModel.fetchFromEndpoint(
            params,
            CommonUtills.buildEndpointUrl(baseUrl, CommonEnums.APP_DETAILS)
        ).observe(
            requireActivity()
        ) { data ->
            when {
                data.status.isLoading() -> ViewUtils.show(binding.progressBar)
                data.status.isError() -> {
                    ViewUtils.hide(binding.progressBar)
                    if (activity != null && !activity?.isFinishing!!) {
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                            if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                            // A server error goes to the same retry dialog as a Firebase failure,
                            // with the server's message as its text.
                            showErrorDialogue(data.errorMessage!!, settings)

                        }
                    }
                    AppLogger.log("loading app details failed from server::${data.errorMessage}")
                }
                data.status.isSuccessful() -> {
                    ViewUtils.hide(binding.progressBar)
                    if (activity != null && !activity?.isFinishing!!) {
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                            if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                        }
                    }
                    // The payload is a NetworkResponse holding the AppDetails. A null at either
                    // step ends the flow silently, with no dialog and no navigation.
                    val response = data.data
                    var details: AppDetails? = null

                    if (response != null) details = response.data
                    if (details != null) {
                        AppLogger.log("App details loaded successfully  from server")
                        AppLogger.log(GsonBuilder().setPrettyPrinting().create().toJson(details))

                        // Stored in the field first, so onAppDetailsLoaded receives the same
                        // object through both its parameter and appDetails.
                        appDetails = details
                        onAppDetailsLoaded(settings, appDetails)

                    }
                }

            }
        }
    }

    /**
     * Waits TimeUtils.getDelayMillis milliseconds on a Timer thread, then runs loadAppDetailsData
     * on the main thread. The load touches views, the navigation controller and dialogs, so it is
     * posted through a main-looper Handler rather than run on the Timer thread.
     */
    private fun scheduleAppDetailsDelay(settings: AppSettings) {
        val appDetailsTimer = Timer()
        val delayMillis = TimeUtils.getDelayMillis()

        appDetailsTimer.schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    AppLogger.log("AppDetails api called with delay:$delayMillis")
                    loadAppDetailsData(settings)
                }
                // Cancelling from inside the task lets this run finish and then ends the Timer's
                // thread, so each call leaves no thread behind.
                appDetailsTimer.cancel()
                AppLogger.log("AppDetails delay timer cancel")
            }
        }, delayMillis)
    }

    /**
     * The previous listener is replaced, and the one listener stays attached until onDestroy, so
     * every later change to AppSettings calls handleAppSettingResponse once, even after navigation.
     */
    private fun loadAppSettingsFromFirebase() {
        ViewUtils.show(binding.progressBar)

        // Removing the previous listener first keeps a retry or a restart from stacking a second
        // listener on the same node.
        if (this::appSettingsEventListener.isInitialized) appSettingDbRefrence.removeEventListener(appSettingsEventListener)
        appSettingsEventListener = appSettingDbRefrence.addValueEventListener(
            object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    ViewUtils.hide(binding.progressBar)
                    if (activity != null && !activity?.isFinishing!!) {
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                            if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                            showAppSettingsErrorDialogue(getString(R.string.app_settings_error))
                        }
                    }
                    AppLogger.log("Failed to read value app settings${error.toException()}")

                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    ViewUtils.hide(binding.progressBar)
                    if (activity != null && !activity?.isFinishing!!) {
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                            if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                        }
                    }
                    val settings: AppSettings? = dataSnapshot.getValue(
                        AppSettings::class.java
                    )

                    if (settings != null) {
                        AppLogger.log("AppSettingsReceivedCounter:$appSettingsReceivedCounter")
                        appSettingsReceivedCounter += 1
                        AppLogger.log("AppSettings received from firebase")
                        // The field is set before handling because later steps, including
                        // requestIpAddress and handleIpResponse, read appSettings rather than a
                        // parameter.
                        appSettings = settings
                        handleAppSettingResponse(settings)


                    } else {
                        // A null snapshot is handled like a cancellation: the settings retry
                        // dialog appears when on the splash.
                        if (activity != null && !activity?.isFinishing!!) {
                            val currentDestination = findNavController().currentDestination
                            if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                                if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                                showAppSettingsErrorDialogue(getString(R.string.app_settings_error))
                            }
                        }
                    }
                }

            }
        )

    }

    /**
     * Starts loading with initFirebase when the network is available. Otherwise it shows a
     * no-internet dialog whose Retry re-runs this method and whose Cancel finishes the activity.
     * Exceptions, such as requireActivity on a detached fragment, are printed.
     */
    private fun loadImportantDataAndComponents() {
        try {
            if (NetworkChecker.isNetworkAvailable(requireActivity().applicationContext)) {
                initFirebase()
            } else {
                if (NotificationUtil.isDialogShowing()) NotificationUtil.dismissDialog()
                NotificationUtil.showDialog(
                    requireActivity(),
                    R.mipmap.ic_launcher,
                    getString(R.string.str_alert),
                    getString(R.string.str_no_internet),
                    getString(R.string.str_retry),
                    getString(R.string.str_cancel),
                    okClickListener = {
                        loadImportantDataAndComponents()
                    },
                    cancelListener = {
                        activity?.finish()
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wrapper used by onResume and by usbStateReceiver. Each call starts the whole chain again
     * from initFirebase.
     */
    private fun loadImportantData() {
        loadImportantDataAndComponents()
    }


    /**
     * Final step of the chain. It acts only on the splash with both appSettings and appDetails
     * set, and otherwise returns silently. When isUnityAdsShow is true and the SDK is not yet
     * initialized, Unity Ads starts with unityAdGameId in non-test mode.
     */
    private fun navigateToMain() {
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
            if (this::appSettings.isInitialized && this::appDetails.isInitialized) {
                if (!UnityAds.isInitialized()) {
                    if (appDetails.isUnityAdsShow == true) {
                        AppLogger.log("Unity Sdk initialization requested on splash")
                        UnityAds.initialize(
                            activity,
                            appDetails.unityAdGameId, false
                        )
                    }
                }
                // Unregistering before leaving keeps USB events from restarting the startup chain
                // after navigation.
                unregisterUsbReceiver()
                NotificationUtil.dismissDialog()

                val controller = findNavController()
                val direction = SplashFragmentDirections.actionSplashFragmentToLeagueFragment(appSettings, appDetails)
                // Both objects travel to the league screen as arguments of the generated
                // navigation action.
                controller.navigate(direction)
            }
        }

    }

    /**
     * Tries the market URI first and falls back to the https store page when no app handles it.
     * The activity finishes after a successful launch. If neither page can be opened, nothing
     * happens and the activity stays.
     */
    private fun openStoreLink(packageName: String) {
        try {
            try {

                storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                startActivity(storeIntent)
                activity?.finish()
            } catch (anfe: ActivityNotFoundException) {
                try {
                    storeIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                    startActivity(storeIntent)
                    activity?.finish()
                } catch (anfe2: ActivityNotFoundException) {

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the developer options screen so that ADB can be switched off. The activity finishes
     * only when that screen cannot be found.
     */
    private fun openDevelopmentSettings() {
        try {
            try {
                startActivity(
                    Intent(
                        android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
                    )
                )

            } catch (anfe: ActivityNotFoundException) {
                activity?.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Publishes and saves freshly loaded details, then passes them to handleAppDetailsResponse.
     * Off the splash, the handled flag is reset and the details go to SharedViewModel, and
     * handleAppDetailsResponse then does nothing.
     */
    private fun onAppDetailsLoaded(settings: AppSettings, details: AppDetails) {
        if (activity != null) {
            val currentDestination = findNavController().currentDestination
            if (!(currentDestination != null && currentDestination.id == R.id.splashFragment)) {
                CommonUtills.setIsAppDetailsChangeHandled(false)
                sharedViewModel.updateAppDetails(appDetails)
            }
        }
        if (settings.isAppDetailsDatabaseSave!!) {
            val appDetailsData = Gson().toJson(details)
            putString("keyGtvAppDetailsData", appDetailsData).subscribe()
            // parseAppSettingsForAppDetails compares the version saved here on later starts. With
            // 3.0 saved, settings still at 3.0 reuse this copy, while 4.0 makes the next start
            // fetch again. isAppDetailsDatabaseSave and appDetailsDatabaseVersion are
            // force-unwrapped.
            putFloat("keyAppDetailsDbNewVersion", settings.appDetailsDatabaseVersion!!).subscribe()
            AppLogger.log(
                "AppDetails saved in local preference with version: ${settings.appDetailsDatabaseVersion}"
            )
        }
        // Passes the field, which both callers set to details just before calling here.
        handleAppDetailsResponse(appDetails)

    }

    /**
     * Applies one-time resets and decides the next step. On the splash it starts the IP lookup and
     * returns. After navigation, the changed settings go to SharedViewModel, then the chain
     * continues with the stored IP if there is one or with a new IP lookup.
     */
    private fun parseAppSettingResponse(settings: AppSettings) {
        AppLogger.log("parseAppSettingResponse() called")
        if (settings.isAppClearCache!!) {
            val cacheId = settings.appCacheId!!
            // Clearing runs only when appCacheId is above the stored ID. Saving the ID every time
            // makes it run once per ID.
            if (CommonUtills.isVersionUpdated(cacheId, "keyAppCacheNewId")) {
                CommonUtills.clearCache(requireContext())
            }
            putFloat("keyAppCacheNewId", settings.appCacheId).subscribe()
        }
        if (settings.isAppClearSharedPref!!) {
            val appSharedPrefId = settings.appSharedPrefId!!
            if (CommonUtills.isVersionUpdated(appSharedPrefId, "keyAppSharePrefNewId")) {
                // The stored ID is written after the clear, so the new ID survives it and the
                // clear does not repeat on the next start.
                SecurePreferences.clear()
            }
            putFloat("keyAppSharePrefNewId", settings.appSharedPrefId).subscribe()
        }

        if (activity != null) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
                AppLogger.log("handleLiveIpApiCall() called current destination is Splash Screen")
                handleLiveIpApiCall()
                return
            }
        }
        AppLogger.log("current destination is not Splash Screen")
        var localIp: String? = null
        getPref("userAwsIpAddressNew", "").subscribe { localIp = it }
        // The handled flag is reset before the new settings reach SharedViewModel.
        CommonUtills.setIsAppSettingChangeHandled(false)
        sharedViewModel.updateAppSettings(appSettings)
        // With a stored IP, the lookup is skipped and the token and details are refreshed straight
        // from the new settings.
        if (!localIp.isNullOrEmpty()) {
            generateAndSaveToken(settings)
            AppLogger.log("parseAppSettingsForAppDetails() called")
            parseAppSettingsForAppDetails(settings)
        } else {
            AppLogger.log("handleLiveIpApiCall() called when token is null or empty")
            handleLiveIpApiCall()
        }
    }

    /**
     * Picks where AppDetails come from. A raised clear version first replaces the saved copy. With
     * saving on, a raised save version or no usable copy loads fresh details, and otherwise the
     * saved copy is used. With saving off, fresh details are always loaded.
     */
    private fun parseAppSettingsForAppDetails(settings: AppSettings) {
        if (settings.isAppDetailsDatabaseClear!!) {
            val appDetailsDbNewVersion = settings.appDetailsDatabaseClearVersion!!
            if (CommonUtills.isVersionUpdated(
                    appDetailsDbNewVersion, "keyAppDetailsDbClearNewVersion"
                )
            ) {
                // An empty value would not be stored; getCachedAppDetails reads this one as no copy,
                // so the checks below fetch the details.
                putString("keyGtvAppDetailsData", "defaultString").subscribe()
            }
            // Example: a clear version of 2 over a stored 1 resets the copy and stores 2, so the
            // next start at 2 leaves the copy alone.
            putFloat("keyAppDetailsDbClearNewVersion", settings.appDetailsDatabaseClearVersion)
                .subscribe()
        }

        if (settings.isAppDetailsDatabaseSave!!) {
            val appDetailsDbNewVersion = settings.appDetailsDatabaseVersion!!
            if (CommonUtills.isVersionUpdated(
                    appDetailsDbNewVersion, "keyAppDetailsDbNewVersion"
                )
            ) {
                AppLogger.log("Load App Details when isAppDetailsDatabaseSave true")
                navigateAfterSettings(settings)
            } else if (CommonUtills.getCachedAppDetails() != null) {
                appDetails = CommonUtills.getCachedAppDetails()!!
                AppLogger.log("Load App Details from shared preferences")
                // The saved copy skips onAppDetailsLoaded and SharedViewModel and goes straight to
                // the suspend gate.
                handleAppDetailsResponse(appDetails)
            } else {
                AppLogger.log("Load App Details from save app details when local pref is null")
                navigateAfterSettings(settings)
            }
        } else {
            AppLogger.log("Load app Details  when isAppDetailsDatabaseSave is false")
            navigateAfterSettings(settings)
        }
    }

    /**
     * Registers usbStateReceiver only when ADB is enabled. onResume calls it only in that case, so
     * startup then begins from the receiver.
     */
    private fun registerUsbReceiver() {
        if (isAdbEnabled()) {
            receiverRegistered = true
            val filters = IntentFilter()
            filters.addAction(usbStateAction)
            activity?.registerReceiver(usbStateReceiver, filters)
        }
    }

    /**
     * The flag is cleared after unregistering. A second call, from onDestroy after navigateToMain,
     * therefore does not unregister a receiver that is no longer registered, which would throw.
     */
    private fun unregisterUsbReceiver() {
        if (receiverRegistered) {
            activity?.unregisterReceiver(usbStateReceiver)
            receiverRegistered = false
        }
    }

    /**
     * Gates startup on USB state while ADB is enabled. A connected device shows the debugging
     * dialog unless one is already showing. A disconnected device, ADB turned off or any other
     * action closes an open dialog and restarts loading. extras are force-unwrapped for the
     * connected check.
     */
    private val usbStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action.equals(usbStateAction, ignoreCase = true)) {
                if (intent.extras!!.getBoolean("connected") && isAdbEnabled()) {
                    if (activity != null && !activity?.isFinishing!! && !NotificationUtil.isDialogShowing()) {
                        showDebuggingDialogue()
                    }
                } else {
                    if (activity != null && !activity?.isFinishing!! && NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                    loadImportantData()
                }
            } else {
                if (activity != null && !activity?.isFinishing!! && NotificationUtil.isDialogShowing()) {
                    NotificationUtil.dismissDialog()
                }
                loadImportantData()
            }

        }
    }

    /**
     * Retry reattaches the AppSettings listener directly, skipping the network check in
     * loadImportantDataAndComponents. Cancel finishes the activity.
     */
    private fun showAppSettingsErrorDialogue(errorMessage: String) {
        NotificationUtil.showDialog(
            requireActivity(),
            R.mipmap.ic_launcher,
            getString(R.string.str_alert),
            errorMessage,
            getString(R.string.str_retry),
            getString(R.string.str_cancel),
            okClickListener = {
                loadAppSettingsFromFirebase()
            },
            cancelListener = {
                finishIfNotFinishing()
            }
        )
    }


    /**
     * OK opens developer settings and Cancel finishes. Loading resumes only through
     * usbStateReceiver, once the device is disconnected or ADB is off.
     */
    private fun showDebuggingDialogue() {
        NotificationUtil.showConfirmDialog(
            requireContext(),
            R.mipmap.ic_launcher,
            getString(R.string.usb_detecting_dialogue_title),
            getString(R.string.usb_detecting_message),
            getString(R.string.usb_detecting_action),
            getString(R.string.str_cancel),
            okClickListener = {
                openDevelopmentSettings()
            },
            cancelListener = {
                activity?.finish()
            }
        )
    }

    /**
     * Retry goes back through loadAppDetailsData, so the network check and the choice of source
     * run again.
     */
    private fun showErrorDialogue(errorMessage: String, settings: AppSettings) {
        NotificationUtil.showDialog(
            requireActivity(),
            R.mipmap.ic_launcher,
            getString(R.string.str_alert),
            errorMessage,
            getString(R.string.str_retry),
            getString(R.string.str_cancel),
            okClickListener = {
                loadAppDetailsData(settings)
            },
            cancelListener = {
                activity?.finish()
            }
        )
    }


    /**
     * Retry goes through handleLiveIpApiCall, so the network is checked again before the lookup.
     */
    private fun showIpAddressErrorDialogue(errorMessage: String) {
        NotificationUtil.showDialog(
            requireActivity(),
            R.mipmap.ic_launcher,
            getString(R.string.str_alert),
            errorMessage,
            getString(R.string.str_retry),
            getString(R.string.str_cancel),
            okClickListener = {
                handleLiveIpApiCall()
            },
            cancelListener = {
                finishIfNotFinishing()
            }
        )
    }

    /**
     * Reverses hideSystemBars on the same API split. onStop calls it so that the bars come back
     * once the splash stops.
     */
    private fun showSystemBars() {
        // Get the new WindowInsetsController that the AndroidX library will manage
        val windowInsetsController =
            WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }


    private fun finishIfNotFinishing() {
        activity?.isFinishing!!
        activity?.finish()
    }

    /**
     * Hides the bars as soon as the fragment is attached, since requireActivity is valid from this
     * point.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hideSystemBars()

    }

    /**
     * Both view models come from the activity's ViewModelProvider. They outlive this fragment, and
     * other fragments of the activity using the same provider get the same instances.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLogger.log("Splash Fragment onCreateView")
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                NewsViewModel::class.java
            )
        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                SharedViewModel::class.java
            )
        return binding.root
    }

    /**
     * Drops the USB receiver and the settings listener, which stays active after navigation until
     * this point. The AppDetails listener removes itself on its first non-null snapshot.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterUsbReceiver()
        if (this::appSettingsEventListener.isInitialized) appSettingDbRefrence.removeEventListener(appSettingsEventListener)
    }

    /**
     * Reads the ADB_ENABLED setting with 0 as the default, so an unset value counts as off and any
     * non-zero value counts as on.
     */
    fun isAdbEnabled(): Boolean {
        return Settings.Secure.getInt(
            activity?.contentResolver,
            Settings.Global.ADB_ENABLED, 0
        ) != 0
    }

    /**
     * Each resume restarts startup. After a one-millisecond delay, the completion handler either
     * registers the USB receiver or loads data.
     */
    override fun onResume() {
        super.onResume()
        ViewUtils.show(binding.progressBar)
        AppLogger.log("Splash Fragment Resume")

        splashDelayJob?.let {
            if (it.isActive) it.cancel()
        }

        splashDelayJob = lifecycleScope.launch {
            delay(1L)
        }.also { job ->
            job.invokeOnCompletion {
                AppLogger.log("Splash delay job completed")
                ViewUtils.hide(binding.progressBar)
                if (isAdbEnabled()) {
                    registerUsbReceiver()
                } else {
                    loadImportantData()
                }
            }
        }
    }

    /**
     * Restores the system bars when the splash stops, whether because of navigation or because the
     * app went to the background.
     */
    override fun onStop() {
        super.onStop()
        AppLogger.log("Splash Fragment Resume")
        showSystemBars()

    }
}
