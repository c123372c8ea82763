package com.stream.sportshd.cricketswitch.ui.schedules

import kotlin.jvm.internal.Ref

/**
 * Same as the plain version callback: a null version throws rather than leaving the ref unchanged.
 */
internal class SchedulesVersionOnResumeCallback(
    private val ref: Ref.FloatRef
) : (Float?) -> Unit {
    override operator fun invoke(p1: Float?) {
        storeVersion(p1)
    }

    fun storeVersion(version:Float?){
        ref.element=version!!
    }

}
