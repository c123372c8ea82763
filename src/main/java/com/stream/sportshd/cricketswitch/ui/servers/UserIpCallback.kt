package com.stream.sportshd.cricketswitch.ui.servers

import kotlin.jvm.internal.Ref

/**
 * Writes each reported IP into the shared ref; the latest call wins.
 */
class UserIpCallback(
    private val userIp: Ref.ObjectRef<String?>
): (String?) -> Unit {
    fun storeUserIp(ip: String?) {
        // Null is stored as is, clearing any earlier IP.
        userIp.element = ip
    }

    override fun invoke(p1: String?) {
        storeUserIp(p1)
    }
}
