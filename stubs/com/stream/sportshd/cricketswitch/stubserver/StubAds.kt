// Switch shared by the ad SDK stand-ins (AdMob, StartApp, Unity Ads): loads succeed with a blank ad unless a
// test sets failLoads = true, which makes every later load report a failure.
package com.stream.sportshd.cricketswitch.stubserver

object StubAds {
    @JvmField
    @Volatile
    var failLoads = false
}
