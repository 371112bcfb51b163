/*
 * Handles a tap on one reward card slot. It stores the card's key and a pending intent to
 * AllCardActivityTC, then decides whether the tap opens the card at once or first triggers an ad.
 * The decision reads static settings and counters on SplashActivityTC and AdManager.adCounter, so
 * all listeners share that state, and taps in the round-robin branch move it on for the next tap.
 * A tap first passes the adInterval gate. It then goes to showAdForType when a rotation or ratio
 * mode is set; otherwise to a per-slot modulo scheme when adInterval is 1; otherwise to a
 * round-robin over six sequence counters; otherwise to showAdForType again.
 */
package app.reward;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Reward.AllCardActivityTC;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;

/**
 * Holds only the adapter and a slot position. Everything else is read from shared static state
 * when the tap happens, so settings changed after construction still apply.
 */
public class RewardSlotClickListener implements android.view.View.OnClickListener {
    /**
     * Used only for its activity field, which supplies cardNames, browserIntent and every ad call
     * made in onClick.
     */
    public final RewardCardActivityTC.RewardCardAdapter adapter;
    /**
     * Position into activity.cardNames. It must be within that array's bounds, or onClick throws
     * ArrayIndexOutOfBoundsException before any ad logic runs.
     */
    public final int index;

    public RewardSlotClickListener(RewardCardActivityTC.RewardCardAdapter rewardCardAdapter, int i) {
        this.adapter = rewardCardAdapter;
        this.index = i;
    }


    /**
     * Every path ends in at most one call on the activity: startStoredIntent, showAdForType, a
     * slot's own loader, loadAdByIndex or loadAdChain, each with 0 as its last argument.
     */
    @Override
    public void onClick(View view) {
        // currentAdKey is static, so the latest tap on any slot overwrites it. It and
        // browserIntent are set before any branch, so they hold this tap's values whichever branch
        // runs.
        RewardCardActivityTC.currentAdKey = adapter.activity.cardNames[index];
        adapter.activity.browserIntent =  new Intent(adapter.activity, AllCardActivityTC.class);

        RewardCardActivityTC rewardCardActivity = adapter.activity;
        // Called on every tap before the gate below, even on taps that end up opening the card
        // directly.
        AdManager.rotateAdsType(rewardCardActivity);

        // adPct starts at a nonzero value, so the tap counts as a non-ad tap when there is no
        // interval. The guard also keeps the modulo from dividing by zero.
        int adPct=1;
        // With adInterval = 3, adCounter values 0, 3 and 6 reach the ad branches, and every other
        // value opens the card directly. With 0 every tap opens it directly.
        if (SplashActivityTC.adInterval != 0) {
            // With a negative adCounter, Java's % yields a negative or zero remainder, so only
            // exact multiples still reach the ad branches.
            adPct=AdManager.adCounter % SplashActivityTC.adInterval;
        }

        if (adPct != 0){
            rewardCardActivity.startStoredIntent();
        }else if (SplashActivityTC.adsTypeRotationInterval != 0 || SplashActivityTC.adRatioMode != 0){
            rewardCardActivity.showAdForType(0);
        }
        else if (SplashActivityTC.adInterval == 1 && SplashActivityTC.facebookInterval >= 1 && SplashActivityTC.admobInterval >= 1 &&
                SplashActivityTC.adManagerInterval >= 1 && SplashActivityTC.adColonyInterval >= 1
                && SplashActivityTC.startAppInterval >= 1 && SplashActivityTC.qurekaInterval >= 1){

            // Reached only when adInterval is 1, so every tap that gets this far qualifies, and
            // only when all six intervals are at least 1, which keeps these modulos from dividing
            // by zero. Each remainder is 0 when adCounter is a multiple of that slot's interval,
            // and the first zero in the else-if order picks the slot. Example: adCounter 6,
            // facebookInterval 4, admobInterval 3 and the rest 5 give remainders 2, 0, 1, 1, 1, 1,
            // so the admob branch is taken.
            int admobFBCount=AdManager.adCounter % SplashActivityTC.facebookInterval;
            int totalHouseCount=AdManager.adCounter % SplashActivityTC.admobInterval;
            int unityCount=AdManager.adCounter % SplashActivityTC.adManagerInterval;
            int startAppCount=AdManager.adCounter % SplashActivityTC.adColonyInterval;
            int inMobiCount=AdManager.adCounter % SplashActivityTC.startAppInterval;

            int giftKaroCount=AdManager.adCounter % SplashActivityTC.qurekaInterval;

            // When several slot counters hit zero on the same click, the mixed ad is shown instead
            if (admobFBCount == 0){
                // matches tests the whole string against the pattern, so both statuses must be
                // exactly "0" for the slot's own loader. Any other value sends the tap to
                // loadAdChain with that slot's fallback. A null status would throw
                // NullPointerException here. Every slot below uses the same test.
                if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")){
                    // Example: adCounter 6 with facebookInterval 2 and admobInterval 3 gives two
                    // zero remainders, so loadAdByIndex(0) runs instead of loadInterstitial(0).
                    if (admobFBCount == 0 && totalHouseCount == 0 || admobFBCount == 0 && unityCount == 0
                            || admobFBCount == 0 && startAppCount == 0 || admobFBCount == 0 && inMobiCount == 0
                            || admobFBCount == 0 && giftKaroCount == 0){
                        rewardCardActivity.loadAdByIndex(0);
                    }else {
                        rewardCardActivity.loadInterstitial(0);
                    }
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.facebookFallback, 0);
                }
            } else if (totalHouseCount == 0){
                // Same status test as the first slot, but this branch uses an early return instead
                // of an else.
                if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")){
                    if (totalHouseCount == 0 && admobFBCount == 0 || totalHouseCount == 0 && unityCount == 0
                            || totalHouseCount == 0 && startAppCount == 0 || totalHouseCount == 0 && inMobiCount == 0
                            || totalHouseCount == 0 && giftKaroCount == 0){
                        rewardCardActivity.loadAdByIndex(0);
                    }else {
                        rewardCardActivity.loadAdmobRewarded(0);
                    }
                    // Without this return, the loadAdChain call below would also run after the
                    // direct or mixed ad.
                    return;
                }
                rewardCardActivity.loadAdChain(SplashActivityTC.admobFallback, 0);
            } else if (unityCount == 0){
                if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")){
                    if (unityCount == 0 && admobFBCount == 0 || unityCount == 0 && totalHouseCount == 0
                            || unityCount == 0 && startAppCount == 0 || unityCount == 0 && inMobiCount == 0
                            || unityCount == 0 && giftKaroCount == 0){
                        rewardCardActivity.loadAdByIndex(0);
                    }else {
                        rewardCardActivity.loadAdManagerRewarded(0);
                    }
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.adManagerFallback, 0);
                }
            } else if (startAppCount == 0){
                if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")){
                    if (startAppCount == 0 && admobFBCount == 0 || startAppCount == 0 && totalHouseCount == 0
                            || startAppCount == 0 && unityCount == 0 || startAppCount == 0 && inMobiCount == 0
                            || startAppCount == 0 && giftKaroCount == 0){
                        rewardCardActivity.loadAdByIndex(0);
                    }else {
                        rewardCardActivity.loadRewardAd(0);
                    }
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.adColonyFallback, 0);
                }
            } else if (inMobiCount == 0){
                if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")){
                    if (inMobiCount == 0 && admobFBCount == 0 || inMobiCount == 0 && totalHouseCount == 0
                            || inMobiCount == 0 && unityCount == 0 || inMobiCount == 0 && startAppCount == 0
                            || inMobiCount == 0 && giftKaroCount == 0){
                        rewardCardActivity.loadAdByIndex(0);
                    }else {
                        rewardCardActivity.loadStartAppRewarded(0);
                    }
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.startAppFallback, 0);
                }
            } else if (giftKaroCount == 0){
                if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")){
                    if (giftKaroCount == 0 && admobFBCount == 0 || giftKaroCount == 0 && totalHouseCount == 0
                            || giftKaroCount == 0 && unityCount == 0 || giftKaroCount == 0 && startAppCount == 0
                            || giftKaroCount == 0 && inMobiCount == 0){
                        rewardCardActivity.loadAdByIndex(0);
                    }else {
                        rewardCardActivity.showQurekaDialog(0);
                    }
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.qurekaFallbackType, 0);
                }
            }else {
                // No remainder is zero, for example adCounter 7 with every interval between 2 and
                // 6, so the tap opens the card with no ad.
                rewardCardActivity.startStoredIntent();
            }

        }
        else if (SplashActivityTC.admobSequenceCount != 0 && SplashActivityTC.facebookSequenceCount != 0 && SplashActivityTC.adManagerSequenceCount != 0
                && SplashActivityTC.adColonySequenceCount != 0 && SplashActivityTC.startAppSequenceCount != 0 && SplashActivityTC.qurekaSequenceCount != 0){

            // Round-robin over the slots: each flag counts clicks in its slot, then hands over to the next one
            if (SplashActivityTC.facebookSequenceCounter <= SplashActivityTC.facebookSequenceCount && SplashActivityTC.facebookSequenceCounter > 0){

                // Reached only when all six sequence counts are nonzero. After any handover
                // exactly one counter is nonzero, so one branch matches. If no counter lies
                // between 1 and its count, as when all are 0, no branch runs and the tap calls
                // nothing.
                if (SplashActivityTC.facebookInterstitialStatus.matches("0") && SplashActivityTC.facebookStatus.matches("0")){
                    rewardCardActivity.loadInterstitial(0);

                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.facebookFallback, 0);
                }

                // With LowerP0 = 2, facebookSequenceCounter goes 1 then 2, showing two ads. At 3 it
                // passes the limit and hands over to admobSequenceCounter = 1.
                SplashActivityTC.facebookSequenceCounter=SplashActivityTC.facebookSequenceCounter+1;
                // The counter advances on every tap in this slot, whichever of the two calls above
                // ran, so a slot with count n takes n taps before it hands over.
                if (SplashActivityTC.facebookSequenceCounter > SplashActivityTC.facebookSequenceCount){
                    SplashActivityTC.facebookSequenceCounter=0;
                    SplashActivityTC.admobSequenceCounter=1;

                    // Clearing the other counters leaves only one slot in range, so a branch
                    // earlier in the chain cannot capture the next tap.
                    SplashActivityTC.adManagerSequenceCounter=0;
                    SplashActivityTC.adColonySequenceCounter=0;
                    SplashActivityTC.startAppSequenceCounter=0;
                    SplashActivityTC.qurekaSequenceCounter=0;
                }
            } else if (SplashActivityTC.admobSequenceCounter <= SplashActivityTC.admobSequenceCount && SplashActivityTC.admobSequenceCounter > 0){
                if (SplashActivityTC.admobInterstitialStatus.matches("0") && SplashActivityTC.admobStatus.matches("0")){
                    rewardCardActivity.loadAdmobRewarded(0);
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.admobFallback, 0);
                }

                // Example: admobSequenceCount 1 gives one ad at counter 1. The counter then
                // becomes 2, exceeds the count, and adManagerSequenceCounter is set to 1.
                SplashActivityTC.admobSequenceCounter=SplashActivityTC.admobSequenceCounter+1;
                if (SplashActivityTC.admobSequenceCounter > SplashActivityTC.admobSequenceCount){
                    SplashActivityTC.facebookSequenceCounter=0;
                    SplashActivityTC.admobSequenceCounter=0;
                    SplashActivityTC.adManagerSequenceCounter=1;

                    SplashActivityTC.adColonySequenceCounter=0;
                    SplashActivityTC.startAppSequenceCounter=0;
                    SplashActivityTC.qurekaSequenceCounter=0;
                }
            } else if (SplashActivityTC.adManagerSequenceCounter <= SplashActivityTC.adManagerSequenceCount && SplashActivityTC.adManagerSequenceCounter > 0){
                if (SplashActivityTC.adManagerInterstitialStatus.matches("0") && SplashActivityTC.adManagerStatus.matches("0")){
                    rewardCardActivity.loadAdManagerRewarded(0);
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.adManagerFallback, 0);
                }

                SplashActivityTC.adManagerSequenceCounter=SplashActivityTC.adManagerSequenceCounter+1;
                if (SplashActivityTC.adManagerSequenceCounter > SplashActivityTC.adManagerSequenceCount){
                    SplashActivityTC.facebookSequenceCounter=0;
                    SplashActivityTC.admobSequenceCounter=0;
                    SplashActivityTC.adManagerSequenceCounter=0;

                    SplashActivityTC.adColonySequenceCounter=1;
                    SplashActivityTC.startAppSequenceCounter=0;
                    SplashActivityTC.qurekaSequenceCounter=0;
                }
            } else if (SplashActivityTC.adColonySequenceCounter <= SplashActivityTC.adColonySequenceCount && SplashActivityTC.adColonySequenceCounter > 0){
                if (SplashActivityTC.adColonyInterstitialStatus.matches("0") && SplashActivityTC.adColonyStatus.matches("0")){
                    rewardCardActivity.loadRewardAd(0);
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.adColonyFallback, 0);
                }

                SplashActivityTC.adColonySequenceCounter=SplashActivityTC.adColonySequenceCounter+1;
                if (SplashActivityTC.adColonySequenceCounter > SplashActivityTC.adColonySequenceCount){
                    // Handovers follow the chain's order: facebook, admob, adManager, adColony,
                    // startApp, qureka, then back to facebook.
                    SplashActivityTC.facebookSequenceCounter=0;
                    SplashActivityTC.admobSequenceCounter=0;
                    SplashActivityTC.adManagerSequenceCounter=0;
                    SplashActivityTC.adColonySequenceCounter=0;

                    SplashActivityTC.startAppSequenceCounter=1;
                    SplashActivityTC.qurekaSequenceCounter=0;
                }
            } else if (SplashActivityTC.startAppSequenceCounter <= SplashActivityTC.startAppSequenceCount && SplashActivityTC.startAppSequenceCounter > 0){
                if (SplashActivityTC.startAppInterstitialStatus.matches("0") && SplashActivityTC.startAppStatus.matches("0")){
                    rewardCardActivity.loadStartAppRewarded(0);
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.startAppFallback, 0);
                }

                SplashActivityTC.startAppSequenceCounter=SplashActivityTC.startAppSequenceCounter+1;
                if (SplashActivityTC.startAppSequenceCounter > SplashActivityTC.startAppSequenceCount){
                    SplashActivityTC.facebookSequenceCounter=0;
                    SplashActivityTC.admobSequenceCounter=0;
                    SplashActivityTC.adManagerSequenceCounter=0;
                    SplashActivityTC.adColonySequenceCounter=0;
                    SplashActivityTC.startAppSequenceCounter=0;

                    SplashActivityTC.qurekaSequenceCounter=1;
                }
            } else if (SplashActivityTC.qurekaSequenceCounter <= SplashActivityTC.qurekaSequenceCount && SplashActivityTC.qurekaSequenceCounter > 0){
                if (SplashActivityTC.qurekaInterstitialStatus.matches("0") && SplashActivityTC.qurekaStatus.matches("0")){
                    rewardCardActivity.showQurekaDialog(0);
                }else {
                    rewardCardActivity.loadAdChain(SplashActivityTC.qurekaFallbackType, 0);
                }

                SplashActivityTC.qurekaSequenceCounter=SplashActivityTC.qurekaSequenceCounter+1;
                if (SplashActivityTC.qurekaSequenceCounter > SplashActivityTC.qurekaSequenceCount){
                    // The last slot sets facebookSequenceCounter back to 1, which closes the cycle.
                    SplashActivityTC.facebookSequenceCounter=1;
                    SplashActivityTC.admobSequenceCounter=0;
                    SplashActivityTC.adManagerSequenceCounter=0;
                    SplashActivityTC.adColonySequenceCounter=0;
                    SplashActivityTC.startAppSequenceCounter=0;
                    SplashActivityTC.qurekaSequenceCounter=0;
                }
            }

        }else {
            // Taken when no rotation or ratio mode applies and neither slot scheme is set up:
            // adInterval is not 1 or some interval is below 1, and at least one sequence count is
            // 0.
            rewardCardActivity.showAdForType(0);
        }

    }
}
