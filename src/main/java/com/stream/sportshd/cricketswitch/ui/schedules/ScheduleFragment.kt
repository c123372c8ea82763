/*
 * Shows one league's match schedules in a searchable list with a live countdown per row, and sends
 * a tapped schedule on to the server screen after an optional interstitial ad. On the first
 * creation, onCreateView reads the nav args and wires the observers, and onViewCreated then runs
 * initAds, which sets up the ad SDKs, the banner, the interstitials, the Firebase reference and
 * the first data load. Data comes either from a Firebase Realtime Database listener or from the
 * REST server, chosen by appSettings. Each result, with native-ad rows mixed in when enabled, is
 * copied into the schedules list that the adapter and the search filter share. A stored schedules
 * database version, compared with the server's value, decides whether to reload on resume or after
 * a timer. Dialogs and navigation act only while this fragment is the current destination.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

import app.envelope.AdClickCounter
import app.envelope.AppLogger
import app.envelope.AesCipher
import app.envelope.ConfigStrings6
import app.envelope.NetworkChecker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.appdetails.SponsorAd
import com.stream.sportshd.cricketswitch.repository.model.appsettings.AppSettings
import com.stream.sportshd.cricketswitch.repository.model.schedules.SchedulesItem
import com.stream.sportshd.cricketswitch.utils.CommonEnums
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.readFloatPreference
import com.stream.sportshd.cricketswitch.utils.extensions.saveFloatPreference
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import app.viewbinding.FragmentSchedulesBinding
import app.schedules.ScheduleAdapter
import app.schedules.ScheduleFragmentArgs
import app.schedules.ScheduleViewModel
import shared.SharedViewModel
import base.BaseFragment
import time.TimeUtils
import views.hide
import views.show
import kotlin.jvm.internal.Ref

class ScheduleFragment : BaseFragment() {

    /**
     * Set by the adapter's item click listener and read by navigateToServerFragment, so navigation
     * through that method needs a row to have been tapped first.
     */
    private lateinit var currentSelectedSchedule: SchedulesItem
    /**
     * First taken from the nav args in initArgs, then replaced by each emission of the shared
     * settings LiveData. It supplies the Firebase switch, the server base URL and the schedules
     * database version.
     */
    internal lateinit var appSettings: AppSettings
    /**
     * Taken from the nav args and later from the shared details LiveData. Every ad decision reads
     * it (the enable flags, the admobAds and sponsorAds lists, and the StartApp and Unity ids), so
     * it must be set before initAds runs.
     */
    private lateinit var appDetails: AppDetails
    private var loadNewSchedule = 1
    /**
     * The unfiltered source rows, including any native-ad rows. Loads clear and refill this one
     * instance instead of assigning a new list, so the instance passed to ScheduleAdapter on the
     * first load is the one that later changes.
     */
    private var schedules = ArrayList<SchedulesItem>()
    /**
     * Holds one CountDownTimer per non-ad row whose start time is still ahead.
     * startGenericTimerList cancels and clears all of them before starting a new set, and
     * onDestroy cancels them.
     */
    private val timerList: MutableList<CountDownTimer> = ArrayList()
    /**
     * Non-null only between a successful AdMob load and the show that clears it. While it is
     * non-null, the click handler takes the AdMob path before Unity or StartApp.
     */
    private var admobInterstitialAd: InterstitialAd? = null
    /**
     * True only from a successful Unity load until the next show starts, completes or fails, or a
     * later load fails.
     */
    var unityInterstitialLoaded = false
    /**
     * Created in initAds and set to null when a StartApp load fails. After that, loadStartAppAd
     * throws inside its own try, and the click handler skips the StartApp path.
     */
    private var starAppAd: StartAppAd? = null
    /**
     * Created on the first non-empty load only. filterSchedules, notifyAdapterDataSet and the
     * click-listener setup all check isInitialized before using it.
     */
    private lateinit var schedulesAdapter: ScheduleAdapter

    //imp declaration
    private var _binding: FragmentSchedulesBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding. The shown code never sets
     * _binding back to null, which fits reusing rootView on return visits.
     */
    private val binding get() = _binding!!
    /**
     * Non-null after the first onViewCreated. From then on, onCreateView returns it as is, and
     * onViewCreated skips setup.
     */
    private var rootView: View? = null
    /**
     * Must be assigned from outside before onCreateView, which uses it to get both view models;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so it outlives this fragment's views. Each
     * loadScheduleDataFromLocalServer call gets a new LiveData from it.
     */
    private lateinit var viewModel: ScheduleViewModel
    private lateinit var sharedViewModel: SharedViewModel

    //layout vars
    private lateinit var topHeaderTitle: String
    /**
     * Built in onCreateView when a context exists, or lazily in setupSchedulesAdapter otherwise.
     * The scroll listener reads its first visible position.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Applied directly to LayoutParams.height in showSponsorAds, so the value is in pixels, not
     * dp.
     */
    private val imageHeight: Int = 170

    //firebase
    private lateinit var scheduleDataBase: FirebaseDatabase
    /**
     * Points at Schedules/<appDetails.sportsId>/<leagueId>. startFirebaseListener does nothing
     * until loadDataFromFirebase has set it.
     */
    private lateinit var schedulesDataRefrence: DatabaseReference
    /**
     * The listener currently attached to the reference. It is kept so a reload can detach it
     * before attaching a new one, and so onDestroy can remove it.
     */
    private lateinit var schedulesDbEventListener: ValueEventListener

    //nav args
    private val args: ScheduleFragmentArgs by NavArgsLazy(ScheduleFragmentArgs::class, FragmentArgumentsProvider(this))
    /**
     * Sent as league_id to the server and used as the last segment of the Firebase path.
     */
    private var leagueId: Int = 0
    /**
     * Sent only as sport_id to the server. The Firebase path uses appDetails.sportsId instead.
     */
    private var sportId: Int = 0
    /**
     * Set when an error dialog had to wait because another destination was on top. onResume then
     * shows the error instead of running the version check, and a later successful load clears it.
     */
    private var errorPending = false
    /**
     * Reassigned for each store-opening attempt in openMarketLink.
     */
    private lateinit var storeIntent: Intent
    /**
     * Set only when onCreateView finds an activity. restoreKeyboardState does nothing without it.
     */
    private lateinit var imm: InputMethodManager

    /**
     * Positions in appDetails.admobAds for the banner, interstitial and native-ad entries; the
     * banner position also picks from sponsorAds. Every use first checks that the list is longer
     * than the position, e.g. position 7 needs at least 8 entries.
     */
    private val admobBannerIndex = 2
    private val admobInterstitialIndex = 7
    private val admobNativeIndex = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadNewSchedule = 3
    }

    /**
     * On a return visit the cached root is returned before anything else, so inflation, the args
     * read and the observer setup happen once per fragment instance. The binding must exist before
     * setupObservers, because that method attaches listeners to the binding's views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {

        if (rootView != null) {
            return rootView
        }
        AppLogger.log("Schedules Fragment Launched")

        _binding = FragmentSchedulesBinding.inflate(inflater, container, false)

        // Both view models come from the activity's store, so other screens that use the same
        // factory and owner get the same instances.
        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[SharedViewModel::class.java]

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ScheduleViewModel::class.java]
        // layoutManager and imm are created only when both context and activity are present; later
        // code checks isInitialized or creates the layout manager lazily.
        if (context != null && activity != null) {
            layoutManager = LinearLayoutManager(context)
            imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        binding.etSearchSchedules.clearFocus()
        // Must run before onViewCreated's initAds, which reads appDetails and leagueId.
        initArgs()
        setupObservers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the view is kept across navigation, so everything is set up only once
        if (rootView != null) {
            return
        }
        rootView = view
        // initAds also starts the first data load, so on a return visit no load starts here;
        // onResume's version check decides whether to reload.
        initAds()
    }

    override fun onResume() {
        super.onResume()
        // A deferred error takes priority, and then the version check is skipped for this resume.
        if (errorPending) {
            showErrorDialogue(getString(R.string.schedule_api_error))
        } else {
            // Unlike the observer's check, this one reloads at once instead of waiting on a timer.
            checkIsSchedulesVersionUpdatedonFragmentResume()
        }
        // Brings back keyboard focus if a search was in progress when the screen was left.
        restoreKeyboardState()
    }

    /**
     * Detaches the Firebase listener and stops every countdown. Any exception during teardown is
     * printed and ignored.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
            // Both must be set, because the reference is only built on the Firebase route and the
            // listener only after a load on that route.
            if (::schedulesDataRefrence.isInitialized && ::schedulesDbEventListener.isInitialized) {
                schedulesDataRefrence.removeEventListener(schedulesDbEventListener)
            }
            for (timer in timerList) {
                timer.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initArgs() {
        appSettings = args.appSettings
        appDetails = args.appDetails
        leagueId = args.leagueId
        sportId = args.sportId
        topHeaderTitle = args.leagueName
    }

    /**
     * Called once per fragment instance from onCreateView. It wires the two shared LiveData
     * observers, pull-to-refresh, live search and the scroll rule that keeps refresh enabled only
     * at the top of an unfiltered list.
     */
    private fun setupObservers() {
        AppLogger.log("Setup Observer In Schedule Fragment")
        // Observed with this fragment as owner, so it ends with the fragment. The navigation
        // destination check keeps it from acting while another screen is on top.
        sharedViewModel.appSettings.observe(this) {
            // A null settings emission throws here.
            appSettings = it!!
            if (activity != null && (findNavController().currentDestination?.id == R.id.schedulesFragment)) {
                // The flag is set before any handling, so while it stays true, later emissions
                // reaching this fragment skip the force-update and version checks.
                if (!CommonUtills.getIsAppSettingsChangeHandled()) {
                    CommonUtills.setIsAppSettingChangeHandled(true)
                    //check app version
                    if (appSettings.minimumVersionSupport!! > CommonUtills.getMinimumVersion()) {
                        if (activity?.isFinishing == false) {
                            if (NotificationUtil.isDialogShowing()) {
                                NotificationUtil.dismissDialog()
                            }

                            // Any dialog already showing is dismissed first. The install and
                            // cancel actions are objects that receive this fragment.
                            NotificationUtil.showDialog(
                                requireActivity(),
                                R.mipmap.ic_launcher,
                                getString(R.string.str_alert),
                                getString(R.string.str_force_update),
                                getString(R.string.str_install),
                                getString(R.string.str_cancel), OpenMarketAction(this), FinishIfNotDismissedAction(this))
                        }
                    }
                    AppLogger.log("checkIsSchedulesVersionUpdated from observer")

                    // Runs whether or not the update dialog appeared, and may schedule the delayed
                    // reload.
                    checkIsSchedulesVersionUpdated()
                }
            }
        }
        // Unlike the settings observer, a null details emission is ignored here.
        sharedViewModel.appDetails.observe(this) {
            if (it != null) {
                appDetails = it
                if (activity != null && (findNavController().currentDestination?.id == R.id.schedulesFragment)) {
                    if (!CommonUtills.getIsAppDetailsChangeHandled()) {
                        CommonUtills.setIsAppDetailsChangeHandled(true)
                        AppLogger.log("App details change observed in schedule fragment")

                        handleAppDetailsResponse(appDetails)
                    }
                }
            }
        }
        // Pull-to-refresh goes through the same connectivity check and source choice as the first
        // load.
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadImportantDataAndComponents()
        }

        binding.etSearchSchedules.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Lowercased with the default locale to match how filterSchedules lowercases each
                // name, which makes the match a case-insensitive substring test. A null sequence
                // becomes an empty query, which restores the full list.
                val query = s?.toString()?.lowercase(Locale.getDefault()) ?: ""
                filterSchedules(query)
            }

            override fun afterTextChanged(s: Editable?) {
                //do nothing
            }
        })
        // Pull-to-refresh works only while the list sits at its first row and no search text is
        // present; otherwise the refresh gesture stays disabled.
        binding.recyclerViewSchedules.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                // Once scrolled past the first row, refresh is disabled. It returns only when the
                // first row is visible again and the search box is empty.
                if (firstVisibleItemPosition > 0) {
                    binding.swipeRefreshLayout.isEnabled = false
                } else {
                    val searchText = binding.etSearchSchedules.text
                    if (searchText.isEmpty()) {
                        binding.swipeRefreshLayout.isEnabled = true
                        val state = recyclerView.scrollState
                        // If a refresh is already running when scrolling settles at the top, any
                        // leftover scroll is stopped.
                        if (state == RecyclerView.SCROLL_STATE_IDLE && binding.swipeRefreshLayout.isRefreshing) {
                            recyclerView.stopScroll()
                        }
                    }
                }
            }
        })
    }

    /**
     * Does nothing until the adapter exists. A non-empty query shows only the rows whose name
     * contains it and locks pull-to-refresh; an empty query restores every row and unlocks it. In
     * both cases the timers restart against the displayed list, so each timer's index matches an
     * adapter position.
     */
    private fun filterSchedules(query: String) {
        if (::schedulesAdapter.isInitialized) {
            // With an empty source list, any query falls through to the restore branch.
            if (query.isNotEmpty() && schedules.size > 0) {
                binding.swipeRefreshLayout.isEnabled = false
                val filteredSchedules = ArrayList<SchedulesItem>()
                for (schedule in schedules) {
                    // Rows with a null name never match, which drops the native-ad rows from
                    // filtered results. For example, with names "a vs b" and "c vs d", the query
                    // "c v" keeps only the second.
                    if (schedule.scheduleName?.lowercase(Locale.getDefault())?.contains(query) == true) {
                        filteredSchedules.add(schedule)
                    }
                }
                schedulesAdapter.updateSchedules(filteredSchedules)
                startGenericTimerList(
                    schedulesAdapter,
                    filteredSchedules
                )
            } else {
                schedulesAdapter.updateSchedules(schedules)
                binding.swipeRefreshLayout.isEnabled = true
                startGenericTimerList(
                    schedulesAdapter,
                    schedules
                )
            }
        }

    }

    /**
     * Pops only while this fragment is the current, attached destination that is not being
     * removed, so a dialog callback that fires late does not pop a different screen.
     */
    private fun performBackNavigation() {
        val navController = findNavController()
        val currentDest = navController.currentDestination?.id
        if (currentDest != null && currentDest == R.id.schedulesFragment && isAdded && !isRemoving) {
            navController.popBackStack()
        }
    }

    // Mixes native ad rows into the list: after the second item, and after every fourth item from index 4 on
    private fun insertNativeAds(list: ArrayList<SchedulesItem>, adUnitId: String?): ArrayList<SchedulesItem> {
        val resultList = ArrayList<SchedulesItem>()

        // Where the ad rows go depends on the list size, and each ad row is a new SchedulesItem
        // with isNativeAd set and the given unit id. A one-item list gets an ad after its only
        // item; two or three items get one after index 1. Larger lists get one after index 1 and
        // after each index from 4 that is a multiple of 4. For example, 9 items gain ads after
        // indexes 1, 4 and 8, giving 12 rows. Empty input gives an empty list.
        for ((index, item) in list.withIndex()) {
            when (list.size) {
                1 -> {
                    resultList.add(item)
                    val nativeAd = SchedulesItem()
                    nativeAd.isNativeAd = true
                    nativeAd.nativeAdUnitId = adUnitId
                    resultList.add(nativeAd)
                }
                2 -> {
                    resultList.add(item)
                    if (index == 1) {
                        val nativeAd = SchedulesItem()
                        nativeAd.isNativeAd = true
                        nativeAd.nativeAdUnitId = adUnitId
                        resultList.add(nativeAd)
                    }
                }
                3 -> {
                    resultList.add(item)
                    if (index == 1) {
                        val nativeAd = SchedulesItem()
                        nativeAd.isNativeAd = true
                        nativeAd.nativeAdUnitId = adUnitId
                        resultList.add(nativeAd)
                    }
                }
                else -> {
                    resultList.add(item)
                    if (index == 1) {
                        val nativeAd = SchedulesItem()
                        nativeAd.isNativeAd = true
                        nativeAd.nativeAdUnitId = adUnitId
                        resultList.add(nativeAd)
                    } else if (index > 3 && index % 4 == 0) {
                        val nativeAd = SchedulesItem()
                        nativeAd.isNativeAd = true
                        nativeAd.nativeAdUnitId = adUnitId
                        resultList.add(nativeAd)
                    }
                }
            }
        }

        return resultList
    }

    /**
     * Acts only while this fragment is the current destination. A suspended app gets a dialog
     * whose install action opens the store page for details.newAppPackage.
     */
    private fun handleAppDetailsResponse(details: AppDetails) {
        if (activity != null && (findNavController().currentDestination?.id == R.id.schedulesFragment)) {
            // A null isSuspendApp throws. The same holds for suspendAppMessage and newAppPackage
            // when the dialog is built or its action runs.
            if (details.isSuspendApp!!) {
                if (NotificationUtil.isDialogShowing()) {
                    NotificationUtil.dismissDialog()
                }
                AppLogger.log("suspend dialogue showing in schedule on app details change observe")
                NotificationUtil.showDialog(
                    requireContext(),
                    R.mipmap.ic_launcher,
                    getString(R.string.str_alert),
                    details.suspendAppMessage!!,
                    getString(R.string.str_install),
                    getString(R.string.str_cancel),
                    { openMarketLink(details.newAppPackage!!) },
                    FinishOnDismissAction(details, this))
            }
        }
    }

    /**
     * When the Firebase reference was not built, nothing loads and no error is shown; initAds
     * builds it just before its first load.
     */
    private fun startFirebaseListener() {
        if (::schedulesDataRefrence.isInitialized) {
            loadScheduleDataFromFirebase()
        }
    }

    /**
     * Sends a plain-text share intent straight to startActivity without a chooser. Any failure,
     * such as no matching app, is printed and ignored.
     */
    private fun onShareSchedulesActionClick() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Hey check out my app at: https://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch"
            )
            intent.type = "text/plain"
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns true only when admobAds has an entry at index and that entry's isAdShow is true; a
     * null isAdShow counts as false. A null admobAds list throws NullPointerException.
     */
    private fun checkAdmobAdStatus(index: Int): Boolean {
        var isAdShow = false
        if (appDetails.admobAds?.size!! > index) {
            if (appDetails.admobAds!![index].isAdShow ?: false) {
                isAdShow = true
            }
        }
        return isAdShow
    }

    /**
     * The banner is added to the host container before it loads. Any exception is printed and
     * ignored.
     */
    private fun loadStartAppBannerAd() {
        try {
            val banner = Banner(activity)
            binding.bannerAdHostedView.addView(banner)
            banner.loadAd()
            banner.showBanner()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Builds a standard-size AdView from the banner entry's unit id and adds it to the host before
     * loading. The unit id must be set before loadAd.
     */
    private fun showAdmobBannerAd() {
        try {
            if (appDetails.admobAds?.size!! > admobBannerIndex) {
                val adRequest = AdRequest.Builder().build()
                val mAdView = AdView(requireActivity())
                mAdView.setAdSize(AdSize.BANNER)
                mAdView.adUnitId = appDetails.admobAds!![admobBannerIndex].adUId.toString()
                binding.bannerAdHostedView.addView(mAdView)
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {}
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d("Banner_error", loadAdError.toString())
                        //will load startappbanners only
                        if (appDetails.isStartAppAdsShow == true) {
                            loadStartAppBannerAd()
                        }

                    }

                    override fun onAdOpened() {}
                    override fun onAdClosed() {}
                    override fun onAdClicked() {}
                }
                //banner id check
                Log.d("Banner_error", mAdView.adUnitId)
                mAdView.loadAd(adRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts an asynchronous AdMob interstitial load into admobInterstitialAd. A failed load
     * clears the field and, when StartApp ads are on, loads a StartApp interstitial instead.
     */
    private fun loadAdmobInterstitialAd() {
        try {
            if (appDetails.admobAds?.size!! > admobInterstitialIndex) {
                val adRequest = AdRequest.Builder().build()
                // Does nothing unless admobAds is longer than the interstitial position, 7.
                InterstitialAd.load(requireContext(), appDetails.admobAds!![admobInterstitialIndex].adUId.toString(), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        admobInterstitialAd = null
                        if (appDetails.isStartAppAdsShow == true) {
                            //load start appads
                            loadStartAppAd()
                        }

                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        admobInterstitialAd = interstitialAd
                    }
                })
                // The load is asynchronous, so heldAd is whatever ad was stored before this call:
                // in the click handler, the ad just passed to show. The dismissal callback
                // therefore goes on that ad. On the first call from loadInterstitialAds nothing is
                // held yet, so no callback is attached here; the click handler's call after show
                // attaches it.
                val heldAd = admobInterstitialAd
                heldAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Dismissal is the point where the tapped schedule moves on: with network
                        // it navigates, otherwise it shows a no-internet alert whose retry goes
                        // through handleInternetRetry.
                        val connected = NetworkChecker.isConnected(requireActivity().applicationContext)
                        if (connected) {
                            navigateToServerFragment()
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
                                InternetRetryAction(this@ScheduleFragment)
                            )
                        }

                    }

                    // The reference is cleared once shown, so the same ad is never shown twice,
                    // unless it already holds the replacement that the click handler loads.
                    override fun onAdShowedFullScreenContent() {
                        if (admobInterstitialAd === heldAd) admobInterstitialAd = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Chooses one banner source in priority order: a sponsor image, then an AdMob banner, then a
     * StartApp banner, then a Unity banner if the SDK is initialized.
     */
    private fun loadAds() {
        // Cleared first so repeated calls don't stack banners in the host.
        binding.bannerAdHostedView.removeAllViews()
        // sponsorAds is read only when sponsor ads are on, thanks to short-circuit evaluation.
        // With sponsors on and a null list, it throws.
        if (appDetails.isSponsorAdsShow == true && appDetails.sponsorAds?.size!! > admobBannerIndex) {
            if (appDetails.sponsorAds!![admobBannerIndex].isAdShow == true) {
                showSponsorAds(appDetails.sponsorAds!![admobBannerIndex])
                // Returns whether or not showSponsorAds found both an image and a click URL, so an
                // incomplete sponsor entry leaves the banner area empty.
                return
            }
        }
        //load admob banner
        if (appDetails.isAdmobAdsShow == true && checkAdmobAdStatus(admobBannerIndex)) {
            showAdmobBannerAd()
        } else {
            if (appDetails.isStartAppAdsShow == true) {
                loadStartAppBannerAd()
            } else {
                // Reached only when neither AdMob nor StartApp is chosen. Without an initialized
                // Unity SDK, nothing is shown and only a log entry is written.
                if (appDetails.isUnityAdsShow == true) {
                    //load unity ads if initialized
                    if (UnityAds.isInitialized()) {
                        loadUnityBannerAd()
                    } else {
                        AppLogger.log("Unity SDK is not initialized")
                    }
                }
            }
        }
    }

    /**
     * Requests a standard Unity banner for the fixed placement name. It is added to the host only
     * after it loads; a failure is just logged.
     */
    private fun loadUnityBannerAd() {
        // Create a new BannerView object.
        val bannerView =
            BannerView(activity, "Banner_Android", UnityBannerSize.standard)
        bannerView.listener = object : BannerView.IListener {
            override fun onBannerFailedToLoad(
                bannerView: BannerView?,
                errorInfo: BannerErrorInfo?,
            ) {
                AppLogger.log("Failed to load unity banner-server ad: $errorInfo")
            }

            override fun onBannerLeftApplication(bannerView: BannerView?) {
            }

            override fun onBannerShown(bannerView: BannerView?) {
                AppLogger.log("Unity banner-server shown")
            }

            override fun onBannerClick(bannerView: BannerView?) {}
            override fun onBannerLoaded(bannerView: BannerView?) {
                AppLogger.log("Unity banner-server loaded")
                binding.bannerAdHostedView.addView(bannerView)
            }
        }
        AppLogger.log("Unity SDK initialized:")
        bannerView.load()
        AppLogger.log("Unity banner-server requested at server screen")

    }

    /**
     * Loads schedules from Firebase when settings allow it, otherwise from the REST server, but
     * only while the fragment is attached and online. Offline, it stops the refresh spinner and
     * shows a no-internet dialog.
     */
    internal fun loadImportantDataAndComponents() {
        Log.d("AppLog", "Schedule Updated for new Version")
        if (isAdded && activity != null) {
            val connected = NetworkChecker.isConnected(requireActivity().applicationContext)
            if (connected) {
                // Without settings, or with Firebase access off or null, the REST server is used.
                if (::appSettings.isInitialized && appSettings.isFirebaseDatabaseAccess == true) {
                    startFirebaseListener()
                } else {
                    loadScheduleDataFromLocalServer()
                }
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                if (NotificationUtil.isDialogShowing()) {
                    NotificationUtil.dismissDialog()
                }
                NotificationUtil.showDialog(
                    requireContext(),
                    R.mipmap.ic_launcher,
                    getString(R.string.str_alert),
                    getString(R.string.str_no_internet),
                    getString(R.string.str_retry),
                    getString(R.string.str_cancel),
                    { loadImportantDataAndComponents() },
                    {
                        if (schedules.isNullOrEmpty()) {
                            performBackNavigation()
                        }
                    }
                )
            }
        }
    }

    /**
     * Tries the store app's market URI first, then the store web page. The activity is finished
     * only after one of them starts; if both throw ActivityNotFoundException, nothing happens and
     * the app stays open.
     */
    internal fun openMarketLink(packageName: String) {
        try {
            try {
                storeIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                startActivity(storeIntent)
                activity?.finish()

            } catch (anfe: ActivityNotFoundException) {
                //if google play app not found
                try {
                    storeIntent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    startActivity(storeIntent)
                    activity?.finish()

                } catch (anfe2: ActivityNotFoundException) {
                    //if open package in browser failed also then also do nothing

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the delayed reload only when the server's schedules version is newer than the stored
     * one. The stored value starts at 1.1; a null from the preference callback throws.
     */
    private fun checkIsSchedulesVersionUpdated() {
        val storedVersion = Ref.FloatRef().apply { element = 1.1f }
        // The callback writes the stored value into storedVersion, but the next line reads it
        // right away. So the comparison sees the stored value only if the callback has already run
        // inside subscribe; otherwise it compares with 1.1. For example, stored 2.0 against server
        // 2.5 passes the first test.
        readFloatPreference("keySchedulesDbVersion", 1.1f).subscribe(SchedulesVersionCallback(storedVersion))
        if (::appSettings.isInitialized) {
            // Both this comparison and CommonUtills.isVersionUpdated must pass before a reload is
            // scheduled. A null schedulesDatabaseVersion throws.
            if (appSettings.schedulesDatabaseVersion!! > storedVersion.element) {
                if (CommonUtills.isVersionUpdated(appSettings.schedulesDatabaseVersion!!, "keySchedulesDbVersion")) {
                    //will take new value after update
                    storedVersion.element = appSettings.schedulesDatabaseVersion!!
                    // The reload waits for the delay from TimeUtils instead of starting now.
                    startSchedulesVersionCheckTimer()
                }
            }
        }
    }

    /**
     * Same check as checkIsSchedulesVersionUpdated, including the preference read, but a newer
     * version reloads immediately. It runs from onResume whenever no error is pending.
     */
    private fun checkIsSchedulesVersionUpdatedonFragmentResume() {
        val storedVersion = Ref.FloatRef().apply { element = 1.1f }
        readFloatPreference("keySchedulesDbVersion", 1.1f).subscribe(SchedulesVersionCallback(storedVersion))
        if (::appSettings.isInitialized) {
            if (appSettings.schedulesDatabaseVersion!! > storedVersion.element) {
                if (CommonUtills.isVersionUpdated(appSettings.schedulesDatabaseVersion!!, "keySchedulesDbVersion")) {
                    //will take new value after update
                    storedVersion.element = appSettings.schedulesDatabaseVersion!!
                    loadImportantDataAndComponents()
                }
            }
        }
    }

    /**
     * Navigates to the server screen when online. Offline, it shows the alert again with this
     * method as its retry, so retries repeat until the network returns or the user cancels.
     */
    internal fun handleInternetRetry() {
        try {
            val connected = NetworkChecker.isConnected(requireActivity().applicationContext)
            if (connected) {
                navigateToServerFragment()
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
                    { handleInternetRetry() }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the database from a URL that AesCipher decrypts from the config table, then the
     * reference Schedules/<sportsId>/<leagueId>. For example, sportsId 4 and leagueId 12 give
     * "Schedules/4/12". It only creates objects; loading starts in loadScheduleDataFromFirebase.
     */
    private fun loadDataFromFirebase() {
        //firebase database init
        scheduleDataBase = Firebase.database(
            AesCipher.decrypt(
                ConfigStrings6.lookup(2225), CommonUtills.getCombinedHashedKey()
            )
        )
        if (::scheduleDataBase.isInitialized) {
            schedulesDataRefrence = scheduleDataBase.getReference("Schedules/" + appDetails.sportsId + "/" + leagueId)
        }
    }

    /**
     * Opens the URL with ACTION_VIEW. Any exception, including one raised when no app handles it,
     * is printed and ignored.
     */
    private fun openLink(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the app's store web page in whatever app handles it.
     */
    private fun openRatingApp() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a StartApp interstitial load into starAppAd. A failure sets starAppAd to null, so the
     * click handler skips StartApp and later calls here throw inside the try.
     */
    private fun loadStartAppAd() {
        try {
            starAppAd!!.loadAd(object : AdEventListener {
                override fun onFailedToReceiveAd(ad: Ad?) {
                    //failed load fro start app will be set to null
                    starAppAd = null
                    Log.d("START_APP", "FAILED TO RECEIVE")
                }

                override fun onReceiveAd(ad: Ad) {
                    Log.d("START_APP", "RECEIVED")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves the layout's title unchanged when the league name is missing or empty.
     */
    private fun setTitleString() {
        if (::topHeaderTitle.isInitialized) {
            if (topHeaderTitle.isNotEmpty()) {
                binding.topHeaders.tvTitle.text = topHeaderTitle
            }
        }
    }

    /**
     * Loads the Unity placement from appDetails.unityInterAdtId. Only a successful load sets
     * unityInterstitialLoaded, which the click handler checks.
     */
    private fun loadUnityInterstitialAd() {
        AppLogger.log("Unity interstitial ad loading requested")
        UnityAds.load(appDetails.unityInterAdtId, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                AppLogger.log("Unity interstitial ad loaded successfully")
                unityInterstitialLoaded = true
            }

            override fun onUnityAdsFailedToLoad(
                placementId: String?,
                error: UnityAds.UnityAdsLoadError?,
                message: String?,
            ) {
                unityInterstitialLoaded = false
                AppLogger.log("Failed to load unity  interstitial ad: $error - $message")
            }
        })
    }

    /**
     * Shows the loaded Unity interstitial and clears the loaded flag on start, completion or
     * failure.
     */
    private fun showUnityInterstitialAd() {
        UnityAds.show(activity, appDetails.unityInterAdtId, object : IUnityAdsShowListener {
            override fun onUnityAdsShowStart(
                placementId: String,
            ) {
                unityInterstitialLoaded = false
                AppLogger.log("Unity interstitial ad showing started")
            }

            override fun onUnityAdsShowClick(placementId: String) {
            }

            override fun onUnityAdsShowComplete(
                placementId: String?,
                state: UnityAds.UnityAdsShowCompletionState?,
            ) {
                unityInterstitialLoaded = false
                // Navigation and the next preload happen only on COMPLETED or SKIPPED. A show
                // failure, or any other completion state, only logs, and the user stays on this
                // screen.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED || state == UnityAds.UnityAdsShowCompletionState.SKIPPED) {
                    //load next ads
                    loadUnityInterstitialAd()
                    val connected =
                        NetworkChecker.isConnected(requireActivity().applicationContext)
                    if (connected) {
                        navigateToServerFragment()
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
                            InternetRetryAction(this@ScheduleFragment)
                        )
                    }
                    AppLogger.log("Unity interstitial ad closed: $state")
                }
            }

            override fun onUnityAdsShowFailure(
                placementId: String?,
                error: UnityAds.UnityAdsShowError?,
                message: String?,
            ) {
                unityInterstitialLoaded = false
                AppLogger.log("Failed to show unity  interstitial ad: $error - $message")

            }

        })
    }

    /**
     * Shows the StartApp interstitial if starAppAd is not null. Navigation waits for the ad's
     * hidden event.
     */
    private fun showStartAppInterstitialAd() {
        try {
            starAppAd?.showAd(object : AdDisplayListener {
                override fun adHidden(ad: Ad) {
                    //continue will take to next fragment
                    Log.d("START_APP", "CLOSED")
                    val connected =
                        NetworkChecker.isConnected(requireActivity().applicationContext)
                    if (connected) {
                        navigateToServerFragment()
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
                            InternetRetryAction(this@ScheduleFragment)
                        )
                    }

                }

                override fun adDisplayed(ad: Ad) {
                }

                override fun adClicked(ad: Ad) {
                }

                // Routed to adHidden so the user moves on to the server screen even when the ad
                // cannot be displayed.
                override fun adNotDisplayed(ad: Ad) {
                    adHidden(ad)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a new java.util.Timer on each call. It runs DelayTimerTask once after the delay, on
     * the timer's own background thread; the task receives the timer, the delay and this fragment.
     */
    private fun startSchedulesVersionCheckTimer() {
        val timer = Timer()
        val delay = TimeUtils.delayUntilNextCheck()
        timer.schedule(DelayTimerTask(timer, delay, this), delay)
    }

    /**
     * Runs once per fragment instance from onViewCreated. It initializes the AdMob and StartApp
     * SDKs, then sets the title, clicks, banner and interstitials, builds the Firebase reference
     * and starts the first data load.
     */
    private fun initAds() {
        MobileAds.initialize(requireActivity())
        val startAppId = appDetails.startAppId
        // StartApp is initialized only when an app id was supplied; the consent call and
        // StartAppAd creation below run either way.
        if (startAppId != null) {
            StartAppSDK.initParams(requireActivity(), startAppId)
                .setCallback { }
                .init()
        }
        StartAppSDK.setUserConsent(requireActivity(),
            "pas",
            System.currentTimeMillis(),
            false)
        // Must exist before loadInterstitialAds, whose StartApp branch calls loadAd on it with a
        // null assertion.
        starAppAd = StartAppAd(requireActivity())

        //set title
        setTitleString()
        //set clicks
        setupClickListeners()
        //loads ad
        loadAds()
        // Runs before loadDataFromFirebase and loadImportantDataAndComponents, which must stay in
        // that order so the Firebase reference exists when the load checks it.
        loadInterstitialAds()

        //database handle
        loadDataFromFirebase()
        //getting data
        loadImportantDataAndComponents()

    }

    private fun setupClickListeners() {
        binding.topHeaders.ivRateUs.setOnClickListener { openRatingApp() }
        binding.topHeaders.ivShare.setOnClickListener { onShareSchedulesActionClick() }
    }

    /**
     * Preloads one interstitial source: AdMob when enabled with an active entry, otherwise
     * StartApp, otherwise Unity if its SDK is initialized.
     */
    private fun loadInterstitialAds() {
        try {
            if (appDetails.isAdmobAdsShow == true && checkAdmobAdStatus(admobInterstitialIndex)) {
                //load google interstitial ads
                loadAdmobInterstitialAd()
            } else {
                if (appDetails.isStartAppAdsShow == true) {
                    //will show start app ads
                    loadStartAppAd()
                } else {
                    if (appDetails.isUnityAdsShow == true && UnityAds.isInitialized()) {
                        //will show unity ads if initialized
                        loadUnityInterstitialAd()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With search text present, refocuses the box and shows the keyboard; otherwise clears focus
     * and hides the keyboard if the input method is active.
     */
    private fun restoreKeyboardState() {
        if (::imm.isInitialized) {
            if (binding.etSearchSchedules.text != null && binding.etSearchSchedules.text.toString().isNotEmpty()) {
                binding.etSearchSchedules.requestFocus()
                imm.showSoftInput(binding.etSearchSchedules, InputMethodManager.SHOW_IMPLICIT)
            } else {
                binding.etSearchSchedules.clearFocus()
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(binding.etSearchSchedules.windowToken, 0)
                }
            }
        }
    }

    /**
     * A second load reuses the existing adapter and applies the search text again, so a search in
     * progress keeps its filter. The first load creates the adapter around the schedules list.
     */
    private fun setupSchedulesAdapter() {
        // An empty schedules list creates no adapter, but an adapter from an earlier load still
        // gets its click listener set again below.
        if (schedules.isNotEmpty()) {
            if (binding.recyclerViewSchedules.adapter != null) {
                // Re-applying the current query also restarts the timers and refreshes the adapter
                // through filterSchedules.
                filterSchedules(binding.etSearchSchedules.text.toString().lowercase(Locale.getDefault()))

            } else {
                if (!::layoutManager.isInitialized)
                    layoutManager = LinearLayoutManager(context)
                binding.recyclerViewSchedules.layoutManager = layoutManager

                // The adapter gets the shared schedules instance, which later loads refill in
                // place.
                schedulesAdapter = ScheduleAdapter(schedules)
                binding.recyclerViewSchedules.adapter = schedulesAdapter
                startGenericTimerList(
                    schedulesAdapter,
                    schedules
                )
            }
        }
        // Replaces the click listener on every call, so only the latest one is active.
        if (::schedulesAdapter.isInitialized) {
            // A sponsor row with a click URL opens that link. Any other row tries the loaded AdMob
            // ad, then a loaded Unity ad, then a ready StartApp ad, and with no ad it navigates
            // straight away after a network check. When an ad is shown, navigation waits for that
            // ad's close callback.
            schedulesAdapter.itemClickListener = {
                currentSelectedSchedule = it
                //handle click here
                if (currentSelectedSchedule.isSponsorAd == true && !currentSelectedSchedule.sponsorAdClickUrl.isNullOrEmpty()) {
                    //open sponsor url
                    openLink(currentSelectedSchedule.sponsorAdClickUrl!!)
                } else {
                    if (admobInterstitialAd != null) {
                        AppLogger.log("Google ad loaded")
                        // With the screen-ad limit on, AdClickCounter.alternates() decides for
                        // each tap whether to show an ad; when it returns false, the tap navigates
                        // directly.
                        if (appDetails.isScreenAdsLimit == true) {
                            if (AdClickCounter.alternates()) {
                                //show
                                admobInterstitialAd?.show(requireActivity())
                                //set for next load
                                loadAdmobInterstitialAd()
                            } else {
                                //nothing just move next
                                navigateToServerFragment()
                            }
                        } else {
                            admobInterstitialAd?.show(requireActivity())
                            //set for next load
                            loadAdmobInterstitialAd()
                        }

                    } else {
                        //show unity
                        if (appDetails.isUnityAdsShow == true && unityInterstitialLoaded && UnityAds.isInitialized()) {
                            // Unity applies the same limit rule as AdMob.
                            if (appDetails.isScreenAdsLimit == true) {
                                if (AdClickCounter.alternates()) {
                                    //show
                                    showUnityInterstitialAd()
                                } else {
                                    //nothing just move next
                                    navigateToServerFragment()
                                }
                            } else {
                                //in case ads limit is not added
                                showUnityInterstitialAd()
                            }
                        } else {
                            //startappads
                            if (starAppAd != null && starAppAd!!.isReady) {
                                // StartApp uses the same limit rule, and reloads right after
                                // showing so that a ready ad is there for the next tap.
                                if (appDetails.isScreenAdsLimit == true) {
                                    if (AdClickCounter.alternates()) {
                                        AppLogger.log("StartApp ad loaded")
                                        showStartAppInterstitialAd()
                                        //reload
                                        loadStartAppAd()
                                    } else {
                                        //nothing just move next
                                        navigateToServerFragment()
                                    }
                                } else {
                                    showStartAppInterstitialAd()
                                    //reload
                                    loadStartAppAd()
                                }

                            } else {
                                //will load next screen
                                AppLogger.log("No ad move to next screen")
                                // Only this no-ad route checks the network before navigating;
                                // offline, it shows a no-internet alert whose retry goes through
                                // handleInternetRetry.
                                val connected =
                                    NetworkChecker.isConnected(requireActivity().applicationContext)
                                if (connected) {
                                    navigateToServerFragment()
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
                                        InternetRetryAction(this)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Navigates only while this fragment is the current destination and both settings objects
     * exist, which stops repeated taps or late ad callbacks from navigating twice. A null
     * scheduleId or scheduleName on the selected row throws.
     */
    private fun navigateToServerFragment() {
        if (findNavController().currentDestination?.id == R.id.schedulesFragment
            && ::appSettings.isInitialized && ::appDetails.isInitialized) {
            findNavController().navigate(
                ScheduleFragmentDirections.actionToServerFragment(
                    appSettings,
                    appDetails,
                    currentSelectedSchedule.scheduleId!!,
                    currentSelectedSchedule.scheduleName!!,
                )
            )
        }
    }


    /**
     * Shows a retry/cancel error dialog only while this screen is current: retry reloads and
     * cancel goes back. Otherwise it defers the error to the next onResume.
     */
    private fun showErrorDialogue(message: String) {
        //show custom dialog
        if (activity != null && CommonUtills.isCurrentDestination(findNavController(), R.id.schedulesFragment)) {
            errorPending = false
            NotificationUtil.showDialog(
                requireActivity(),
                R.mipmap.ic_launcher,
                getString(R.string.str_alert),
                message,
                getString(R.string.str_retry),
                getString(R.string.str_cancel),
                { loadImportantDataAndComponents() },
                { performBackNavigation() }
            )
        } else {
            // shown again when the fragment resumes
            errorPending = true
        }
    }

    /**
     * Used after the list is cleared, so an empty result also empties what is on screen.
     */
    private fun notifyAdapterDataSet() {
        if (::schedulesAdapter.isInitialized && binding.recyclerViewSchedules.adapter != null) {
            schedulesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Requests live schedules for this sport and league from the REST server and observes the
     * returned LiveData with this fragment as owner. The try covers only building the request and
     * registering the observer; exceptions inside the observer callback are not caught by it.
     */
    private fun loadScheduleDataFromLocalServer() {
        try {
            val map = HashMap<String, Any>()
            map["sport_id"] = sportId
            map["league_id"] = leagueId
            map["type"] = "live"
            // Server call
            val response =
                viewModel.loadData(
                    map,
                    CommonUtills.buildEndpointUrl(appSettings.serverApiBaseUrl!!, CommonEnums.SCHEDULES)
                )
            response.observe(this) { resource ->
                when {
                    // The centre progress bar appears only when the swipe spinner is not already
                    // showing.
                    resource.status.isLoading -> {
                        if (!binding.swipeRefreshLayout.isRefreshing) {
                            binding.progressBar.show()
                        }
                    }
                    resource.status.isError -> {
                        binding.progressBar.hide()
                        AppLogger.log("Schedule Error:" + resource + ".errorMessage")
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (activity != null) {
                            if (NotificationUtil.isDialogShowing()) {
                                NotificationUtil.dismissDialog()
                            }
                        }
                        // A null errorMessage throws here. The dialog may be deferred if another
                        // screen is on top.
                        showErrorDialogue(resource.errorMessage!!)

                    }
                    resource.status.isSuccessful -> {
                        binding.progressBar.hide()
                        binding.swipeRefreshLayout.isRefreshing = false
                        val loadedSchedules = resource.data?.data
                        AppLogger.log("Schedule loaded from local server")
                        AppLogger.log(GsonBuilder().setPrettyPrinting().create().toJson(loadedSchedules))
                        // An empty or null result keeps the previous rows, but the version is
                        // still saved and the adapter setup still runs.
                        if (!loadedSchedules.isNullOrEmpty()) {
                            errorPending = false
                            // Native-ad rows are mixed in only when AdMob is on and the native
                            // entry at position 11 exists and is enabled.
                            if (appDetails.isAdmobAdsShow == true && appDetails.admobAds?.size!! > admobNativeIndex
                                && appDetails.admobAds!![admobNativeIndex].isAdShow == true) {
                                val adList: ArrayList<SchedulesItem> = insertNativeAds(loadedSchedules, appDetails.admobAds!![admobNativeIndex].adUId)
                                if (adList.isNotEmpty()) {
                                    schedules.clear()
                                    schedules.addAll(adList)
                                } else {
                                    schedules.clear()
                                    schedules.addAll(loadedSchedules)
                                }
                            } else {
                                schedules.clear()
                                schedules.addAll(loadedSchedules)
                            }
                        }
                        // Saved after every successful response, so the version check sees this
                        // version as loaded.
                        saveFloatPreference("keySchedulesDbVersion", appSettings.schedulesDatabaseVersion!!).subscribe()
                        setupSchedulesAdapter()
                    }
                }
            }
        } catch (e: Exception) {
            binding.progressBar.hide()
            e.printStackTrace()
        }
    }

    /**
     * Restarts all row countdowns against scheduleItems, whose positions must match the adapter's,
     * which is why the filter passes its filtered list.
     */
    private fun startGenericTimerList(adapter: ScheduleAdapter, scheduleItems: List<SchedulesItem>) {
        if (timerList.isNotEmpty()) {
            for (timer in timerList) {
                timer.cancel()
            }
            timerList.clear()
        }
        for (i in scheduleItems.indices) {
            //add timer for every schedule item
            if (scheduleItems[i].isNativeAd == false) {
                // A null startTime is passed as the text "null".
                val timeMillis = TimeUtils.getTimeMillis(scheduleItems[i].startTime.toString())
                if (timeMillis > 0) {
                    // Each timer gets the item list, its index and the adapter so it can update
                    // that row.
                    val countDownTimer: CountDownTimer = RemainingTimeTimer(timeMillis, scheduleItems, i, adapter)
                    timerList.add(countDownTimer)
                    countDownTimer.start()
                } else {
                    // A start time that is not positive blanks the row's remaining time in both
                    // the item and the adapter.
                    scheduleItems[i].remainingTime = ""
                    adapter.updateRemainingTime(i, "", false)
                }
            }
        }
    }

    private fun loadScheduleDataFromFirebase() {
        // The centre progress bar appears only when the swipe spinner is not already showing.
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.progressBar.show()
        }
        // The listener fires on every remote change, so the list is rebuilt live. A reload first
        // removes the earlier listener, and onDestroy removes the last one.
        if (::schedulesDbEventListener.isInitialized) schedulesDataRefrence.removeEventListener(schedulesDbEventListener)
        schedulesDbEventListener = schedulesDataRefrence.addValueEventListener(object : ValueEventListener {
            // A cancelled read empties the list on screen and shows the error dialog when this
            // screen is current and its activity is not finishing.
            override fun onCancelled(error: DatabaseError) {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.progressBar.hide()
                if (schedules.isNotEmpty()) {
                    schedules.clear()
                    notifyAdapterDataSet()
                }
                if (activity != null) {
                    if (!activity?.isFinishing!!) {
                        if (findNavController().currentDestination?.id == R.id.schedulesFragment) {
                            if (NotificationUtil.isDialogShowing()) {
                                NotificationUtil.dismissDialog()
                            }
                            showErrorDialogue(getString(R.string.schedule_api_error))
                        }
                    }
                }
                AppLogger.log("Schedule not loaded from firebase:" + error.toString())
            }

            // Runs on the first read and again on each remote change, so the list is rebuilt from
            // the whole snapshot each time.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.progressBar.hide()
                // Children that deserialize to null are dropped.
                val items = dataSnapshot.children.mapNotNull { it.getValue(SchedulesItem::class.java) }

                if (items.isNotEmpty()) {
                    AppLogger.log("Schedule loaded from firebase")
                    AppLogger.log(GsonBuilder().setPrettyPrinting().create().toJson(items))

                    errorPending = false
                    // Native-ad rows are mixed in under the same conditions as on the REST route.
                    if (appDetails.isAdmobAdsShow == true && appDetails.admobAds?.size!! > admobNativeIndex
                        && appDetails.admobAds!![admobNativeIndex].isAdShow == true) {
                        //load native ads
                        val list = insertNativeAds(items as ArrayList<SchedulesItem>, appDetails.admobAds!![admobNativeIndex].adUId)
                        if (list.isNotEmpty()) {
                            schedules.clear()
                            schedules.addAll(list)
                        } else {
                            schedules.clear()
                            schedules.addAll(items)
                        }
                    } else {
                        schedules.clear()
                        schedules.addAll(items)
                    }
                    setupSchedulesAdapter()
                } else {
                    AppLogger.log("Schedule not found")
                    // An empty snapshot clears the rows on screen and reports the same error as a
                    // cancelled read.
                    if (schedules.isNotEmpty()) {
                        schedules.clear()
                        notifyAdapterDataSet()
                    }
                    if (activity != null) {
                        if (!activity?.isFinishing!!) {
                            if (findNavController().currentDestination?.id == R.id.schedulesFragment) {
                                if (NotificationUtil.isDialogShowing()) {
                                    NotificationUtil.dismissDialog()
                                }
                                activity?.getString(R.string.schedule_api_error)?.let {
                                    showErrorDialogue(it)
                                }
                            }
                        }
                    }
                }

                // Saved after every snapshot, empty or not.
                saveFloatPreference("keySchedulesDbVersion", appSettings.schedulesDatabaseVersion!!).subscribe()
            }
        })
    }

    /**
     * Does nothing unless both the image URL and the click URL are present.
     */
    private fun showSponsorAds(ad: SponsorAd) {
        if (!ad.adUrlImage.isNullOrEmpty() && !ad.clickAdToGo.isNullOrEmpty()) {
            val imageView = ImageView(
                requireActivity()
            )
            // Added before setting its size, because addView gives a view without layout params a
            // default set; before that, layoutParams is null.
            binding.bannerAdHostedView.addView(
                imageView
            )
            // The image is 170 pixels tall, full width and center-cropped by Glide.
            imageView.layoutParams.height = imageHeight
            imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            Glide.with(this).load(ad.adUrlImage).centerCrop().into(imageView)

            // The click listener sits on the host container, not on the image, so any tap in the
            // banner area opens the sponsor URL.
            binding.bannerAdHostedView.setOnClickListener {
                openLink(ad.clickAdToGo)
            }

        }
    }

}
