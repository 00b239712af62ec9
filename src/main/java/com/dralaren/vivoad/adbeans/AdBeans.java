/*
 * Holds the SDK initializer and one object per ad type, all in static fields created when the
 * class loads, so every AdBeans instance shares them. The getters return the shared objects. The
 * setters replace them for every caller, because assigning through this still writes the static
 * field. isSDKInitSuccess is a Boolean with no initial value, so its getters return null until a
 * setter runs.
 */
package com.dralaren.vivoad.adbeans;

import com.dralaren.vivoad.initAd.Banner_Ad;
import com.dralaren.vivoad.initAd.FloatIcon_Ad;
import com.dralaren.vivoad.initAd.InitAdSDK;
import com.dralaren.vivoad.initAd.Inters_Ad;
import com.dralaren.vivoad.initAd.RewardVideo_Ad;

public class AdBeans {

   /**
    * Created when the class loads, so this getter returns null only if a setter has stored null.
    */
   public static InitAdSDK initAdSDK = new InitAdSDK();

   public static Banner_Ad banner_ad = new Banner_Ad();

   public static Inters_Ad inters_ad = new Inters_Ad();

   public static RewardVideo_Ad rewardVideo_ad = new RewardVideo_Ad();

   public static FloatIcon_Ad floatIcon_ad = new FloatIcon_Ad();

   public InitAdSDK getInitAdSDK () {
      return initAdSDK;
   }

   public void setInitAdSDK(InitAdSDK initAdSDK) {
      this.initAdSDK = initAdSDK;
   }

   /**
    * Two getter/setter pairs read and write this one field, so either pair sees what the other
    * stored.
    */
   public static Boolean isSDKInitSuccess;

   public Boolean getIsSDKInitSuccess() {
      return isSDKInitSuccess;
   }

   public void setIsSDKInitSuccess(Boolean isSDKInitSuccess) {
      this.isSDKInitSuccess = isSDKInitSuccess;
   }

   public Boolean getSDKInitSuccess() {
      return isSDKInitSuccess;
   }

   public void setSDKInitSuccess(Boolean SDKInitSuccess) {
      isSDKInitSuccess = SDKInitSuccess;
   }

   public Banner_Ad getBanner_ad() {
      return banner_ad;
   }

   public void setBanner_ad(Banner_Ad banner_ad) {
      this.banner_ad = banner_ad;
   }

   public Inters_Ad getInters_ad() {
      return inters_ad;
   }

   public void setInters_ad(Inters_Ad inters_ad) {
      this.inters_ad = inters_ad;
   }

   public RewardVideo_Ad getRewardVideo_ad() {
      return rewardVideo_ad;
   }

   public void setRewardVideo_ad(RewardVideo_Ad rewardVideo_ad) {
      this.rewardVideo_ad = rewardVideo_ad;
   }

   public FloatIcon_Ad getFloatIcon_ad() {
      return floatIcon_ad;
   }

   public void setFloatIcon_ad(FloatIcon_Ad floatIcon_ad) {
      this.floatIcon_ad = floatIcon_ad;
   }
}
