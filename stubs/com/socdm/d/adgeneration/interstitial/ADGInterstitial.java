package com.socdm.d.adgeneration.interstitial;

/**
 * Stand-in for the Ad Generation interstitial; the app only declares a field of this type.
 */
public class ADGInterstitial {
}
