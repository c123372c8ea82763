/*
 * Abstract main-thread coroutine dispatcher type that also supports Delay; its constructor is
 * private.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class MainDispatcherBase private constructor() : MainCoroutineDispatcher(), Delay
