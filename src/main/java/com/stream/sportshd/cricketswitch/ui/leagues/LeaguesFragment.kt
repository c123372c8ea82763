/*
 * Shows a searchable list of leagues for one sport and opens the schedule screen for a tapped
 * league, with ads and consent handling around that flow. The view is inflated once and cached.
 * onViewCreated starts the consent request and a first load. loadOnCreateData runs once consent
 * allows ads: it initializes the ad SDKs, builds the Firebase reference, loads banner and
 * interstitial ads and asks for notification permission; if the consent update fails instead, only
 * the Firebase reference and load are set up. League data comes from a live Firebase Realtime
 * Database listener or from a server request through LeaguesViewModel, and both paths keep the raw
 * list in allLeagues and the shown list, possibly with native ad entries, in leagues, which the
 * adapter holds by reference. Settings and details come from navigation arguments, then from
 * SharedViewModel observers that drive force-update and suspension dialogs and version-triggered
 * reloads.
 */
package com.stream.sportshd.cricketswitch.ui.leagues

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.api.network.Resource
import com.stream.sportshd.cricketswitch.repository.model.NetworkResponse
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appdetails.SponsorAd
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import com.stream.sportshd.cricketswitch.repository.model.leagues.Leagues
import com.stream.sportshd.cricketswitch.repository.model.leagues.LeaguesItem
import com.stream.sportshd.cricketswitch.utils.CommonEnums
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.getFloatPref
import com.stream.sportshd.cricketswitch.utils.extensions.putFloatPref
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import app.viewbinding.FragmentLeaguesBinding
import delays.ApiDelayProvider
import app.envelope.AdClickCounter
import app.envelope.AesCipher
import app.envelope.AnalyticsLogger
import app.envelope.AppLogger
import app.envelope.ConfigStrings6
import app.envelope.NetworkChecker
import app.envelope.SignatureHelper
import leagues.LeaguesAdapter
import leagues.LeaguesFragmentArgs
import leagues.LeaguesViewModel
import shared.SharedViewModel
import views.hide
import views.show
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import javax.inject.Inject

class LeaguesFragment : BaseFragment() {

    /**
     * Activity-scoped and assigned in onCreateView before setupObservers runs; its app settings
     * and app details LiveData replace appSettings and appDetails while the app runs.
     */
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Set when showErrorDialogue is called while another destination is on top; onResume then
     * shows the error dialog instead of running the version check. It is cleared when the dialog
     * is shown or a load succeeds.
     */
    private var pendingErrorDialog = false
    /**
     * Holds the store intent last built by openAppInStore, first for the market scheme and then
     * for the web fallback.
     */
    private var lastIntent: Intent? = null
    private var topHeaderTitle: String? = null
    /**
     * Created in onCreateView and reused by setupLeaguesAdapter; the scroll listener dereferences
     * it with !!, so it must exist before the list can scroll.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var imm: InputMethodManager? = null
    /**
     * Set once in onCreateView; because the root view is cached and reused, this binding stays
     * tied to that first view for the fragment's whole life.
     */
    private var _binding: FragmentLeaguesBinding? = null
    /**
     * Assigned in initConsentInformation from onViewCreated; the tap handler, the native-ad checks
     * and onConsentFormDismissed all use !! on it, so they rely on that call having run first.
     */
    private var consentInformation: ConsentInformation? = null
    /**
     * True after the consent info update fails, which lets taps go through even though
     * canRequestAds is false; dismissing the consent form resets it to false.
     */
    private var consentUpdateFailed = false
    /**
     * Records whether leagues currently holds native ad entries, so loadOnCreateData inserts them
     * into an already loaded list at most once.
     */
    private var nativeAdsApplied = false
    /**
     * Positions in appDetails.admobAds (and, for the banner, in sponsorAds) that pick the
     * configured slot for each ad kind: slot 1 for the banner, slot 6 for the interstitial, slot
     * 10 for native ads. Each use checks the list size first, so a shorter list just turns that ad
     * kind off.
     */
    private val bannerAdIndex = 1
    private val interstitialAdIndex = 6
    private val nativeAdIndex = 10
    /**
     * Read lazily from the navigation arguments; loadArgumentsAndTitle takes the initial
     * appSettings and appDetails from it.
     */
    private val navArgs: LeaguesFragmentArgs by NavArgsLazy(LeaguesFragmentArgs::class, NavArgsProvider(this))

    /**
     * The AdMob interstitial ready to show. It is null before the first load finishes, after a
     * failed load, and after onAdShowedFullScreenContent drops it; the tap handler treats null as
     * no AdMob ad.
     */
    private var interstitialAd: InterstitialAd? = null

    private val sponsorImageHeight = 170
    /**
     * getAndSet in loadOnCreateData lets its body run at most once per fragment instance, although
     * it is reached both right after the consent request and again when the consent form is
     * dismissed.
     */
    private val adsLoadStarted = AtomicBoolean(false)

    private lateinit var viewModel: LeaguesViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var leaguesAdapter: LeaguesAdapter
    /**
     * Points at "Leagues/" plus the sport id. It stays null until initFirebaseReference runs, and
     * loadLeaguesFromFirebaseIfReady skips the Firebase load while it is null.
     */
    private var leaguesDataRefrence: DatabaseReference? = null
    /**
     * The value listener attached now; kept so a reload can detach it before attaching a new one,
     * and so onDestroy can detach it.
     */
    private var leaguesDbEventListener: ValueEventListener? = null
    private var leaguesDataBase: FirebaseDatabase? = null
    /**
     * The league from the last tap; navigateToNextScreen reads its id and name, which may happen
     * later, when an interstitial closes.
     */
    private var currentSelectedLeague: LeaguesItem? = null
    /**
     * Created in loadOnCreateData; a failed StartApp load sets it back to null, and the tap
     * handler then skips the StartApp branch.
     */
    private var startAppAd: StartAppAd? = null
    /**
     * Internal, so helper classes in this package can read it; replaced by the settings observer
     * on every emission.
     */
    internal var appSettings: AppSettings? = null
    private var appDetails: AppDetails? = null
    /**
     * The first root view. onCreateView returns it again and onViewCreated returns early when it
     * is set, so binding, observers, consent and the first load are set up once per fragment
     * instance.
     */
    private var cachedView: View? = null
    /**
     * The list given to LeaguesAdapter by reference. Loads change it in place with clear and
     * addAll and then notify the adapter, so swapping in a new list object would detach it from
     * the adapter. It may contain native ad entries.
     */
    private var leagues: ArrayList<LeaguesItem> = ArrayList()
    /**
     * The last non-empty fetched list without ad entries; loadOnCreateData builds the native-ad
     * list from it once consent allows ads after the data has arrived.
     */
    private var allLeagues: ArrayList<LeaguesItem> = ArrayList()

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Tries the store app's market scheme first and falls back to the web listing when no activity
     * handles it. After a successful start the hosting activity is finished. If neither intent has
     * a handler, nothing happens and the activity stays open. Other exceptions are printed and
     * swallowed.
     */
    internal fun openAppInStore(appPackageName: String) {
        try {
            try {
                lastIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName"),
                    )
                startActivity(lastIntent!!)
                activity?.finish()
            } catch (e: ActivityNotFoundException) {
                try {
                    lastIntent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"),
                        )
                    startActivity(lastIntent!!)
                    activity?.finish()
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered as a field initializer so the registration happens before the fragment is
     * created, as the Activity Result API requires; each result goes to
     * onNotificationPermissionResult.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            onNotificationPermissionResult(granted)
        }

    /**
     * A grant needs nothing more. On a denial the explanation dialog is shown; on Android 13+ it
     * gets whether the system would still show its rationale, and below 13 it gets false, so the
     * dialog's allow button opens app settings.
     */
    private fun onNotificationPermissionResult(granted: Boolean) {
        if (!granted) {
            showNotificationPermissionDialog(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    false
                },
            )
        }
    }

    /**
     * When showRationale is false the system prompt may not appear again, so the app's details
     * page in Settings is opened for the user to enable notifications by hand. When it is true the
     * permission request is launched again, on Android 13+ only. Example: the first denial usually
     * gives true, so a second prompt follows; once the user declines for good it gives false and
     * Settings opens.
     */
    private fun handleNotificationPermission(showRationale: Boolean) {
        if (!showRationale) {
            val settingsIntent =
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data =
                        Uri.parse(
                            "package:com.stream.sportshd.cricketswitch",
                        )
                    // The settings page opens in a new task that is not kept in the back stack or
                    // shown in recents.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }

            startActivity(settingsIntent)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            }
        }
    }

    /**
     * A null or unparsable url or a missing handler ends in a caught and printed exception, so a
     * bad sponsor link does nothing visible.
     */
    private fun openUrl(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the store listing over plain HTTP through any activity that can view it; failures are
     * printed and swallowed.
     */
    private fun openPlayStoreListing() {
        try {
            val playStoreUrl = "http://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gets the consent information, asks for an update, and then checks canRequestAds at once.
     * That check lets a consent stored in an earlier session start ads without waiting for the
     * async callbacks; the guard in loadOnCreateData stops the later callback from starting them a
     * second time.
     */
    private fun initConsentInformation() {
        val consentParams =
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

        // The !! throws if the fragment has no activity at this point.
        consentInformation =
            activity?.let {
                UserMessagingPlatform.getConsentInformation(it)
            }!!

        // Asynchronous: success goes on to the consent form, failure to the fallback that unlocks
        // taps and loads Firebase data.
        consentInformation!!.requestConsentInfoUpdate(
            requireActivity(),
            consentParams,
            { onConsentInfoUpdateSuccess() },
        ) { requestConsentError: FormError ->
            onConsentInfoUpdateFailure(requestConsentError)
        }

        if (consentInformation!!.canRequestAds()) {
            loadOnCreateData()
        }
    }

    /**
     * The consent form is shown only when the consent SDK says it is required; the dismissal
     * callback runs with a null error, or with the form error.
     */
    private fun onConsentInfoUpdateSuccess() {
        activity?.let {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(it) { formError ->
                onConsentFormDismissed(formError)
            }
        }
    }

    /**
     * Runs when the form closes or was not needed. It clears the failure flag, logs any form
     * error, and starts the ad and data setup if consent now allows ads. If it still does not,
     * nothing is loaded here.
     */
    private fun onConsentFormDismissed(
        formError: FormError?,
    ) {
        AppLogger.log("OnConsentFormDismissedListener")
        consentUpdateFailed = false

        formError?.let {
            AppLogger.log(String.format("%s: %s", it.errorCode, it.message))
        }

        if (consentInformation!!.canRequestAds()) {
            AppLogger.log("consent gathered")
            loadOnCreateData()
        }
    }

    /**
     * Logs the error code and message, then sets the flag the tap handler checks. The null check
     * on the reference keeps this from rebuilding the reference when loadOnCreateData has already
     * built it.
     */
    private fun onConsentInfoUpdateFailure(
        requestConsentError: FormError,
    ) {
        AppLogger.log("OnConsentInfoUpdateFailureListener")
        AppLogger.log(String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
        consentUpdateFailed = true
        // Taps are allowed now, so the Firebase list loads without waiting for a consent.
        if (appSettings?.isFirebaseDatabaseAccess == true && leaguesDataRefrence == null) {
            initFirebaseReference()
            loadLeaguesFromFirebaseIfReady()
        }
    }

    /**
     * Wires the header's rate and share icons; called from loadOnCreateData, so the icons do
     * nothing until consent allows ads.
     */
    private fun setupHeaderClickListeners() {
        binding.leaguesHeaders.ivRateUs.setOnClickListener { onRateClick(it) }
        binding.leaguesHeaders.ivShare.setOnClickListener { onShareClick(it) }
    }

    private fun onShareClick(view: View) {
        shareApp()
    }

    private fun onRateClick(view: View) {
        openPlayStoreListing()
    }

    /**
     * On the first non-empty load this creates the adapter over leagues and attaches the layout
     * manager; later loads only notify the existing adapter. With an empty list and no adapter
     * yet, nothing is created and no tap listener is set. The tap listener is set again on every
     * call, replacing the earlier one.
     */
    private fun setupLeaguesAdapter() {
        if (leagues.isNotEmpty()) {
            if (binding.recyclerViewLeagues.adapter != null) {
                leaguesAdapter.notifyDataSetChanged()
            } else {
                if (layoutManager == null) {
                    layoutManager = LinearLayoutManager(context)
                }

                binding.recyclerViewLeagues.layoutManager = layoutManager
                leaguesAdapter = LeaguesAdapter(leagues)
                binding.recyclerViewLeagues.adapter = leaguesAdapter
            }
        }

        if (::leaguesAdapter.isInitialized) {
            // Order of a tap: it is ignored unless ads may be requested or the consent update
            // failed; a sponsor entry with a click URL opens that URL; otherwise a loaded AdMob
            // interstitial is tried, then a ready StartApp ad, and only with neither does the tap
            // navigate directly or show the offline dialog.
            leaguesAdapter.setOnItemClickListener { selectedLeague: LeaguesItem ->
                currentSelectedLeague = selectedLeague

                if (consentInformation!!.canRequestAds() || consentUpdateFailed) {
                    if (currentSelectedLeague!!.isSponsorAd == true &&
                        !currentSelectedLeague!!.sponsorAdClickUrl.isNullOrEmpty()
                    ) {
                        openUrl(currentSelectedLeague!!.sponsorAdClickUrl!!)
                        return@setOnItemClickListener
                    }

                    if (interstitialAd != null) {
                        AppLogger.log("Google ad loaded")
                        // With isScreenAdsLimit true, AdClickCounter.alternates() decides per tap
                        // whether the ad is shown or the tap goes straight on; with it false or
                        // null, every tap with a loaded ad shows it.
                        if (appDetails!!.isScreenAdsLimit == true) {
                            if (AdClickCounter.alternates()) {
                                // Showing does not navigate here; the next screen opens only from
                                // a fullScreenContentCallback on this ad, which
                                // loadAdmobInterstitialAd attaches to the ad interstitialAd held
                                // when it was called. The reload starts at once so a later tap may
                                // have an ad.
                                interstitialAd?.show(requireActivity())
                                loadAdmobInterstitialAd()
                            } else {
                                navigateToNextScreen()
                            }
                        } else {
                            interstitialAd?.show(requireActivity())
                            loadAdmobInterstitialAd()
                        }
                    } else if (startAppAd != null && startAppAd!!.isReady) {
                        AppLogger.log("StartApp ad loaded")
                        if (appDetails!!.isScreenAdsLimit == true) {
                            if (AdClickCounter.alternates()) {
                                // Navigation for this path happens in showStartAppInterstitialAd's
                                // listener when the ad is hidden or fails to display; a fresh
                                // StartApp ad is then requested.
                                showStartAppInterstitialAd()
                                loadStartAppAd()
                            } else {
                                navigateToNextScreen()
                            }
                        } else {
                            showStartAppInterstitialAd()
                            loadStartAppAd()
                        }
                    } else {
                        AppLogger.log("No ad move to next screen")
                        // Without any ad, the tap navigates when the device is online; offline,
                        // any open NotificationUtil dialog is closed and a no-internet dialog is
                        // shown whose retry action is HandleInternetRetryAction.
                        if (NetworkChecker.isConnected(requireActivity().applicationContext)) {
                            navigateToNextScreen()
                        } else {
                            if (NotificationUtil.isDialogShowing()) {
                                NotificationUtil.dismissDialog()
                            }
                            NotificationUtil.showAlertDialog(
                                requireContext(),
                                R.mipmap.ic_launcher,
                                getString(R.string.str_alert),
                                getString(R.string.str_no_internet),
                                getString(R.string.str_retry),
                                getString(R.string.str_cancel),
                                HandleInternetRetryAction(this),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Both LiveData observers use the activity as their lifecycle owner, so they stay registered
     * across view changes. Each acts only while this fragment is the current destination, and only
     * once per change, as tracked by the CommonUtills handled flags.
     */
    private fun setupObservers() {
        AppLogger.log("Setup Observer")

        // appSettings is replaced on every emission, even when the handled flag stops the
        // force-update and version checks below from running again.
        sharedViewModel.getAppSettings().observe(requireActivity(), ObserverFunctionWrapper { settings ->
            appSettings = settings as AppSettings

            if (activity != null) {
                val navController = findNavController()
                val currentDestination = navController.currentDestination

                if (currentDestination != null && currentDestination.id == R.id.leaguesFragment) {
                    if (!CommonUtills.getIsAppSettingsChangeHandled()) {
                        CommonUtills.setIsAppSettingChangeHandled(true)
                        // The force-update dialog appears when the server's minimum supported
                        // version is above the one CommonUtills reports. Cancel finishes the
                        // activity when isMessageDialogDismiss is false.
                        if (appSettings!!.minimumVersionSupport!! >
                            CommonUtills.getMinimumVersion()
                        ) {
                            if (activity != null && !requireActivity().isFinishing) {
                                if (NotificationUtil.isDialogShowing()) {
                                    NotificationUtil.dismissDialog()
                                }

                                NotificationUtil.showAlertDialog(
                                    requireActivity(),
                                    R.mipmap.ic_launcher,
                                    getString(R.string.str_alert),
                                    getString(R.string.str_force_update),
                                    getString(R.string.str_install),
                                    getString(R.string.str_cancel),
                                    SetupObserversOpenStoreAction(this),
                                    SetupObserversDismissAction(this),
                                )
                            }
                        }

                        AppLogger.log("checkIsLeaguesVersionUpdated from observer")
                        // May schedule a delayed reload when the server reports a newer leagues
                        // database version.
                        checkIsLeaguesVersionUpdated()
                    }
                }
            }
        })

        // Null emissions are ignored, so appDetails keeps its last value; suspension handling runs
        // once per handled flag.
        sharedViewModel.getAppDetails().observe(requireActivity(), ObserverFunctionWrapper { details ->
            if (details != null) {
                appDetails = details as AppDetails

                if (activity != null) {
                    val navController = findNavController()
                    val currentDestination = navController.currentDestination

                    if (currentDestination != null && currentDestination.id == R.id.leaguesFragment) {
                        if (!CommonUtills.getIsAppDetailsChangeHandled()) {
                            CommonUtills.setIsAppDetailsChangeHandled(true)
                            AppLogger.log("App details change observed in leagues fragment")
                            handleAppDetailsResponse(appDetails!!)
                        }
                    }
                }
            }
        })

        // Pull-to-refresh runs the same load as the first display and the retry dialogs.
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadImportantDataAndComponents()
        }

        // Filters on every keystroke; the text is lowercased with the default locale, the same way
        // filterLeagues lowercases league names, so the match ignores case.
        binding.etSearchLeagues.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val filterText = s?.toString()?.lowercase(Locale.getDefault()) ?: ""
                    filterLeagues(filterText)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        // Keeps pull-to-refresh enabled only when the first row is visible and the search box is
        // empty, so a downward pull in the middle of the list scrolls instead of reloading.
        // Example: first visible position 3 disables refresh; position 0 with no search text
        // enables it again.
        binding.recyclerViewLeagues.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val topRowVerticalPosition =
                        layoutManager!!.findFirstVisibleItemPosition()

                    if (topRowVerticalPosition > 0) {
                        binding.swipeRefreshLayout.isEnabled = false
                    } else {
                        if (binding.etSearchLeagues.text.isEmpty()) {
                            binding.swipeRefreshLayout.isEnabled = true
                            // When a refresh is already running while the list is idle at the top,
                            // any remaining scroll is stopped.
                            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                                binding.swipeRefreshLayout.isRefreshing
                            ) {
                                recyclerView.stopScroll()
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Asks only on Android 13+ and only while the permission is denied; a refusal leads to
     * onNotificationPermissionResult and its explanation dialog.
     */
    private fun requestNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_DENIED
        ) {
            notificationPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS,
            )
        }
    }

    /**
     * Reads the stored leagues database version, defaulting to 1.1, into a FloatRef through
     * LeaguesVersionCallback, then compares it with the server's leaguesDatabaseVersion. The
     * comparison reads element right after subscribe, so it sees the stored value only if the
     * callback has set it by then. Example: stored 2.0 and server 2.5 give 2.5 > 2.0, and if
     * CommonUtills.isVersionUpdated agrees a delayed reload is scheduled. The !! throws when the
     * server sends no version.
     */
    private fun checkIsLeaguesVersionUpdated() {
        val currentLeaguesVersion = Ref.FloatRef().apply { element = 1.1f }
        getFloatPref("keyLeaguesDbVersion", 1.1f).subscribe(LeaguesVersionCallback(currentLeaguesVersion))

        if (appSettings != null) {
            if (appSettings!!.leaguesDatabaseVersion!! > currentLeaguesVersion.element) {
                if (CommonUtills.isVersionUpdated(
                        appSettings!!.leaguesDatabaseVersion!!,
                        "keyLeaguesDbVersion",
                    )
                ) {
                    AppLogger.log("Leagues version updated")
                    // Only the local FloatRef changes here; the stored version is written after a
                    // successful load, in the Firebase and server handlers.
                    currentLeaguesVersion.element = appSettings!!.leaguesDatabaseVersion!!
                    scheduleLeaguesRefresh()
                }
            }
        }
    }

    /**
     * Sends a plain-text share intent with the store link, without a chooser; failures such as no
     * share target are printed and swallowed.
     */
    private fun shareApp() {
        try {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(
                Intent.EXTRA_TEXT,
                "Hey check out my app at: https://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch",
            )
            share.type = "text/plain"
            startActivity(share)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the retry dialog only while this fragment is the current destination; otherwise it
     * sets pendingErrorDialog so onResume shows the dialog later. Retry reruns the whole load and
     * cancel finishes the activity.
     */
    private fun showErrorDialogue(leaguesErrorMessage: String) {
        if (activity != null &&
            CommonUtills.isCurrentDestination(
                findNavController(),
                R.id.leaguesFragment,
            )
        ) {
            pendingErrorDialog = false
            NotificationUtil.showAlertDialog(
                requireActivity(),
                R.mipmap.ic_launcher,
                getString(R.string.str_alert),
                leaguesErrorMessage,
                getString(R.string.str_retry),
                getString(R.string.str_cancel),
                { loadImportantDataAndComponents() },
                { activity?.finish() },
            )
        } else {
            pendingErrorDialog = true
        }
    }

    /**
     * Same check as checkIsLeaguesVersionUpdated, but a newer version reloads at once instead of
     * through the delayed timer task; called from onResume.
     */
    private fun checkIsLeaguesVersionUpdatedOnFragmentResume() {
        val currentLeaguesVersion = Ref.FloatRef().apply { element = 1.1f }
        getFloatPref("keyLeaguesDbVersion", 1.1f).subscribe(LeaguesVersionCallback(currentLeaguesVersion))

        if (appSettings != null) {
            if (appSettings!!.leaguesDatabaseVersion!! > currentLeaguesVersion.element) {
                if (CommonUtills.isVersionUpdated(
                        appSettings!!.leaguesDatabaseVersion!!,
                        "keyLeaguesDbVersion",
                    )
                ) {
                    AppLogger.log("Leagues version updated")
                    currentLeaguesVersion.element = appSettings!!.leaguesDatabaseVersion!!
                    loadImportantDataAndComponents()
                }
            }
        }
    }

    /**
     * Any open dialog is closed only while the fragment is attached, but showing the dialog needs
     * requireContext, which throws when detached. Allow goes to handleNotificationPermission with
     * the same rationale flag; cancel finishes the activity.
     */
    private fun showNotificationPermissionDialog(showRationale: Boolean) {
        if (activity != null) {
            if (NotificationUtil.isDialogShowing()) {
                NotificationUtil.dismissDialog()
            }
        }
        NotificationUtil.showAlertDialog(
            requireContext(),
            R.mipmap.ic_launcher,
            getString(R.string.str_permission_title),
            getString(R.string.str_permission_desc),
            getString(R.string.str_permission_allow),
            getString(R.string.str_cancel),
            {
                handleNotificationPermission(showRationale)
            },
            {
                activity?.finish()
            },
        )
    }

    /**
     * adNotDisplayed is sent to adHidden, so a StartApp ad that fails to display still ends the
     * tap in navigation or in the offline dialog, like a closed ad. The callback uses
     * requireActivity, which throws if the fragment has been detached by then.
     */
    private fun showStartAppInterstitialAd() {
        if (startAppAd == null) return

        startAppAd!!.showAd(
            object : AdDisplayListener {
                override fun adHidden(ad: Ad) {
                    Log.d("START_APP", "CLOSED")
                    if (NetworkChecker.isConnected(requireActivity().applicationContext)) {
                        navigateToNextScreen()
                    } else {
                        if (NotificationUtil.isDialogShowing()) {
                            NotificationUtil.dismissDialog()
                        }
                        NotificationUtil.showAlertDialog(
                            requireContext(),
                            R.mipmap.ic_launcher,
                            getString(R.string.str_alert),
                            getString(R.string.str_no_internet),
                            getString(R.string.str_retry),
                            getString(R.string.str_cancel),
                            HandleInternetRetryAction(this@LeaguesFragment),
                        )
                    }
                }

                override fun adDisplayed(ad: Ad) {
                }

                override fun adClicked(ad: Ad) {
                }

                override fun adNotDisplayed(ad: Ad) {
                    adHidden(ad)
                }
            },
        )
    }

    /**
     * Keeps entries whose lowercased leagueName contains the query; entries with a null name are
     * dropped from the results. Example: the query "prem" keeps "Premier League". An empty query,
     * or an empty list, restores the full leagues list and turns pull-to-refresh back on. Nothing
     * happens before the adapter exists.
     */
    private fun filterLeagues(query: String) {
        if (::leaguesAdapter.isInitialized) {
            val isSearch = query.isNotEmpty()
            if (isSearch && leagues.size > 0) {
                binding.swipeRefreshLayout.isEnabled = false

                val filtered = ArrayList<LeaguesItem>()
                for (league in leagues) {
                    val leagueName = league.leagueName?.lowercase(Locale.getDefault())
                    if (leagueName != null && leagueName.contains(query)) {
                        filtered.add(league)
                    }
                }
                leaguesAdapter.updateList(filtered)
            } else {
                leaguesAdapter.updateList(leagues)
                binding.swipeRefreshLayout.isEnabled = true
            }
        }
    }

    /**
     * Takes the initial settings and details from the navigation arguments; the SharedViewModel
     * observers may replace them later.
     */
    private fun loadArgumentsAndTitle() {
        AppLogger.log("Arguments Received")
        appSettings = navArgs.appSettings
        appDetails = navArgs.appDetails
        topHeaderTitle = getString(R.string.str_events)
    }

    // Adds a native ad item after the league at index 1 (after the only league in a
    // single-item list) and, in lists longer than three, also after every sixth index beyond five.
    private fun insertNativeAdsIntoLeagues(
        leaguesItems: ArrayList<LeaguesItem>,
        nativeId: String?,
    ): ArrayList<LeaguesItem> {
        val modifiedList = ArrayList<LeaguesItem>()
        // Worked trace for 8 leagues: the size branch is "else", counter runs 0 to 7, ads follow
        // counters 1 and 6, giving L0 L1 Ad L2 L3 L4 L5 L6 Ad L7, 10 entries. For 3 leagues the
        // result is L0 L1 Ad L2. An empty input gives an empty list. Every ad entry carries the
        // same nativeId.
        var counter = 0

        for (item in leaguesItems) {
            // The branch depends on the whole input's size, so the same branch is taken for every
            // item of one call.
            when (leaguesItems.size) {
                1 -> {
                    modifiedList.add(item)
                    val nativeModel = LeaguesItem()
                    nativeModel.isNativeAd = true
                    nativeModel.nativeAdUnitId = nativeId
                    modifiedList.add(nativeModel)
                }
                2 -> {
                    modifiedList.add(item)
                    if (counter == 1) {
                        val nativeModel = LeaguesItem()
                        nativeModel.isNativeAd = true
                        nativeModel.nativeAdUnitId = nativeId
                        modifiedList.add(nativeModel)
                    }
                }
                3 -> {
                    modifiedList.add(item)
                    if (counter == 1) {
                        val nativeModel = LeaguesItem()
                        nativeModel.isNativeAd = true
                        nativeModel.nativeAdUnitId = nativeId
                        modifiedList.add(nativeModel)
                    }
                }
                else -> {
                    modifiedList.add(item)
                    if (counter == 1) {
                        val nativeModel = LeaguesItem()
                        nativeModel.isNativeAd = true
                        nativeModel.nativeAdUnitId = nativeId
                        modifiedList.add(nativeModel)
                    } else if (counter > 5 && counter % 6 == 0) {
                        val nativeModel = LeaguesItem()
                        nativeModel.isNativeAd = true
                        nativeModel.nativeAdUnitId = nativeId
                        modifiedList.add(nativeModel)
                    }
                }
            }
            counter++
        }

        return modifiedList
    }

    /**
     * Acts only while this fragment is the current destination and only when the app is marked
     * suspended; the !! on isSuspendApp throws if the flag is missing. Install opens the store
     * entry for newAppPackage; the cancel action is HandleAppDetailsResponseAction.
     */
    private fun handleAppDetailsResponse(details: AppDetails) {
        if (activity != null) {
            val navController = findNavController()
            val currentDestination = navController.currentDestination

            if (currentDestination != null && currentDestination.id == R.id.leaguesFragment) {
                if (details.isSuspendApp!!) {
                    if (NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                    AppLogger.log("suspend dialogue showing in leagues on app details change observe")
                    NotificationUtil.showAlertDialog(
                        requireContext(),
                        R.mipmap.ic_launcher,
                        getString(R.string.str_alert),
                        details.suspendAppMessage!!,
                        getString(R.string.str_install),
                        getString(R.string.str_cancel),
                        {
                            openAppInStore(details.newAppPackage!!)
                        },
                        HandleAppDetailsResponseAction(details, this),
                    )
                }
            }
        }
    }

    /**
     * Skips the Firebase load until initFirebaseReference has built the reference.
     */
    private fun loadLeaguesFromFirebaseIfReady() {
        if (leaguesDataRefrence != null) {
            loadLeaguesFromFirebase()
        }
    }

    /**
     * Tries the navigation again; while still offline it shows the same dialog again with itself
     * as retry, so the user loops until online or until they cancel.
     */
    internal fun handleInternetRetry() {
        if (NetworkChecker.isConnected(requireActivity().applicationContext)) {
            navigateToNextScreen()
        } else {
            if (NotificationUtil.isDialogShowing()) {
                NotificationUtil.dismissDialog()
            }
            NotificationUtil.showAlertDialog(
                requireContext(),
                R.mipmap.ic_launcher,
                getString(R.string.str_alert),
                getString(R.string.str_no_internet),
                getString(R.string.str_retry),
                getString(R.string.str_cancel),
                { handleInternetRetry() },
            )
        }
    }

    /**
     * Acts only when the search box has text: focus is cleared and the keyboard hidden before
     * leaving the screen.
     */
    private fun hideKeyboard() {
        if (imm != null && binding.etSearchLeagues.text != null &&
            binding.etSearchLeagues.text.toString().isNotEmpty()
        ) {
            binding.etSearchLeagues.clearFocus()
            if (imm!!.isActive) {
                imm!!.hideSoftInputFromWindow(binding.etSearchLeagues.windowToken, 0)
            }
        }
    }

    /**
     * The database instance comes from an AesCipher-decrypted ConfigStrings6 entry, using the key
     * CommonUtills builds, and the reference points at the sport's node. It needs appDetails; each
     * call replaces both the database and the reference.
     */
    private fun initFirebaseReference() {
        leaguesDataBase =
            Firebase.database(
                AesCipher.decrypt(
                    ConfigStrings6.lookup(3487),
                    CommonUtills.getCombinedHashedKey(),
                ),
            )
        leaguesDataRefrence =
            leaguesDataBase!!.getReference(
                "Leagues/" + appDetails!!.sportsId,
            )
    }

    /**
     * Checks the size before indexing. Example: with two configured slots, index 1 is read and its
     * isAdShow decides; with one slot, index 1 gives false without reading.
     */
    private fun isAdmobAdEnabled(index: Int): Boolean =
        appDetails!!.admobAds!!.size > index &&
                appDetails!!.admobAds!![index].isAdShow == true

    /**
     * The StartApp banner is added to the host view before it loads, then loaded and shown.
     */
    private fun loadStartAppBanner() {
        val startAppBanner = Banner(activity)
        startAppBanner.setBannerListener(StartAppBannerListener())
        binding.bannerAdHostedView.addView(startAppBanner)
        startAppBanner.loadAd()
        AppLogger.log("StartApp Banner Loaded")
        startAppBanner.showBanner()
    }

    /**
     * Builds a standard AdMob banner for slot 1 and adds it to the host view before the request. A
     * load failure adds a StartApp banner to the same host when StartApp ads are enabled.
     */
    private fun loadAdmobBanner() {
        if (appDetails!!.admobAds!!.size > bannerAdIndex) {
            val adRequest = AdRequest.Builder().build()
            val adMobBannerView = AdView(requireActivity())
            adMobBannerView.setAdSize(AdSize.BANNER)
            adMobBannerView.setAdUnitId(appDetails!!.admobAds!![bannerAdIndex].adUId.toString())
            binding.bannerAdHostedView.addView(adMobBannerView)
            adMobBannerView.adListener =
                object : AdListener() {
                    override fun onAdClosed() {
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        AppLogger.log("Admob Banner Error: $error")
                        if (appDetails!!.isStartAppAdsShow == true) {
                            AppLogger.log("StartApp Banner Requested")
                            loadStartAppBanner()
                        }
                    }

                    override fun onAdLoaded() {
                        AppLogger.log("Admob Banner Loaded")
                    }

                    override fun onAdOpened() {
                    }

                    override fun onAdClicked() {
                    }
                }
            adMobBannerView.loadAd(adRequest)
        }
    }

    /**
     * Loads the slot 6 interstitial when that slot exists. A failed load clears interstitialAd
     * and, when StartApp ads are enabled, requests a StartApp interstitial instead.
     */
    private fun loadAdmobInterstitialAd() {
        if (appDetails!!.admobAds!!.size > interstitialAdIndex) {
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                requireContext(),
                appDetails!!.admobAds!![interstitialAdIndex].adUId.toString(),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                        if (appDetails!!.isStartAppAdsShow == true) {
                            loadStartAppAd()
                        }
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                    }
                },
            )

            // heldAd is interstitialAd as it stands when this method runs; InterstitialAd.load
            // reports later, so the callback below goes on the ad loaded before this call, and on
            // the first call there is none.
            val heldAd = interstitialAd
            heldAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // The tap's navigation happens here, after the ad closes, when the device is
                    // online; otherwise the offline dialog with HandleInternetRetryAction is
                    // shown.
                    override fun onAdDismissedFullScreenContent() {
                        if (NetworkChecker.isConnected(requireActivity().applicationContext)) {
                            navigateToNextScreen()
                        } else {
                            if (NotificationUtil.isDialogShowing()) {
                                NotificationUtil.dismissDialog()
                            }
                            NotificationUtil.showAlertDialog(
                                requireContext(),
                                R.mipmap.ic_launcher,
                                getString(R.string.str_alert),
                                getString(R.string.str_no_internet),
                                getString(R.string.str_retry),
                                getString(R.string.str_cancel),
                                HandleInternetRetryAction(this@LeaguesFragment),
                            )
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        // The reference is dropped as soon as the ad shows, unless it already
                        // holds the reload, so the same InterstitialAd is never shown twice. Until
                        // the reload finishes, the next tap falls through to StartApp or goes
                        // straight on.
                        if (interstitialAd === heldAd) interstitialAd = null
                    }
                }
        }
    }

    /**
     * Clears the host, then picks one banner source in order: the sponsor banner for slot 1, then
     * AdMob when enabled overall and for slot 1, then StartApp, then Unity if its SDK is
     * initialized. Only the AdMob failure path adds a second banner.
     */
    private fun loadBannerAds() {
        binding.bannerAdHostedView.removeAllViews()
        if (appDetails!!.isSponsorAdsShow == true &&
            appDetails!!.sponsorAds!!.size > bannerAdIndex &&
            appDetails!!.sponsorAds!![bannerAdIndex].isAdShow == true
        ) {
            showSponsorBanner(appDetails!!.sponsorAds!![bannerAdIndex])
            return
        }

        if (appDetails!!.isAdmobAdsShow == true &&
            isAdmobAdEnabled(bannerAdIndex)
        ) {
            AppLogger.log("Admob Banner-league Requested")
            loadAdmobBanner()
        } else if (appDetails!!.isStartAppAdsShow == true) {
            AppLogger.log("startapp Banner-league Requested")
            loadStartAppBanner()
        } else if (appDetails!!.isUnityAdsShow == true) {
            if (UnityAds.isInitialized()) {
                AppLogger.log("unity Banner-league Requested")
                loadUnityBanner()
            } else {
                AppLogger.log("Unity SDK is not initialized")
            }
        }
    }

    /**
     * Returns when the fragment is not attached. Offline, it stops the refresh spinner and shows a
     * retry dialog that calls this method again. Online, Firebase access picks the Firebase
     * listener, and the server request is used otherwise. On the first call from onViewCreated,
     * cachedView is already set, so the server path can run.
     */
    internal fun loadImportantDataAndComponents() {
        if (!isAdded || activity == null) return

        if (NetworkChecker.isConnected(requireActivity().applicationContext)) {
            if (appSettings != null &&
                appSettings!!.isFirebaseDatabaseAccess == true
            ) {
                // The Firebase path is used only after loadOnCreateData or a failed consent update
                // has built the reference. Before that, a refresh with Firebase access on loads
                // nothing, and the load follows once it is built.
                loadLeaguesFromFirebaseIfReady()
            } else if (cachedView != null) {
                loadLeaguesDataFromLocalServer()
            }
        } else {
            binding.swipeRefreshLayout.setRefreshing(false)
            if (NotificationUtil.isDialogShowing()) {
                NotificationUtil.dismissDialog()
            }
            NotificationUtil.showAlertDialog(
                requireContext(),
                R.mipmap.ic_launcher,
                getString(R.string.str_alert),
                getString(R.string.str_no_internet),
                getString(R.string.str_retry),
                getString(R.string.str_cancel),
                { loadImportantDataAndComponents() },
            )
        }
    }

    /**
     * The java.util.Timer runs DelayedFetchTask once on its own background thread after the delay,
     * taken in milliseconds; the task gets the timer and this fragment.
     */
    private fun scheduleLeaguesRefresh() {
        val timer = Timer()
        val delay = ApiDelayProvider.getLeaguesApiDelay()
        AppLogger.log("delay assigned to leagues api: $delay")
        timer.schedule(
            DelayedFetchTask(timer, delay, this),
            delay,
        )
    }

    /**
     * Preloads one interstitial: AdMob when enabled, and StartApp only when AdMob is off.
     */
    private fun loadFullScreenAds() {
        when {
            appDetails!!.isAdmobAdsShow == true -> loadAdmobInterstitialAd()
            appDetails!!.isStartAppAdsShow == true -> loadStartAppAd()
        }
    }

    /**
     * Sends sport_id as the only parameter to the leagues endpoint built from the server base URL.
     * The result is observed with the view lifecycle owner, and each status change goes to
     * handleLocalServerResource.
     */
    private fun loadLeaguesDataFromLocalServer() {
        val leaguesResourceMap = HashMap<String, Any>()
        val sportsId = appDetails!!.sportsId!!
        leaguesResourceMap["sport_id"] = sportsId

        viewModel
            .getLeagues(
                leaguesResourceMap,
                CommonUtills.buildEndpointUrl(
                    appSettings!!.serverApiBaseUrl!!,
                    CommonEnums.LEAGUES,
                ),
            ).observe(viewLifecycleOwner, ObserverFunctionWrapper { resource ->
                handleLocalServerResource(resource as Resource<NetworkResponse<Leagues>>)
            })
    }

    /**
     * Loading shows the progress bar unless the pull-to-refresh spinner is already showing. An
     * error clears the list and shows the error dialog. A success with data stores the raw list,
     * saves the version, may add native ads and refreshes the adapter. A success with a null or
     * empty list only stops the spinners and keeps the old list.
     */
    private fun handleLocalServerResource(resource: Resource<NetworkResponse<Leagues>>) {
        when {
            resource.status.isLoading -> {
                if (!binding.swipeRefreshLayout.isRefreshing) {
                    binding.progressBar.show()
                }
            }

            resource.status.isError -> {
                binding.progressBar.hide()
                binding.swipeRefreshLayout.setRefreshing(false)
                if (leagues.isNotEmpty()) {
                    leagues.clear()
                    refreshLeaguesAdapter()
                }
                AppLogger.log("Error Leagues:" + resource + ".errorMessage")
                if (activity != null) {
                    if (NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                }
                // The !! throws when the error resource carries no message.
                showErrorDialogue(resource.errorMessage!!)
            }

            resource.status.isSuccessful -> {
                binding.progressBar.hide()
                binding.swipeRefreshLayout.setRefreshing(false)
                val response = resource.data
                val newLeaguesList = response?.data
                if (newLeaguesList != null && !newLeaguesList.isEmpty()) {
                    // Always store all original leagues (without ads)
                    allLeagues.clear()
                    allLeagues.addAll(newLeaguesList)

                    pendingErrorDialog = false
                    AppLogger.log("Leagues loaded from Local Server")
                    val gson = GsonBuilder().setPrettyPrinting().create()
                    AppLogger.log(gson.toJson(newLeaguesList))

                    // Saving the server version here makes the next version check compare against
                    // it, so the same version does not trigger another reload.
                    putFloatPref(
                        "keyLeaguesDbVersion",
                        appSettings!!.leaguesDatabaseVersion!!,
                    ).subscribe()

                    // Native ads need AdMob enabled, an enabled slot 10, and consent that allows
                    // ads; a failed consent update does not count here, unlike in the tap handler.
                    if (appDetails!!.isAdmobAdsShow == true &&
                        appDetails!!.admobAds!!.size > nativeAdIndex &&
                        appDetails!!.admobAds!![nativeAdIndex].isAdShow == true &&
                        consentInformation!!.canRequestAds()
                    ) {
                        val updatedList =
                            insertNativeAdsIntoLeagues(
                                newLeaguesList,
                                appDetails!!.admobAds!![nativeAdIndex].adUId,
                            )
                        if (updatedList.isNotEmpty()) {
                            nativeAdsApplied = true
                            leagues.clear()
                            leagues.addAll(updatedList)
                        } else {
                            nativeAdsApplied = false
                            leagues.clear()
                            leagues.addAll(newLeaguesList)
                        }
                    } else {
                        nativeAdsApplied = false
                        leagues.clear()
                        leagues.addAll(newLeaguesList)
                    }

                    setupLeaguesAdapter()
                }
            }
        }
    }

    /**
     * Detaches the old listener first, so repeated refreshes keep a single listener on the node.
     * addValueEventListener fires with the current data and again on each later change, so the
     * list updates live while it stays attached. It needs the reference to be built.
     */
    private fun loadLeaguesFromFirebase() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.progressBar.show()
        }

        leaguesDbEventListener?.let { leaguesDataRefrence!!.removeEventListener(it) }
        leaguesDbEventListener =
            leaguesDataRefrence!!.addValueEventListener(
                object : ValueEventListener {
                    // Clears the shown list and logs the error; the dialog appears only while this
                    // fragment is current, so this path does not set the onResume deferral.
                    override fun onCancelled(databaseError: DatabaseError) {
                        binding.progressBar.hide()
                        binding.swipeRefreshLayout.setRefreshing(false)
                        if (leagues.isNotEmpty()) {
                            leagues.clear()
                            refreshLeaguesAdapter()
                        }
                        if (activity != null && !activity?.isFinishing!!) {
                            val navController = findNavController()
                            if (navController.currentDestination != null &&
                                navController.currentDestination!!.id == R.id.leaguesFragment
                            ) {
                                if (NotificationUtil.isDialogShowing()) {
                                    NotificationUtil.dismissDialog()
                                }
                                showErrorDialogue(getString(R.string.leagues_api_error))
                            }
                        }
                        AppLogger.log("Leagues not loaded from firebase:" + databaseError.toException())
                    }

                    // Each child is converted to LeaguesItem and children that give null are
                    // skipped; with no usable child the previous list stays on screen and the
                    // error dialog is shown if this fragment is current.
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        binding.progressBar.hide()
                        binding.swipeRefreshLayout.setRefreshing(false)
                        val leaguesSnapshot = dataSnapshot.children
                        val newLeagues = ArrayList<LeaguesItem>()
                        for (snapshot in leaguesSnapshot) {
                            val league = snapshot.getValue(LeaguesItem::class.java)
                            league?.let { newLeagues.add(it) }
                        }
                        if (!newLeagues.isEmpty()) {
                            // Always store all original leagues (without ads)
                            allLeagues.clear()
                            allLeagues.addAll(newLeagues)

                            pendingErrorDialog = false
                            // Saved before the native-ad step, so a later version check sees this
                            // version even if building the list fails.
                            putFloatPref(
                                "keyLeaguesDbVersion",
                                appSettings!!.leaguesDatabaseVersion!!,
                            ).subscribe()
                            AppLogger.log("Leagues loaded from firebase")
                            val gson = GsonBuilder().setPrettyPrinting().create()
                            AppLogger.log(gson.toJson(newLeagues))

                            // Same gating as the server path: AdMob on, slot 10 present and
                            // enabled, and consent that allows ads.
                            if (appDetails!!.isAdmobAdsShow == true &&
                                appDetails!!.admobAds!!.size > nativeAdIndex &&
                                appDetails!!.admobAds!![nativeAdIndex].isAdShow == true &&
                                consentInformation!!.canRequestAds()
                            ) {
                                val updatedList =
                                    insertNativeAdsIntoLeagues(
                                        newLeagues,
                                        appDetails!!.admobAds!![nativeAdIndex].adUId,
                                    )
                                if (updatedList.isNotEmpty()) {
                                    leagues.clear()
                                    leagues.addAll(updatedList)
                                    nativeAdsApplied = true
                                } else {
                                    leagues.clear()
                                    leagues.addAll(newLeagues)
                                    nativeAdsApplied = false
                                }
                            } else {
                                nativeAdsApplied = false
                                leagues.clear()
                                leagues.addAll(newLeagues)
                            }

                            setupLeaguesAdapter()
                        } else {
                            refreshLeaguesAdapter()
                            AppLogger.log("Leagues not loaded from firebase")
                            if (activity != null && !activity?.isFinishing!!) {
                                val navController = findNavController()
                                if (navController.currentDestination != null &&
                                    navController.currentDestination!!.id == R.id.leaguesFragment
                                ) {
                                    if (NotificationUtil.isDialogShowing()) {
                                        NotificationUtil.dismissDialog()
                                    }
                                    showErrorDialogue(getString(R.string.leagues_api_error))
                                }
                            }
                        }
                    }
                },
            )
    }

    private fun loadOnCreateData() {
        // Prevent duplicate ad initialization calls
        if (adsLoadStarted.getAndSet(true)) {
            return
        }

        AppLogger.log("loadOnCreateData called")

        // The AdMob SDK is initialized before any AdMob banner or interstitial is requested below.
        MobileAds.initialize(requireActivity())

        // The StartApp SDK is initialized only when an id is configured; the consent call and the
        // StartAppAd instance are created either way.
        val startAppID = appDetails!!.startAppId
        if (startAppID != null) {
            val sdkParams =
                StartAppSDK
                    .initParams(requireActivity(), startAppID)
                    .setCallback {
                    }
            sdkParams.init()
        }
        StartAppSDK.setUserConsent(
            requireActivity(),
            "pas",
            System.currentTimeMillis(),
            false,
        )
        startAppAd = StartAppAd(requireActivity())

        // The reference is built here so that a load which ran earlier without it can now fetch
        // the data.
        initFirebaseReference()
        // The first load may have run before consent built the reference: load now.
        if (appSettings?.isFirebaseDatabaseAccess == true) loadLeaguesFromFirebaseIfReady()
        // Banner, interstitial, title and header buttons come after the SDK setup, so they wait
        // for consent too.
        loadBannerAds()
        loadFullScreenAds()
        loadHeaderTitle()
        setupHeaderClickListeners()

        // When the signing key can be read, it is sent as an analytics release event; any
        // exception is printed and ignored. getSignature is called twice.
        try {
            if (activity != null &&
                context != null &&
                SignatureHelper.getSignature(requireContext()) != null
            ) {
                AnalyticsLogger.logReleaseEvent(
                    "APP_SIGNING_KEY_FOUND",
                    SignatureHelper.getSignature(
                        requireContext(),
                    )!!,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Insert native ads into the already loaded leagues once consent allows ads
        // and no native ads were inserted yet.
        if (appDetails!!.isAdmobAdsShow == true &&
            appDetails!!.admobAds!!.size > nativeAdIndex &&
            appDetails!!.admobAds!![nativeAdIndex].isAdShow == true &&
            consentInformation!!.canRequestAds() &&
            !nativeAdsApplied &&
            allLeagues.size > 0
        ) {
            val updated =
                insertNativeAdsIntoLeagues(
                    allLeagues,
                    appDetails!!.admobAds!![nativeAdIndex].adUId,
                )
            if (updated.isNotEmpty()) {
                AppLogger.log("Leagues list refreshed with native ads after consent")
                nativeAdsApplied = true
                leagues.clear()
                leagues.addAll(updated)
                // allLeagues is filled only just before setupLeaguesAdapter builds the adapter
                // from a non-empty list, so the adapter exists whenever this branch runs.
                leaguesAdapter.notifyDataSetChanged()
            }
        }

        // The notification permission request comes last, after the ads and the list are set up.
        requestNotificationPermissionIfNeeded()
    }

    /**
     * Needs both an image URL and a click URL. The image is added to the host, loaded with Glide
     * tied to this fragment's lifecycle, and the whole host view opens the click URL.
     */
    private fun showSponsorBanner(ad: SponsorAd) {
        if (!ad.adUrlImage.isNullOrEmpty() && !ad.clickAdToGo.isNullOrEmpty()) {
            val sponsorBanner = ImageView(requireActivity())
            binding.bannerAdHostedView.addView(sponsorBanner)
            // The height is 170 raw pixels, not dp.
            sponsorBanner.layoutParams.height = sponsorImageHeight
            sponsorBanner.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            Glide.with(this).load(ad.adUrlImage).centerCrop().into(sponsorBanner)
            binding.bannerAdHostedView.setOnClickListener {
                openUrl(ad.clickAdToGo)
            }
        }
    }

    /**
     * A failed load sets startAppAd to null, which makes the tap handler skip the StartApp branch
     * from then on; a received ad makes isReady true for the next tap.
     */
    private fun loadStartAppAd() {
        startAppAd!!.loadAd(
            object : AdEventListener {
                override fun onFailedToReceiveAd(ad: Ad?) {
                    startAppAd = null
                    Log.d("START_APP", "FAILED TO RECEIVE")
                }

                override fun onReceiveAd(ad: Ad) {
                    Log.d("START_APP", "RECEIVED")
                }
            },
        )
    }

    /**
     * Writes the title set by loadArgumentsAndTitle to the header when it is not empty.
     */
    private fun loadHeaderTitle() {
        if (topHeaderTitle != null && topHeaderTitle!!.isNotEmpty()) {
            binding.leaguesHeaders.tvTitle.text = topHeaderTitle
        }
    }

    /**
     * Requests a standard Unity banner for the "Banner_Android" placement; it is added to the host
     * only when it loads, and a failure is only logged.
     */
    private fun loadUnityBanner() {
        val unityBanner =
            BannerView(
                activity,
                "Banner_Android",
                UnityBannerSize.standard,
            )
        unityBanner.listener =
            object : BannerView.IListener {
                override fun onBannerLoaded(bannerAdView: BannerView?) {
                    AppLogger.log("Unity banner-league loaded")
                    binding.bannerAdHostedView.addView(bannerAdView)
                }

                override fun onBannerFailedToLoad(
                    bannerAdView: BannerView?,
                    errorInfo: BannerErrorInfo?,
                ) {
                    AppLogger.log("Failed to load unity banner-league ad: $errorInfo")
                }

                override fun onBannerClick(bannerAdView: BannerView?) {
                }

                override fun onBannerShown(bannerAdView: BannerView?) {
                    AppLogger.log("Unity banner-league shown")
                }

                override fun onBannerLeftApplication(bannerAdView: BannerView?) {
                }
            }
        unityBanner.load()
        AppLogger.log("Unity banner-league requested")
    }

    /**
     * Runs on resume. With search text present, focus and the soft keyboard come back; otherwise
     * focus is cleared and the keyboard hidden.
     */
    private fun updateSearchFocus() {
        if (imm != null) {
            val text = binding.etSearchLeagues.text
            if (text != null && text.toString().isNotEmpty()) {
                binding.etSearchLeagues.requestFocus()
                imm!!.showSoftInput(binding.etSearchLeagues, InputMethodManager.SHOW_IMPLICIT)
            } else {
                binding.etSearchLeagues.clearFocus()
                if (imm!!.isActive) {
                    imm!!.hideSoftInputFromWindow(binding.etSearchLeagues.windowToken, 0)
                }
            }
        }
    }

    /**
     * Navigates only from the leagues destination and only with settings and details present; the
     * destination check stops a second navigation if another callback arrives after the first. The
     * !! on the selected league's id and name throws if either is missing.
     */
    private fun navigateToNextScreen() {
        hideKeyboard()
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        if (currentDestination != null &&
            currentDestination.id == R.id.leaguesFragment &&
            appSettings != null &&
            appDetails != null
        ) {
            NotificationUtil.dismissDialog()
            findNavController().navigate(
                LeaguesFragmentDirections
                    .actionLeagueFragmentToScheduleFragment(
                        appSettings!!,
                        appDetails!!,
                        currentSelectedLeague!!.leagueId!!,
                        appDetails!!.sportsId!!,
                        currentSelectedLeague!!.leagueName!!,
                    ),
            )
        }
    }

    /**
     * Notifies the adapter only when it exists and is attached to the RecyclerView.
     */
    private fun refreshLeaguesAdapter() {
        if (::leaguesAdapter.isInitialized) {
            if (binding.recyclerViewLeagues.adapter != null) {
                leaguesAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the cached view when the fragment's view is created again, so binding, observers and
     * list state are not rebuilt. Both ViewModels are activity-scoped and come from the injected
     * factory. setupObservers must run after the binding exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (cachedView != null) {
            return cachedView!!
        }
        AppLogger.log("Leagues Fragment Launched")
        _binding = FragmentLeaguesBinding.inflate(inflater, container, false)
        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(SharedViewModel::class.java)
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(LeaguesViewModel::class.java)
        if (context != null && activity != null) {
            layoutManager = LinearLayoutManager(context)
            imm = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager
        }
        loadArgumentsAndTitle()
        setupObservers()
        return binding.root
    }

    /**
     * The Firebase listener is detached in onDestroy, not when the view is destroyed, matching the
     * cached view that outlives view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (leaguesDataRefrence != null && leaguesDbEventListener != null) {
            leaguesDataRefrence!!.removeEventListener(leaguesDbEventListener!!)
        }
    }

    /**
     * A pending error dialog takes precedence over the version check on resume; search focus and
     * keyboard are restored in both cases.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.log("OnResume")
        if (pendingErrorDialog) {
            showErrorDialogue(getString(R.string.leagues_api_error))
        } else {
            AppLogger.log("checkIsLeaguesVersionUpdated from onResume")
            checkIsLeaguesVersionUpdatedOnFragmentResume()
        }
        updateSearchFocus()
    }

    /**
     * Runs its setup once per instance because cachedView is set here. The consent request starts
     * before the first load; with Firebase access that load does nothing until the reference
     * exists, and it is retried once consent or consent failure builds it.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (cachedView != null) {
            return
        }
        cachedView = view
        initConsentInformation()

        loadImportantDataAndComponents()
    }
}
