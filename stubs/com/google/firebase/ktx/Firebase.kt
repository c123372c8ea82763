// Stand-in for Firebase's com.google.firebase.ktx.Firebase: the receiver of the ktx `database` function.
package com.google.firebase.ktx

object Firebase
