package com.zallalix.appcontroller.model;

import java.util.List;

/**
 * AdMob unit codes, banner and interstitial mixed.
 */
public class Admob{
    /**
     * Banner and interstitial units share one list; tell them apart with Code.isBanner.
     */
    private List<Code> codes;

    public List<Code> getCodes(){
        return codes;
    }
}
