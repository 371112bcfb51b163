/*
 * Handles the reward card screen's ad held in adManagerInterstitial, and every outcome clears that
 * field. Dismissal counts an impression and starts the activity's stored intent. A failure to show
 * counts a failure and calls loadAdWithFallback with adManagerAdId and the loader's adIndex.
 */
package app.reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdManager;

import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.Task.Reward.RewardCardActivityTC;

public class RewardCardAdCallback extends FullScreenContentCallback
{
    public final RewardCardActivityTC.RewardCardRewardLoader owner;

    public RewardCardAdCallback(RewardCardActivityTC.RewardCardRewardLoader loader)
    {
        super();
        this.owner = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        this.owner.activity.adManagerInterstitial = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialImpressionKey);
        // Navigation waits for dismissal: the stored intent starts here, not when the ad appears.
        owner.activity.startStoredIntent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        this.owner.activity.adManagerInterstitial = null;
        AdManager.incrementCounter(AdManager.adsTrackerKey, AdManager.adManagerInterstitialFailedKey);
        owner.activity.loadAdWithFallback(SplashActivityTC.adManagerAdId, owner.adIndex);

    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.activity.adManagerInterstitial = null;
    }
}
