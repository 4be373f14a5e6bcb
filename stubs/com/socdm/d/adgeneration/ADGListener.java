package com.socdm.d.adgeneration;

/**
 * Stand-in for the Ad Generation ad listener.
 */
public abstract class ADGListener {
    public void onReceiveAd() {
    }

    public void onFailedToReceiveAd(ADGConsts.ADGErrorCode code) {
    }

    public void onOpenUrl() {
    }
}
