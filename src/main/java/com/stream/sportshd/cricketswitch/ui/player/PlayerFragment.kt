/*
 * Plays one server's stream in a full-screen Media3 ExoPlayer and shows banner, sponsor and timed
 * interstitial ads around it. Navigation arguments supply the server, app details and settings,
 * and the shared view model's LiveData later replaces details and settings, which can raise
 * force-update or suspend dialogs. The player is built and released in step with the lifecycle
 * (start and stop from API 24, resume and pause below it), and the playback position is saved so
 * playback continues where it stopped. A CountDownTimer counts watched seconds toward the server's
 * ad interval and shows an interstitial each time it finishes while the ad count is within the
 * server's limit. Watch time and the ad count are kept in preferences, and the count resets when
 * TimeUtils reports a new day.
 */
package com.stream.sportshd.cricketswitch.ui.player

import app.envelope.AppLogger
import time.TimeUtils
import views.ViewUtils
import app.viewbinding.FragmentPlayerBinding
import shared.SharedViewModel
import navargs.PlayerFragmentArgs
import di.Injectable

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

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
import com.stream.sportshd.cricketswitch.repository.model.servers.ServersItem
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.getIntPreference
import com.stream.sportshd.cricketswitch.utils.extensions.getLongPreference
import com.stream.sportshd.cricketswitch.utils.extensions.getStringPreference
import com.stream.sportshd.cricketswitch.utils.extensions.putIntPreference
import com.stream.sportshd.cricketswitch.utils.extensions.putLongPreference
import com.stream.sportshd.cricketswitch.utils.extensions.putStringPreference
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * The fragment is its own player listener and click handler. initPlayer registers this instance on
 * the ExoPlayer it binds, and the full-screen button sends its clicks to onClick.
 */
class PlayerFragment : Fragment(), Injectable, Player.Listener, View.OnClickListener {

    /**
     * Injected through Injectable. It must be set before onCreateView, because the shared view
     * model is built from it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the first view created. When it is non-null, onCreateView returns it and onViewCreated
     * skips one-time setup, so arguments, observers and ads are not set up twice.
     */
    private var rootView: View? = null

    /**
     * Null whenever the player is released. initPlayer builds a new instance only when this is
     * null and otherwise rebinds the existing one.
     */
    private var player: ExoPlayer? = null

    private var _binding: FragmentPlayerBinding? = null

    /**
     * releasePlayer records position, item index and play state in these three fields, and
     * initPlayer seeks back to them, so playback continues after a stop/start cycle.
     */
    private var resumePosition = DEFAULT_RESUME_POSITION

    private var resumeWindow = DEFAULT_RESUME_WINDOW

    private var playWhenReady = DEFAULT_PLAY_WHEN_READY

    /**
     * Tracks whether the landscape lock was requested through the full-screen button. onClick,
     * exitFullScreen and the back handler read it.
     */
    private var isFullScreen = DEFAULT_FULL_SCREEN

    private lateinit var fullScreenButton: ImageView

    private val args: PlayerFragmentArgs by navArgs()

    private lateinit var currentServer: ServersItem

    private lateinit var appDetails: AppDetails

    /**
     * Replaced by each startCountDown call. Every cancel path checks isInitialized first, because
     * no timer exists until the first countdown starts.
     */
    lateinit var countDownTimer: CountDownTimer

    /**
     * True from startCountDown until the timer finishes or is cancelled. onAppDetailsChanged uses
     * it to choose between starting a countdown and restarting one whose interval changed.
     */
    private var countDownRunning = false

    private var interstitialAd: InterstitialAd? = null

    private var startAppAd: StartAppAd? = null

    private lateinit var sharedViewModel: SharedViewModel

    private lateinit var appSettings: AppSettings

    /**
     * Number of interval ads counted today. It starts at 1, so with a server limit of 3, ads are
     * allowed while it reads 1, 2 or 3. Each dismissed AdMob or StartApp interstitial increases
     * it.
     */
    private var adsIntervalCounter = DEFAULT_COUNTER_FOR_ADS

    /**
     * Seconds already watched within the current ad interval. onTick updates it, and it is saved
     * to preferences so a later visit continues the same interval.
     */
    private var watchTimeSeconds: Long = DEFAULT_TIME_FOR_COUNTER_ADS

    /**
     * Interval length in minutes used by the running countdown. It is compared with the server
     * value to detect a changed interval.
     */
    private var adsIntervalTime = DEFAULT_TIME_FOR_COUNTER_ADS.toInt()

    /**
     * Index into both sponsorAds and admobAds that selects the banner slot.
     */
    private val admobIndex = ADMOB_AD

    /**
     * True between onStart or onResume and onStop. The countdown shows an interstitial only while
     * it is true.
     */
    private var isResumed = false

    /**
     * Index into admobAds that selects the interstitial unit.
     */
    private val interstitialIndex = INTERSTITIAL_AD

    /**
     * Guards unregisterUsb, so the receiver is unregistered only if registerUsb actually
     * registered it.
     */
    private var usbRegistered = false

    private var launchIntent: Intent? = null

    /**
     * Broadcast action of the USB state change. The setter is private, so other classes can only
     * read it.
     */
    var usbAction = "android.hardware.usb.action.USB_STATE"
        private set

    /**
     * Height of the sponsor image in dp. showSponsorAd converts it to pixels.
     */
    private val sponsorImageHeight = ADMOB_IMAGE_HEIGHT_IN_DP_UNIT


    /**
     * Reacts to USB state broadcasts. A connected cable while ADB is enabled raises the debugging
     * dialog. Any other state, or any other action, dismisses whatever dialog NotificationUtil
     * reports as showing.
     */
    private val usbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.equals(usbAction, ignoreCase = true)){
                val extras = intent.extras
                // The connected extra defaults to false when absent. The extras bundle itself must
                // be present.
                if (extras!!.getBoolean("connected") && isAdbEnabled()) {
                    if ((activity != null) && !requireActivity().isFinishing) {
                        // Skips raising a second dialog while one is already showing, so repeated
                        // broadcasts do not stack dialogs.
                        if (!NotificationUtil.isDialogShowing()) {
                            showDebuggingDialogue()
                        }
                    }
                } else {
                    // A disconnect, or ADB being turned off, closes the NotificationUtil dialog.
                    // That dialog may be a different one, such as the force-update dialog.
                    if (activity!=null && !requireActivity().isFinishing) {
                        if (NotificationUtil.isDialogShowing()) {
                            NotificationUtil.dismissDialog()
                        }
                    }
                }
            } else {
                if (activity!=null && !requireActivity().isFinishing) {
                    if (NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                }

            }
        }
    }

    /**
     * Must run before initPlayer and initAds, because both check or read these lateinit fields.
     */
    private fun loadArguments() {
        currentServer = args.currentServer
        appDetails = args.appDetails
        appSettings = args.appSettings
    }

    /**
     * Returns the stored interval ad count, or 1 when no count is stored or TimeUtils reports that
     * the stored date is from an earlier day. For example, a stored count of 3 from yesterday
     * returns 1.
     */
    private fun getLocalIntervalAdSeenCounter(): Int {
        var localCounter = DEFAULT_COUNTER_FOR_ADS
        val currentDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        var adSeenDate = ""
        // The result depends on the preference streams emitting during subscribe. If they emit
        // later, the defaults already set are returned.
        getIntPreference("keyIntervalAdCount", DEFAULT_COUNTER_FOR_ADS)
            .subscribe {
                localCounter = it!!
            }
        // A missing stored date defaults to today's date before it is passed to
        // TimeUtils.isDayChanged.
        getStringPreference("keyIntervalAdSeenLastDate", currentDate!!)
            .subscribe {
                adSeenDate = it!!
            }
        AppLogger.log("Interval ad seen last date get from preferences:$adSeenDate")
        val isTodayChanges = TimeUtils.isDayChanged(adSeenDate)
        if (isTodayChanges) {
            AppLogger.log(DAY_CHANGE_MESSAGE)
            localCounter = DEFAULT_COUNTER_FOR_ADS
        }
        return localCounter
    }

    /**
     * Returns the saved watch seconds for the current interval, or 0 if none is saved. The same
     * dependence on synchronous emission applies as above.
     */
    private fun getPlayerScreenWatchTimeInSeconds(): Long {
        var playerWatchTime = 0L
        getLongPreference("keyPlayerScreenWatchTime", 0L)
            .subscribe {
                playerWatchTime = it!!
            }
        return playerWatchTime
    }

    /**
     * Throws if read before onCreateView inflates the binding.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //Hide Status or UpNav bar
        setupWindowInsets()
        AppLogger.log("onAttach called in player fragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //This View Means That onCreateView Have Called More Than One Time
        if (rootView != null) {
            return rootView
        }
        AppLogger.log("Player Fragment Launched")
        // Inflated only on the first call. Later calls return rootView, so this binding stays tied
        // to the first view.
        _binding = FragmentPlayerBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this fragment shares settings and details with the other
        // screens.
        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(SharedViewModel::class.java)
        loadArguments()
        setupObservers()
        return binding.root
    }

    /**
     * Saves the watch time so the next visit to the player continues the interval instead of
     * starting it again. The timer is then cancelled so it cannot fire after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterUsb()
        AppLogger.log("CountDown cancelled")
        putLongPreference("keyPlayerScreenWatchTime", watchTimeSeconds)
            .subscribe()
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    /**
     * Releases the player here as well, so it never outlives the view it was bound to, whatever
     * the API level.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
        AppLogger.log("Player released in OnDestroyView Methode in player fragment")
    }

    override fun onPause() {
        super.onPause()
        // Below API 24 the player is released in onPause and recreated in onResume. From API
        // 24 on, onStart and onStop handle it instead.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            AppLogger.log("releasePlayer() called from onPause")
            releasePlayer()
        }
    }

    override fun onResume() {
        // The whole body is inside try, so a missing action bar or toolbar, which the !! calls
        // would throw on, is printed rather than crashing the screen.
        try{
            super.onResume()
            isResumed = true
            if (Util.SDK_INT < Build.VERSION_CODES.N && player == null) {
                AppLogger.log("initPlayer() called from onResume")
                initPlayer()
            }
            // Keeps the screen on while the player is in the foreground. onStop clears the flag.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
            (activity as AppCompatActivity?)!!.findViewById<View>(R.id.toolbar)!!
                .visibility = View.GONE
            setupFullScreenWindow()
        }catch (exp:Exception){
            exp.printStackTrace()
        }
    }

    /**
     * On API 24 and above, the player is built here. If onViewCreated already made one, initPlayer
     * reuses it and sets the media source again at the saved position.
     */
    override fun onStart() {
        super.onStart()
        isResumed = true
        try{
            if (Util.SDK_INT >= Build.VERSION_CODES.N) {
                AppLogger.log("initPlayer() called from onStart")
                initPlayer()
            }
        }catch (exp:Exception){
            exp.printStackTrace()
        }
    }

    /**
     * Reverses what onResume did: the screen-on flag, hidden system bars and hidden action bar.
     * Then, on API 24 and above, it releases the player.
     */
    override fun onStop() {
        super.onStop()
        isResumed = false
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupStatusBar()
        (activity as AppCompatActivity?)?.supportActionBar?.show()
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            AppLogger.log("releasePlayer() called from onStop")
            releasePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //This will fragment stop Recreation
        if (rootView!=null) {
            // A back callback is added on every new view, because each callback is tied to the
            // view lifecycle that registered it.
            setupBackPressed()
            return
        }
        rootView = view
        initAds()
        setupBackPressed()
        // On API 24 and above, onStart also calls initPlayer after this point. The second call
        // finds the player already built and only rebinds it.
        if (Util.SDK_INT < Build.VERSION_CODES.N || player == null) {
            AppLogger.log("initPlayer() called from onViewCreated")
            initPlayer()
        }
        // The USB receiver is registered only when ADB is on at view creation. Enabling ADB later
        // does not register it.
        if (isAdbEnabled()) {
            registerUsb()
        }
    }

    /**
     * Shows the spinner only while buffering and hides it when ready or ended. The idle state
     * leaves its visibility unchanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> binding.progressBar.visibility = View.VISIBLE
            Player.STATE_READY, Player.STATE_ENDED -> binding.progressBar.visibility = View.INVISIBLE
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // For this error code the player moves to the live edge and is prepared again on the same
        // source rather than giving up.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            player?.seekToDefaultPosition()
            player?.prepare()
        }
    }

    /**
     * Toggles between a portrait and a landscape orientation lock. The icon shows the action the
     * next tap will perform.
     */
    override fun onClick(v: View?) {
        try{
            when (v?.id) {
                R.id.ivExoFullScreen -> {
                    if (isFullScreen) {
                        fullScreenButton.setImageResource(R.drawable.exo_icon_fullscreen_enter)
                        activity?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        isFullScreen = false
                    } else {
                        fullScreenButton.setImageResource(R.drawable.exo_icon_fullscreen_exit)
                        activity?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        isFullScreen = true
                    }
                }
            }
        }catch (exp:Exception){
            exp.printStackTrace()
        }
    }

    /**
     * Landscape fills the screen and removes the banner area. Portrait fits the video and shows
     * the banner again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                AppLogger.log(CONFIGURATION_LANDSCAPE)
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                ViewUtils.hide(binding.bannerAdHostedView)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                AppLogger.log(CONFIGURATION_PORTRAIT)
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                ViewUtils.show(binding.bannerAdHostedView)

            }
        }
    }

    private fun setupObservers() {
        AppLogger.log("Setup Observer In Player Fragment")
        // The observers use this fragment as lifecycle owner, so they are added once with the first
        // view and removed when the fragment is destroyed. Each handler still checks activity and
        // the current destination before touching the UI.
        sharedViewModel.getAppSettings().observe(this) { settings ->
            onSettingsChanged(settings)
        }

        sharedViewModel.getAppDetails().observe(this) { details ->
            onAppDetailsChanged(details)
        }
    }

    /**
     * A null settings value throws here. The rest runs only while this fragment is the current
     * navigation destination.
     */
    private fun onSettingsChanged(settings: AppSettings?){
        appSettings = settings!!
        if(activity == null){ return }
        if (findNavController().currentDestination?.id == R.id.playerFragment) {
            // CommonUtills holds a process-wide flag, so the force-update check runs only once
            // even though other screens observe the same settings.
            if (!CommonUtills.getIsAppSettingsChangeHandled()) {
                CommonUtills.setIsAppSettingChangeHandled(true)
                val isForceUpdate = appSettings.minimumVersionSupport!!
                // Forces an update when the server's minimum supported version is above the value
                // CommonUtills returns. For example, server 12 against local 10 shows the dialog,
                // and 10 against 10 does not.
                if (isForceUpdate > CommonUtills.getMinimumVersion() &&
                    activity?.isFinishing == false) {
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
                        {
                            openMarket("com.stream.sportshd.cricketswitch")
                        },
                        {
                            // Cancel closes the app only when isMessageDialogDismiss is exactly
                            // false. True or null leaves the player open.
                            if (appSettings.isMessageDialogDismiss == false) activity?.finish()
                        })
                }
            }
        }
    }

    /**
     * Null details are ignored. Otherwise, the first change seen on this screen in the process
     * adjusts the ad countdown and then checks for suspension.
     */
    private fun onAppDetailsChanged(details: AppDetails?){
        if(details == null){ return }
        appDetails = details
        if(activity == null){ return }
        if (findNavController().currentDestination?.id == R.id.playerFragment) {
            if (!CommonUtills.getIsAppDetailsChangeHandled()) {
                CommonUtills.setIsAppDetailsChangeHandled(true)
                AppLogger.log("App details change observed in Player fragment")
                // When the server turns interval ads off, any running countdown stops. Its watched
                // seconds stay in memory until the fragment is destroyed.
                if (appDetails.isAdsInterval == false) {
                    //IF Ads Interval Time Option is Switch Off:
                    if (::countDownTimer.isInitialized && countDownRunning) {
                        countDownRunning = false
                        countDownTimer.cancel()
                    }

                } else {
                    // Keeps case 2 from also running after case 1 has restarted the countdown.
                    var isHandled = false
                    adsIntervalCounter = getLocalIntervalAdSeenCounter()
                    //1. IF Count Down is Off and Counter has counter less then given from Server
                    if (!countDownRunning && (adsIntervalCounter
                                <= appDetails.adsIntervalCount)
                    ) {
                        if (::countDownTimer.isInitialized) {
                            countDownRunning = false
                            countDownTimer.cancel()
                        }
                        isHandled = true
                        // Watch time is saved before restarting, because startCountDown reads it
                        // back from preferences to work out the remaining time.
                        putLongPreference("keyPlayerScreenWatchTime", watchTimeSeconds)
                            .subscribe()
                        loadOnCreateData()
                        startCountDown()
                    }
                    //2. IF Count Down is Running and Counter has counter less then given from Server
                    //and Ads Interval Time much Differently
                    if (!isHandled && countDownRunning && (adsIntervalCounter
                                <= appDetails.adsIntervalCount)
                        && (appDetails.adsIntervalTime != adsIntervalTime)
                    ) {
                        if (::countDownTimer.isInitialized) {
                            countDownRunning = false
                            countDownTimer.cancel()
                        }
                        putLongPreference("keyPlayerScreenWatchTime", watchTimeSeconds)
                            .subscribe()
                        loadOnCreateData()
                        startCountDown()
                    }
                }
                // Runs after the countdown adjustment, even when interval ads are off, so a
                // suspension dialog is still checked.
                handleAppDetailsResponse(appDetails)
            }
        }
    }


    //region Unity Methods
    private fun showUnityBanner() {
        // The banner is added to the host view only after it loads, so a failed load leaves the ad
        // area empty.
        val bannerView = BannerView(
            activity, UNITY_BANNER_AD, UnityBannerSize.getStandard()
        )
        bannerView.listener = object : BannerView.IListener {
            override fun onBannerLoaded(banner: BannerView?) {
                AppLogger.log("Unity banner-server loaded")
                binding.bannerAdHostedView.addView(banner)
            }

            override fun onBannerClick(bv: BannerView?) {}
            override fun onBannerFailedToLoad(bv: BannerView?, errorInfo: BannerErrorInfo?) {
                AppLogger.log("Failed to load unity banner-server ad: $errorInfo")
            }

            override fun onBannerLeftApplication(bv: BannerView?) {}

            override fun onBannerShown(bv: BannerView?) {
                AppLogger.log("Unity banner-server shown")
            }
        }
        AppLogger.log("Unity SDK initialized:")
        bannerView.load()
        AppLogger.log("Unity banner-server requested at server screen")
    }

    //endregion

    //region Init Players Methods
    private fun initPlayer() {
        // Without a server argument, no player is built and only a toast is shown.
        if (::currentServer.isInitialized) {
            if (player == null) {
                AppLogger.log("New instance of player created")
                // Limits adaptive track selection to standard definition.
                val adaptiveTrackSelect = activity?.let { DefaultTrackSelector(it) }
                adaptiveTrackSelect?.let { it.setParameters(it.buildUponParameters().setMaxVideoSizeSd()) }
                player = activity?.let {
                    ExoPlayer.Builder(it)
                        .setTrackSelector(adaptiveTrackSelect!!)
                        .build()
                }
            } else {
                AppLogger.log(EXISTING_INSTANCE_PLAYER_USED_MESSAGE)
            }
            // Each call, new or reused, attaches this listener and sets the media source and saved
            // position again, then prepares the player.
            player!!.addListener(this)
            binding.playerView.player = player
            AppLogger.log("Player binded to screen")
            player!!.setMediaSource(createMediaSource(currentServer.securedServerUrl))
            player!!.setPlayWhenReady(playWhenReady)
            player!!.seekTo(resumeWindow, resumePosition)
            player!!.prepare()
        } else {
            NotificationUtil.showToast(requireContext(), "Server facing problem please retry or change")
        }
    }


    /**
     * Saves play state, position and item index before releasing, so the next initPlayer can seek
     * back to them. A null player is only logged.
     */
    private fun releasePlayer() {
        if (player == null) {
            AppLogger.log(PLAYER_NULL_MESSAGE)
            return
        }
        playWhenReady = player!!.playWhenReady
        resumePosition = player!!.currentPosition
        resumeWindow = player!!.currentMediaItemIndex
        player!!.release()
        player!!.removeListener(this)
        player = null
        AppLogger.log(PLAYER_RELEASED_MESSAGE)
    }
    //endregion

    //region Ads Setup Methods
    private fun setupWindowInsets() {
        // On API 30 and above, system bars are hidden through the insets controller, and a swipe
        // shows them briefly. Older versions use the full-screen window flag. setupStatusBar
        // undoes both.
        val insetsController = activity?.let {
            WindowCompat.getInsetsController(it.window, requireActivity().window.decorView)
        }
        insetsController?.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController?.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    private fun setupBackPressed() {
        // On back, full screen is left first, then this callback disables itself and calls the
        // activity's back handling, so the next handler performs the actual navigation.
        val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFullScreen) {
                    exitFullScreen()
                }
                isEnabled = false
                activity?.onBackPressed()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Runs once per fragment from onViewCreated. The full-screen button and progress touch are set
     * up first, because they need no app details.
     */
    private fun initAds() {
        //Init Full Screen Button
        fullScreenButton = binding.playerView.findViewById(R.id.ivExoFullScreen)
        fullScreenButton.setOnClickListener(this)
        setupProgressTouch()
        //Init Server Ads
        MobileAds.initialize(requireContext())
        // Without app details no ad SDK is started and no countdown runs. If details arrive later
        // through the observer, they can still start the countdown.
        if (::appDetails.isInitialized) {
            appDetails.startAppId?.let {
                StartAppSDK
                    .initParams(requireActivity(), it)
                    .init()
            }
            // Passes the consent type constant, the current time and false to StartApp's consent
            // call.
            StartAppSDK.setUserConsent(
                requireActivity(),
                PERSONALIZED_ADS_VAL,
                System.currentTimeMillis(), false
            )
            //Create Start App Instance
            startAppAd = StartAppAd(requireActivity())
            loadAds()
            // A countdown starts only while today's count is within the server limit. For example,
            // a count of 4 against a limit of 3 starts none.
            if (appDetails.isAdsInterval == true) {
                adsIntervalCounter = getLocalIntervalAdSeenCounter()
                if (adsIntervalCounter <= appDetails.adsIntervalCount) {
                    loadOnCreateData()
                    AppLogger.log("Count down stared from loadOnCreateData")
                    startCountDown()
                }
            }
        }
    }

    /**
     * True when admobAds has an entry at adIndex whose isAdShow is true. A null isAdShow counts as
     * false, and a null admobAds list throws.
     */
    private fun isAdLoadable(adIndex: Int): Boolean {
        return (appDetails.admobAds
            ?.size!! > adIndex &&
                (appDetails.admobAds!![adIndex].isAdShow ?: false))

    }

    /**
     * Reads the ADB setting, treating a missing value as off.
     */
    private fun isAdbEnabled(): Boolean {
        return Settings.Secure.getInt(
            activity?.contentResolver,
            Settings.Global.ADB_ENABLED, 0
        ) != 0
    }

    /**
     * Adds a StartApp banner to the shared host view. It is used directly, or as the fallback when
     * the AdMob banner fails.
     */
    private fun showStartAppBanner() {
        val banner = Banner(activity)
        binding.bannerAdHostedView.addView(banner)
        banner.loadAd()
        banner.showBanner()
    }

    /**
     * Shows a sponsor image only when both the image URL and the click target are present. Tapping
     * the banner area opens the click target.
     */
    private fun showSponsorAd(ad: SponsorAd) {
        if (ad.adUrlImage.isNullOrEmpty()) { return }
        if (ad.clickAdToGo.isNullOrEmpty()) { return }
        // Create an instance of ImageView dynamically
        val myImage = ImageView(activity)
        // add ImageView to your layout
        binding.bannerAdHostedView.addView(myImage)
        // Set ImageView height
        myImage.layoutParams.height = (sponsorImageHeight * resources.displayMetrics.density).toInt()
        // Set ImageView width
        myImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        Glide.with(this)
            .load(ad.adUrlImage)
            .centerCrop()
            .into(myImage)
        binding.bannerAdHostedView.setOnClickListener {
            openUrl(ad.clickAdToGo)
        }
    }

    private fun loadAdmobBanner() {
        // Runs only when admobAds has an entry at the banner index, whatever that entry's isAdShow
        // says.
        if (appDetails.admobAds?.size!! > admobIndex) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            val adView = AdView(requireActivity())
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = appDetails.admobAds!![admobIndex].adUId.toString()
            binding.bannerAdHostedView.addView(adView)

            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                override fun onAdClosed() {
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    Log.d(BANNER_AD_ERROR, adError.toString())
                    // A failed AdMob banner falls back to a StartApp banner in the same host view,
                    // if StartApp is enabled.
                    if (appDetails.isStartAppAdsShow == true) {
                        showStartAppBanner()
                    }
                }

                override fun onAdLoaded() {
                }

                override fun onAdOpened() {
                }
            }
            Log.d(BANNER_AD_ERROR, adView.adUnitId)
            adView.loadAd(adRequest)
        }
    }

    /**
     * Preloads a StartApp interstitial. On failure the instance is dropped, and only initAds
     * creates one, so StartApp stays unused for the rest of this fragment.
     */
    private fun loadStartAppAd() {
        startAppAd?.loadAd(object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                Log.d(START_APP, "RECEIVED")
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                startAppAd = null
                Log.d(START_APP, "FAILED TO RECEIVE")
            }
        })
    }

    //Admob Obj
    private fun loadInterstitialAd() {
        // Requests an AdMob interstitial from the interstitial index. A load failure falls back to
        // preloading StartApp when it is enabled.
        if (appDetails.admobAds?.size!! > interstitialIndex) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            activity?.let {
                InterstitialAd.load(it,
                    appDetails.admobAds!![interstitialIndex].adUId.toString(),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(adLoaded: InterstitialAd) {
                            // The loaded ad is held until shown. showInterstitialAd uses it on the
                            // next countdown finish.
                            interstitialAd = adLoaded
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            interstitialAd = null
                            if (appDetails.isStartAppAdsShow == true) {
                                loadStartAppAd()
                            }
                        }
                    })
            }
            // The callback attaches to the ad held when this method runs, not to the ad just
            // requested, which loads asynchronously. It is skipped when nothing is held.
            val heldAd = interstitialAd
            heldAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // A dismissed interstitial counts toward today's limit, and today's date is
                    // stored with the count so getLocalIntervalAdSeenCounter can reset it on a new
                    // day.
                    adsIntervalCounter++
                    putIntPreference("keyIntervalAdCount", adsIntervalCounter)
                        .subscribe()
                    val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(Date())
                    putStringPreference("keyIntervalAdSeenLastDate", currentDate!!)
                        .subscribe()
                    AppLogger.log("Interval Counter saved in preferences:$adsIntervalCounter")
                    AppLogger.log("Interval Ad seen date saved in preferences:$currentDate")
                    AppLogger.log("Interval Counter Increasd:$adsIntervalCounter")
                }

                override fun onAdShowedFullScreenContent() {
                    // Clears the held ad once shown, but only if no newer ad has replaced it in
                    // the meantime.
                    if (interstitialAd === heldAd) interstitialAd = null
                }
            }
        }
    }

    /**
     * Shows one banner in priority order: sponsor, AdMob, StartApp, then Unity. The first source
     * that is enabled and available wins.
     */
    private fun loadAds() {
        if (appDetails.isSponsorAdsShow == true && appDetails.sponsorAds
                ?.size!! > admobIndex && appDetails.sponsorAds!![admobIndex].isAdShow == true
        ) {
                showSponsorAd(appDetails.sponsorAds!![admobIndex])
        } else if (appDetails.isAdmobAdsShow == true && isAdLoadable(admobIndex)) {
            loadAdmobBanner()
        } else if (appDetails.isStartAppAdsShow == true) {
            showStartAppBanner()
        } else if (appDetails.isUnityAdsShow == true) {
            if (UnityAds.isInitialized()) {
                showUnityBanner()
            } else {
                AppLogger.log("Unity SDK is not initialized")
            }
        }
    }

    /**
     * Preloads the next interstitial from AdMob when it is enabled, otherwise from StartApp.
     */
    private fun loadOnCreateData() {
        if (appDetails.isAdmobAdsShow == true) {
            loadInterstitialAd()
        } else if (appDetails.isStartAppAdsShow == true) {
            loadStartAppAd()
        }
    }

    private fun setupProgressTouch() {
        // Consume touches so the progress bar cannot be dragged
        binding.playerView.findViewById<View>(R.id.exo_progress)
            .setOnTouchListener { _, _ -> true }
    }

    /**
     * Chooses the media source factory from the content type inferred from the URL, for example
     * HLS for a .m3u8 path. Anything unrecognised goes to the progressive source.
     */
    private fun createMediaSource(url: String): MediaSource {
        val type = Util.inferContentType(Uri.parse(url))
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        lateinit var mediaSource: MediaSource
        AppLogger.log("Video Source Content Type:$type")
        when (type) {
            C.CONTENT_TYPE_DASH -> {
                mediaSource = DashMediaSource.Factory(dataSourceFactory).createMediaSource(
                    MediaItem.Builder()
                        .setUri(Uri.parse(url))
                        .setMimeType("application/dash+xml")
                        .build()
                )
            }
            C.CONTENT_TYPE_SS -> {
                mediaSource = SsMediaSource.Factory(dataSourceFactory).createMediaSource(
                    MediaItem.Builder()
                        .setUri(Uri.parse(url))
                        .setMimeType("application/vnd.ms-sstr+xml")
                        .build()
                )
            }
            C.CONTENT_TYPE_HLS -> {
                mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(
                        MediaItem.Builder()
                            .setUri(Uri.parse(url))
                            .setMimeType("application/x-mpegURL")
                            .build()
                    )
            }
            C.CONTENT_TYPE_RTSP -> {
                // Forces RTP over TCP for RTSP streams.
                mediaSource = RtspMediaSource.Factory().setForceUseRtpTcp(true).createMediaSource(
                    MediaItem.Builder()
                        .setUri(Uri.parse(url))
                        .setMimeType("application/x-rtsp")
                        .build()
                )
            }
            C.CONTENT_TYPE_OTHER -> mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.Builder()
                    .setUri(Uri.parse(url))
                    .build())
        }
        return mediaSource
    }
    //endregion

    //region Utils Methods
    private fun handleAppDetailsResponse(details: AppDetails) {
        // Acts only while this fragment is the current destination. A suspended app replaces any
        // dialog with one offering the new package in the store.
        if (activity == null) {
            return
        }
        if (findNavController().currentDestination?.id != R.id.playerFragment) {
            return
        }
        // A null isSuspendApp throws. On the suspend path, suspendAppMessage and newAppPackage
        // must also be present.
        val isSuspendApp = details.isSuspendApp!!
        if (isSuspendApp) {
            if (NotificationUtil.isDialogShowing()) {
                NotificationUtil.dismissDialog()
            }
            AppLogger.log("suspend dialogue showing in player fragment on app details change observe")
            NotificationUtil.showAlertDialog(
                requireContext(), R.mipmap.ic_launcher,
                getString(R.string.str_alert), details.suspendAppMessage!!,
                getString(R.string.str_install), getString(R.string.str_cancel),
                {
                    openMarket(details.newAppPackage!!)
                }, {
                    if (details.isMessageDialogDismiss == false) {
                        activity?.finish()
                    }
                })
        }
    }

    //Open store page for New App Install
    private fun openMarket(packageName: String) {
        // Tries the store app's URI scheme first and falls back to the store's web page. Either
        // successful launch closes the activity, and if both fail nothing happens.
        try {
            try {
                launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                startActivity(launchIntent!!)
                activity?.finish()
            } catch (anfe: ActivityNotFoundException) {
                try {
                    launchIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=$packageName"
                        )
                    )
                    startActivity(launchIntent!!)
                    activity?.finish()
                } catch (anfe2: ActivityNotFoundException) {
                    // no activity to handle this
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openDeveloperSettings() {
        // If no activity handles developer settings, the current activity is closed instead.
        try {
            try {
                val intent = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                activity?.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //OpenUrl General
    private fun openUrl(url: String?) {
        // Any failure to open the URL, including a null URL, is printed and ignored.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Offers developer settings or closing the app. Either choice leaves the player screen unless
     * settings fail to open.
     */
    private fun showDebuggingDialogue() {
        NotificationUtil.showConfirmDialog(
            requireContext(),
            R.mipmap.ic_launcher,
            getString(R.string.usb_detecting_dialogue_title),
            getString(R.string.usb_detecting_message),
            getString(
                R.string.usb_detecting_action
            ),
            getString(R.string.str_cancel),
            {
                openDeveloperSettings()
            },
            {
                activity?.finish()
            }
        )
    }


    private fun showStartAppAd() {
        // When the ad is hidden, it is counted and dated the same way as a dismissed AdMob
        // interstitial.
        startAppAd?.showAd(object : AdDisplayListener {
            override fun adHidden(ad: Ad) {
                adsIntervalCounter++
                putIntPreference("keyIntervalAdCount", adsIntervalCounter)
                    .subscribe()
                val currentDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                putStringPreference("keyIntervalAdSeenLastDate", currentDate)
                    .subscribe()
                AppLogger.log("Interval Counter saved in preferences:$adsIntervalCounter")
                AppLogger.log("Interval Ad seen date updated in preferences:$currentDate")
                AppLogger.log("Interval Counter Increased:$adsIntervalCounter")
            }

            override fun adDisplayed(ad: Ad) {
                // Called when ad is displayed
            }

            override fun adClicked(ad: Ad) {
                // Called when ad is clicked
            }

            override fun adNotDisplayed(ad: Ad) {
                // Called when ad is not displayed
            }
        })
    }

    /**
     * Shows the system bars again on leaving the screen, using the same API split as
     * setupWindowInsets.
     */
    private fun setupStatusBar() {
        val insetsController = activity?.let {
            WindowCompat.getInsetsController(it.window, requireActivity().window.decorView)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController?.show(WindowInsetsCompat.Type.systemBars())
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Checks ADB again before registering, and only then sets the flag that unregisterUsb relies
     * on.
     */
    private  fun registerUsb() {
        if (isAdbEnabled()) {
            usbRegistered = true
            val intentFilter = IntentFilter()
            intentFilter.addAction(usbAction)
            activity?.registerReceiver(usbReceiver, intentFilter)
        }
    }

    private  fun unregisterUsb() {
        if (usbRegistered) {
            activity?.unregisterReceiver(usbReceiver)
            usbRegistered = false
        }
    }

    /**
     * On API 30 and above, the decor fits system windows and the bars are hidden again. Older
     * versions set immersive-sticky flags on the player view.
     */
    private fun setupFullScreenWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.setDecorFitsSystemWindows(true)
            setupWindowInsets()
        } else {
            binding.playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Same effect as tapping the exit full-screen button: icon, portrait lock and flag.
     */
    private fun exitFullScreen() {
        fullScreenButton.setImageResource(R.drawable.exo_icon_fullscreen_enter)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        isFullScreen = false
    }

    //endregion

    //region Ads Actions Methods

    private fun showInterstitialAd() {
        // Shows the held AdMob ad and starts loading the next one. Otherwise it uses a ready
        // StartApp ad, or failing that just preloads, so the next countdown may have an ad.
        if (interstitialAd != null) {
            activity?.let {
                interstitialAd?.show(it)
            }
            loadInterstitialAd()
        } else {
            if (startAppAd != null && startAppAd!!.isReady) {
                showStartAppAd()
                loadInterstitialAd()
            } else {
                loadOnCreateData()
            }
        }
    }

    /**
     * Restarts from the saved watch time. For example, a 3 minute interval with 50 s saved runs
     * 130 s. If the saved time reaches 180 s or more, the timer falls back to 5 s. It needs
     * adsIntervalTime to be non-null.
     */
    fun startCountDown() {
        AppLogger.log("CountDown is Running")
        countDownRunning = true
        adsIntervalTime = appDetails.adsIntervalTime!!
        watchTimeSeconds = getPlayerScreenWatchTimeInSeconds()
        val totalTimeInSecond: Long = (adsIntervalTime * 60).toLong()
        val remaingTimeInSecond = totalTimeInSecond - watchTimeSeconds
        val remaingTimeInMilis = if (remaingTimeInSecond > 0) remaingTimeInSecond * AD_TIME_CONVERSION_FACTOR else DEFAULT_AD_INTERVAL_VALUE_MILLIS.toLong()
        countDownTimer = object : CountDownTimer(remaingTimeInMilis, 1000) {
            override fun onFinish() {
                // An ad is attempted only while the count is within the limit, and the watch time
                // resets so the next interval starts at zero.
                countDownRunning = false
                if (appDetails.isAdsInterval == true) {
                    if ((adsIntervalCounter <= appDetails.adsIntervalCount)) {
                        if (isResumed) {
                            showInterstitialAd()
                        }
                        putLongPreference("keyPlayerScreenWatchTime", 0L)
                            .subscribe()
                        watchTimeSeconds = 0L
                    }
                }
                //The interval counter may have been increased by an ad shown above
                if ((adsIntervalCounter < appDetails.adsIntervalCount)) {
                    startCountDown()
                } else {
                    cancelCountDown()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Converts the remaining milliseconds to whole seconds. For example, 100500 ms
                // becomes 100 s, and with a 180 s interval, 80 s count as watched.
                val remaingTimeInSecond = (millisUntilFinished / AD_TIME_CONVERSION_FACTOR)
                watchTimeSeconds = totalTimeInSecond - remaingTimeInSecond
                AppLogger.log("Remaining Counter Time: $remaingTimeInSecond")
            }
        }
        countDownTimer.start()
    }

    /**
     * Safe to call before any countdown exists, because it only acts when a timer has been
     * created.
     */
    private fun cancelCountDown() {
        if (::countDownTimer.isInitialized) {
            countDownRunning = false
            countDownTimer.cancel()
            AppLogger.log("Timer Cancel")
        }
    }

    //endregion

    companion object {

        private const val CONFIGURATION_LANDSCAPE = "onConfigurationChanged: ORIENTATION_LANDSCAPE"

        private const val CONFIGURATION_PORTRAIT = "onConfigurationChanged: ORIENTATION_PORTRAIT"

        private const val DEFAULT_RESUME_POSITION = 0L

        private const val DEFAULT_RESUME_WINDOW = 0

        private const val DEFAULT_PLAY_WHEN_READY = true

        private const val DEFAULT_FULL_SCREEN = false

        private const val DAY_CHANGE_MESSAGE = "Day Changed date and counter reset in preferences"

        /**
         * The ad count starts at 1 rather than 0, which allows limit ads in a day, not limit plus
         * one.
         */
        private const val DEFAULT_COUNTER_FOR_ADS = 1

        private const val DEFAULT_TIME_FOR_COUNTER_ADS = 0L

        /**
         * Delay used when the saved watch time already covers the whole interval.
         */
        private const val DEFAULT_AD_INTERVAL_VALUE_MILLIS = 5000

        /**
         * Shared index for the sponsor and AdMob banner entries.
         */
        private const val ADMOB_AD = 4

        /**
         * Index of the AdMob interstitial entry.
         */
        private const val INTERSTITIAL_AD = 9

        private const val ADMOB_IMAGE_HEIGHT_IN_DP_UNIT = 170

        private const val EXISTING_INSTANCE_PLAYER_USED_MESSAGE = "Existing instance will be used"

        private const val PLAYER_RELEASED_MESSAGE = "player released"

        private const val PLAYER_NULL_MESSAGE = "mPlayer == null and return in releasePlayer()"

        /**
         * Consent type passed to StartAppSDK.setUserConsent.
         */
        private const val PERSONALIZED_ADS_VAL = "pas"

        private const val START_APP = "START_APP"

        private const val UNITY_BANNER_AD = "Banner_Android"

        private const val BANNER_AD_ERROR = "Banner_error"

        /**
         * Milliseconds per second, used both to build the timer length and to read onTick.
         */
        private const val AD_TIME_CONVERSION_FACTOR = 1000
    }
}
