/*
 * A plain enum of twenty constants with no fields or methods; ordinals follow declaration order.
 */
package com.stream.sportshd.cricketswitch;

public enum EnvelopEnum {
    API_CALLER,
    CONTROLLER,
    CREDENTIALS,
    FIREBASE,
    HD,
    HELPER,
    JB,
    LIVE,
    NATIVE,
    NOTIFICATION,
    PATEL,
    PRODUCTION,
    QA,
    RELEASE,
    SECRET,
    SNAP,
    SPORT,
    STAGING,
    THIEF,
    TOOL
}
