package com.stream.sportshd.cricketswitch.ui.schedules

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to a function; equal to any adapter wrapping the same function.
internal class FunctionObserver(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality goes by the wrapped function, so two adapters around one function count as the same
   * observer when removing.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
  }

  /**
   * Hash follows the delegate to stay consistent with equals.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: Any?): Unit = function.invoke(value)
}
