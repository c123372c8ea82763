package com.stream.sportshd.cricketswitch.ui.servers

import kotlin.jvm.internal.Ref

class AuthTokenCallback(
    private val authToken: Ref.ObjectRef<String?>
): (String?) -> Unit {
    fun storeAuthToken(token: String?) {
        // Null is stored as is, clearing any earlier token.
        authToken.element = token
    }

    override fun invoke(p1: String?) {
        storeAuthToken(p1)
    }
}
