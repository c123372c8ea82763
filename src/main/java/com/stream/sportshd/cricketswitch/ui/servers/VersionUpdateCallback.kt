/*
 * Stores each received Float version into a shared FloatRef, which its creator can read afterward.
 */
package com.stream.sportshd.cricketswitch.ui.servers

import kotlin.jvm.internal.Ref

class VersionUpdateCallback(
    private val yourVersion: Ref.FloatRef
): (Float?) -> Unit {
    fun setVersion(version: Float?) {
        // A null version throws NullPointerException, and the ref keeps its old value.
        yourVersion.element = version!!
    }

    override fun invoke(p1: Float?) {
        setVersion(p1)
    }
}
