/*
 * Shows the stream servers for one schedule and hands the server the user taps to the player
 * screen. onCreateView reads the navigation arguments and wires the observers. onViewCreated then
 * either registers a USB-state receiver (when ADB is on) or calls initAds, which sets up the ad
 * SDKs, header, banner, interstitial and Firebase, and then calls loadImportantData. That loader
 * fills the shared serversList from a Firebase listener or from an HTTP call, can mix native-ad
 * placeholders into it, and refreshes the adapter built over that same list. A click first passes
 * through an interstitial chain (AdMob, StartApp, Unity, or none) whose callbacks read
 * currentSelectedServer. It then either fetches the user's IP to build a signed stream URL or
 * navigates with the plain server URL.
 */
package com.stream.sportshd.cricketswitch.ui.servers

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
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
import com.stream.sportshd.cricketswitch.repository.model.servers.Servers
import com.stream.sportshd.cricketswitch.repository.model.servers.ServersItem
import com.stream.sportshd.cricketswitch.repository.model.servers.StreamToken
import com.stream.sportshd.cricketswitch.utils.CommonEnums
import com.stream.sportshd.cricketswitch.utils.CommonUtills
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.getFloatPref
import com.stream.sportshd.cricketswitch.utils.extensions.getStringPref
import com.stream.sportshd.cricketswitch.utils.extensions.putFloatPref
import com.stream.sportshd.cricketswitch.utils.extensions.putStringPref
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import app.viewbinding.FragmentServersBinding
import com.google.android.gms.ads.AdSize
import app.envelope.AdClickCounter
import app.envelope.AesCipher
import app.envelope.AnalyticsLogger
import app.envelope.AppLogger
import app.envelope.ConfigStrings6
import app.envelope.NetworkChecker
import app.envelope.SignatureHelper
import app.envelope.ToastHelper
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.Timer
import kotlin.jvm.internal.Ref
import com.google.gson.GsonBuilder
import app.servers.NetworkViewModel
import app.servers.ServersAdapter
import app.servers.ServersFragmentArgs
import shared.SharedViewModel
import time.TimeUtils
import views.hide
import views.show

/**
 * Sits in the navigation graph at R.id.serversFragment. LiveData, Firebase, ad and broadcast
 * callbacks can arrive after the user has moved on, so most of them check that this is still the
 * current destination before they show dialogs or navigate.
 */
class ServersFragment : BaseFragment() {

    /**
     * The listener currently attached to serversDbReference. It is kept so that a reload and
     * onDestroy can detach exactly this instance.
     */
    private var serversDbEventListener: ValueEventListener? = null
    /**
     * Assigned in initFirebase. It stays null until then, or if building the instance threw.
     */
    private var firebaseDatabase: FirebaseDatabase? = null

    /**
     * Set true when Firebase returns no servers and cleared on a successful load. showErrorDialog
     * also clears it when it actually displays. While it stays true, onResume shows the servers
     * error dialog again instead of checking the version.
     */
    private var hasError: Boolean = false

    /**
     * Assigned only in the adapter's item click listener. The ad callbacks and the token and URL
     * builders all read it, so those paths may run only after a click has set it.
     */
    private lateinit var currentSelectedServer: ServersItem
    /**
     * Holds the store intent that openPlayStore last tried, first the market scheme and then the
     * web fallback.
     */
    private var storeIntent: Intent? = null
    /**
     * Tracks whether usbStateReceiver is registered, so that unregisterReceiver is called at most
     * once per registration. Unregistering a receiver that is not registered would throw.
     */
    private var usbReceiverRegistered: Boolean = false
    /**
     * Comes from the scheduleName navigation argument. When it is null or empty, the header keeps
     * its layout text.
     */
    private var topHeaderTitle: String? = null
    /**
     * Created in onCreateView and reused by setupServersAdapter. The scroll listener reads the
     * first visible position from it.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set true only when a Unity interstitial finishes loading. It is cleared on load failure and
     * at show start, completion and failure, so the click handler's Unity branch runs at most once
     * per loaded ad.
     */
    private var unityAdReady: Boolean = false

    private var _binding: FragmentServersBinding? = null
    /**
     * Valid only between inflation in onCreateView and the end of the view's life. Reading it
     * earlier throws through the !!.
     */
    private val binding get() = _binding!!
    /**
     * Must be assigned before onCreateView runs, because both view models are built from it there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: NetworkViewModel
    private var interstitialAd: InterstitialAd? = null
    private var startAppAd: StartAppAd? = null
    /**
     * First filled from the navigation arguments, then replaced whenever the shared view model
     * publishes new settings.
     */
    internal lateinit var appSettings: AppSettings
    /**
     * Filled the same way as appSettings. Its ad flags and ad-unit lists decide every ad branch in
     * this class.
     */
    internal lateinit var appDetails: AppDetails
    /**
     * Holds the first view this fragment created. onCreateView returns it on later calls, and
     * onViewCreated returns early when it is already set, so ad setup, receiver registration and
     * the first load happen once per fragment instance.
     */
    private var cachedView: View? = null
    /**
     * Selects both the Firebase path Servers/<scheduleId> and the schedule_id parameter of the
     * HTTP request.
     */
    private var scheduleId: Int = 0

    /**
     * Positions in appDetails.admobAds, and in sponsorAds for the banner, that hold this screen's
     * banner, interstitial and native ad units. Every lookup first checks that the list is longer
     * than the index. For example, a list of 9 entries reaches index 8 but not 12.
     */
    private val bannerAdIndex = 3
    private val interstitialAdIndex = 8
    private val nativeAdIndex = 12

    private var pageIndex: Int = 1
    private var serversAdapter: ServersAdapter? = null
    /**
     * This same list object is handed to ServersAdapter. Loads therefore change it in place with
     * clear and addAll and then notify the adapter; replacing the reference would leave the
     * adapter showing the old list.
     */
    private var serversList: ArrayList<ServersItem> = ArrayList()
    private var serversDbReference: DatabaseReference? = null
    private val args: ServersFragmentArgs by NavArgsLazy(ServersFragmentArgs::class, NavArgsProvider(this))
    /**
     * A pixel value, because it is written straight into layoutParams.height, which takes pixels.
     */
    private val sponsorImageHeight: Int = 170
    private lateinit var sharedViewModel: SharedViewModel

    private var usbStateAction: String = "android.hardware.usb.action.USB_STATE"
    /**
     * With ADB on and a USB connection reported, shows the developer-settings dialog unless a
     * dialog is already up. Any other state, or any other action, dismisses an open dialog and
     * starts initAds if no servers are loaded yet. This is how a screen that skipped initAds in
     * onViewCreated gets started. The USB branch dereferences extras with !!.
     */
    private val usbStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(getUsbStateAction(), ignoreCase = true)) {
                val bundle: Bundle = intent.extras!!
                if (bundle.getBoolean("connected") && isAdbEnabled()) {
                    if (!requireActivity().isFinishing && !NotificationUtil.isDialogShowing()) {
                        showDebugDialog()
                    }
                } else {
                    if (activity != null && activity?.isFinishing == false) {
                        if (NotificationUtil.isDialogShowing()) {
                            NotificationUtil.dismissDialog()
                        }
                    }
                    // Limiting initAds to an empty list keeps a later disconnect from setting up
                    // the ads and reloading again after servers are already shown.
                    if (serversList.isEmpty()) {
                        initAds()
                    }
                }
            } else {
                if (activity != null && activity?.isFinishing == false) {
                    if (NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                }
                if (serversList.isEmpty()) {
                    initAds()
                }
            }
        }
    }

    /**
     * The first network that qualifies is loaded. AdMob needs its flag and an enabled entry at
     * index 8; StartApp needs only its flag; Unity needs its flag and an initialised SDK. A null
     * admobAds list throws at the size check, and the catch here swallows it.
     */
    private fun loadInterstitialAds() {
        try {
            when {
                appDetails.isAdmobAdsShow == true && isAdmobAdAvailable(interstitialAdIndex) -> {
                    loadAdmobInterstitialAd()
                }
                appDetails.isStartAppAdsShow == true -> {
                    loadStartAppAd()
                }
                appDetails.isUnityAdsShow == true -> {
                    if (UnityAds.isInitialized()) {
                        loadUnityInterstitialAd()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters. The SDKs and startAppAd are created before the banner and interstitial code
     * uses them, and initFirebase must come before loadImportantData, because the Firebase path
     * needs serversDbReference. StartApp user consent is recorded as false, stamped with the
     * current time.
     */
    private fun initAds() {
        MobileAds.initialize(requireActivity())
        // StartApp is initialised only when an app id is configured. The StartAppAd object below
        // is still created either way.
        appDetails.startAppId?.let {
            StartAppSDK.initParams(requireActivity(), it).setCallback {
            }.init()
        }
        StartAppSDK.setUserConsent(requireActivity(), "pas", System.currentTimeMillis(), false)

        startAppAd = StartAppAd(requireActivity())

        setTopHeaderTitle()
        setupHeaderClicks()
        setupSponsorAds()
        loadInterstitialAds()
        initFirebase()
        loadImportantData()
    }

    /**
     * Shows the progress bar only when no pull-to-refresh spinner is already visible, so the user
     * never sees two loading indicators.
     */
    private fun loadServersFromFirebase() {
        try {
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.progressBar.show()
            }
            // addValueEventListener keeps firing on every later change under Servers/<scheduleId>.
            // The list is rebuilt each time; a reload first removes the earlier listener, and
            // onDestroy removes the last one.
            serversDbEventListener?.let { serversDbReference?.removeEventListener(it) }
            serversDbEventListener = serversDbReference?.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.progressBar.hide()
                        // Each child of the snapshot is converted to ServersItem. Children that
                        // convert to null are dropped, so a snapshot of only such children counts
                        // as empty.
                        val servers = dataSnapshot.children.mapNotNull { it.getValue(ServersItem::class.java) }.toMutableList()
                        if (servers.isNotEmpty()) {
                            AppLogger.log("servers loaded from firebase")
                            AppLogger.log(GsonBuilder().setPrettyPrinting().create().toJson(servers))
                            hasError = false
                            // Native-ad placeholders are mixed in only when AdMob is on and the
                            // entry at index 12 exists and is enabled. Otherwise the plain
                            // snapshot list is shown.
                            if (appDetails.isAdmobAdsShow == true) {
                                if (appDetails.admobAds?.size!! > nativeAdIndex && appDetails.admobAds!![nativeAdIndex].isAdShow == true) {
                                    // The result is copied into an ArrayList because
                                    // insertNativeAds takes and returns ArrayList.
                                    val admobList = insertNativeAds(ArrayList(servers), appDetails.admobAds!![nativeAdIndex].adUId)
                                    if (admobList.isNotEmpty()) {
                                        serversList.clear()
                                        serversList.addAll(admobList)
                                    } else {
                                        serversList.clear()
                                        serversList.addAll(servers)
                                    }
                                } else {
                                    serversList.clear()
                                    serversList.addAll(servers)
                                }
                            } else {
                                serversList.clear()
                                serversList.addAll(servers)
                            }
                            // Creates the adapter on the first load and only notifies it on later
                            // ones.
                            setupServersAdapter()
                        } else {
                            AppLogger.log("servers not found")
                            // For an empty snapshot the visible list is cleared. The retry/cancel
                            // dialog appears only when this screen is current; otherwise hasError
                            // stays true and onResume shows the dialog later.
                            hasError = true
                            if (serversList.isNotEmpty()) {
                                serversList.clear()
                                notifyAdapterChanged()
                            }
                            if (activity != null && activity?.isFinishing == false && NavHostFragment.findNavController(this@ServersFragment).currentDestination?.id == R.id.serversFragment) {
                                if (NotificationUtil.isDialogShowing()) {
                                    NotificationUtil.dismissDialog()
                                }
                                showErrorDialog(getString(R.string.servers_api_error))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs after every snapshot, empty or not, even when the block above threw.
                    // The stored servers version then matches the remote one, so the version
                    // checks stop triggering reloads.
                    putFloatPref("keyServersDbVersion", appSettings.serversDatabaseVersion!!).subscribe()
                }

                // A cancelled listener clears the list and offers the same retry/cancel dialog as
                // an empty result, but it leaves hasError unchanged.
                override fun onCancelled(error: DatabaseError) {
                    binding.progressBar.hide()
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (serversList.isNotEmpty()) {
                        serversList.clear()
                        notifyAdapterChanged()
                    }
                    AppLogger.log("servers not found:${error.message}")
                    if (activity != null && activity?.isFinishing == false && NavHostFragment.findNavController(this@ServersFragment).currentDestination?.id == R.id.serversFragment) {
                        if (NotificationUtil.isDialogShowing()) {
                            NotificationUtil.dismissDialog()
                        }
                        showErrorDialog(getString(R.string.servers_api_error))
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Observes the request with the fragment itself as lifecycle owner. Each status updates the
     * progress bar; an error clears the list and shows the message from the response.
     */
    private fun loadServersFromServer() {
        try {
            val params = hashMapOf<String, Any>(
                "schedule_id" to scheduleId
            )

            val url = CommonUtills.buildEndpointUrl(appSettings.serverApiBaseUrl!!, CommonEnums.SERVERS)
            viewModel.fetchData(params, url).observe(this, FunctionObserver {
                // The cast is unchecked. The observer relies on fetchData emitting
                // Resource<NetworkResponse<Servers>>.
                it as Resource<NetworkResponse<Servers>>
                if (it.status.isLoading) {
                    if (binding.swipeRefreshLayout.isRefreshing == false) {
                        binding.progressBar.show()
                    }
                } else if (it.status.isError) {
                    binding.progressBar.hide()
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (serversList.isNotEmpty()) {
                        serversList.clear()
                        notifyAdapterChanged()
                    }
                    if (NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                    // errorMessage is dereferenced with !!, so an error status must carry a
                    // message.
                    showErrorDialog(it.errorMessage!!)
                    AppLogger.log("servers error:${it.errorMessage}")
                } else if (it.status.isSuccessful) {
                    binding.progressBar.hide()
                    binding.swipeRefreshLayout.isRefreshing = false
                    val servers: Servers? = it.data?.data

                    // Unlike the Firebase path, a null or empty success leaves the list and
                    // hasError as they were and shows no dialog.
                    if (servers != null && servers.isNotEmpty()) {
                        AppLogger.log("servers loaded from server")
                        AppLogger.log(GsonBuilder().setPrettyPrinting().create().toJson(servers))
                        hasError = false
                        if (appDetails.isAdmobAdsShow == true) {
                            if (appDetails.admobAds?.size!! > nativeAdIndex && appDetails.admobAds!![nativeAdIndex].isAdShow == true) {
                                AppLogger.log("Server list get with Admob Native Ads")
                                val nativeAds = insertNativeAds(servers, appDetails.admobAds!![nativeAdIndex].adUId)
                                if (nativeAds.isNotEmpty()) {
                                    serversList.clear()
                                    serversList.addAll(nativeAds)
                                } else {
                                    serversList.clear()
                                    serversList.addAll(servers)
                                }
                            } else {
                                serversList.clear()
                                serversList.addAll(servers)
                            }
                        } else {
                            serversList.clear()
                            serversList.addAll(servers)
                        }
                        setupServersAdapter()
                    }
                    // The version is stored on every success, including an empty one.
                    putFloatPref("keyServersDbVersion", appSettings.serversDatabaseVersion!!).subscribe()
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while setting up the request land here. Problems during the
            // request arrive later as an error status.
            binding.progressBar.hide()
            e.printStackTrace()
        }
    }

    /**
     * Needs both an image URL and a click URL. If either is missing nothing is added, and the
     * banner host stays empty because setupSponsorAds cleared it first.
     */
    private fun setupSponsorAdsFromAd(item: SponsorAd) {
        if (!item.adUrlImage.isNullOrEmpty() && !item.clickAdToGo.isNullOrEmpty()) {
            val imageView = ImageView(requireActivity())
            binding.bannerAdHostedView.addView(imageView)
            // The layout params exist only after addView, so the height and width are set after
            // adding.
            imageView.layoutParams.height = sponsorImageHeight
            imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            Glide.with(this)
                .load(item.adUrlImage)
                .into(imageView)

            // The click listener sits on the whole host container, so a tap anywhere in the banner
            // area opens the sponsor link.
            binding.bannerAdHostedView.setOnClickListener {
                openUrl(item.clickAdToGo)
            }
        }
    }

    /**
     * The StartApp banner is added to the host before it loads. Any failure while creating or
     * showing it is caught and printed.
     */
    internal fun showStartAppBanner() {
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
     * The callback writes the stored version into versionRef, which is read right after subscribe;
     * 1.1 is used when nothing was written. A version timer starts only when the remote version is
     * higher and CommonUtills.isVersionUpdated also agrees. For example, stored 1.1 and remote 1.2
     * start the timer, while equal values do not.
     */
    private fun checkServersVersion() {
        val versionRef = Ref.FloatRef().apply { element = 1.1f }
        getFloatPref("keyServersDbVersion", 1.1f).subscribe(VersionUpdateCallback(versionRef))
        val versionValue = versionRef.element

        if (this::appSettings.isInitialized) {
            if (appSettings.serversDatabaseVersion!! > versionValue && CommonUtills.isVersionUpdated(appSettings.serversDatabaseVersion!!, "keyServersDbVersion")) {
                startVersionTimer()
            }
        }
    }


    /**
     * Uses the same comparison as checkServersVersion but reloads the list right away instead of
     * scheduling a timer. It runs from onResume.
     */
    private fun checkServersVersionOnResume() {
        val versionRef = Ref.FloatRef().apply { element = 1.1f }
        getFloatPref("keyServersDbVersion", 1.1f).subscribe(VersionUpdateCallback(versionRef))
        val versionValue = versionRef.element

        if (this::appSettings.isInitialized) {
            if (appSettings.serversDatabaseVersion!! > versionValue && CommonUtills.isVersionUpdated(appSettings.serversDatabaseVersion!!, "keyServersDbVersion")) {
                loadImportantData()
            }
        }
    }

    /**
     * Opens the link in whatever activity handles ACTION_VIEW. Any exception from starting it,
     * including a missing handler, is caught and printed.
     */
    private fun openUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pops the back stack only while this fragment is the current destination and still attached.
     * A dialog button pressed late therefore cannot pop some other screen.
     */
    private fun navigateBack() {
        val navController = NavHostFragment.findNavController(this)
        if (navController.currentDestination?.id == R.id.serversFragment && isAdded && !isRemoving) {
            navController.popBackStack()
        }
    }

    /**
     * Opens this app's store page. Any exception from starting the activity is caught and printed.
     */
    private fun onRateClick() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTopHeaderTitle() {
        if (topHeaderTitle != null && topHeaderTitle!!.isNotEmpty()) {
            binding.topHeaders.tvTitle.text = topHeaderTitle
        }
    }

    /**
     * Readiness is recorded only through these callbacks. The click handler checks isUnityAdReady
     * before offering a Unity interstitial.
     */
    private fun loadUnityInterstitialAd() {
        AppLogger.log("Unity interstitial ad loading requested")
        UnityAds.load(appDetails.unityInterAdtId,
            object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(placementId: String) {
                    AppLogger.log("Unity interstitial ad loaded successfully")
                    setUnityAdReady(true)
                }

                override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                    setUnityAdReady(false)
                    AppLogger.log("Failed to load unity  interstitial ad: $error - $message")
                }
            })
    }

    /**
     * The banner view is added to the host only in onBannerLoaded, so a failed load leaves the
     * area empty. The placement id used is "Banner_Android".
     */
    private fun loadUnityBanner() {
        val bannerView = BannerView(activity, "Banner_Android", UnityBannerSize.getStandard())
        bannerView.listener = object : BannerView.IListener {
            override fun onBannerLoaded(bannerAdView: BannerView?) {
                AppLogger.log("Unity banner-server loaded")
                binding.bannerAdHostedView.addView(bannerAdView)
            }

            override fun onBannerClick(bannerAdView: BannerView?) {
            }

            override fun onBannerFailedToLoad(bannerAdView: BannerView?, errorInfo: BannerErrorInfo?) {
                AppLogger.log("Failed to load unity banner-server ad: $errorInfo")
            }

            override fun onBannerLeftApplication(bannerAdView: BannerView?) {
            }

            override fun onBannerShown(bannerAdView: BannerView?) {
                AppLogger.log("Unity banner-server shown")
            }
        }

        AppLogger.log("Unity SDK initialized:")
        bannerView.load()
        AppLogger.log("Unity banner-server requested at server screen")
    }

    /**
     * Both branches build the same URL and differ only in where the two keys come from. The
     * builders decrypt token1 with HashedKeyPart6 and token2 with HashedKeyPart8. The first branch
     * therefore encrypts local key parts under exactly those keys. In the second branch
     * appAuthKey1 and appAuthKey2 must already be ciphertext under them; otherwise decryption
     * fails and the hash covers an empty string.
     */
    private fun generateTokenAndNavigate(userIp: String) {
        if (appSettings.isAppAuthKeysUsed == true) {
            // Only "flussonic" and "cdnvideo" are handled. Any other serverType returns without
            // storing the IP or navigating.
            val constructedUrl = when (currentSelectedServer.serverType) {
                "flussonic" -> buildFlussonicSecuredUrl(
                    currentSelectedServer.serverUrl.toString(),
                    userIp,
                    AesCipher.encrypt(CommonUtills.getKeyPart5(),CommonUtills.getHashedKeyPart6()),
                    AesCipher.encrypt(CommonUtills.getKeyPart7(),CommonUtills.getHashedKeyPart8())
                )
                "cdnvideo" -> buildCdnSecuredUrl(
                    currentSelectedServer.serverUrl.toString(),
                    userIp,
                    AesCipher.encrypt(CommonUtills.getKeyPart5(),CommonUtills.getHashedKeyPart6()),
                    AesCipher.encrypt(CommonUtills.getKeyPart7(),CommonUtills.getHashedKeyPart8())
                )
                else -> return
            }
            if (!constructedUrl.isNullOrEmpty()) {
                // Saves the IP that the URL was signed for, under the same key that fetchIpAddress
                // writes.
                putStringPref("userAwsIpAddressNew", userIp).subscribe()
                if (currentSelectedServer.securedServerUrl.isNotEmpty()) {
                    currentSelectedServer.securedServerUrl = ""
                }
                // securedServerUrl is the field the player screen reads, because the whole server
                // item travels in the navigation arguments.
                currentSelectedServer.securedServerUrl = constructedUrl
                if (!currentSelectedServer.securedServerUrl.isNullOrEmpty()
                    && NavHostFragment.findNavController(this).currentDestination?.id == R.id.serversFragment
                    && this::appDetails.isInitialized) {
                    // The USB receiver is removed before leaving, so connection broadcasts no
                    // longer reach this fragment while the player is on screen.
                    unregisterUsbReceiver()
                    NavHostFragment.findNavController(this).navigate(ServerFragmentDirections.actionServerFragmentToPlayerFragment(appSettings, appDetails, currentSelectedServer))
                }
            }
        } else {
            // Keys taken as they are from remote settings, for when local auth keys are turned
            // off.
            val constructedUrl = when (currentSelectedServer.serverType) {
                "flussonic" -> buildFlussonicSecuredUrl(
                    currentSelectedServer.serverUrl.toString(),
                    userIp,
                    appSettings.appAuthKey1,
                    appSettings.appAuthKey2
                )
                "cdnvideo" -> buildCdnSecuredUrl(
                    currentSelectedServer.serverUrl.toString(),
                    userIp,
                    appSettings.appAuthKey1,
                    appSettings.appAuthKey2
                )
                else -> return
            }
            if (!constructedUrl.isNullOrEmpty()) {
                putStringPref("userAwsIpAddressNew", userIp).subscribe()
                if (currentSelectedServer.securedServerUrl.isNotEmpty()) {
                    currentSelectedServer.securedServerUrl = ""
                }
                currentSelectedServer.securedServerUrl = constructedUrl
                if (!currentSelectedServer.securedServerUrl.isNullOrEmpty()
                    && NavHostFragment.findNavController(this).currentDestination?.id == R.id.serversFragment
                    && this::appDetails.isInitialized) {
                    unregisterUsbReceiver()
                    NavHostFragment.findNavController(this).navigate(ServerFragmentDirections.actionServerFragmentToPlayerFragment(appSettings, appDetails, currentSelectedServer))
                }
            }
        }
    }


    /**
     * Used after a server-issued token. The IP passed in is the one from the token response, and
     * it is stored before the signed URL is handed to the player.
     */
    private fun navigateToStream(streamUrl: String?, userIp: String) {
        if (!streamUrl.isNullOrEmpty()) {
            putStringPref("userAwsIpAddressNew", userIp).subscribe()
            if (currentSelectedServer.securedServerUrl.isNotEmpty()) {
                currentSelectedServer.securedServerUrl = ""
            }
            currentSelectedServer.securedServerUrl = streamUrl
            // Navigation also requires appDetails to be set and this screen to be current.
            // Otherwise the URL is stored on the item but nothing happens.
            if (!currentSelectedServer.securedServerUrl.isNullOrEmpty() && this::appDetails.isInitialized && NavHostFragment.findNavController(this).currentDestination?.id == R.id.serversFragment) {
                unregisterUsbReceiver()
                NavHostFragment.findNavController(this).navigate(ServerFragmentDirections.actionServerFragmentToPlayerFragment(appSettings, appDetails, currentSelectedServer))
            }
        }
    }

    /**
     * Notifies only when an adapter exists and is attached to the RecyclerView. Before the first
     * successful load this does nothing.
     */
    private fun notifyAdapterChanged() {
        if (serversAdapter != null && binding.recyclerViewServers.adapter != null) {
            serversAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Tries the market scheme first and falls back to the web store page. The activity finishes
     * only after a store intent starts. If neither has a handler, the app stays open and nothing
     * is shown.
     */
    internal fun openPlayStore(packageName: String) {
        try {
            try {
                storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                startActivity(storeIntent!!)
                activity?.finish()
            } catch (activityNotFoundException: ActivityNotFoundException) {
                try {
                    storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    startActivity(storeIntent!!)
                    activity?.finish()
                } catch (activityNotFoundException: ActivityNotFoundException) {
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Schedules a single ServerDelayTask on a new Timer after TimeUtils.getUpdateDelay()
     * milliseconds. The timer and interval are passed to the task.
     */
    private fun startVersionTimer() {
        val timer = Timer()
        val interval = TimeUtils.getUpdateDelay()
        timer.schedule(ServerDelayTask(timer, interval, this), interval)
    }

    /**
     * Must run before anything reads appSettings, appDetails or scheduleId. onCreateView calls it
     * ahead of setupObservers.
     */
    private fun loadNavArgs() {
        appSettings = args.appSettings
        appDetails = args.appDetails
        scheduleId = args.scheduleId
        topHeaderTitle = args.scheduleName
    }

    /**
     * Wires the observers for shared settings and details, pull-to-refresh, and the list scroll
     * listener. Both observers use the fragment as lifecycle owner.
     */
    private fun setupObservers() {
        AppLogger.log("Setup Observer In Server Fragment")

        // This observes against the fragment's lifecycle, so it ends with the fragment; it still
        // checks the current destination before reacting.
        sharedViewModel.getAppSettings().observe(this, FunctionObserver { settings ->
            this.appSettings = settings as AppSettings
            if (activity != null && NavHostFragment.findNavController(this@ServersFragment).currentDestination?.id == R.id.serversFragment) {
                // The handled flag lives in CommonUtills, not in this fragment. Once a settings
                // change has been handled anywhere, this observer will not handle the same change
                // again.
                if (!CommonUtills.getIsAppSettingsChangeHandled()) {
                    CommonUtills.setIsAppSettingChangeHandled(true)
                    // When the remote minimum version is above the app's own, a forced-update
                    // dialog is shown. Install opens the store page and cancel finishes the
                    // activity unless the dialog may be dismissed.
                    if (appSettings.minimumVersionSupport!! > CommonUtills.getMinimumVersion() && activity != null && !activity!!.isFinishing) {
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
                            OpenPlayStoreAction(this@ServersFragment),
                            AppSettingsFinishAction(this@ServersFragment))
                    }
                    AppLogger.log("checkIsSchedulesVersionUpdated from observer")
                    // Queues a delayed reload when the servers database version has moved past the
                    // stored one.
                    checkServersVersion()
                }
            }
        })

        // A null value is ignored, and the last appDetails is kept.
        sharedViewModel.getAppDetails().observe(this, FunctionObserver { details ->
            if (details != null) {
                this@ServersFragment.appDetails = details as AppDetails
                if (activity != null && NavHostFragment.findNavController(this@ServersFragment).currentDestination?.id == R.id.serversFragment) {
                    // Uses the same global handled-flag pattern as the settings observer, so a
                    // suspend dialog appears at most once per published change.
                    if (!CommonUtills.getIsAppDetailsChangeHandled()) {
                        CommonUtills.setIsAppDetailsChangeHandled(true)
                        AppLogger.log("App details change observed in server fragment")
                        handleAppDetailsResponse(appDetails)
                    }
                }
            }
        })

        // Pulling down reloads through the same path as the first load, with its network check and
        // Firebase or HTTP choice.
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadImportantData()
        }

        // Pull-to-refresh is enabled only while the first visible row is at position 0 or less.
        // For example, a first visible row of 3 disables it, so a downward swipe mid-list scrolls
        // instead of refreshing.
        binding.recyclerViewServers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

                if (firstVisibleItemPosition > 0) {
                    binding.swipeRefreshLayout.isEnabled = false
                } else {
                    binding.swipeRefreshLayout.isEnabled = true

                    // At the top with the list idle and a refresh running, any remaining scroll is
                    // stopped.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (binding.swipeRefreshLayout.isRefreshing) {
                            recyclerView.stopScroll()
                        }
                    }
                }
            }
        })
    }

    private fun setupHeaderClicks() {
        binding.topHeaders.ivRateUs.setOnClickListener {
            onRateClick()
        }

        binding.topHeaders.ivShare.setOnClickListener {
            shareApp()
        }
    }

    /**
     * The first call with servers builds the layout manager and an adapter over serversList. Later
     * calls only notify the adapter. The click listener is set again on every call, with the same
     * behaviour each time.
     */
    private fun setupServersAdapter() {
        when {
            serversList.isNotEmpty() -> {
                if (binding.recyclerViewServers.adapter != null) {
                    serversAdapter!!.notifyDataSetChanged()
                } else {
                    if (layoutManager == null) {
                        layoutManager = LinearLayoutManager(context)
                    }
                    binding.recyclerViewServers.layoutManager = layoutManager
                    serversAdapter = ServersAdapter(serversList)
                    binding.recyclerViewServers.adapter = serversAdapter
                }
            }
            binding.recyclerViewServers.adapter != null -> {
                serversAdapter!!.notifyDataSetChanged()
            }
        }
        if (serversAdapter != null) {
            // Sponsor items only open their link. Otherwise the first available ad wins: a loaded
            // AdMob ad, then a ready StartApp ad, then a ready Unity ad, and otherwise none. With
            // isScreenAdsLimit on, AdClickCounter.alternates() decides whether this click shows
            // the ad or goes straight on. After a shown ad, the ad's close callback continues to
            // the server.
            serversAdapter!!.onItemClickListener = setOnItemClickListener@{
                currentSelectedServer = it
                if (currentSelectedServer.isSponsorAd == true && !currentSelectedServer.sponsorAdClickUrl.isNullOrEmpty()) {
                    openUrl(currentSelectedServer.sponsorAdClickUrl!!)
                    return@setOnItemClickListener
                }
                when {
                    interstitialAd != null -> {
                        AppLogger.log("Google ad loaded")
                        if (appDetails.isScreenAdsLimit == true) {
                            if (AdClickCounter.alternates()) {
                                // The next ad is requested right after show().
                                // loadAdmobInterstitialAd also attaches the close callback that
                                // continues to the server.
                                interstitialAd?.show(requireActivity())
                                loadAdmobInterstitialAd()
                            } else {
                                when {
                                    // Servers flagged with a token take the IP-and-signing path;
                                    // the rest navigate with their plain URL once a network is
                                    // found.
                                    currentSelectedServer.isTokenAdded == true -> {
                                        fetchIpWithNetworkCheck()
                                    }
                                    NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                                        navigateWithServerUrl()
                                    }
                                    else -> {
                                        if (NotificationUtil.isDialogShowing()) {
                                            NotificationUtil.dismissDialog()
                                        }
                                        NotificationUtil.showAlertDialog(
                                            requireContext(),
                                            R.mipmap.ic_launcher,
                                            getString(R.string.str_alert),
                                            this@ServersFragment.getString(R.string.str_no_internet),
                                            this@ServersFragment.getString(R.string.str_retry),
                                            this@ServersFragment.getString(
                                                R.string.str_cancel
                                            ), NetworkCheckAction(this@ServersFragment)
                                        )
                                    }
                                }
                            }
                        } else {
                            interstitialAd?.show(requireActivity())
                            loadAdmobInterstitialAd()
                        }
                    }
                    // isReady keeps the StartApp branch from being chosen before an ad has
                    // arrived. After a failed load startAppAd is null, and this branch is skipped.
                    startAppAd != null && startAppAd!!.isReady -> {
                        if (appDetails.isScreenAdsLimit == true) {
                            if (AdClickCounter.alternates()) {
                                showStartAppInterstitial()
                                loadStartAppAd()
                            } else {
                                when {
                                    currentSelectedServer.isTokenAdded == true -> {
                                        fetchIpWithNetworkCheck()
                                    }
                                    NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                                        navigateWithServerUrl()
                                    }
                                    else -> {
                                        if (NotificationUtil.isDialogShowing()) {
                                            NotificationUtil.dismissDialog()
                                        }
                                        NotificationUtil.showAlertDialog(
                                            requireContext(),
                                            R.mipmap.ic_launcher,
                                            getString(R.string.str_alert),
                                            this@ServersFragment.getString(R.string.str_no_internet),
                                            this@ServersFragment.getString(R.string.str_retry),
                                            this@ServersFragment.getString(
                                                R.string.str_cancel
                                            ), NetworkCheckAction(this@ServersFragment)
                                        )
                                    }
                                }
                            }
                        } else {
                            showStartAppInterstitial()
                            loadStartAppAd()
                        }
                    }
                    // Requires an initialised SDK and a loaded placement. Unlike the other
                    // networks, the next Unity ad is requested in the show-complete callback, not
                    // here.
                    appDetails.isUnityAdsShow == true && isUnityAdReady() && UnityAds.isInitialized() -> {
                        if (appDetails.isScreenAdsLimit == true) {
                            if (AdClickCounter.alternates()) {
                                showUnityInterstitialAd()
                            } else {
                                when {
                                    currentSelectedServer.isTokenAdded == true -> {
                                        AppLogger.log("No ad go with token to next screen")
                                        fetchIpWithNetworkCheck()
                                    }
                                    else -> {
                                        AppLogger.log("No ad go with out token to next screen")

                                        when {
                                            NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                                                navigateWithServerUrl()
                                            }
                                            else -> {
                                                if (NotificationUtil.isDialogShowing()) {
                                                    NotificationUtil.dismissDialog()
                                                }
                                                NotificationUtil.showAlertDialog(
                                                    requireContext(),
                                                    R.mipmap.ic_launcher,
                                                    getString(R.string.str_alert),
                                                    this@ServersFragment.getString(R.string.str_no_internet),
                                                    this@ServersFragment.getString(R.string.str_retry),
                                                    this@ServersFragment.getString(
                                                        R.string.str_cancel
                                                    ), NetworkCheckAction(this@ServersFragment)
                                                )
                                            }
                                        }


                                    }


                                }
                            }
                        } else {
                            showUnityInterstitialAd()
                        }

                    }
                    else -> {
                        // With no ad available, the click goes straight to the token or plain-URL
                        // path.
                        when {
                            currentSelectedServer.isTokenAdded == true -> {
                                AppLogger.log("No ad go with token to next screen")
                                fetchIpWithNetworkCheck()
                            }
                            else -> {
                                AppLogger.log("No ad go with out token to next screen")

                                when {
                                    NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                                        navigateWithServerUrl()
                                    }
                                    else -> {
                                        if (NotificationUtil.isDialogShowing()) {
                                            NotificationUtil.dismissDialog()
                                        }
                                        NotificationUtil.showAlertDialog(
                                            requireContext(),
                                            R.mipmap.ic_launcher, getString(R.string.str_alert),
                                            this@ServersFragment.getString(R.string.str_no_internet),
                                            this@ServersFragment.getString(R.string.str_retry),
                                            this@ServersFragment.getString(R.string.str_cancel), NetworkCheckAction(this@ServersFragment)
                                        )
                                    }
                                }


                            }
                        }


                    }
                }
            }
        }
    }

    /**
     * Shares a fixed text containing this app's store link through the system chooser flow for
     * ACTION_SEND. Failures are caught and printed.
     */
    private fun shareApp() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch")
            intent.type = "text/plain"
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Observes with viewLifecycleOwner, unlike the list loaders. A non-empty IP is stored and used
     * to build an access token. It then either asks the server for a stream token, named after the
     * URL's second-last path segment, or signs the URL locally. An empty IP only hides the
     * progress bar.
     */
    private fun fetchIpAddress() {
        try {
            viewModel.getToken(appSettings.checkIpAddressApiUrl!!).observe(this@ServersFragment.viewLifecycleOwner, FunctionObserver {
                it as Resource<String>
                if (it.status.isLoading) {
                    binding.progressBar.show()
                } else if (it.status.isSuccessful) {
                    binding.progressBar.hide()

                    val userIp: String? = it.data
                    if (!userIp.isNullOrEmpty()) {
                        AppLogger.log("IP Featched")
                        // The IP is saved before generateAuthToken runs, because that method reads
                        // it back from preferences.
                        if (this::appSettings.isInitialized) {
                            putStringPref("userAwsIpAddressNew", userIp).subscribe()
                            generateAuthToken(appSettings)
                        }
                        if (appSettings.isServerTokenFetch == true) {
                            val streamName = CommonUtills.getSecondLastPathSegment(currentSelectedServer.serverUrl.toString())
                            // A null stream name ends the flow with no navigation and no message.
                            if (streamName != null) {
                                fetchStreamToken(streamName)
                            }
                        } else {
                            generateTokenAndNavigate(userIp)
                        }

                    }
                } else if (it.status.isError) {
                    binding.progressBar.hide()
                    if (it.errorMessage != null) {
                        ToastHelper.showToast(requireActivity(), it.errorMessage.toString())
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the user IP back through a callback into userIpRef. Only a non-empty IP continues. The
     * token comes from the app signing key when that is enabled, else from local key parts, else
     * from server-provided keys, and it is stored as accessToken only when one was built.
     */
    private fun generateAuthToken(appSettings: AppSettings) {
        val userIpRef = Ref.ObjectRef<String?>()
        getStringPref("userAwsIpAddressNew", "").subscribe(UserIpCallback(userIpRef))
        val userIp: String? = userIpRef.element
        if (userIp != null && userIp.toString().isNotEmpty()) {
            var token: String? = null
            if (appSettings.isAppSigningKeyUsed == true) {
                if (activity != null && context != null) {
                    // A missing signing key is reported to analytics and closes the activity; no
                    // token is stored.
                    if (SignatureHelper.getSignature(requireContext()) != null) {
                        val signingKey = SignatureHelper.getSignature(requireContext())
                        AnalyticsLogger.logReleaseEvent("APP_SIGNING_KEY_FOUND", SignatureHelper.getSignature(requireContext()).toString().trim())
                        token = CommonUtills.buildStreamToken(appSettings.streamKey!!, userIp, signingKey)
                    } else {
                        AnalyticsLogger.logReleaseEvent("APP_SIGNING_KEY_NOT_FOUND", "Not Found")
                        finishActivity()
                    }
                }
            } else if (appSettings.isServerLocalAuthKeyUsed == true) {
                // The local key parts are encrypted on the spot and passed as the two auth keys,
                // in the form that CommonUtills.buildSignedStreamToken receives them.
                token = CommonUtills.buildSignedStreamToken(appSettings.streamKey!!, userIp,
                    AesCipher.encrypt(
                        CommonUtills.getKeyPart1(),CommonUtills.getHashedKeyPart2()),
                    AesCipher.encrypt(CommonUtills.getKeyPart3(),CommonUtills.getHashedKeyPart4()))
            } else {
                token = CommonUtills.buildSignedStreamToken(appSettings.streamKey!!, userIp, appSettings.serverAuthKey1, appSettings.serverAuthKey2)
            }


            if (token != null) {
                putStringPref("accessToken", token).subscribe()
            }

        }
    }

    /**
     * Both parameters are required, and serverId is dereferenced with !!. On success the URL is
     * built for the "flussonic" or "cdnvideo" type and opened with the IP that the response
     * reports. Any other type does nothing, and exceptions while building are caught.
     */
    private fun fetchStreamToken(streamName: String) {
        try {
            val params = hashMapOf<String, Any>(
                "server_id" to currentSelectedServer.serverId!!,
                "stream_name" to streamName
            )
            viewModel.fetchAlternateData(params, CommonUtills.buildEndpointUrl(appSettings.serverApiBaseUrl!!, CommonEnums.STREAM_TOKEN)).observe(this, FunctionObserver {
                it as Resource<NetworkResponse<StreamToken>>
                if (it.status.isLoading) {
                    binding.progressBar.show()
                } else if (it.status.isError) {
                    binding.progressBar.hide()
                    // The error path shows the message with !!, so an error status must carry one.
                    showErrorDialog(it.errorMessage!!)
                } else if (it.status.isSuccessful) {
                    binding.progressBar.hide()

                    if (this.activity != null && activity?.isFinishing == false) {
                        if (NotificationUtil.isDialogShowing()) {
                            NotificationUtil.dismissDialog()
                        }
                    }
                    try {
                        val streamToken: StreamToken? = it.data?.data
                        if (streamToken != null) {
                            val serverType = currentSelectedServer.serverType
                            if (serverType == "flussonic") {
                                val streamUrl = buildFlussonicUrl(currentSelectedServer.serverUrl.toString(), streamToken)
                                if (!streamUrl.isNullOrEmpty()) {
                                    // The ip field of the response is dereferenced with !!. A
                                    // missing value throws and is caught just below.
                                    navigateToStream(streamUrl, streamToken.ip!!)
                                }
                            } else if (serverType == "cdnvideo") {
                                val streamUrl = buildCdnStreamUrl(currentSelectedServer.serverUrl.toString(), streamToken)
                                if (!streamUrl.isNullOrEmpty()) {
                                    navigateToStream(streamUrl, streamToken.ip!!)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            binding.progressBar.hide()
            e.printStackTrace()
        }
    }

    /**
     * Registers only while ADB is on. The flag is set first so that unregisterUsbReceiver knows to
     * remove it.
     */
    private fun registerUsbReceiver() {
        if (isAdbEnabled()) {
            usbReceiverRegistered = true
            val filter = IntentFilter()
            filter.addAction(usbStateAction)
            activity?.registerReceiver(usbStateReceiver, filter)
        }
    }

    /**
     * Called before each navigation to the player and in onDestroy. The flag makes any call after
     * the first do nothing.
     */
    private fun unregisterUsbReceiver() {
        if (usbReceiverRegistered) {
            activity?.unregisterReceiver(usbStateReceiver)
            usbReceiverRegistered = false
        }
    }

    /**
     * Continue opens the developer settings and cancel finishes the activity, so the list stays
     * out of reach until ADB is turned off or the cable is removed.
     */
    private fun showDebugDialog() {
        NotificationUtil.showConfirmDialog(
            requireContext(),
            R.mipmap.ic_launcher,
            getString(R.string.usb_detecting_dialogue_title),
            getString(R.string.usb_detecting_message),
            getString(R.string.usb_detecting_action),
            getString(R.string.str_cancel),
            { openDeveloperSettings() },
            { activity?.finish() })
    }

    /**
     * Displays only when this screen is current and the fragment has an activity. Showing it
     * clears hasError so onResume does not repeat it. Retry reloads and cancel pops back; when not
     * shown, hasError keeps its value.
     */
    private fun showErrorDialog(message: String) {
        if (activity != null && CommonUtills.isCurrentDestination(NavHostFragment.findNavController(this@ServersFragment), R.id.serversFragment)) {
            hasError = false
            NotificationUtil.showAlertDialog(
                requireActivity(),
                R.mipmap.ic_launcher,
                getString(R.string.str_alert),
                message,
                getString(R.string.str_retry),
                getString(R.string.str_cancel), { loadImportantData() },
                { navigateBack() })
        }
    }

    /** Inserts native ad placeholder items into the server list, depending on the list size. */
    private fun insertNativeAds(servers: ArrayList<ServersItem>, adUnitId: String?): ArrayList<ServersItem> {
        val serversWithAds = ArrayList<ServersItem>()
        // Placeholders are empty ServersItem objects flagged isNativeAd and carrying the unit id.
        // For one server: [S0, Ad]. For 2 or 3: an ad after index 1, e.g. [S0, S1, Ad, S2]. For 4
        // or more: after index 1 and after each index 6, 12, 18 and so on. For example, 8 servers
        // give S0, S1, Ad, S2 to S6, Ad, S7. An empty input returns an empty list.
        servers.forEachIndexed { index, item ->
            when (servers.size) {
                1 -> {
                    serversWithAds.add(item)
                    serversWithAds.add(ServersItem().apply {
                        isNativeAd = true
                        nativeAdUnitId = adUnitId
                    })
                }
                2, 3 -> {
                    serversWithAds.add(item)
                    if (index == 1) {
                        serversWithAds.add(ServersItem().apply {
                            isNativeAd = true
                            nativeAdUnitId = adUnitId
                        })
                    }
                }
                else -> {
                    serversWithAds.add(item)
                    if (index == 1) {
                        serversWithAds.add(ServersItem().apply {
                            isNativeAd = true
                            nativeAdUnitId = adUnitId
                        })
                    } else if (index > 5 && index % 6 == 0) {
                        serversWithAds.add(ServersItem().apply {
                            isNativeAd = true
                            nativeAdUnitId = adUnitId
                        })
                    }
                }
            }
        }
        return serversWithAds
    }

    /**
     * Does nothing when no StartApp ad object exists. Otherwise the continuation to the server
     * runs when the ad is closed.
     */
    private fun showStartAppInterstitial() {
        try {
            if (startAppAd != null) {
                startAppAd!!.showAd(object : AdDisplayListener {
                    override fun adHidden(ad: Ad) {
                        Log.d("START_APP", "CLOSED")
                        when {
                            currentSelectedServer.isTokenAdded == true -> {
                                // Continues with the same token-or-plain-URL choice as a click
                                // with no ad.
                                fetchIpWithNetworkCheck()
                            }
                            NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                                navigateWithServerUrl()
                            }
                            else -> {
                                if (NotificationUtil.isDialogShowing()) {
                                    NotificationUtil.dismissDialog()
                                }
                                NotificationUtil.showAlertDialog(requireContext(), R.mipmap.ic_launcher, getString(R.string.str_alert), getString(R.string.str_no_internet), getString(R.string.str_retry), getString(R.string.str_cancel),
                                    StartAppAdHiddenRetry(this@ServersFragment))
                            }
                        }
                    }

                    override fun adDisplayed(ad: Ad) {
                    }

                    override fun adClicked(ad: Ad) {
                    }

                    // An ad that cannot be shown is treated as closed, so the click still reaches
                    // the server instead of stopping.
                    override fun adNotDisplayed(ad: Ad) {
                        adHidden(ad)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a COMPLETED or SKIPPED finish requests the next Unity ad and continues to the server. A
     * show failure only clears readiness and logs.
     */
    private fun showUnityInterstitialAd() {
        UnityAds.show(activity, appDetails.unityInterAdtId, object : IUnityAdsShowListener {
            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                setUnityAdReady(false)
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED
                    || state == UnityAds.UnityAdsShowCompletionState.SKIPPED) {
                    loadUnityInterstitialAd()
                    if (currentSelectedServer.isTokenAdded == true) {
                        AppLogger.log("No ad go with token to next screen")
                        fetchIpWithNetworkCheck()
                    } else {
                        AppLogger.log("No ad go with out token to next screen")
                        if (NetworkChecker.isNetworkAvailable(requireActivity().applicationContext)) {
                            navigateWithServerUrl()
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
                                UnityAdsCompleteRetry(this@ServersFragment)
                            )
                        }
                    }
                    AppLogger.log("Unity interstitial ad closed: $state")
                }
            }

            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                setUnityAdReady(false)
                AppLogger.log("Failed to show unity  interstitial ad: $error - $message")
            }

            override fun onUnityAdsShowStart(placementId: String) {
                setUnityAdReady(false)
                AppLogger.log("Unity interstitial ad showing started")
            }

            override fun onUnityAdsShowClick(placementId: String) {
            }
        })
    }

    /**
     * Clears the host first so that repeated calls do not stack banners. The order is a sponsor
     * banner at index 3, then AdMob, then StartApp, then Unity. Unity is used only with an
     * initialised SDK.
     */
    private fun setupSponsorAds() {
        binding.bannerAdHostedView.removeAllViews()
        when {
            // The sponsorAds size is dereferenced with !!, so with sponsor ads on the list must be
            // present.
            appDetails.isSponsorAdsShow == true && appDetails.sponsorAds?.size!! > bannerAdIndex && appDetails.sponsorAds!![bannerAdIndex].isAdShow == true -> {
                setupSponsorAdsFromAd(appDetails.sponsorAds!![bannerAdIndex])
            }
            appDetails.isAdmobAdsShow == true && isAdmobAdAvailable(bannerAdIndex) -> {
                loadAdmobBanner()
            }
            appDetails.isStartAppAdsShow == true -> {
                showStartAppBanner()
            }
            appDetails.isUnityAdsShow == true -> {
                if (UnityAds.isInitialized()) {
                    loadUnityBanner()
                } else {
                    AppLogger.log("Unity SDK is not initialized")
                }
            }
        }
    }

    /**
     * Offline, the dialog's retry calls fetchIpAddress directly and does not check the network
     * again.
     */
    private fun fetchIpWithNetworkCheck() {
        try {
            when {
                NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                    fetchIpAddress()
                }
                else -> {
                    if (NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                    NotificationUtil.showAlertDialog(
                        requireContext(),
                        R.mipmap.ic_launcher,
                        getString(R.string.str_alert),
                        getString(R.string.str_no_internet),
                        getString(R.string.str_retry),
                        getString(
                            R.string.str_cancel
                        ),
                        { fetchIpAddress() }
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the no-internet dialog when offline, with NetworkCheckAction as its positive action.
     * With a network it goes straight to the plain-URL navigation.
     */
    internal fun navigateWithNetworkCheck() {
        try {
            when {
                NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                    navigateWithServerUrl()
                }
                else -> {
                    if (NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                    NotificationUtil.showAlertDialog(
                        requireContext(),
                        R.mipmap.ic_launcher,
                        getString(R.string.str_alert),
                        getString(R.string.str_no_internet),
                        getString(R.string.str_retry),
                        getString(
                            R.string.str_cancel
                        ),
                        NetworkCheckAction(this@ServersFragment)
                    )
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No token is involved. The server's own URL is copied into securedServerUrl, so the player
     * receives it unchanged. An empty serverUrl does nothing.
     */
    private fun navigateWithServerUrl() {
        try {
            if (!currentSelectedServer.serverUrl.isNullOrEmpty()) {
                currentSelectedServer.securedServerUrl = currentSelectedServer.serverUrl!!
                if (!currentSelectedServer.securedServerUrl.isNullOrEmpty()
                    && NavHostFragment.findNavController(this).currentDestination?.id == R.id.serversFragment
                    && this::appDetails.isInitialized) {
                    unregisterUsbReceiver()
                    NavHostFragment.findNavController(this).navigate(ServerFragmentDirections.actionServerFragmentToPlayerFragment(appSettings, appDetails, currentSelectedServer))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes the hosting activity if there is one. The token code uses it when the signing key
     * is missing.
     */
    private fun finishActivity() {
        if (activity != null) {
            activity?.finish()
        }
    }

    /**
     * Checks again that this screen is current, because an observer can call it while another
     * destination is on top.
     */
    private fun handleAppDetailsResponse(b: AppDetails) {
        if (activity != null && NavHostFragment.findNavController(this@ServersFragment).currentDestination?.id == R.id.serversFragment) {
            // isSuspendApp is dereferenced with !!. Install opens the store page for newAppPackage
            // and finishes; cancel finishes unless the dialog may be dismissed.
            if (b.isSuspendApp!!) {
                if (NotificationUtil.isDialogShowing()) {
                    NotificationUtil.dismissDialog()
                }
                AppLogger.log("suspend dialogue showing in server on app details change observe")

                NotificationUtil.showAlertDialog(
                    requireContext(),
                    R.mipmap.ic_launcher,
                    getString(R.string.str_alert),
                    b.suspendAppMessage!!,
                    getString(R.string.str_install),
                    getString(
                        R.string.str_cancel
                    ),
                    { openPlayStore(b.newAppPackage!!) },
                    AppDetailsFinishAction(b, this@ServersFragment))
            }
        }
    }

    /**
     * Does nothing when serversDbReference is null, which happens when initFirebase has not run or
     * threw. No progress bar is shown in that case.
     */
    private fun loadServersFromFirebaseIfReady() {
        try {
            if (serversDbReference != null) {
                loadServersFromFirebase()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The database URL is obtained by decrypting a stored config string with a combined key. The
     * reference points at Servers/<scheduleId>, one node per schedule.
     */
    private fun initFirebase() {
        try {
            firebaseDatabase = Firebase.database(AesCipher.decrypt(ConfigStrings6.lookup(2571), CommonUtills.getCombinedHashedKey()))
            serversDbReference = firebaseDatabase?.getReference("Servers/${scheduleId}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the device has no developer settings screen, the activity finishes instead. Other
     * exceptions are caught and printed.
     */
    private fun openDeveloperSettings() {
        try {
            try {
                startActivity(Intent(
                    Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
            } catch (activityNotFoundException: ActivityNotFoundException) {
                activity?.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when the list is longer than the index and that entry's isAdShow is true. With 9
     * entries index 8 can qualify; with 8 entries it cannot. A null list throws at the !!.
     */
    private fun isAdmobAdAvailable(index: Int): Boolean {
        return appDetails.admobAds?.size!! > index && appDetails.admobAds!![index].isAdShow == true
    }

    /**
     * Asks for a new ad at index 8. A failure clears interstitialAd and, when StartApp is enabled,
     * falls back to loading StartApp. A success stores the new ad for the next click.
     */
    private fun loadAdmobInterstitialAd() {
        try {
            if (appDetails.admobAds?.size!! > interstitialAdIndex) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(requireContext(),
                    appDetails.admobAds!![interstitialAdIndex].adUId.toString(),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            interstitialAd = null
                            if (appDetails.isStartAppAdsShow == true) {
                                loadStartAppAd()
                            }
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                        }
                    })
                // heldAd is whatever interstitialAd holds when load() returns, before any load
                // callback can run. On the click path show() runs just before this call, so heldAd
                // is the ad now on screen, and its close callback continues to the server.
                val heldAd = interstitialAd
                heldAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // Same continuation as a click with no ad. Offline, the retry routes through
                    // navigateWithNetworkCheck, even for token servers.
                    override fun onAdDismissedFullScreenContent() {
                        when {
                            currentSelectedServer.isTokenAdded == true -> {
                                fetchIpWithNetworkCheck()
                            }
                            NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                                navigateWithServerUrl()
                            }
                            else -> {
                                if (NotificationUtil.isDialogShowing()) {
                                    NotificationUtil.dismissDialog()
                                }
                                NotificationUtil.showAlertDialog(
                                    requireContext(),
                                    R.mipmap.ic_launcher,
                                    getString(R.string.str_alert),
                                    getString(R.string.str_no_internet),
                                    getString(R.string.str_retry),
                                    getString(
                                        R.string.str_cancel
                                    ),
                                    { navigateWithNetworkCheck() }
                                )
                            }
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        // The reference is cleared once the ad is shown, unless it already holds
                        // a newly loaded ad. That ad is then not offered again, and the next click
                        // falls through to the other networks until a new load succeeds.
                        if (interstitialAd === heldAd) interstitialAd = null
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The AdView is added to the host before loading. BannerAdListener receives both the view and
     * this fragment.
     */
    private fun loadAdmobBanner() {
        try {
            if (appDetails.admobAds?.size!! > bannerAdIndex) {
                val adRequest = AdRequest.Builder().build()
                val adView = AdView(requireActivity())
                adView.setAdSize(AdSize.BANNER)
                adView.setAdUnitId(appDetails.admobAds!![bannerAdIndex].adUId.toString())
                binding.bannerAdHostedView.addView(adView)
                adView.setAdListener(BannerAdListener(adView, this@ServersFragment))
                adView.loadAd(adRequest)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The result is delivered through the listener. A failed load sets startAppAd to null, which
     * keeps both the StartApp branch of the click handler and showStartAppInterstitial from using
     * it afterwards.
     */
    private fun loadStartAppAd() {
        try {
            startAppAd!!.loadAd(
                object : AdEventListener {
                    override fun onReceiveAd(ad: Ad) {
                        Log.d("START_APP", "RECEIVED")
                    }

                    override fun onFailedToReceiveAd(ad: Ad?) {
                        startAppAd = null
                        Log.d("START_APP", "FAILED TO RECEIVE")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only while attached to an activity. With a network it reads from Firebase when the
     * settings allow it, otherwise over HTTP. Offline it stops the refresh spinner and shows
     * retry/cancel; cancel leaves the screen only if no servers are loaded yet.
     */
    internal fun loadImportantData() {
        if (isAdded && activity != null) {
            when {
                NetworkChecker.isNetworkAvailable(requireActivity().applicationContext) -> {
                    if (this::appSettings.isInitialized && appSettings.isFirebaseDatabaseAccess == true) {
                        loadServersFromFirebaseIfReady()
                    } else {
                        loadServersFromServer()
                    }
                }
                else -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (NotificationUtil.isDialogShowing()) {
                        NotificationUtil.dismissDialog()
                    }
                    NotificationUtil.showAlertDialog(
                        requireContext(),
                        R.mipmap.ic_launcher,
                        getString(R.string.str_alert),
                        getString(R.string.str_no_internet),
                        getString(R.string.str_retry),
                        getString(
                            R.string.str_cancel
                        ),
                        { loadImportantData() },
                        {
                            if (serversList.isEmpty()) {
                                navigateBack()
                            }
                        })
                }
            }
        }
    }

    /**
     * On later calls the cached view is returned as it is, so bindings, observers and ads are not
     * set up twice. The first time, the shared view model is scoped to the activity and the
     * network view model to this fragment, and loadNavArgs runs before setupObservers reads the
     * settings.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (cachedView != null) {
            return cachedView
        } else {
            AppLogger.log("Servers Fragment Launched")
            _binding = FragmentServersBinding.inflate(inflater, container, false)

            sharedViewModel = requireActivity().run {
                ViewModelProvider(this, viewModelFactory).get(SharedViewModel::class.java)
            }
            viewModel = ViewModelProvider(this, viewModelFactory).get(NetworkViewModel::class.java)
            if (context != null) {
                layoutManager = LinearLayoutManager(context)
            }
            loadNavArgs()
            setupObservers()

            return binding.root
        }

    }

    /**
     * Detaches the USB receiver and the Firebase listener. Otherwise the listener would keep
     * receiving changes after the fragment is gone. Any exception during cleanup is caught.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
            unregisterUsbReceiver()
            if (serversDbReference != null && serversDbEventListener != null) {
                serversDbReference!!.removeEventListener(serversDbEventListener!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposes the Unity readiness flag that the load and show callbacks set.
     */
    fun isUnityAdReady(): Boolean {
        return unityAdReady
    }

    fun setUnityAdReady(adReady: Boolean) {
        this.unityAdReady = adReady
    }

    /**
     * Returns the action that usbStateReceiver compares against, ignoring case.
     */
    fun getUsbStateAction(): String {
        return usbStateAction
    }

    /**
     * Reads the system adb_enabled setting, treating a missing value as 0. Any non-zero value
     * counts as enabled.
     */
    fun isAdbEnabled(): Boolean {
        return Settings.Secure.getInt(activity?.contentResolver, "adb_enabled",
            0) != 0
    }

    /**
     * A pending error is shown again in place of the version check. The receiver is registered
     * here when ADB was turned on while the screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        if (hasError) {
            showErrorDialog(getString(R.string.servers_api_error))
        } else {
            checkServersVersionOnResume()
        }
        if (isAdbEnabled() && !usbReceiverRegistered) {
            registerUsbReceiver()
        }
    }

    /**
     * Runs setup only for the first view. With ADB on, initAds is left to the USB receiver's
     * non-connected branch; otherwise it runs now.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cachedView != null) {
            return
        }
        cachedView = view
        if (isAdbEnabled()) {
            registerUsbReceiver()
        } else {
            initAds()
        }
    }

    /**
     * Takes the second-to-last dash-separated part of the salt as wsTime. For example, salt
     * "a-b-c" gives "b", so the result is url?wsTime=b&wsSecret=<token>. A salt with no dash gives
     * index -1 and throws, which fetchStreamToken catches.
     */
    fun buildCdnStreamUrl(urlStreaming: String, streamToken: StreamToken): String {
        val salt = streamToken.salt
        val paramsSplit = salt?.split("-")?.toTypedArray() //split params with [-]
        val parts = paramsSplit?.get(paramsSplit.size - 2)
        return urlStreaming + "?wsTime=" + parts + "&wsSecret=" + streamToken.token
    }

    /**
     * Appends the server token and salt joined by a dash. For example, token "t" and salt "s" give
     * url?token=t-s.
     */
    fun buildFlussonicUrl(urlStreaming: String, streamToken: StreamToken): String {
        return urlStreaming + "?token=" + streamToken.token + "-" + streamToken.salt
    }

    /**
     * The user IP from generateTokenAndNavigate is hashed right after the stream name.
     */
    fun buildFlussonicSecuredUrl(
        urlStreaming: String,
        ip: String,
        token1: String?,
        token2: String?
    ): String {
        val splitArray = urlStreaming.split("/").toTypedArray()
        val streamName = splitArray[splitArray.size - 2]
        // The start time is set five minutes in the past. For example, at 1,000,000 s the values
        // are time 999,700 and timeAdded 1,010,500.
        val time = System.currentTimeMillis() / 1000 - (60 * 5)
        val timeAdded = time + (3600 * 3) // valid for 3 hours
        val salt = generateRandomString(16)
        var stringToHash: String
        try {
            // The hash covers the stream name, IP, both times, both decrypted keys and the random
            // salt. If decryption fails, the empty string is hashed instead.
            stringToHash = streamName + ip + time + timeAdded + AesCipher.decrypt(token1!!,CommonUtills.getHashedKeyPart6()) + AesCipher.decrypt(token2!!,CommonUtills.getHashedKeyPart8()) + salt
        } catch (ex: Exception) {
            ex.printStackTrace()
            stringToHash = ""
        }
        var hashedToken = ""
        try {
            hashedToken = CommonUtills.sha256(stringToHash)!!
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // The token carries, dash-separated, the hash, the salt, the expiry time and the start
        // time. For example: ?token=<hash>-<salt>-1010500-999700.
        return "$urlStreaming?token=$hashedToken-$salt-$timeAdded-$time"
    }

    private fun buildCdnSecuredUrl(
        streamUrl: String,
        ip: String,
        token1: String?,
        token2: String?
    ): String {
        // Uses the same second-to-last segment rule as the "flussonic" builder.
        val splitArray = streamUrl.split("/").toTypedArray()
        val streamName = splitArray[splitArray.size - 2]
        val time = System.currentTimeMillis() / 1000 - (60 * 5)
        val timeAdded = time + (60 * 60 * 3) // valid for 3 hours

        // The hash covers "/<stream>/", the host name, both decrypted keys, the expiry time and
        // the IP, in that order. A decryption failure hashes an empty string.
        val stringToHash: String = try {
            "/" + streamName + "/" + CommonUtills.getHostName() +
                AesCipher.decrypt(token1!!,CommonUtills.getHashedKeyPart6()) +
                AesCipher.decrypt(token2!!,CommonUtills.getHashedKeyPart8()) +
                timeAdded + ip
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

        val hashedToken = CommonUtills.sha256(stringToHash)!!
        // wsTime carries the expiry, not the start time, and wsSecret carries the hash. The sha256
        // result is dereferenced with !!.
        return "$streamUrl?wsTime=$timeAdded&wsSecret=$hashedToken"
    }

    /**
     * Draws each character uniformly from 26 capital letters and 10 digits. Math.random() times 36
     * is truncated to an index from 0 to 35. A length of 0 returns an empty string; the
     * "flussonic" signer asks for 16.
     */
    fun generateRandomString(length: Int): String {
        val candidateChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val sb = StringBuilder()
        var remaining = length
        while (remaining-- != 0) {
            sb.append(candidateChars[(Math.random() * candidateChars.length).toInt()])
        }
        return sb.toString()
    }

}
