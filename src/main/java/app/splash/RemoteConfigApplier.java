/*
 * Applies a remote ad and app-update configuration, delivered as a Firebase Realtime Database
 * snapshot, to the splash screen's settings. onDataChange reads each setting child as a string and
 * parses the numeric ones. Unless AdsType is empty or AppVersion is 0, it refills the static
 * ad-unit lists on SplashActivityTC, writes every setting to the preferences shared through
 * AdsInitializer, and copies them back into many aliased static fields. It then picks the AdsType
 * to keep from a stored "date" and day counter, rotating network types every DelayDay days when
 * AdsChangeClick is 0, and lets a non-"0" AdsTypeInterstitial override that choice. Because the
 * editor is shared, puts reach storage only at the next commit, and onRemoteConfigApplied runs
 * last, after every commit on the applied path.
 */
package app.splash;

import app.ads.AdsInitializer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.talrivio.giftcard.Activity.SplashActivityTC;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Implements ValueEventListener, so the database client calls onDataChange with a snapshot of the
 * config node, or onCancelled if the read is refused. The instance keeps only the activity whose
 * date fields, day counter and completion callback it uses. Nearly all other state it touches is
 * static, on SplashActivityTC and AdsInitializer.
 */
public class RemoteConfigApplier implements ValueEventListener {

    /**
     * Target of the date bookkeeping (savedDate, currentDate, nextAdsType) and of the final
     * onRemoteConfigApplied call. It is also passed to the static day-counter helpers on
     * SplashActivityTC.
     */
    private final SplashActivityTC activity;

    /**
     * Stores the activity only. No database work happens until the listener is attached elsewhere
     * and a snapshot arrives.
     */
    public RemoteConfigApplier(SplashActivityTC activity) {
        this.activity = activity;
    }

    /**
     * Cancellation is ignored. No settings are written, the ad lists keep their previous contents,
     * and onRemoteConfigApplied is not called from this path.
     */
    @Override
    public void onCancelled(DatabaseError configUpdate) {

    }

    /**
     * Runs in four phases: read and parse every child, reject the snapshot if AdsType is empty or
     * AppVersion is 0, persist everything and mirror it into static fields, then settle the
     * effective AdsType from the stored date and day counter. Each phase depends on the one
     * before. For example, the rotation logic reads SplashActivityTC.delayDay and the status
     * fields that the mirror phase has just filled from preferences.
     */
    @Override
    public void onDataChange(DataSnapshot remoteConfig) {
        // Every child is read as String. A child that is absent yields null, and that null flows
        // into the matching putString below, where the Android editor treats a null string value
        // as removing the key. The later getString call then falls back to its default.
        String appStatus = remoteConfig.child("AppStatus").getValue(String.class);
        String adsType = remoteConfig.child("AdsType").getValue(String.class);
        String appVersionText = remoteConfig.child("AppVersion").getValue(String.class);
        // Integer.parseInt throws NumberFormatException for null or non-numeric text. Every int
        // setting is parsed before the validity guard, so one bad numeric child ends the callback
        // before anything is cleared or saved.
        int appVersion = Integer.parseInt(appVersionText);
        // AppUpdateRedirectURL, AppUpdateVersionServer and AppUpdateAPKURL are only stored and
        // mirrored further down. Nothing in this method compares them with the installed version.
        String appUpdateRedirectUrl = remoteConfig.child("AppUpdateRedirectURL").getValue(String.class);
        String appUpdateVersionServerText = remoteConfig.child("AppUpdateVersionServer").getValue(String.class);
        int appUpdateVersionServer = Integer.parseInt(appUpdateVersionServerText);
        String appUpdateApkUrl = remoteConfig.child("AppUpdateAPKURL").getValue(String.class);
        String adsTypeInterstitial = remoteConfig.child("AdsTypeInterstitial").getValue(String.class);
        String fbAdsStatus = remoteConfig.child("FBAdsStatus").getValue(String.class);
        String fbOnFailedLoadAds = remoteConfig.child("FBOnFailedLoadAds").getValue(String.class);
        String fbAdsStatusHide = remoteConfig.child("FBAdsStatusHide").getValue(String.class);
        String fbInterstitialStatus = remoteConfig.child("FBInterstitialStatus").getValue(String.class);
        String fbBannerStatus = remoteConfig.child("FBBannerStatus").getValue(String.class);
        String fbNativeStatus = remoteConfig.child("FBNativeStatus").getValue(String.class);
        String fbNativeBannerStatus = remoteConfig.child("FBNativeBannerStatus").getValue(String.class);
        String fbVideoStatus = remoteConfig.child("FBVideoStatus").getValue(String.class);
        // Each network has the same pair of ints, a ShowClick and a DelayClick. Both are parsed
        // here and later stored under the same key names, so the read-backs below find them under
        // the child's own name.
        String fbAdsDelayClickText = remoteConfig.child("FBAdsDelayClick").getValue(String.class);
        int fbAdsDelayClick = Integer.parseInt(fbAdsDelayClickText);
        String fbAdsShowClickText = remoteConfig.child("FBAdsShowClick").getValue(String.class);
        int fbAdsShowClick = Integer.parseInt(fbAdsShowClickText);
        String admobAdsStatus = remoteConfig.child("AdmobAdsStatus").getValue(String.class);
        String admobOnFailedLoadAds = remoteConfig.child("AdmobOnFailedLoadAds").getValue(String.class);
        String admobAdsStatusHide = remoteConfig.child("AdmobAdsStatusHide").getValue(String.class);
        String admobInterstitialStatus = remoteConfig.child("AdmobInterstitialStatus").getValue(String.class);
        String admobBannerStatus = remoteConfig.child("AdmobBannerStatus").getValue(String.class);
        String admobNativeStatus = remoteConfig.child("AdmobNativeStatus").getValue(String.class);
        String admobVideoStatus = remoteConfig.child("AdmobVideoStatus").getValue(String.class);
        String admobAdsDelayClickText = remoteConfig.child("AdmobAdsDelayClick").getValue(String.class);
        int admobAdsDelayClick = Integer.parseInt(admobAdsDelayClickText);
        String admobAdsShowClickText = remoteConfig.child("AdmobAdsShowClick").getValue(String.class);
        int admobAdsShowClick = Integer.parseInt(admobAdsShowClickText);
        String adManagerAdsStatus = remoteConfig.child("AdManagerAdsStatus").getValue(String.class);
        String adManagerAdsStatusHide = remoteConfig.child("AdManagerAdsStatusHide").getValue(String.class);
        String adManagerOnFailedLoadAds = remoteConfig.child("AdManagerOnFailedLoadAds").getValue(String.class);
        String adManagerInterstitialStatus = remoteConfig.child("AdManagerInterstitialStatus").getValue(String.class);
        String adManagerBannerStatus = remoteConfig.child("AdManagerBannerStatus").getValue(String.class);
        String adManagerNativeStatus = remoteConfig.child("AdManagerNativeStatus").getValue(String.class);
        String adManagerVideoStatus = remoteConfig.child("AdManagerVideoStatus").getValue(String.class);
        String adManagerAdsDelayClickText = remoteConfig.child("AdManagerAdsDelayClick").getValue(String.class);
        int adManagerAdsDelayClick = Integer.parseInt(adManagerAdsDelayClickText);
        String adManagerAdsShowClickText = remoteConfig.child("AdManagerAdsShowClick").getValue(String.class);
        int adManagerAdsShowClick = Integer.parseInt(adManagerAdsShowClickText);
        // The AdColony app id is read from "AdColonyAppID" but stored under the preference key
        // "AdColonyAdsAppID". Any code reading the preference must use the latter name.
        String adColonyAppId = remoteConfig.child("AdColonyAppID").getValue(String.class);
        String adColonyAdsStatus = remoteConfig.child("AdColonyAdsStatus").getValue(String.class);
        String adColonyAdsStatusHide = remoteConfig.child("AdColonyAdsStatusHide").getValue(String.class);
        String adColonyOnFailedLoadAds = remoteConfig.child("AdColonyOnFailedLoadAds").getValue(String.class);
        String adColonyInterstitialStatus = remoteConfig.child("AdColonyInterstitialStatus").getValue(String.class);
        String adColonyBannerStatus = remoteConfig.child("AdColonyBannerStatus").getValue(String.class);
        String adColonyMrecStatus = remoteConfig.child("AdColonyMrecStatus").getValue(String.class);
        String adColonyVideoStatus = remoteConfig.child("AdColonyVideoStatus").getValue(String.class);
        String adColonyAdsDelayClickText = remoteConfig.child("AdColonyAdsDelayClick").getValue(String.class);
        int adColonyAdsDelayClick = Integer.parseInt(adColonyAdsDelayClickText);
        String adColonyAdsShowClickText = remoteConfig.child("AdColonyAdsShowClick").getValue(String.class);
        int adColonyAdsShowClick = Integer.parseInt(adColonyAdsShowClickText);
        String startAppAdsStatus = remoteConfig.child("StartAppAdsStatus").getValue(String.class);
        String startAppAdsStatusHide = remoteConfig.child("StartAppAdsStatusHide").getValue(String.class);
        String startAppOnFailedLoadAds = remoteConfig.child("StartAppOnFailedLoadAds").getValue(String.class);
        String startAppInterstitialStatus = remoteConfig.child("StartAppInterstitialStatus").getValue(String.class);
        String startAppBannerStatus = remoteConfig.child("StartAppBannerStatus").getValue(String.class);
        String startAppMrecStatus = remoteConfig.child("StartAppMrecStatus").getValue(String.class);
        String startAppCoverStatus = remoteConfig.child("StartAppCoverStatus").getValue(String.class);
        String startAppVideoStatus = remoteConfig.child("StartAppVideoStatus").getValue(String.class);
        String startAppAdsDelayClickText = remoteConfig.child("StartAppAdsDelayClick").getValue(String.class);
        int startAppAdsDelayClick = Integer.parseInt(startAppAdsDelayClickText);
        String startAppAdsShowClickText = remoteConfig.child("StartAppAdsShowClick").getValue(String.class);
        int startAppAdsShowClick = Integer.parseInt(startAppAdsShowClickText);
        String qurekaAdsStatus = remoteConfig.child("QurekaAdsStatus").getValue(String.class);
        String qurekaAdsStatusHide = remoteConfig.child("QurekaAdsStatusHide").getValue(String.class);
        String qurekaInterstitialStatus = remoteConfig.child("QurekaInterstitialStatus").getValue(String.class);
        String qurekaBannerStatus = remoteConfig.child("QurekaBannerStatus").getValue(String.class);
        String qurekaNativeStatus = remoteConfig.child("QurekaNativeStatus").getValue(String.class);
        String qurekaVideoStatus = remoteConfig.child("QurekaVideoStatus").getValue(String.class);
        // QurekaInterstitialCloseStatus is stored under "QurekaInstCloseStatus", following the
        // same shortening of Interstitial to Inst used for every network's interstitial status
        // key.
        String qurekaInterstitialCloseStatus = remoteConfig.child("QurekaInterstitialCloseStatus").getValue(String.class);
        String qurekaAdsDelayClickText = remoteConfig.child("QurekaAdsDelayClick").getValue(String.class);
        int qurekaAdsDelayClick = Integer.parseInt(qurekaAdsDelayClickText);
        String qurekaAdsShowClickText = remoteConfig.child("QurekaAdsShowClick").getValue(String.class);
        int qurekaAdsShowClick = Integer.parseInt(qurekaAdsShowClickText);
        // These four global ints drive the rotation logic at the end: DelayDay is the day period,
        // AdsChangeClick == 0 enables date-based rotation, and the other two are stored and
        // mirrored only.
        String delayDayText = remoteConfig.child("DelayDay").getValue(String.class);
        int delayDay = Integer.parseInt(delayDayText);
        String delayClickText = remoteConfig.child("DelayClick").getValue(String.class);
        int delayClick = Integer.parseInt(delayClickText);
        String adsChangeClickText = remoteConfig.child("AdsChangeClick").getValue(String.class);
        int adsChangeClick = Integer.parseInt(adsChangeClickText);
        String loadAdsDelayClickNotMatchText = remoteConfig.child("LoadAdsDelayClickNotMatch").getValue(String.class);
        int loadAdsDelayClickNotMatch = Integer.parseInt(loadAdsDelayClickNotMatchText);
        // Formats the date with day granularity and no time part. Parsing two strings in this
        // format gives midnight instants, so after() below is true only when the calendar day has
        // moved forward.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Today's date in dd-MM-yyyy form. It is written as the new "date" on every path that
        // updates the stored date.
        String format = simpleDateFormat.format(new Date());
        // "Date" is the sentinel default, meaning no day has been recorded yet. matches("Date")
        // against it, further down, is how a first run is detected.
        String storedDate = AdsInitializer.preferences.getString("date", "Date");
        // Rejects the snapshot as a whole. Returning here means nothing is cleared, stored or
        // mirrored, and onRemoteConfigApplied is never called for this delivery.
        if (adsType.isEmpty() || appVersion == 0) {
            return;
        }
        // Each ad-unit list is cleared before it is refilled, so repeated deliveries replace the
        // previous contents instead of appending to them. Children are added in the order the
        // snapshot iterates them, and a missing node simply leaves the list empty.
        SplashActivityTC.fbInterstitialAds.clear();
        Iterable<DataSnapshot> fbInterstitialChildren = remoteConfig.child("FBInterstitialAds").getChildren();
        Iterator<DataSnapshot> it = fbInterstitialChildren.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue = it.next();
            String value = remoteConfigValue.getValue(String.class);
            SplashActivityTC.fbInterstitialAds.add(value);
        }
        // Same clear-and-refill pattern, for the FBNativeBannerAds children.
        SplashActivityTC.fbNativeBannerAds.clear();
        Iterable<DataSnapshot> fbNativeBannerChildren = remoteConfig.child("FBNativeBannerAds").getChildren();
        Iterator<DataSnapshot> it2 = fbNativeBannerChildren.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue2 = it2.next();
            String value = remoteConfigValue2.getValue(String.class);
            SplashActivityTC.fbNativeBannerAds.add(value);
        }
        // Refills fbNativeAds from the FBNativeAds children, in snapshot order.
        SplashActivityTC.fbNativeAds.clear();
        Iterable<DataSnapshot> fbNativeChildren = remoteConfig.child("FBNativeAds").getChildren();
        Iterator<DataSnapshot> it3 = fbNativeChildren.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue3 = it3.next();
            String value = remoteConfigValue3.getValue(String.class);
            SplashActivityTC.fbNativeAds.add(value);
        }
        // Refills the three Admob lists (interstitial, banner, native) from their matching child
        // nodes, in the same way.
        SplashActivityTC.admobInterstitialAds.clear();
        Iterable<DataSnapshot> admobInterstitialChildren = remoteConfig.child("AdmobInterstitialAds").getChildren();
        Iterator<DataSnapshot> it4 = admobInterstitialChildren.iterator();
        while (true) {
            if (!it4.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue4 = it4.next();
            String value = remoteConfigValue4.getValue(String.class);
            SplashActivityTC.admobInterstitialAds.add(value);
        }
        SplashActivityTC.admobBannerAds.clear();
        Iterable<DataSnapshot> admobBannerChildren = remoteConfig.child("AdmobBannerAds").getChildren();
        Iterator<DataSnapshot> it5 = admobBannerChildren.iterator();
        while (true) {
            if (!it5.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue5 = it5.next();
            String value = remoteConfigValue5.getValue(String.class);
            SplashActivityTC.admobBannerAds.add(value);
        }
        SplashActivityTC.admobNativeAds.clear();
        Iterable<DataSnapshot> admobNativeChildren = remoteConfig.child("AdmobNativeAds").getChildren();
        Iterator<DataSnapshot> it6 = admobNativeChildren.iterator();
        while (true) {
            if (!it6.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue6 = it6.next();
            String value = remoteConfigValue6.getValue(String.class);
            SplashActivityTC.admobNativeAds.add(value);
        }
        // Refills the AdManager lists. These are the three network-specific lists that mirror the
        // Admob ones.
        SplashActivityTC.adManagerInterstitialAds.clear();
        Iterable<DataSnapshot> adManagerInterstitialChildren = remoteConfig.child("AdManagerInterstitialAds").getChildren();
        Iterator<DataSnapshot> it7 = adManagerInterstitialChildren.iterator();
        while (true) {
            if (!it7.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue7 = it7.next();
            String value = remoteConfigValue7.getValue(String.class);
            SplashActivityTC.adManagerInterstitialAds.add(value);
        }
        SplashActivityTC.adManagerBannerAds.clear();
        Iterable<DataSnapshot> adManagerBannerChildren = remoteConfig.child("AdManagerBannerAds").getChildren();
        Iterator<DataSnapshot> it8 = adManagerBannerChildren.iterator();
        while (true) {
            if (!it8.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue8 = it8.next();
            String value = remoteConfigValue8.getValue(String.class);
            SplashActivityTC.adManagerBannerAds.add(value);
        }
        SplashActivityTC.adManagerNativeAds.clear();
        Iterable<DataSnapshot> adManagerNativeChildren = remoteConfig.child("AdManagerNativeAds").getChildren();
        Iterator<DataSnapshot> it9 = adManagerNativeChildren.iterator();
        while (true) {
            if (!it9.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue9 = it9.next();
            String value = remoteConfigValue9.getValue(String.class);
            SplashActivityTC.adManagerNativeAds.add(value);
        }
        // AdColony gets interstitial, banner and Mrec lists. It has no native list, which matches
        // adColonyNativeStatus being copied from the Mrec status further down.
        SplashActivityTC.adColonyInterstitialAds.clear();
        Iterable<DataSnapshot> adColonyInterstitialChildren = remoteConfig.child("AdColonyInterstitialAds").getChildren();
        Iterator<DataSnapshot> it10 = adColonyInterstitialChildren.iterator();
        while (true) {
            if (!it10.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue10 = it10.next();
            String value = remoteConfigValue10.getValue(String.class);
            SplashActivityTC.adColonyInterstitialAds.add(value);
        }
        SplashActivityTC.adColonyBannerAds.clear();
        Iterable<DataSnapshot> adColonyBannerChildren = remoteConfig.child("AdColonyBannerAds").getChildren();
        Iterator<DataSnapshot> it11 = adColonyBannerChildren.iterator();
        while (true) {
            if (!it11.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue11 = it11.next();
            String value = remoteConfigValue11.getValue(String.class);
            SplashActivityTC.adColonyBannerAds.add(value);
        }
        SplashActivityTC.adColonyMrecAds.clear();
        Iterable<DataSnapshot> adColonyMrecChildren = remoteConfig.child("AdColonyMrecAds").getChildren();
        Iterator<DataSnapshot> it12 = adColonyMrecChildren.iterator();
        while (true) {
            if (!it12.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue12 = it12.next();
            String value = remoteConfigValue12.getValue(String.class);
            SplashActivityTC.adColonyMrecAds.add(value);
        }
        // Qureka has a single list of links instead of ad units, filled the same way.
        SplashActivityTC.qurekaLinks.clear();
        Iterable<DataSnapshot> qurekaLinkChildren = remoteConfig.child("QurekaLinks").getChildren();
        Iterator<DataSnapshot> it13 = qurekaLinkChildren.iterator();
        while (true) {
            if (!it13.hasNext()) {
                break;
            }
            DataSnapshot remoteConfigValue13 = it13.next();
            String value = remoteConfigValue13.getValue(String.class);
            SplashActivityTC.qurekaLinks.add(value);
        }
        // This put is not committed here. It is flushed by the commit after the bulk writes, so
        // the read-back of AdsType at the end of that phase already sees it. It fires only when
        // the remote AdsType is exactly "0", a day is already recorded and AdsChangeClick is 0.
        if (adsType.matches("0") && !storedDate.matches("Date") && adsChangeClick == 0) {
            AdsInitializer.editor.putString("AdsType", adsType);
        }
        // Bulk write of every parsed setting. Interstitial statuses are stored under
        // "...InstStatus" keys, not the remote "...InterstitialStatus" names, and the read-backs
        // below use the same shortened keys. Renaming a key here without renaming its read-back
        // would silently fall back to the default.
        AdsInitializer.editor.putInt("FBAdsShowClick", fbAdsShowClick);
        AdsInitializer.editor.putInt("FBAdsDelayClick", fbAdsDelayClick);
        AdsInitializer.editor.putString("FBAdsStatus", fbAdsStatus);
        AdsInitializer.editor.putString("FBAdsStatusHide", fbAdsStatusHide);
        AdsInitializer.editor.putString("FBOnFailedLoadAds", fbOnFailedLoadAds);
        AdsInitializer.editor.putString("FBInstStatus", fbInterstitialStatus);
        AdsInitializer.editor.putString("FBBannerStatus", fbBannerStatus);
        AdsInitializer.editor.putString("FBNativeStatus", fbNativeStatus);
        AdsInitializer.editor.putString("FBNativeBannerStatus", fbNativeBannerStatus);
        AdsInitializer.editor.putString("FBVideoStatus", fbVideoStatus);
        AdsInitializer.editor.putInt("AdmobAdsShowClick", admobAdsShowClick);
        AdsInitializer.editor.putInt("AdmobAdsDelayClick", admobAdsDelayClick);
        AdsInitializer.editor.putString("AdmobAdsStatus", admobAdsStatus);
        AdsInitializer.editor.putString("AdmobAdsStatusHide", admobAdsStatusHide);
        AdsInitializer.editor.putString("AdmobOnFailedLoadAds", admobOnFailedLoadAds);
        AdsInitializer.editor.putString("AdmobInstStatus", admobInterstitialStatus);
        AdsInitializer.editor.putString("AdmobBannerStatus", admobBannerStatus);
        AdsInitializer.editor.putString("AdmobNativeStatus", admobNativeStatus);
        AdsInitializer.editor.putString("AdmobVideoStatus", admobVideoStatus);
        AdsInitializer.editor.putInt("AdManagerAdsShowClick", adManagerAdsShowClick);
        AdsInitializer.editor.putInt("AdManagerAdsDelayClick", adManagerAdsDelayClick);
        AdsInitializer.editor.putString("AdManagerAdsStatus", adManagerAdsStatus);
        AdsInitializer.editor.putString("AdManagerAdsStatusHide", adManagerAdsStatusHide);
        AdsInitializer.editor.putString("AdManagerOnFailedLoadAds", adManagerOnFailedLoadAds);
        AdsInitializer.editor.putString("AdManagerInstStatus", adManagerInterstitialStatus);
        AdsInitializer.editor.putString("AdManagerBannerStatus", adManagerBannerStatus);
        AdsInitializer.editor.putString("AdManagerNativeStatus", adManagerNativeStatus);
        AdsInitializer.editor.putString("AdManagerVideoStatus", adManagerVideoStatus);
        // Stored under "AdColonyAdsAppID", which is the key read back into
        // SplashActivityTC.adColonyAppId.
        AdsInitializer.editor.putString("AdColonyAdsAppID", adColonyAppId);
        AdsInitializer.editor.putInt("AdColonyAdsShowClick", adColonyAdsShowClick);
        AdsInitializer.editor.putInt("AdColonyAdsDelayClick", adColonyAdsDelayClick);
        AdsInitializer.editor.putString("AdColonyAdsStatus", adColonyAdsStatus);
        AdsInitializer.editor.putString("AdColonyAdsStatusHide", adColonyAdsStatusHide);
        AdsInitializer.editor.putString("AdColonyOnFailedLoadAds", adColonyOnFailedLoadAds);
        AdsInitializer.editor.putString("AdColonyInstStatus", adColonyInterstitialStatus);
        AdsInitializer.editor.putString("AdColonyBannerStatus", adColonyBannerStatus);
        AdsInitializer.editor.putString("AdColonyMrecStatus", adColonyMrecStatus);
        AdsInitializer.editor.putString("AdColonyVideoStatus", adColonyVideoStatus);
        AdsInitializer.editor.putInt("StartAppAdsShowClick", startAppAdsShowClick);
        AdsInitializer.editor.putInt("StartAppAdsDelayClick", startAppAdsDelayClick);
        AdsInitializer.editor.putString("StartAppAdsStatus", startAppAdsStatus);
        AdsInitializer.editor.putString("StartAppAdsStatusHide", startAppAdsStatusHide);
        AdsInitializer.editor.putString("StartAppOnFailedLoadAds", startAppOnFailedLoadAds);
        AdsInitializer.editor.putString("StartAppInstStatus", startAppInterstitialStatus);
        AdsInitializer.editor.putString("StartAppBannerStatus", startAppBannerStatus);
        AdsInitializer.editor.putString("StartAppMrecStatus", startAppMrecStatus);
        AdsInitializer.editor.putString("StartAppCoverStatus", startAppCoverStatus);
        AdsInitializer.editor.putString("StartAppVideoStatus", startAppVideoStatus);
        AdsInitializer.editor.putInt("QurekaAdsShowClick", qurekaAdsShowClick);
        AdsInitializer.editor.putInt("QurekaAdsDelayClick", qurekaAdsDelayClick);
        AdsInitializer.editor.putString("QurekaAdsStatus", qurekaAdsStatus);
        AdsInitializer.editor.putString("QurekaAdsStatusHide", qurekaAdsStatusHide);
        // The close-status key sits before the interstitial status, but order inside one
        // uncommitted batch has no effect on the result.
        AdsInitializer.editor.putString("QurekaInstCloseStatus", qurekaInterstitialCloseStatus);
        AdsInitializer.editor.putString("QurekaInstStatus", qurekaInterstitialStatus);
        AdsInitializer.editor.putString("QurekaBannerStatus", qurekaBannerStatus);
        AdsInitializer.editor.putString("QurekaNativeStatus", qurekaNativeStatus);
        AdsInitializer.editor.putString("QurekaVideoStatus", qurekaVideoStatus);
        // Global rotation settings. AdsChangeClick and DelayDay are the ones the date logic
        // depends on once they are read back.
        AdsInitializer.editor.putInt("AdsChangeClick", adsChangeClick);
        AdsInitializer.editor.putInt("LoadAdsDelayClickNotMatch", loadAdsDelayClickNotMatch);
        AdsInitializer.editor.putInt("DelayDay", delayDay);
        AdsInitializer.editor.putInt("DelayClick", delayClick);
        AdsInitializer.editor.putString("AdsTypeInterstitial", adsTypeInterstitial);
        // AppStatus is later read back and handed to SplashActivityTC.applyAppStatus together with
        // the activity.
        AdsInitializer.editor.putString("AppStatus", appStatus);
        AdsInitializer.editor.putInt("AppVersion", appVersion);
        AdsInitializer.editor.putString("AppUpdateRedirectURL", appUpdateRedirectUrl);
        AdsInitializer.editor.putInt("AppUpdateVersionServer", appUpdateVersionServer);
        AdsInitializer.editor.putString("AppUpdateAPKURL", appUpdateApkUrl);
        // Single synchronous commit for the whole batch, including the conditional AdsType put
        // above. It must come before the read-backs so that every getInt and getString below
        // returns the new values.
        AdsInitializer.editor.commit();
        // From here each setting is read back from preferences rather than taken from the local
        // variable, and each is then fanned out to alias fields. A chained assignment evaluates
        // right to left, so every name in a chain ends up holding the same value. The getInt
        // defaults apply only when a key is not stored at all.
        SplashActivityTC.fbAdsShowClick = AdsInitializer.preferences.getInt("FBAdsShowClick", 0);
        SplashActivityTC.facebookSequenceCount = SplashActivityTC.facebookCount = SplashActivityTC.facebookAdCount =
                SplashActivityTC.APPLY_AD_BY_FB_RESPONSE = SplashActivityTC.fbSequenceLength = SplashActivityTC.fbAdsShowClick;
        SplashActivityTC.fbAdsDelayClick = AdsInitializer.preferences.getInt("FBAdsDelayClick", 2);
        // DelayClick fallbacks differ by network (2 here, 5 for Admob, 3 for AdManager, 7 for
        // AdColony, 11 for StartApp, 5 for Qureka). Each is used only when that key is absent.
        SplashActivityTC.facebookInterval = SplashActivityTC.facebookFrequency = SplashActivityTC.APPLY_AD_BY_FB =
                SplashActivityTC.facebookAdRatio = SplashActivityTC.fbInterval = SplashActivityTC.facebookAdInterval =
                SplashActivityTC.fbAdsDelayClick;
        // A status string is compared with matches("0") in the rotation code. Because matches uses
        // a regular expression anchored to the whole string, only the exact text "0" counts as off
        // for that network.
        SplashActivityTC.fbAdsStatus = AdsInitializer.preferences.getString("FBAdsStatus", "0");
        SplashActivityTC.facebookStatus = SplashActivityTC.facebookAdsStatus = SplashActivityTC.IS_FB_ACTIVE =
                SplashActivityTC.fbStatus = SplashActivityTC.facebookAdStatus = SplashActivityTC.fbBannerEnabled =
                SplashActivityTC.fbAdsStatus;
        // The StatusHide value is what the rotation code assigns as the next AdsType when this
        // network's status is not "0". The default "3" applies if the remote child was absent,
        // since its null put removed the key.
        SplashActivityTC.fbAdsStatusHide = AdsInitializer.preferences.getString("FBAdsStatusHide", "3");
        SplashActivityTC.facebookFallback = SplashActivityTC.facebookFallbackType = SplashActivityTC.facebookNextAdType =
                SplashActivityTC.facebookNextAd = SplashActivityTC.FB_NEXT_AD = SplashActivityTC.facebookAltProvider = SplashActivityTC.facebookAlternate =
                SplashActivityTC.fbFallbackNetwork = SplashActivityTC.facebookFallbackNetwork =
                SplashActivityTC.facebookAlternateNetwork = SplashActivityTC.fbBannerType = SplashActivityTC.fbAdsStatusHide;
        // OnFailedLoadAds defaults also differ per network ("2", "3", "4", "5", "1"). They apply
        // only when the stored key is absent.
        SplashActivityTC.fbOnFailedLoadAds = AdsInitializer.preferences.getString("FBOnFailedLoadAds", "2");
        SplashActivityTC.facebookFailedAdType = SplashActivityTC.facebookFailFallback = SplashActivityTC.facebookFailoverProvider =
                SplashActivityTC.FB_FAIL_NEXT_AD = SplashActivityTC.facebookErrorFallback = SplashActivityTC.facebookErrorFallbackType =
                SplashActivityTC.facebookFailAd = SplashActivityTC.facebookFailFallbackType = SplashActivityTC.facebookFailover =
                SplashActivityTC.facebookRetry = SplashActivityTC.facebookRetryType = SplashActivityTC.fbFailoverNetwork = SplashActivityTC.fbOnFailedLoadAds;
        SplashActivityTC.fbInstStatus = AdsInitializer.preferences.getString("FBInstStatus", "0");
        SplashActivityTC.facebookInterstitialStatus = SplashActivityTC.FB_MEDIATOR_ID =
                SplashActivityTC.facebookFullScreenStatus = SplashActivityTC.fbInterstitialStatus = SplashActivityTC.fbInstStatus;
        // fbBannerStatus has no alias chain. The aliases named after banners are fed from
        // FBNativeBannerStatus two lines down.
        SplashActivityTC.fbBannerStatus = AdsInitializer.preferences.getString("FBBannerStatus", "0");
        SplashActivityTC.fbNativeStatus = AdsInitializer.preferences.getString("FBNativeStatus", "0");
        SplashActivityTC.facebookNativeStatus = SplashActivityTC.fbNativeStatus;
        SplashActivityTC.fbNativeBannerStatus = AdsInitializer.preferences.getString("FBNativeBannerStatus", "0");
        SplashActivityTC.facebookBannerStatus = SplashActivityTC.facebookNativeBannerStatus =
                SplashActivityTC.BANNER_FB_KEY = SplashActivityTC.fbNativeFlag = SplashActivityTC.fbNativeBannerStatus;
        SplashActivityTC.fbVideoStatus = AdsInitializer.preferences.getString("FBVideoStatus", "0");
        SplashActivityTC.admobAdsShowClick = AdsInitializer.preferences.getInt("AdmobAdsShowClick", 0);
        SplashActivityTC.admobSequenceCount = SplashActivityTC.adMobCount = SplashActivityTC.APPLY_AD_BY_AM_RESPONSE = SplashActivityTC.adMobAdCount =
                SplashActivityTC.admobAdCount = SplashActivityTC.admobCount = SplashActivityTC.admobSequenceLength = SplashActivityTC.admobAdsShowClick;
        SplashActivityTC.admobAdsDelayClick = AdsInitializer.preferences.getInt("AdmobAdsDelayClick", 5);
        SplashActivityTC.admobInterval = SplashActivityTC.adMobInterval = SplashActivityTC.admobFrequency =
                SplashActivityTC.APPLY_AD_BY_AM = SplashActivityTC.admobAdRatio = SplashActivityTC.adMobAdInterval =
                SplashActivityTC.admobAdsDelayClick;
        // Admob's status and its aliases. The rotation code reads admobAdsStatus, then
        // admobAdsStatusHide, when the current type is "2".
        SplashActivityTC.admobAdsStatus = AdsInitializer.preferences.getString("AdmobAdsStatus", "0");
        SplashActivityTC.admobStatus = SplashActivityTC.adMobStatus = SplashActivityTC.IS_AM_ACTIVE = SplashActivityTC.adMobAdsStatus = SplashActivityTC.admobAdStatus = SplashActivityTC.admobBannerEnabled = SplashActivityTC.admobAdsStatus;
        SplashActivityTC.admobAdsStatusHide = AdsInitializer.preferences.getString("AdmobAdsStatusHide", "3");
        SplashActivityTC.admobFallback = SplashActivityTC.admobFallbackType = SplashActivityTC.adMobNextAdType =
                SplashActivityTC.admobFallbackNetwork = SplashActivityTC.AM_NEXT_AD = SplashActivityTC.adMobAlternate =
                SplashActivityTC.adMobNextAd = SplashActivityTC.admobAltProvider = SplashActivityTC.admobAlternateNetwork = SplashActivityTC.admobBannerType =
                SplashActivityTC.admobNextAd = SplashActivityTC.admobAdsStatusHide;
        SplashActivityTC.admobOnFailedLoadAds = AdsInitializer.preferences.getString("AdmobOnFailedLoadAds", "3");
        SplashActivityTC.adMobFallbackSetting = SplashActivityTC.adMobFailedAdType = SplashActivityTC.adMobSetting = SplashActivityTC.admobAdId =
                SplashActivityTC.admobFailFallback = SplashActivityTC.AM_FAIL_NEXT_AD = SplashActivityTC.adMobFailAd =
                SplashActivityTC.adMobFailover = SplashActivityTC.adMobFallbackType = SplashActivityTC.admobErrorFallback =
                SplashActivityTC.admobErrorFallbackType = SplashActivityTC.admobFailFallbackType = SplashActivityTC.admobFailoverNetwork =
                SplashActivityTC.admobFailoverProvider = SplashActivityTC.admobRetry = SplashActivityTC.admobRetryType = SplashActivityTC.admobOnFailedLoadAds;
        SplashActivityTC.admobInstStatus = AdsInitializer.preferences.getString("AdmobInstStatus", "0");
        SplashActivityTC.admobInterstitialStatus = SplashActivityTC.adMobInterstitialStatus =
                SplashActivityTC.AM_MEDIATOR_ID = SplashActivityTC.admobFullScreenStatus = SplashActivityTC.admobInstStatus;
        SplashActivityTC.admobBannerStatus = AdsInitializer.preferences.getString("AdmobBannerStatus", "0");
        SplashActivityTC.adMobBannerStatus = SplashActivityTC.BANNER_GOOGLE_KEY = SplashActivityTC.admobFlag =
                SplashActivityTC.admobBannerStatus;
        SplashActivityTC.admobNativeStatus = AdsInitializer.preferences.getString("AdmobNativeStatus", "0");
        SplashActivityTC.admobVideoStatus = AdsInitializer.preferences.getString("AdmobVideoStatus", "0");
        SplashActivityTC.adManagerAdsShowClick = AdsInitializer.preferences.getInt("AdManagerAdsShowClick", 0);
        SplashActivityTC.adManagerSequenceCount = SplashActivityTC.adManagerCount = SplashActivityTC.adManagerAdCount =
                SplashActivityTC.APPLY_AD_BY_AD_MANAGER_RESPONSE = SplashActivityTC.adManagerSequenceLength = SplashActivityTC.adManagerAdsShowClick;
        SplashActivityTC.adManagerAdsDelayClick = AdsInitializer.preferences.getInt("AdManagerAdsDelayClick", 3);
        SplashActivityTC.adManagerInterval = SplashActivityTC.adManagerFrequency =
                SplashActivityTC.APPLY_AD_BY_AD_MANAGER = SplashActivityTC.adManagerAdRatio = SplashActivityTC.adManagerAdInterval =
                SplashActivityTC.adManagerAdsDelayClick;
        // AdManager statuses are read when the current type is "3". Its StatusHide default is "4",
        // so an absent remote value and an enabled status would rotate to "4".
        SplashActivityTC.adManagerAdsStatus = AdsInitializer.preferences.getString("AdManagerAdsStatus", "0");
        SplashActivityTC.adManagerStatus = SplashActivityTC.IS_AD_MANAGER_ACTIVE = SplashActivityTC.adManagerAdStatus = SplashActivityTC.adManagerBannerEnabled = SplashActivityTC.adManagerAdsStatus;
        SplashActivityTC.adManagerAdsStatusHide = AdsInitializer.preferences.getString("AdManagerAdsStatusHide", "4");
        SplashActivityTC.adManagerFallback = SplashActivityTC.adManagerFallbackType =
                SplashActivityTC.adManagerNextAdType = SplashActivityTC.adManagerFallbackNetwork = SplashActivityTC.adManagerNextAd =
                SplashActivityTC.AD_MANAGER_NEXT_AD = SplashActivityTC.adManagerAltProvider = SplashActivityTC.adManagerAlternate = SplashActivityTC.adManagerAlternateNetwork = SplashActivityTC.adManagerBannerType = SplashActivityTC.adManagerAdsStatusHide;
        SplashActivityTC.adManagerOnFailedLoadAds = AdsInitializer.preferences.getString("AdManagerOnFailedLoadAds", "4");
        SplashActivityTC.adManagerFallbackSetting = SplashActivityTC.adManagerFailedAdType = SplashActivityTC.adManagerSetting =
                SplashActivityTC.adManagerAdId = SplashActivityTC.adManagerFailFallback = SplashActivityTC.AD_MANAGER_FAIL_NEXT_AD =
                SplashActivityTC.adManagerErrorFallback = SplashActivityTC.adManagerErrorFallbackType = SplashActivityTC.adManagerFailAd =
                SplashActivityTC.adManagerFailFallbackType = SplashActivityTC.adManagerFailover = SplashActivityTC.adManagerFailoverNetwork =
                SplashActivityTC.adManagerFailoverProvider = SplashActivityTC.adManagerRetry = SplashActivityTC.adManagerRetryType = SplashActivityTC.adManagerOnFailedLoadAds;
        SplashActivityTC.adManagerInstStatus = AdsInitializer.preferences.getString("AdManagerInstStatus", "0");
        SplashActivityTC.adManagerInterstitialStatus = SplashActivityTC.AD_MANAGER_MEDIATOR_ID =
                SplashActivityTC.adManagerFullScreenStatus = SplashActivityTC.adManagerInstStatus;
        SplashActivityTC.adManagerBannerStatus = AdsInitializer.preferences.getString("AdManagerBannerStatus", "0");
        SplashActivityTC.BANNER_ADMANAGER_KEY = SplashActivityTC.adManagerFlag = SplashActivityTC.adManagerBannerStatus;
        SplashActivityTC.adManagerNativeStatus = AdsInitializer.preferences.getString("AdManagerNativeStatus", "0");
        SplashActivityTC.adManagerVideoStatus = AdsInitializer.preferences.getString("AdManagerVideoStatus", "0");
        // The default "0" is used when the AdColonyAppID child was missing and its null put
        // removed the key.
        SplashActivityTC.adColonyAppId = AdsInitializer.preferences.getString("AdColonyAdsAppID", "0");
        SplashActivityTC.adColonyAdsShowClick = AdsInitializer.preferences.getInt("AdColonyAdsShowClick", 0);
        SplashActivityTC.adColonySequenceCount = SplashActivityTC.adColonyCount = SplashActivityTC.adColonyAdCount =
                SplashActivityTC.APPLY_AD_BY_AL_RESPONSE = SplashActivityTC.adColonySequenceLength =
                SplashActivityTC.adColonyAdsShowClick;
        SplashActivityTC.adColonyAdsDelayClick = AdsInitializer.preferences.getInt("AdColonyAdsDelayClick", 7);
        SplashActivityTC.adColonyInterval = SplashActivityTC.adColonyFrequency = SplashActivityTC.APPLY_AD_BY_AL =
                SplashActivityTC.adColonyAdRatio = SplashActivityTC.adColonyAdInterval = SplashActivityTC.adColonyAdsDelayClick;
        // AdColony is the network consulted for type "4" in the rotation chain. Its status and
        // StatusHide are read here.
        SplashActivityTC.adColonyAdsStatus = AdsInitializer.preferences.getString("AdColonyAdsStatus", "0");
        SplashActivityTC.adColonyStatus = SplashActivityTC.IS_AL_ACTIVE =
                SplashActivityTC.adColonyAdStatus = SplashActivityTC.adColonyBannerEnabled = SplashActivityTC.adColonyAdsStatus;
        SplashActivityTC.adColonyAdsStatusHide = AdsInitializer.preferences.getString("AdColonyAdsStatusHide", "5");
        SplashActivityTC.adColonyFallback = SplashActivityTC.adColonyFallbackType = SplashActivityTC.adColonyNextAdType =
                SplashActivityTC.adColonyFallbackNetwork = SplashActivityTC.adColonyNextAd = SplashActivityTC.AL_NEXT_AD = SplashActivityTC.adColonyAltProvider = SplashActivityTC.adColonyAlternate = SplashActivityTC.adColonyAlternateNetwork =
                SplashActivityTC.adColonyBannerType = SplashActivityTC.adColonyAdsStatusHide;
        SplashActivityTC.adColonyOnFailedLoadAds = AdsInitializer.preferences.getString("AdColonyOnFailedLoadAds", "5");
        SplashActivityTC.adColonyFailedAdType = SplashActivityTC.adColonyFailFallback = SplashActivityTC.adColonyRetryType =
                SplashActivityTC.AL_FAIL_NEXT_AD = SplashActivityTC.adColonyErrorFallback = SplashActivityTC.adColonyErrorFallbackType =
                SplashActivityTC.adColonyFailAd = SplashActivityTC.adColonyFailFallbackType = SplashActivityTC.adColonyFailover =
                SplashActivityTC.adColonyFailoverNetwork = SplashActivityTC.adColonyFailoverProvider = SplashActivityTC.adColonyRetry =
                SplashActivityTC.adColonyOnFailedLoadAds;
        SplashActivityTC.adColonyInstStatus = AdsInitializer.preferences.getString("AdColonyInstStatus", "0");
        SplashActivityTC.adColonyInterstitialStatus = SplashActivityTC.AL_MEDIATOR_ID = SplashActivityTC.adColonyFullScreenStatus = SplashActivityTC.adColonyInstStatus;
        SplashActivityTC.adColonyBannerStatus = AdsInitializer.preferences.getString("AdColonyBannerStatus", "0");
        SplashActivityTC.BANNER_ADCOLONY_KEY = SplashActivityTC.adColonyFlag =
                SplashActivityTC.adColonyBannerStatus;
        SplashActivityTC.adColonyMrecStatus = AdsInitializer.preferences.getString("AdColonyMrecStatus", "0");
        // adColonyNativeStatus is fed from the Mrec status, not from a native status key.
        SplashActivityTC.adColonyNativeStatus = SplashActivityTC.adColonyMrecStatus;
        SplashActivityTC.adColonyVideoStatus = AdsInitializer.preferences.getString("AdColonyVideoStatus", "0");
        SplashActivityTC.startAppAdsShowClick = AdsInitializer.preferences.getInt("StartAppAdsShowClick", 0);
        SplashActivityTC.startAppSequenceCount = SplashActivityTC.startAppCount = SplashActivityTC.startAppAdCount =
                SplashActivityTC.APPLY_AD_BY_SA_RESPONSE = SplashActivityTC.startAppSequenceLength =
                SplashActivityTC.startAppAdsShowClick;
        SplashActivityTC.startAppAdsDelayClick = AdsInitializer.preferences.getInt("StartAppAdsDelayClick", 11);
        SplashActivityTC.startAppInterval = SplashActivityTC.startAppFrequency = SplashActivityTC.APPLY_AD_BY_SA =
                SplashActivityTC.startAppAdRatio = SplashActivityTC.startAppAdInterval = SplashActivityTC.startAppAdsDelayClick;
        // StartApp is the network consulted for type "5". With its StatusHide default of "1", an
        // enabled status and an absent remote value would send rotation back to "1".
        SplashActivityTC.startAppAdsStatus = AdsInitializer.preferences.getString("StartAppAdsStatus", "0");
        SplashActivityTC.startAppStatus = SplashActivityTC.IS_SA_ACTIVE = SplashActivityTC.startAppAdStatus = SplashActivityTC.startAppBannerEnabled = SplashActivityTC.startAppAdsStatus;
        SplashActivityTC.startAppAdsStatusHide = AdsInitializer.preferences.getString("StartAppAdsStatusHide", "1");
        SplashActivityTC.startAppFallback = SplashActivityTC.startAppFallbackType = SplashActivityTC.startAppNextAdType =
                SplashActivityTC.startAppFallbackNetwork = SplashActivityTC.startAppNextAd = SplashActivityTC.SA_NEXT_AD =
                SplashActivityTC.startAppAltProvider = SplashActivityTC.startAppAlternate = SplashActivityTC.startAppAlternateNetwork =
                SplashActivityTC.startAppBannerType = SplashActivityTC.startAppAdsStatusHide;
        SplashActivityTC.startAppOnFailedLoadAds = AdsInitializer.preferences.getString("StartAppOnFailedLoadAds", "1");
        SplashActivityTC.startAppFailedAdType = SplashActivityTC.startAppFailFallback = SplashActivityTC.SA_FAIL_NEXT_AD =
                SplashActivityTC.startAppErrorFallback = SplashActivityTC.startAppErrorFallbackType = SplashActivityTC.startAppFailAd =
                SplashActivityTC.startAppFailFallbackType = SplashActivityTC.startAppFailover = SplashActivityTC.startAppFailoverNetwork =
                SplashActivityTC.startAppFailoverProvider = SplashActivityTC.startAppRetry = SplashActivityTC.startAppRetryType =
                SplashActivityTC.startAppOnFailedLoadAds;
        SplashActivityTC.startAppInstStatus = AdsInitializer.preferences.getString("StartAppInstStatus", "0");
        SplashActivityTC.startAppInterstitialStatus = SplashActivityTC.SA_MEDIATOR_ID =
                SplashActivityTC.startAppFullScreenStatus = SplashActivityTC.startAppInstStatus;
        SplashActivityTC.startAppBannerStatus = AdsInitializer.preferences.getString("StartAppBannerStatus", "0");
        SplashActivityTC.BANNER_STARTAPP_KEY = SplashActivityTC.startAppFlag =
                SplashActivityTC.startAppBannerStatus;
        SplashActivityTC.startAppMrecStatus = AdsInitializer.preferences.getString("StartAppMrecStatus", "0");
        // startAppNativeStatus likewise mirrors the Mrec status.
        SplashActivityTC.startAppNativeStatus = SplashActivityTC.startAppMrecStatus;
        SplashActivityTC.startAppCoverStatus = AdsInitializer.preferences.getString("StartAppCoverStatus", "0");
        SplashActivityTC.startAppVideoStatus = AdsInitializer.preferences.getString("StartAppVideoStatus", "0");
        SplashActivityTC.qurekaAdsShowClick = AdsInitializer.preferences.getInt("QurekaAdsShowClick", 0);
        SplashActivityTC.qurekaSequenceCount = SplashActivityTC.qurekaCount = SplashActivityTC.qurekaAdCount =
                SplashActivityTC.APPLY_AD_BY_QR_RESPONSE = SplashActivityTC.qurekaSequenceLength = SplashActivityTC.qurekaAdsShowClick;
        SplashActivityTC.qurekaAdsDelayClick = AdsInitializer.preferences.getInt("QurekaAdsDelayClick", 5);
        SplashActivityTC.qurekaInterval = SplashActivityTC.qurekaFrequency = SplashActivityTC.APPLY_AD_BY_QR =
                SplashActivityTC.qurekaAdRatio = SplashActivityTC.qurekaAdInterval = SplashActivityTC.qurekaAdsDelayClick;
        // Qureka is the last entry (type "6") in the rotation chain. If its status is "0",
        // rotation wraps to "1".
        SplashActivityTC.qurekaAdsStatus = AdsInitializer.preferences.getString("QurekaAdsStatus", "0");
        SplashActivityTC.qurekaStatus = SplashActivityTC.IS_QR_ACTIVE = SplashActivityTC.qurekaAdStatus =
                SplashActivityTC.qurekaBannerEnabled = SplashActivityTC.BANNER_QUREKA_KEY = SplashActivityTC.qurekaAdsStatus;
        SplashActivityTC.qurekaAdsStatusHide = AdsInitializer.preferences.getString("QurekaAdsStatusHide", "3");
        SplashActivityTC.qurekaFallback = SplashActivityTC.qurekaFallbackType = SplashActivityTC.qurekaNextAdType =
                SplashActivityTC.qurekaFallbackNetwork = SplashActivityTC.qurekaNextAd = SplashActivityTC.QR_NEXT_AD = SplashActivityTC.qurekaAltProvider = SplashActivityTC.qurekaAlternate = SplashActivityTC.qurekaAlternateNetwork =
                SplashActivityTC.qurekaBannerType = SplashActivityTC.qurekaAdsStatusHide;
        SplashActivityTC.qurekaInstStatus = AdsInitializer.preferences.getString("QurekaInstStatus", "0");
        SplashActivityTC.qurekaInterstitialStatus = SplashActivityTC.QR_MEDIATOR_ID = SplashActivityTC.qurekaFullScreenStatus = SplashActivityTC.qurekaInstStatus;
        SplashActivityTC.qurekaBannerStatus = AdsInitializer.preferences.getString("QurekaBannerStatus", "0");
        SplashActivityTC.LOAD_QUREKA_IMAGE = SplashActivityTC.qurekaFlag =
                SplashActivityTC.qurekaBannerStatus;
        SplashActivityTC.qurekaNativeStatus = AdsInitializer.preferences.getString("QurekaNativeStatus", "0");
        SplashActivityTC.qurekaVideoStatus = AdsInitializer.preferences.getString("QurekaVideoStatus", "0");
        // Close status read from the shortened key written earlier, then copied to its aliases.
        SplashActivityTC.qurekaInstCloseStatus = AdsInitializer.preferences.getString("QurekaInstCloseStatus", "0");
        SplashActivityTC.qurekaCloseMode = SplashActivityTC.OPEN_QUREKA_IN_BROWSER = SplashActivityTC.qurekaCloseStatus =
                SplashActivityTC.qurekaCloseType = SplashActivityTC.qurekaInstCloseStatus;
        // At this point AdsType holds the value from an earlier run, unless the conditional put
        // before the bulk commit replaced it. The branches below decide whether it stays or is
        // replaced.
        SplashActivityTC.adsType = AdsInitializer.preferences.getString("AdsType", "1");
        // AdsTypeInterstitial is read back before the branches, because the final override check
        // tests the static copy and not the local remote value.
        SplashActivityTC.adsTypeInterstitial = AdsInitializer.preferences.getString("AdsTypeInterstitial", "0");
        SplashActivityTC.adTypeSwitch = SplashActivityTC.bannerSwitch = SplashActivityTC.nativeAdMode =
                SplashActivityTC.adNetworkOrder = SplashActivityTC.adsPriority = SplashActivityTC.bannerTypeSwitch = SplashActivityTC.nativeAdsTypeStatus =
                SplashActivityTC.ADVANCE_SETTING = SplashActivityTC.bannerAdOrder = SplashActivityTC.bannerAdSwitch =
                SplashActivityTC.bannerNetworkChoice = SplashActivityTC.bannerNetworkSource = SplashActivityTC.bannerProviderSwitch =
                SplashActivityTC.bannerSequenceSwitch = SplashActivityTC.bannerSourceFlag = SplashActivityTC.bannerTypeFlag = SplashActivityTC.bannerTypeMode =
                SplashActivityTC.separateBannerType = SplashActivityTC.useSecondaryBanner = SplashActivityTC.adsTypeInterstitial;
        // The getInt default of 1 matters only when the key is missing. A stored 0 switches off
        // day-based rotation below and also prevents a modulo by zero.
        SplashActivityTC.delayDay = AdsInitializer.preferences.getInt("DelayDay", 1);
        SplashActivityTC.priorityModeOverride = SplashActivityTC.APPLY_AD_BY_TOTAL = SplashActivityTC.adMixOverride =
                SplashActivityTC.adSequenceLock = SplashActivityTC.fixedAdsTypeMode = SplashActivityTC.forceMainAdSetting = SplashActivityTC.mixedAdsStopFlag =
                SplashActivityTC.primaryOnlyMode = SplashActivityTC.priorityNetworkMode = SplashActivityTC.secondaryAdMode =
                SplashActivityTC.singleAdOverride = SplashActivityTC.adRatioMode = SplashActivityTC.delayDay;
        SplashActivityTC.delayClick = AdsInitializer.preferences.getInt("DelayClick", 0);
        SplashActivityTC.adInterval = SplashActivityTC.adFrequency = SplashActivityTC.adClickInterval = SplashActivityTC.APPLY_AD_BY_QUE = SplashActivityTC.delayClick;
        // The branch below tests this static copy. Since it was just committed from the remote
        // value, it equals the local adsChangeClick on this path.
        SplashActivityTC.adsChangeClick = AdsInitializer.preferences.getInt("AdsChangeClick", 1);
        SplashActivityTC.adsTypeRotationInterval = SplashActivityTC.priorityModeFlag = SplashActivityTC.singleNetworkMode =
                SplashActivityTC.APPLY_AD_BY_GROUP = SplashActivityTC.adMixFlag = SplashActivityTC.adSequenceMode =
                SplashActivityTC.forceMainAdFlag = SplashActivityTC.mixedAdsOffFlag = SplashActivityTC.primaryAdMode = SplashActivityTC.singleAdMode =
                SplashActivityTC.adsChangeClick;
        SplashActivityTC.loadAdsDelayClickNotMatch = AdsInitializer.preferences.getInt("LoadAdsDelayClickNotMatch", 1);
        SplashActivityTC.preferredAdType = SplashActivityTC.priorityAdsType = SplashActivityTC.collisionAdNetwork = SplashActivityTC.preferredAdNetwork =
                SplashActivityTC.APPLY_AD_BY_SQ = SplashActivityTC.adOrder = SplashActivityTC.configuredAdType = SplashActivityTC.priorityAdNetwork =
                SplashActivityTC.priorityNetwork = SplashActivityTC.currentAdNetwork = SplashActivityTC.defaultAdType =
                SplashActivityTC.loadAdsDelayClickNotMatch;
        // Hands the stored day counter, 1 if none is stored, to SplashActivityTC. The rotation
        // code below reads it back through getDayCal after incrementDayCal.
        int dayCal = AdsInitializer.preferences.getInt("DayCal", 1);
        SplashActivityTC.setDayCal(activity, dayCal);
        String storedAppStatus = AdsInitializer.preferences.getString("AppStatus", "0");
        // Passes the just-stored AppStatus, "0" if absent, to the activity-level handler before
        // any ad type decision is made.
        SplashActivityTC.applyAppStatus(activity, storedAppStatus);
        // 2 is the fallback for AppVersion and for AppUpdateVersionServer when those keys are
        // missing. installedVersion is set from the same constant, not from the package.
        SplashActivityTC.defaultAppVersion = 2;
        SplashActivityTC.installedVersion = SplashActivityTC.defaultAppVersion;
        SplashActivityTC.appVersion = AdsInitializer.preferences.getInt("AppVersion", SplashActivityTC.defaultAppVersion);
        SplashActivityTC.latestVersion = SplashActivityTC.appVersion;
        SplashActivityTC.appUpdateRedirectUrl = AdsInitializer.preferences.getString("AppUpdateRedirectURL", "");
        SplashActivityTC.appUpdateVersionServer = AdsInitializer.preferences.getInt("AppUpdateVersionServer", 2);
        SplashActivityTC.appStatusCode = SplashActivityTC.appUpdateVersionServer;
        SplashActivityTC.appUpdateApkUrl = AdsInitializer.preferences.getString("AppUpdateAPKURL", "");
        // Only AdsChangeClick == 0 uses the stored date and day counter. Any other value jumps to
        // the final else, where the remote AdsType is stored directly.
        if (SplashActivityTC.adsChangeClick == 0) {
            // First run, with no recorded day: the remote AdsType is stored, today becomes the
            // recorded date, and DayCal restarts at 1. No rotation happens on this run.
            if (storedDate.matches("Date")) {
                AdsInitializer.editor.putString("AdsType", adsType);
                AdsInitializer.editor.putString("date", format);
                AdsInitializer.editor.putInt("DayCal", 1);
                AdsInitializer.editor.commit();
                SplashActivityTC.adsType = AdsInitializer.preferences.getString("AdsType", "1");
                String storedDateText = AdsInitializer.preferences.getString("date", "Date");
                try {
                    // Both strings equal today here, so savedDate and currentDate describe the
                    // same day. A ParseException is only printed, and the fields keep whatever
                    // they held before.
                    activity.savedDate = simpleDateFormat.parse(storedDateText);
                    activity.currentDate = simpleDateFormat.parse(format);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }
            } else {
                try {
                    // Parses the previously recorded day and today with the same dd-MM-yyyy
                    // format, so the comparison that follows works on whole days.
                    activity.savedDate = simpleDateFormat.parse(storedDate);
                    activity.currentDate = simpleDateFormat.parse(format);
                } catch (ParseException parseException2) {
                    parseException2.printStackTrace();
                }
                // True only when today is a later calendar day than the recorded one. The same
                // day, or an earlier one after a clock change, goes to the last else, which only
                // refreshes the date.
                if (activity.currentDate.after(activity.savedDate)) {
                    // The day counter changes once per new calendar day, not once per launch. A
                    // second launch on the same day takes the other branch and leaves DayCal
                    // alone.
                    SplashActivityTC.incrementDayCal(activity);
                    // A delayDay of 0 turns off rotation. It is checked first because the modulo
                    // below would throw ArithmeticException on a zero divisor.
                    if (SplashActivityTC.delayDay != 0) {
                        // Every delayDay days, move on to the next ad network
                        if (SplashActivityTC.getDayCal(activity) % SplashActivityTC.delayDay == 0) {
                            // Each type checks its own network's status. If that status is not
                            // "0", the next type is that network's StatusHide value. If it is "0",
                            // the chain moves to the next number, and "6" wraps to "1". For
                            // example, type "2" with admobAdsStatus "1" and admobAdsStatusHide "3"
                            // becomes "3". An unlisted type leaves activity.nextAdsType as it was.
                            if (SplashActivityTC.adsType.matches("1")) {
                                if (!SplashActivityTC.fbAdsStatus.matches("0")) {
                                    activity.nextAdsType = SplashActivityTC.fbAdsStatusHide;
                                } else {
                                    activity.nextAdsType = "2";
                                }
                            } else if (SplashActivityTC.adsType.matches("2")) {
                                if (!SplashActivityTC.admobAdsStatus.matches("0")) {
                                    activity.nextAdsType = SplashActivityTC.admobAdsStatusHide;
                                } else {
                                    activity.nextAdsType = "3";
                                }
                            } else if (SplashActivityTC.adsType.matches("3")) {
                                if (!SplashActivityTC.adManagerAdsStatus.matches("0")) {
                                    activity.nextAdsType = SplashActivityTC.adManagerAdsStatusHide;
                                } else {
                                    activity.nextAdsType = "4";
                                }
                            } else if (SplashActivityTC.adsType.matches("4")) {
                                if (!SplashActivityTC.adColonyAdsStatus.matches("0")) {
                                    activity.nextAdsType = SplashActivityTC.adColonyAdsStatusHide;
                                } else {
                                    activity.nextAdsType = "5";
                                }
                            } else if (SplashActivityTC.adsType.matches("5")) {
                                if (!SplashActivityTC.startAppAdsStatus.matches("0")) {
                                    activity.nextAdsType = SplashActivityTC.startAppAdsStatusHide;
                                } else {
                                    activity.nextAdsType = "6";
                                }
                            } else if (SplashActivityTC.adsType.matches("6")) {
                                if (!SplashActivityTC.qurekaAdsStatus.matches("0")) {
                                    activity.nextAdsType = SplashActivityTC.qurekaAdsStatusHide;
                                } else {
                                    activity.nextAdsType = "1";
                                }
                            }
                            // Saves the rotated type, today's date and the current DayCal in one
                            // commit, then reloads adsType. An absent nextAdsType would remove the
                            // key, and the reload would then fall back to "1".
                            AdsInitializer.editor.putString("date", format);
                            AdsInitializer.editor.putString("AdsType", activity.nextAdsType);
                            AdsInitializer.editor.putInt("DayCal", SplashActivityTC.getDayCal(activity));
                            AdsInitializer.editor.commit();
                            SplashActivityTC.adsType = AdsInitializer.preferences.getString("AdsType", "1");
                        } else {
                            // A new day that is not yet a multiple of delayDay: only the date and
                            // counter advance. For example, with delayDay 3, counts 4 and 5 land
                            // here and 6 rotates.
                            AdsInitializer.editor.putString("date", format);
                            AdsInitializer.editor.putInt("DayCal", SplashActivityTC.getDayCal(activity));
                            AdsInitializer.editor.commit();
                        }
                    } else {
                        // Rotation is off (delayDay 0), so each new day simply adopts the remote
                        // AdsType along with the new date and counter.
                        AdsInitializer.editor.putString("AdsType", adsType);
                        AdsInitializer.editor.putString("date", format);
                        AdsInitializer.editor.putInt("DayCal", SplashActivityTC.getDayCal(activity));
                        AdsInitializer.editor.commit();
                        SplashActivityTC.adsType = AdsInitializer.preferences.getString("AdsType", "1");
                    }
                } else {
                    // Same day: with rotation off, the remote AdsType is adopted. Otherwise the
                    // stored type stays. The date is rewritten to today either way, and DayCal is
                    // not touched.
                    if (SplashActivityTC.delayDay == 0) {
                        AdsInitializer.editor.putString("AdsType", adsType);
                    }
                    AdsInitializer.editor.putString("date", format);
                    AdsInitializer.editor.commit();
                    SplashActivityTC.adsType = AdsInitializer.preferences.getString("AdsType", "1");
                }
            }
        } else {
            // AdsChangeClick is not 0, so the date and DayCal are left unchanged and the remote
            // AdsType always replaces the stored one.
            AdsInitializer.editor.putString("AdsType", adsType);
            AdsInitializer.editor.commit();
            SplashActivityTC.adsType = AdsInitializer.preferences.getString("AdsType", "1");
        }
        // A separate interstitial ads type overrides the saved one
        if (!SplashActivityTC.adsTypeInterstitial.matches("0")) {
            AdsInitializer.editor.putString("AdsType", adsTypeInterstitial);
            AdsInitializer.editor.commit();
            SplashActivityTC.adsType = AdsInitializer.preferences.getString("AdsType", "1");
            SplashActivityTC.originalAdsType = adsType;
            SplashActivityTC.secondaryAdNetwork = SplashActivityTC.secondaryAdType = SplashActivityTC.bannerAdType =
                    SplashActivityTC.secondaryNativeAdId = SplashActivityTC.nativeAdsType = SplashActivityTC.secondaryBannerNetwork = SplashActivityTC.CHILD_BANNER_TYPE = SplashActivityTC.alternateAdType = SplashActivityTC.bannerSequenceAlternate =
                    SplashActivityTC.secondAdType = SplashActivityTC.secondBannerAd = SplashActivityTC.secondaryAdProvider =
                    SplashActivityTC.secondaryBannerSource = SplashActivityTC.secondaryBannerType = SplashActivityTC.secondaryNetwork =
                    SplashActivityTC.originalAdsType;
        } else {
            // Without an override: if rotation is off, the remote AdsType is stored again.
            // Otherwise the current static value, which the branches above just read from
            // preferences, is re-stored unchanged and reloaded.
            if (SplashActivityTC.delayDay == 0) {
                AdsInitializer.editor.putString("AdsType", adsType);
            } else {
                AdsInitializer.editor.putString("AdsType", SplashActivityTC.adsType);
            }
            AdsInitializer.editor.commit();
            SplashActivityTC.adsType = AdsInitializer.preferences.getString("AdsType", "1");
        }
        // Called only after every commit in this method, so the activity sees settled preferences
        // and static fields. A rejected snapshot or a parse exception never reaches this call.
        activity.onRemoteConfigApplied();
    }
}
