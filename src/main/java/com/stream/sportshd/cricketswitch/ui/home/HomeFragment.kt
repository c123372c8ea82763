/*
 * Runs the home screen: it asks for the notification permission on Android 13 and up, then starts
 * the AdMob and StartApp SDKs from app details taken from the navigation arguments and the shared
 * view model. It fills one banner container by priority (a sponsor image, then an AdMob banner,
 * then a StartApp banner) and preloads one interstitial. Each of the four tiles stores its action
 * in currentFlow, checks the network and may show an interstitial; the chosen action runs directly
 * or from the ad's close callback through handleCurrentFlow. Work that cannot run while another
 * destination is shown is flagged in pendingInit or recheckPermission and done in onResume, and
 * the inflated view is cached in rootView so setup happens once.
 */
package com.stream.sportshd.cricketswitch.ui.home

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appdetails.SponsorAd
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import app.envelope.AdClickCounter
import app.envelope.NetworkChecker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import home.HomeArgs
import home.HomeViewModel
import javax.inject.Inject
import shared.SharedViewModel
import app.viewbinding.FragmentHomeBinding

/**
 * The fragment is its own click listener for the four tiles; viewModelFactory must be injected
 * before onCreateView, which reads it to build both view models.
 */
class HomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned only in onCreateView and not cleared here, so binding stays usable for the cached
     * rootView across view re-creation.
     */
    private var _binding: FragmentHomeBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds an AdMob interstitial once it has loaded; it is cleared on load failure and once it is
     * shown, and non-null means ready to show.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Null before the SDKs start and again after a failed StartApp load; showAdOnClick then skips
     * StartApp and runs the action without an ad.
     */
    private var startAppAd: StartAppAd? = null
    /**
     * Must be set by onClick before any ad callback reaches handleCurrentFlow, which reads it.
     */
    private lateinit var currentFlow: PossibleFlows
    /**
     * Stays 0 here, so the banner uses the first entry of both admobAds and sponsorAds.
     */
    private var adIndex = 0
    /**
     * The interstitial unit is the sixth entry of admobAds: with 6 entries, size 6 > 5 loads index
     * 5; with 5 or fewer entries no interstitial is ever loaded.
     */
    private val interstitialIndex = 5
    private var appSettings: AppSettings? = null
    private var appDetails: AppDetails? = null
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Once set, onCreateView returns this same view and onViewCreated skips its setup, so the
     * permission check and SDK start run only for the first view.
     */
    private var rootView: View? = null
    /**
     * Holds the last Play Store intent started by openStoreLinkFor.
     */
    private var launchIntent: Intent? = null

    // Set when app details arrive while another destination is shown; ads are set up on resume
    private var pendingInit = false
    // Set when settings are opened for the notification permission, which is checked on resume
    private var recheckPermission = false
    /**
     * Assigned straight to layoutParams.height, so it is a height in pixels, not dp.
     */
    private val imageHeight = 170

    /**
     * Supplies the appSettings and appDetails that loadAppConfig copies before any SDK setup.
     */
    private val navArgs: HomeArgs by navArgs()

    /**
     * Registered in a field initializer because an activity result launcher has to be registered
     * before the fragment is created.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                loadAppConfigAndInitSdks()
            } else {
                // Below API 33 the rationale flag is always false.
                val shouldShow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                    else false
                } else false
                // The rationale flag is passed on as showRationale. In
                // handlePostNotificationResult, false opens the app's system settings page,
                // because the system will not show the prompt again. True asks again, on API 33
                // and up only.
                showNotificationPermissionDialog(shouldShow)
            }
        }

    /**
     * Called once from onViewCreated and again from onResume after the settings page; on API 33
     * and up the SDKs start only after the permission is granted, and below 33 they start at once.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                loadAppConfigAndInitSdks()
            } else {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            loadAppConfigAndInitSdks()
        }
    }

    /**
     * Depends on loadAppConfig having set appDetails from the arguments in onCreateView; a null
     * value makes the !! throw. MobileAds is initialised only here, not in initAds.
     */
    private fun loadAppConfigAndInitSdks() {
        MobileAds.initialize(requireActivity())
        // Observers are bound to this fragment's lifecycle, so they end with the fragment, and
        // each observed appDetails value runs initAds again, which rebuilds the banner area and
        // reloads the ads.
        observeViewModels()
        StartAppSDK.init(requireActivity(), appDetails!!.startAppId.toString(), false)
        startAppAd = StartAppAd(requireActivity())
        loadSponsorAds()
        loadAdsByPriority()
    }

    /**
     * The retry button calls this method again, so the dialog keeps coming back until the network
     * is available or the user cancels.
     */
    private fun checkInternetAndMoveNext() {
        if (NetworkChecker.isNetworkAvailable(requireActivity().applicationContext)) {
            showAdOnClick()
        } else {
            NotificationUtil.showAlertDialog(requireContext(),
                R.mipmap.ic_launcher,
                getString(R.string.str_alert),
                getString(R.string.str_no_internet),
                getString(R.string.str_retry),
                getString(R.string.str_cancel),
                { checkInternetAndMoveNext() })
        }
    }

    private fun loadAppConfig() {
        appSettings = navArgs.appSettings
        appDetails = navArgs.appDetails
    }

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding
        get() = _binding!!

    /**
     * Acts only while home is the current destination. A suspended app takes priority, and the
     * version check runs only when it is not suspended. For example, minimumVersionSupport 12
     * against getMinimumVersion() 10 shows the force-update dialog, while 10 against 10 shows
     * nothing.
     */
    private fun handleAppDetailsResponse(listener: AppDetails) {
        if (activity == null ||
            findNavController().currentDestination?.id != R.id.homeFragment
        ) return

        if (listener.isSuspendApp!!) {
            NotificationUtil.showAlertDialog(requireContext(),
                R.mipmap.ic_launcher,
                getString(R.string.str_alert),
                listener.suspendAppMessage!!,
                getString(R.string.str_install),
                getString(R.string.str_cancel),
                { openStoreLinkFor(listener.newAppPackage!!) },
                {
                    // Cancel closes the activity only when isMessageDialogDismiss is exactly
                    // false; null or true leave the screen open.
                    if (listener.isMessageDialogDismiss == false) activity?.finish()
                })
        } else if (listener.minimumVersionSupport!! > CommonUtills.getMinimumVersion()) {
            NotificationUtil.showAlertDialog(requireActivity(),
                R.mipmap.ic_launcher,
                getString(R.string.str_alert),
                getString(R.string.str_force_update),
                getString(R.string.str_install),
                getString(R.string.str_cancel),
                { openStoreLinkFor(listener.ourAppPackage!!) },
                {
                    if (listener.isMessageDialogDismiss == false) activity?.finish()
                })
        }
    }

    /**
     * The market scheme is tried first, and the https store page is used only when no app handles
     * it. After either link starts, the activity finishes; if neither can be opened, nothing
     * happens and the screen stays.
     */
    private fun openStoreLinkFor(appPackageName: String) {
        try {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=$appPackageName"
                        )
                    ).also { launchIntent = it })
                activity?.finish()
            } catch (anfe: ActivityNotFoundException) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$appPackageName"
                            )
                        ).also { launchIntent = it })
                    activity?.finish()
                } catch (anfe2: ActivityNotFoundException) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An AdMob interstitial that has loaded comes first, and AdClickCounter.alternates() decides
     * whether this click shows it or goes straight to the action. A ready StartApp ad comes next,
     * and with no ad the action runs at once. If anything here throws, the click ends with a log
     * line and no action.
     */
    private fun showAdOnClick() {
        try {
            Log.d("CLICK_ISSUE", "CLICKED")
            if (interstitialAd != null) {
                Log.d("CLICK_ISSUE", "GOOGLE LOADED")
                if (AdClickCounter.alternates()) {
                    interstitialAd?.show(requireActivity())
                    // interstitialAd still refers to the ad just shown when this runs, because
                    // load callbacks cannot run in between on the main thread. So the callbacks
                    // set at the end of loadAdmobInterstitial attach to that ad, and its dismissal
                    // runs the action.
                    loadAdmobInterstitial()
                } else {
                    handleCurrentFlow()
                }
            } else if (startAppAd != null && startAppAd!!.isReady) {
                Log.d("CLICK_ISSUE", "STARTAPP LOADED")
                showStartAppInterstitial()
                loadStartAppAd()
            } else {
                handleCurrentFlow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("CLICK_ISSUE", "EXCEPTION")
        }
    }

    /**
     * Needs at least adIndex + 1 AdMob entries. A failed banner load adds a StartApp banner to the
     * same container when StartApp ads are enabled.
     */
    private fun loadAdmobBanner() {
        try {
            if (appDetails!!.admobAds!!.size > adIndex) {
                val adRequest = AdRequest.Builder().build()
                val adView = AdView(requireActivity())
                adView.setAdSize(AdSize.BANNER)
                adView.adUnitId = appDetails!!.admobAds!![adIndex].adUId.toString()
                binding.bannerAdHostedView.addView(adView)
                adView.setAdListener(object : AdListener() {
                    override fun onAdClicked() {
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d("Banner_error", loadAdError.toString())
                        if (appDetails!!.isStartAppAdsShow == true) showStartAppBanner()
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdLoaded() {
                    }

                    override fun onAdOpened() {
                    }
                })
                Log.d("Banner_error", adView.adUnitId)
                adView.loadAd(adRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The fullscreen callbacks are set on the ad that is already held, not on the one being
     * requested, so a newly loaded ad gets them on the next call of this method. A failed load
     * clears the field and, if enabled, preloads StartApp instead.
     */
    private fun loadAdmobInterstitial() {
        try {
            if (appDetails!!.admobAds!!.size > interstitialIndex) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(requireContext(), appDetails!!.admobAds!![interstitialIndex].adUId.toString(), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                        if (appDetails!!.isStartAppAdsShow == true) loadStartAppAd()
                    }

                    // The parameter shadows the field, so the assignment goes through
                    // storeLoadedAd to reach the field.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        storeLoadedAd(interstitialAd)
                    }

                    fun storeLoadedAd(ad: InterstitialAd) {
                        interstitialAd = ad
                    }
                })
                // This runs right after the asynchronous load is started, while interstitialAd can
                // still be null from before, so the callbacks are attached only if a previous ad
                // is still held. That ad clears the field only while the field still holds it, so a
                // replacement that has loaded in the meantime is kept.
                val heldAd = interstitialAd
                heldAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The chosen action runs only after the user closes the ad.
                        handleCurrentFlow()
                    }

                    override fun onAdShowedFullScreenContent() {
                        if (interstitialAd === heldAd) interstitialAd = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the container and its click listener first keeps repeated initAds calls from
     * stacking banners or leaving an old sponsor link active. A sponsor entry that is enabled but
     * lacks an image or link returns here, so the slot stays empty and no network banner is tried.
     */
    private fun loadSponsorAds() {
        try {
            binding.bannerAdHostedView.removeAllViews()
            binding.bannerAdHostedView.setOnClickListener(null)
            if (appDetails!!.isSponsorAdsShow == true) {
                if (appDetails!!.sponsorAds!!.size > adIndex && appDetails!!.sponsorAds!![adIndex].isAdShow == true) {
                    showSponsorAd(appDetails!!.sponsorAds!![adIndex])
                    return
                }
            }
            if (appDetails!!.isAdmobAdsShow == true) {
                loadAdmobBanner()
            } else if (appDetails!!.isStartAppAdsShow == true) {
                showStartAppBanner()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only one network is preloaded: AdMob wins when both are enabled, and StartApp is then loaded
     * only if the AdMob interstitial fails.
     */
    private fun loadAdsByPriority() {
        try {
            if (appDetails!!.isAdmobAdsShow == true) {
                loadAdmobInterstitial()
            } else if (appDetails!!.isStartAppAdsShow == true) {
                loadStartAppAd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Repeats the SDK part of loadAppConfigAndInitSdks for later appDetails values. Off the home
     * destination it returns with pendingInit unchanged, so onResume tries again.
     */
    private fun initAds() {
        if (activity == null ||
            findNavController().currentDestination?.id != R.id.homeFragment
        ) return
        pendingInit = false
        StartAppSDK.init(requireActivity(), appDetails!!.startAppId.toString(), false)
        startAppAd = StartAppAd(requireActivity())
        loadSponsorAds()
        loadAdsByPriority()
    }

    /**
     * A null value from either LiveData makes the !! throw. The suspend and update dialogs appear
     * only when details arrive while home is shown, because the pendingInit path in onResume calls
     * initAds alone.
     */
    private fun observeViewModels() {
        sharedViewModel.appSettings.observe(this) { settings ->
            appSettings = settings!!
        }
        sharedViewModel.appDetails.observe(this) { details ->
            appDetails = details!!

            if (activity != null &&
                findNavController().currentDestination?.id == R.id.homeFragment) {
                initAds()
                handleAppDetailsResponse(appDetails!!)
            }else{
                pendingInit = true
            }
        }
    }

    /**
     * Callers must have created startAppAd first; both init paths do so before loading.
     */
    private fun loadStartAppAd() {
        startAppAd!!.loadAd(object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                Log.d("START_APP", "RECEIVED")
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                startAppAd = null
                Log.d("START_APP", "FAILED TO RECEIVE")
            }
        })
    }

    /**
     * The home-destination check keeps a late ad callback from calling navigate after the user has
     * already left home, where the action would not be found. Without both settings and details,
     * the watch tile does nothing.
     */
    private fun handleCurrentFlow() {
        try {
            when (currentFlow) {
                PossibleFlows.RATE_APP -> openRateAppPage()
                PossibleFlows.SHARE_APP -> shareApp()
                PossibleFlows.MORE_APP -> openDeveloperPage()
                PossibleFlows.WATCH_LIVE -> {
                    val currentDestination = findNavController().currentDestination
                    if (currentDestination?.id == R.id.homeFragment) {
                        if (appSettings != null && appDetails != null) {
                            findNavController().navigate(
                                HomeFragmentDirections.actionHomeFragmentToLeagueFragment(
                                    appSettings!!, appDetails!!
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the store link as plain text; if no app accepts it, the exception is caught and
     * logged.
     */
    private fun shareApp() {
        try {
            startActivity(Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey check out my app at: https://play.google.com/store/apps/details?id=" + "com.stream.sportshd.cricketswitch"
                )
                type = "text/plain"
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any failure, including no app for the link, is caught and logged.
     */
    private fun openUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openRateAppPage() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=" + "com.stream.sportshd.cricketswitch"
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The web fallback is not wrapped, so if it also fails, the exception reaches the catch in
     * handleCurrentFlow.
     */
    private fun openDeveloperPage() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://search?q=pub:" + getString(
                            R.string.dev_account_name_string
                        )
                    )
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/developer?id=" + getString(
                            R.string.dev_account_name_string
                        )
                    )
                )
            )
        }
    }

    /**
     * Both the image URL and the link are required; otherwise nothing is added.
     */
    private fun showSponsorAd(data: SponsorAd) {
        if (data.adUrlImage.isNullOrEmpty() || data.clickAdToGo.isNullOrEmpty()) return
        val image = ImageView(requireActivity())
        binding.bannerAdHostedView.addView(image)
        // The sizes are set after addView because the container supplies the default layout params
        // there; before that layoutParams is null.
        image.layoutParams.height = imageHeight
        image.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        Glide.with(this).load(data.adUrlImage).centerCrop().into(image)
        // The click listener goes on the whole container, not the image, until loadSponsorAds
        // clears the slot.
        binding.bannerAdHostedView.setOnClickListener { openUrl(data.clickAdToGo) }
    }

    /**
     * The banner is added beside whatever the container already holds, such as a failed AdMob
     * view.
     */
    private fun showStartAppBanner() {
        try {
            val banner = Banner(activity)
            binding.bannerAdHostedView.addView(banner)
            banner.loadAd()
            banner.showBanner()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The action runs whether the ad is closed or fails to display, so the tap continues in either
     * case.
     */
    private fun showStartAppInterstitial() {
        try {
            if (startAppAd != null) {
                startAppAd!!.showAd(object : AdDisplayListener {
                    override fun adHidden(ad: Ad) {
                        Log.d("START_APP", "CLOSED")
                        handleCurrentFlow()
                    }

                    override fun adClicked(ad: Ad) {}
                    override fun adNotDisplayed(ad: Ad) {
                        handleCurrentFlow()
                    }
                    override fun adDisplayed(ad: Ad) {}
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning the cached rootView skips inflating and listener setup on later calls.
     * SharedViewModel is scoped to the activity, so its appSettings and appDetails are shared with
     * other screens of that activity. loadAppConfig runs here so appDetails is set before
     * onViewCreated starts the permission check.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView != null) {
            return rootView
        }
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.rlRateApp.setOnClickListener(this)
        binding.rlMoreApps.setOnClickListener(this)
        binding.rlShareApp.setOnClickListener(this)
        binding.rlWatchLive.setOnClickListener(this)

        sharedViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[SharedViewModel::class.java]
        val homeViewModel =
            ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]

        loadAppConfig()

        return binding.root
    }

    /**
     * Runs deferred work: ad setup postponed while another destination was shown, and a permission
     * recheck after the user comes back from the settings page.
     */
    override fun onResume() {
        super.onResume()
        if (pendingInit) {
            initAds()
        }
        if (recheckPermission) {
            recheckPermission = false
            checkNotificationPermission()
        }
    }

    /**
     * Only the first view runs the permission check, because rootView is set here and checked on
     * later calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (rootView != null) return
        rootView = view
        checkNotificationPermission()
    }

    /**
     * Each tile records its action first, because the ad callbacks reached through
     * checkInternetAndMoveNext read currentFlow.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rlWatchLive -> {
                currentFlow = PossibleFlows.WATCH_LIVE
                checkInternetAndMoveNext()
            }

            R.id.rlRateApp -> {
                currentFlow = PossibleFlows.RATE_APP
                checkInternetAndMoveNext()
            }

            R.id.rlShareApp -> {
                currentFlow = PossibleFlows.SHARE_APP
                checkInternetAndMoveNext()
            }

            R.id.rlMoreApps -> {
                currentFlow = PossibleFlows.MORE_APP
                checkInternetAndMoveNext()
            }
        }
    }

    /**
     * The actions a tile can start, dispatched by handleCurrentFlow.
     */
    enum class PossibleFlows {
        WATCH_LIVE, RATE_APP, SHARE_APP, MORE_APP
    }

    companion object

    /**
     * Before opening settings, recheckPermission is set so onResume checks the permission again
     * when the user returns. NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the
     * back stack and the recents list. When showRationale is true on API 33 and up, the system
     * prompt is shown again and its result returns to the launcher callback.
     */
    private fun handlePostNotificationResult(showRationale: Boolean) {
        if (!showRationale) {
            recheckPermission = true
            startActivity(Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:com.stream.sportshd.cricketswitch")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            })
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Allow goes to handlePostNotificationResult, and Cancel closes the activity. A denial from
     * the system prompt comes back here, so the dialog repeats until the permission is granted or
     * the user cancels.
     */
    private fun showNotificationPermissionDialog(showRationale: Boolean) {
        if (activity != null) {
            // Dismiss a dialog that is still showing before opening a new one
            if (NotificationUtil.isDialogShowing()) {
                NotificationUtil.dismissDialog()
            }
        }

        NotificationUtil.showAlertDialog(requireContext(),
            R.mipmap.ic_launcher,
            getString(R.string.str_permission_title),
            getString(R.string.str_permission_desc),
            getString(R.string.str_permission_allow),
            getString(R.string.str_cancel),
            onOkClicked = { handlePostNotificationResult(showRationale) },
            onCancelClicked = { activity?.finish() })
    }
}
