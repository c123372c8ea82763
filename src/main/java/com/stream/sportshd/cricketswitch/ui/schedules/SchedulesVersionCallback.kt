/*
 * A callback that writes each received version into the shared FloatRef, overwriting the previous
 * value; a null version throws.
 */
package com.stream.sportshd.cricketswitch.ui.schedules

import kotlin.jvm.internal.Ref

internal class SchedulesVersionCallback(
    private val ref: Ref.FloatRef,
) : (Float?) -> Unit {
    override operator fun invoke(version: Float?) {
        storeVersion(version)
    }
    fun storeVersion(version:Float?){
        ref.element=version!!
    }
}
