package com.stream.sportshd.cricketswitch.ui.leagues

import kotlin.jvm.internal.Ref

/**
 * Same as the first-load callback, but used on resume; a null version throws.
 */
class CheckIsLeaguesVersionUpdatedOnFragmentResumeCallback(private val ref: Ref.FloatRef) :
    (Float?) -> Unit {
    fun storeVersion(savedVersion: Float?) {
        ref.element = savedVersion!!.toFloat()
    }

    override fun invoke(p1: Float?) {
        val savedVersion = p1
        storeVersion(savedVersion)
    }
}
