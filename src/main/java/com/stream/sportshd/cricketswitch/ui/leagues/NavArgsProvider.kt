package com.stream.sportshd.cricketswitch.ui.leagues

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands the fragment's arguments to the NavArgsLazy delegate behind navArgs.
 */
class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Fails loudly when the fragment was started without navigation arguments.
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
