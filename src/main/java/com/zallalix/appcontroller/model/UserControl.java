/*
 * Holds eight show flags, a free-user flag and an ads id. Callers read these through the getters.
 * init(int) sets a preset of the flags for ids 0 to 5. It changes only some flags for some ids, so
 * the result also depends on what was set before it.
 */
package com.zallalix.appcontroller.model;

public class UserControl{
    /**
     * Every show flag starts true and isFreeUser starts false. A new object therefore shows
     * everything but is not a free user until init(0) or setFreeUser(true) runs.
     */
    private boolean isShowLicensePurchased = true;
    private boolean isShowRecommendedAppsInstalled = true;
    private boolean isShowPrimaryPromotion = true;
    private boolean isShowAdMob = true;
    private boolean isShowNotificationOnStatusBar = true;
    private boolean isShowNotificationMessage = true;
    private boolean isShowFacebookInvited = true;
    private boolean isShowPromoCodeInserted = true;

    /**
     * The ads id is read and written only through getAdsId and setAdsId. It is not touched by init
     * or setAll.
     */
    private String mAdsId;

    private boolean isFreeUser = false;

    public UserControl(){
    }

    /**
     * setAll changes only the eight show flags. isFreeUser and mAdsId stay as they were, which is
     * why each init case that uses it also calls setFreeUser.
     */
    private void setAll(boolean state){
        isShowLicensePurchased = state;
        isShowRecommendedAppsInstalled = state;
        isShowPrimaryPromotion = state;
        isShowAdMob = state;
        isShowNotificationOnStatusBar = state;
        isShowNotificationMessage = state;
        isShowFacebookInvited = state;
        isShowPromoCodeInserted = state;
    }

    public String getAdsId(){
        return mAdsId;
    }

    /**
     * init does not reset the flags first. For example, init(4) followed by init(3) leaves every
     * show flag false, because case 3 never sets anything back to true. An id outside 0 to 5
     * changes nothing.
     */
    public void init(int id){
        switch(id){
            case 0:
                setAll(true);
                setFreeUser(true);
                break;
            // Case 3 turns off five flags and marks the user as not free. The license purchased,
            // recommended apps and Facebook invited flags keep their current values.
            case 3:
                setShowAdMob(false);
                setShowPrimaryPromotion(false);
                setShowPromoCodeInserted(false);
                setShowNotificationOnStatusBar(false);
                setShowNotificationMessage(false);
                setFreeUser(false);
                break;

            // Cases 1, 2 and 5 turn off four flags, one fewer than case 3. The promo code flag is
            // left as it was, together with the license purchased, recommended apps and Facebook
            // invited flags.
            case 1:
            case 2:
            case 5:
                setShowAdMob(false);
                setShowPrimaryPromotion(false);
                setShowNotificationOnStatusBar(false);
                setShowNotificationMessage(false);
                setFreeUser(false);
                break;

            case 4:
                setAll(false);
                setFreeUser(false);
                break;
        }
    }

    public boolean isFreeUser(){
        return isFreeUser;
    }

    public boolean isShowAdMob(){
        return isShowAdMob;
    }

    public boolean isShowFacebookInvited(){
        return isShowFacebookInvited;
    }

    public boolean isShowLicensePurchased(){
        return isShowLicensePurchased;
    }

    public boolean isShowNotificationMessage(){
        return isShowNotificationMessage;
    }

    public boolean isShowNotificationOnStatusBar(){
        return isShowNotificationOnStatusBar;
    }

    public boolean isShowPrimaryPromotion(){
        return isShowPrimaryPromotion;
    }

    public boolean isShowPromoCodeInserted(){
        return isShowPromoCodeInserted;
    }

    public boolean isShowRecommendedAppsInstalled(){
        return isShowRecommendedAppsInstalled;
    }

    public void setAdsId(String adsId){
        mAdsId = adsId;
    }

    public void setFreeUser(boolean freeUser){
        isFreeUser = freeUser;
    }

    public void setShowAdMob(boolean showAdMob){
        isShowAdMob = showAdMob;
    }

    public void setShowFacebookInvited(boolean showFacebookInvited){
        isShowFacebookInvited = showFacebookInvited;
    }

    public void setShowLicensePurchased(boolean showLicensePurchased){
        isShowLicensePurchased = showLicensePurchased;
    }

    public void setShowNotificationMessage(boolean showNotificationMessage){
        isShowNotificationMessage = showNotificationMessage;
    }

    public void setShowNotificationOnStatusBar(boolean showNotificationOnStatusBar){
        isShowNotificationOnStatusBar = showNotificationOnStatusBar;
    }

    public void setShowPrimaryPromotion(boolean showPrimaryPromotion){
        isShowPrimaryPromotion = showPrimaryPromotion;
    }

    public void setShowPromoCodeInserted(boolean showPromoCodeInserted){
        isShowPromoCodeInserted = showPromoCodeInserted;
    }

    public void setShowRecommendedAppsInstalled(boolean showRecommendedAppsInstalled){
        isShowRecommendedAppsInstalled = showRecommendedAppsInstalled;
    }

    @Override
    public String toString(){
        // The string shows the eight show flags only. isFreeUser and mAdsId are not included.
        return "UserControl{" + "isShowLicensePurchased=" + isShowLicensePurchased + ", isShowRecommendedAppsInstalled="
            + isShowRecommendedAppsInstalled + ", isShowPrimaryPromotion=" + isShowPrimaryPromotion + ", isShowAdMob="
            + isShowAdMob + ", isShowNotificationOnStatusBar=" + isShowNotificationOnStatusBar + ", isShowNotificationMessage="
            + isShowNotificationMessage + ", isShowFacebookInvited=" + isShowFacebookInvited + ", isShowPromoCodeInserted="
            + isShowPromoCodeInserted + '}';
    }
}
