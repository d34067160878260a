package com.zallalix.appcontroller.model;

/**
 * One AdMob unit id; banner tells a banner unit from an interstitial one.
 */
public class Code{
    private String adcode;
    /**
     * False means an interstitial unit, and it is also false when the value is absent.
     */
    private boolean banner;

    public String getAdcode(){
        return adcode;
    }

    public boolean isBanner(){
        return banner;
    }
}
