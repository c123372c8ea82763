package com.stream.sportshd.cricketswitch.app

import android.app.Application
import app.di.DaggerAppComponent
import app.envelope.SecurePreferences
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Opens the preferences store and builds the injection component; activities are injected
 * through androidInjector.
 */
class App : Application(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        super.onCreate()
        // Opened before the component is built, so objects made during injection find the store
        // ready.
        SecurePreferences.init(this)
        // Must finish here: androidInjector is lateinit and activities read it in their own
        // onCreate.
        DaggerAppComponent.builder().app(this).build().inject(this)
    }
}
