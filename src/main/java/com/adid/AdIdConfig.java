package com.adid;

/**
 * Ad ids and switches passed in from the JS side by Custom_Fuc.init. Fields are static, so the
 * latest construction is what every reader sees; the three flags stay false until set.
 */
public class AdIdConfig {

    public static String APP_Name;
    public static boolean isDebug = false;
    public static String APP_ID_id;
    public static boolean isOpenSplash = false;
    public static String VSplash_id;
    public static String Banner_id;
    public static String VInterstitial_id;
    public static boolean isFullInters = false;
    public static String VFullInterstitial_id;
    public static String VRewardVideo_id;
    public static String TEMPLATE_id;
    public static String NoAdToast;

    /**
     * Each argument overwrites the static field of the same name, so a later construction replaces
     * all twelve values at once, nulls included.
     */
    public AdIdConfig(String APP_Name, boolean isDebug, String APP_ID_id,
                      boolean isOpenSplash, String VSplash_id, String Banner_id,
                      String VInterstitial_id, boolean isFullInters, String VFullInterstitial_id,
                      String VRewardVideo_id, String TEMPLATE_id, String NoAdToast) {
        // Writing through this reaches the static field; the instance itself holds no state.
        this.APP_Name = APP_Name;
        this.isDebug = isDebug;
        this.APP_ID_id = APP_ID_id;
        this.isOpenSplash = isOpenSplash;
        this.VSplash_id = VSplash_id;
        this.Banner_id = Banner_id;
        this.VInterstitial_id = VInterstitial_id;
        this.isFullInters = isFullInters;
        this.VFullInterstitial_id = VFullInterstitial_id;
        this.VRewardVideo_id = VRewardVideo_id;
        this.TEMPLATE_id = TEMPLATE_id;
        this.NoAdToast = NoAdToast;
    }
}
