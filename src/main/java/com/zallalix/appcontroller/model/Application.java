/*
 * Holds the settings for one application: its identity and icon, contact and share links, social
 * links, a license package, promo code fields, and two counts for hiding ads. Values are set one
 * by one through the setters and read back through the getters. No field is checked or derived
 * from another.
 */
package com.zallalix.appcontroller.model;

public class Application{
    /**
     * Until a setter is called, the int fields stay 0 and the String fields stay null.
     */
    private int id;
    private String name;
    private String icon;
    private String email;
    private String appLink;
    private String linkShare;
    private String facebookInvite;
    private String facebookPage;
    private String licensePackage;
    private String promoCode;
    private String startEndPromoCode;
    /**
     * maxHideAds and maxHideAdsChina are separate counts. Code that reads one does not see the
     * other.
     */
    private int maxHideAds;
    private int maxHideAdsChina;

    /**
     * The no-argument constructor sets nothing, so every value must come from a setter.
     */
    public Application(){

    }

    public String getAppLink(){
        return appLink;
    }

    public String getEmail(){
        return email;
    }

    public String getFacebookInvite(){
        return facebookInvite;
    }

    public String getFacebookPage(){
        return facebookPage;
    }

    public String getIcon(){
        return icon;
    }

    public int getId(){
        return id;
    }

    public String getLicensePackage(){
        return licensePackage;
    }

    public String getLinkShare(){
        return linkShare;
    }

    public int getMaxHideAds(){
        return maxHideAds;
    }

    public int getMaxHideAdsChina(){
        return maxHideAdsChina;
    }

    public String getName(){
        return name;
    }

    public String getPromoCode(){
        return promoCode;
    }

    public String getStartEndPromoCode(){
        return startEndPromoCode;
    }

    public void setAppLink(String appLink){
        this.appLink = appLink;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public void setFacebookInvite(String facebookInvite){
        this.facebookInvite = facebookInvite;
    }

    public void setFacebookPage(String facebookPage){
        this.facebookPage = facebookPage;
    }

    public void setIcon(String icon){
        this.icon = icon;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setLicensePackage(String licensePackage){
        this.licensePackage = licensePackage;
    }

    public void setLinkShare(String linkShare){
        this.linkShare = linkShare;
    }

    public void setMaxHideAds(int maxHideAds){
        this.maxHideAds = maxHideAds;
    }

    public void setMaxHideAdsChina(int maxHideAdsChina){
        this.maxHideAdsChina = maxHideAdsChina;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setPromoCode(String promoCode){
        this.promoCode = promoCode;
    }

    public void setStartEndPromoCode(String startEndPromoCode){
        this.startEndPromoCode = startEndPromoCode;
    }

    @Override
    public String toString(){
        // The string lists every field except appLink. String values appear in single quotes, and
        // a null String prints as null inside them.
        return "Application{" + "id=" + id + ", name='" + name + '\'' + ", icon='" + icon + '\'' + ", email='" + email
            + '\'' + ", linkShare='" + linkShare + '\'' + ", facebookInvite='" + facebookInvite + '\'' + ", facebookPage='"
            + facebookPage + '\'' + ", licensePackage='" + licensePackage + '\'' + ", startEndPromoCode='" + startEndPromoCode
            + '\'' + ", promoCode='" + promoCode + '\'' + ", maxHideAds=" + maxHideAds + ", maxHideAdsChina=" + maxHideAdsChina
            + '}';
    }
}
