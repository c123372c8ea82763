package base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import di.Injectable

/**
 * Injected from the App's component before onCreate; its own injector then injects every
 * Injectable fragment (nested ones too) before the fragment attaches.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which can restore fragments that would otherwise attach
        // before this activity's injector is set.
        AndroidInjection.inject(this)
        // Registered before super.onCreate so restored fragments are caught too; true extends it
        // to child fragment managers.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // Fragments not marked Injectable are attached without injection.
                if (f is Injectable) AndroidSupportInjection.inject(f)
            }
        }, true)
        super.onCreate(savedInstanceState)
    }
}
