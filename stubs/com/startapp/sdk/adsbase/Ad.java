// Stand-in for StartApp's Ad: what its listeners are given.
package com.startapp.sdk.adsbase;

public class Ad {
}
