/*
 * A callback that writes a received version into a shared FloatRef; a null version throws at the
 * !!.
 */
package com.stream.sportshd.cricketswitch.ui.leagues

import kotlin.jvm.internal.Ref

class LeaguesVersionCallback(private val ref: Ref.FloatRef) : (Float?) -> Unit {
    fun storeVersion(savedVersion: Float?) {
        ref.element = savedVersion!!
    }

    override fun invoke(savedVersion: Float?) {
        storeVersion(savedVersion)
    }
}
