package com.stream.sportshd.cricketswitch.ui.leagues

import kotlin.jvm.internal.Ref

/**
 * Copies the saved leagues version into the shared ref; a null value throws.
 */
class CheckIsLeaguesVersionUpdatedCallback(private val ref: Ref.FloatRef) : (Float?) -> Unit {
    fun storeVersion(savedVersion: Float?) {
        ref.element = savedVersion!!.toFloat()
    }

    override fun invoke(p1: Float?) {
        val savedVersion = p1
        storeVersion(savedVersion)
    }
}
