/*
 * Hosts the navigation graph and a side drawer whose items share the app, open its store page,
 * draft a feedback email or open the developer's store listing, each through an external intent.
 * onCreate sets the layout, then setupViews wires the toolbar, drawer toggle, view model and
 * destination listener, then runs the root and emulator checks, and last handles an intent extra
 * that can send the user to another app's store page and close this activity. Each destination
 * change closes the drawer and locks it everywhere but the home screen. Pressing back on the
 * leagues screen either shows a one-time rate dialog or exits the app.
 */
package com.stream.sportshd.cricketswitch.ui.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import app.envelope.AppLogger
import com.google.android.material.navigation.NavigationView
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.ui.security.EmulatorChecker
import com.stream.sportshd.cricketswitch.utils.NotificationUtil
import com.stream.sportshd.cricketswitch.utils.extensions.getPref
import com.stream.sportshd.cricketswitch.utils.extensions.putPref
import base.BaseActivity
import shared.SharedViewModel
import unnamed.RootChecker

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Lazy, so the fragment lookup waits until first use after setContentView; before the layout
     * exists the lookup finds no fragment and the non-null cast throws.
     */
    private val navController: NavController by lazy {
        findNavHostNavController()
    }

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var toolbar: Toolbar
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Only handleNewAppLink assigns this, holding the store intent it last tried to start.
     */
    private var launchIntent: Intent? = null
    private lateinit var viewModel: SharedViewModel
    private lateinit var newAppPackage: String

    private fun findNavHostNavController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        return navHostFragment.navController
    }

    private fun showRateDialogOrExit() {
        var isRated = ""
        // isRated changes only if the preference stream delivers its value before the next line
        // runs; if it does not, isRated stays an empty string, which differs from "defaultString",
        // so the app exits without the dialog.
        getPref<String>("keyIsRatted", "defaultString").subscribe {
            isRated = it!!
        }
        // "defaultString" means no rating was ever stored. The isFinishing check keeps a dialog
        // from being shown on an activity that is already closing.
        if (isRated == "defaultString" && !isFinishing) {
            val title = getString(R.string.str_rate_dialogue_title)
            val message = getString(R.string.str_rate_dialogue_message)
            val positiveText = getString(R.string.str_rate_now)
            val negativeText = getString(R.string.str_rate_later)
            NotificationUtil.showDialog(this, R.mipmap.ic_launcher, title, message, positiveText, negativeText, {
                // Saving "1" makes every later back press on the leagues screen skip the dialog
                // and exit.
                putPref("keyIsRatted", "1").subscribe()
                openStorePage()
            }, {
                // The negative button closes this activity and all those below it in the task,
                // ending the app.
                finishAffinity()
            })
        } else {
            finishAffinity()
        }

    }

    private fun setupViews() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        // The toggle turns the toolbar's navigation icon into the drawer button, and registering
        // it as a drawer listener lets the icon follow the drawer's slide state.
        drawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(drawerToggle)
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        // The ViewModelProvider ties the view model to this activity, so the same instance
        // survives configuration changes.
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(SharedViewModel::class.java)
        // This must come after drawerLayout is assigned, because both the AppBarConfiguration and
        // the destination listener use it.
        setupNavigation()
    }

    private fun openDeveloperPage(){
        try {
            // The market scheme opens the Play Store app. If no app handles it, the catch retries
            // with the web address for the same developer name.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:${getString(R.string.dev_account_name_string)}")
                )
            )
        } catch (activityNotFoundException: ActivityNotFoundException) {

            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=${getString(R.string.dev_account_name_string)}")
                )
            )
        }
    }

    private fun openStorePage(){
        // Every exception is caught and printed, so if no app can open the link the tap does
        // nothing.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch")
            )
            startActivity(intent)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun setupNavigation() {
        // Only the splash screen counts as top level, so every other destination is treated as
        // below it for up navigation.
        val topLevelDestinationIds = setOf(R.id.splashFragment)

        appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = topLevelDestinationIds,
            drawerLayout = drawerLayout
        )

        navController
            .addOnDestinationChangedListener { controller, destination, arguments ->
                onDestinationChanged(
                    controller,
                    destination,
                    arguments
                )
            }
    }

    @SuppressLint("SwitchIntDef")
    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destination.id) {
            R.id.splashFragment -> {
            }
            else -> {
            }
        }

        // Closing the drawer on every destination change keeps it from staying open over a new
        // screen.
        drawerLayout.closeDrawers()
        // The drawer can only be opened on the home screen
        val lockMode = when (destination.id) {
            // For example, arriving at homeFragment unlocks the drawer, while arriving at
            // leaguesFragment locks it closed, so swiping cannot open it there.
            R.id.homeFragment -> {
                DrawerLayout.LOCK_MODE_UNLOCKED
            }
            else -> {
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            }
        }
        drawerLayout.setDrawerLockMode(lockMode)
    }

    private fun shareApp(){
        try {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.stream.sportshd.cricketswitch")
                type = "text/plain"
            }

            startActivity(sendIntent)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * With no "newAppPackage" string in the extras nothing happens. Otherwise the activity tries
     * the Play Store app, then the web address, and finishes after whichever one starts, so the
     * user does not come back to this screen.
     */
    private fun handleNewAppLink(extras: Bundle?){

        extras?.getString("newAppPackage")?.let {
            try { //if playstore app installed
                newAppPackage = it
                launchIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$newAppPackage")
                )
                startActivity(launchIntent)
                finish()
            }catch (e: ActivityNotFoundException){ //play store app not available
                try {
                    launchIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$newAppPackage")
                    )
                    startActivity(launchIntent)
                    finish()
                }catch (e: ActivityNotFoundException){     //web browser not available
                    // Neither link could be opened, so the activity stays open with the views
                    // that onCreate set up.
                }
            }
        }
    }

    private fun sendFeedbackEmail(){
        try {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.our_email_client)))
                putExtra(Intent.EXTRA_SUBJECT, "Subject")
                // Setting the package limits the intent to that one mail app. The resolveActivity
                // check means nothing is started when that app is missing.
                `package` = "com.google.android.gm"
            }
            if (sendIntent.resolveActivity(packageManager) != null) startActivity(sendIntent)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_share -> {
                shareApp()
            }
            R.id.nav_rate -> {
                openStorePage()
            }
            R.id.email_us -> {
                sendFeedbackEmail()
            }
            R.id.nav_more -> {
                openDeveloperPage()

            }
        }
        // Every selection closes the drawer, and returning true marks the item as handled,
        // including ids that match no branch.
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back is handled in order: an open drawer is closed first; on any screen other than
        // leagues the default back behaviour runs; on the leagues screen the rate dialog or exit
        // path takes over.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START)
        else if (findNavHostNavController().currentDestination?.id != R.id.leaguesFragment)
            super.onBackPressed()
        else showRateDialogOrExit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The isInitialized guard keeps this from throwing if a configuration change arrives
        // before setupViews has assigned the toggle.
        if (::drawerToggle.isInitialized) drawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppLogger.log("Main Activity onCreate()")
        setupViews()
        RootChecker.checkRoot(this)
        EmulatorChecker.checkEmulator(this)

        // The extras are handled last, after the views exist, because handleNewAppLink may finish
        // the activity straight away.
        intent.extras?.let { handleNewAppLink(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            // The toggle consumes taps on the navigation icon by opening or closing the drawer, so
            // those taps go no further.
            return true
        }

        // Handle your other action bar items...
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (::drawerToggle.isInitialized) drawerToggle.syncState()
    }
}
