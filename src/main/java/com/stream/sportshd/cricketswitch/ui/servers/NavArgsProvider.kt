/*
 * Supplies a fragment's arguments Bundle on demand. It is read at each call rather than at
 * construction.
 */
package com.stream.sportshd.cricketswitch.ui.servers

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment
): () -> Bundle {
    override fun invoke(): Bundle {
        // A fragment without arguments fails fast with IllegalStateException instead of returning
        // null.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
