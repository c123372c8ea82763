/*
 * Supplies the fragment's argument Bundle on demand, and throws IllegalStateException instead of
 * returning null.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

  override fun invoke() = fragment.arguments
      ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
