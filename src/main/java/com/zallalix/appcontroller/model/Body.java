package com.zallalix.appcontroller.model;

import java.util.List;

/**
 * The configuration the app is given: the application's settings, its promoted apps and its AdMob
 * codes.
 */
public class Body{
    private Application application;
    private List<Advertisement> advertisements;
    private Admob admob;

    /**
     * Nothing here gives a default, so any part missing from the data reads as null.
     */
    public Application getApplication(){
        return application;
    }

    public List<Advertisement> getAdvertisements(){
        return advertisements;
    }

    public Admob getAdmob(){
        return admob;
    }
}
