/*
 * Holds the app name and the ad ID for each ad type in static fields. The nine-argument
 * constructor and the setters write those statics, so a value set through any instance is seen by
 * every instance and through static access, and the getters read them back. Only APP_Name has a
 * default, "ADDemo"; every other ID stays null until it is set.
 */
package com.dralaren.vivoad.adbeans;

public class IdBeans {

    public static String APP_Name = "ADDemo";
    public static String APP_ID_id;
    public static String VSplash_id;
    public static String Banner_id;
    public static String VInterstitial_id;
    public static String VFullInterstitial_id;
    public static String VRewardVideo_id;
    public static String TEMPLATE_id;
    public static String FloatIcon_id;

    /**
     * Leaves every static as it is, so earlier values or the defaults remain.
     */
    public IdBeans(){

    }

    /**
     * Each call overwrites all nine statics for every instance, storing null for any null
     * argument.
     */
    public IdBeans (String APP_Name,
                    String APP_ID_id,
                    String VSplash_id, String Banner_id,
                    String VInterstitial_id, String VFullInterstitial_id,
                    String VRewardVideo_id, String TEMPLATE_id,
                    String FloatIcon_id) {
        this.APP_Name = APP_Name;
        this.APP_ID_id = APP_ID_id;
        this.VSplash_id = VSplash_id;
        this.Banner_id = Banner_id;
        this.VInterstitial_id = VInterstitial_id;
        this.VFullInterstitial_id = VFullInterstitial_id;
        this.VRewardVideo_id = VRewardVideo_id;
        this.TEMPLATE_id = TEMPLATE_id;
        this.FloatIcon_id = FloatIcon_id;
    }

    public String getAPP_Name() {
        return APP_Name;
    }

    public void setAPP_Name(String APP_Name) {
        this.APP_Name = APP_Name;
    }

    public String getAPP_ID_id() {
        return APP_ID_id;
    }

    public void setAPP_ID_id(String APP_ID_id) {
        this.APP_ID_id = APP_ID_id;
    }

    public String getVSplash_id() {
        return VSplash_id;
    }

    public void setVSplash_id(String VSplash_id) {
        this.VSplash_id = VSplash_id;
    }

    public String getBanner_id() {
        return Banner_id;
    }

    /**
     * Assigns the static directly, which has the same effect as the this-qualified setters.
     */
    public void setBanner_id(String banner_id) {
        Banner_id = banner_id;
    }

    public String getVInterstitial_id() {
        return VInterstitial_id;
    }

    public void setVInterstitial_id(String VInterstitial_id) {
        this.VInterstitial_id = VInterstitial_id;
    }

    public String getVFullInterstitial_id() {
        return VFullInterstitial_id;
    }

    public void setVFullInterstitial_id(String VFullInterstitial_id) {
        this.VFullInterstitial_id = VFullInterstitial_id;
    }

    public String getVRewardVideo_id() {
        return VRewardVideo_id;
    }

    public void setVRewardVideo_id(String VRewardVideo_id) {
        this.VRewardVideo_id = VRewardVideo_id;
    }

    public String getTEMPLATE_id() {
        return TEMPLATE_id;
    }

    public void setTEMPLATE_id(String TEMPLATE_id) {
        this.TEMPLATE_id = TEMPLATE_id;
    }

    public String getFloatIcon_id() {
        return FloatIcon_id;
    }

    public void setFloatIcon_id(String floatIcon_id) {
        FloatIcon_id = floatIcon_id;
    }
}
