/*
 * Walks the redeem flow from the dashboard tile through the brand list to one brand's
 * denominations, buying with a balance seeded by AppFlow.earn. Results are checked against the
 * 'Purchase Card' ledger. The helpers open a brand by clicking a recycler child, idling, closing
 * the promo and following the started activity. tapCard reports a dialog only if a new one became
 * the latest. Further tests cover the auto-scrolling leader board strip, an ad zone picked from
 * lists of unequal length, and the Firebase AppStatus value that makes the reward list the first
 * screen and stops purchases.
 */
package com.talrivio.giftcard.Task.Reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.FirebaseDatabase;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AppFlow;
import com.talrivio.giftcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Redeem: dashboard tile -> brand grid -> a brand's denominations -> buy with the coin balance. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /** Taps the brand at `brand` on the reward screen and returns the denomination screen it opens. */
    private static AllCardActivityTC openBrand(RewardCardActivityTC rewards, int brand) {
        // getChildAt returns null for an index past the laid-out children, so an off-screen brand
        // would throw NullPointerException here.
        rewards.rewardCardRecycler.getChildAt(brand).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        return (AllCardActivityTC) AppFlow.follow(rewards);
    }

    private static AllCardActivityTC brandFromDashboard(int brand) {
        return openBrand((RewardCardActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.redeemLinearLayoutTC), brand);
    }

    /** Taps the denomination at `position` and returns the dialog it opened, or null. */
    private static Dialog tapCard(AllCardActivityTC cards, int position) {
        // The latest dialog is compared by identity before and after the click to tell a new
        // dialog from an old one. The null result lets the AppStatus test assert that nothing
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        cards.cardRecycler.getChildAt(position).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before ? null : dialog;
    }

    @Test
    public void enoughCoinsBuyTheCardOnceAndTheResultDialogClosesAfterAnAd() {
        AppFlow.earn(60000);
        AllCardActivityTC cards = brandFromDashboard(1);
        assertEquals("Amazon", RewardCardActivityTC.currentAdKey);
        assertEquals("60000", cards.totalCoinText.getText().toString());

        Dialog confirm = tapCard(cards, 0);
        // 60 000 coins buy the 50 000 card at position 0, leaving 10 000 and a single debit of -50
        // 000.
        confirm.findViewById(R.id.BuyCardview).performClick();
        assertEquals(List.of(-50000), AppFlow.ledger("Purchase Card"));
        assertEquals("10000", cards.totalCoinText.getText().toString());

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // Cancelling the result dialog goes through an ad and closes only the dialog; the screen
        // stays open and no second debit appears.
        result.findViewById(R.id.cancleBuutoon).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        assertFalse(result.isShowing());
        assertFalse(cards.isFinishing());
        assertEquals(List.of(-50000), AppFlow.ledger("Purchase Card"));
    }

    @Test
    public void tooFewCoinsAreRefusedAndExitLeavesAfterAnAd() {
        AppFlow.earn(49999);
        AllCardActivityTC cards = brandFromDashboard(0);

        // 49 999 coins are one short of 50 000, so the refusal dialog opens with morecoin and no
        // buy button. Its exit button closes the screen after the ad.
        Dialog refused = tapCard(cards, 0);
        assertNotNull(refused.findViewById(R.id.morecoin));
        assertNull(refused.findViewById(R.id.BuyCardview));
        refused.findViewById(R.id.exit).performClick();
        AppFlow.idle(3);
        AppFlow.closePromo();
        assertTrue(cards.isFinishing());
        assertEquals(List.of(), AppFlow.ledger("Purchase Card"));
    }

    @Test
    public void balanceIsTheLedgerSumAPriceEqualToItIsEnoughAndTheDebitCounts() {
        // The ledger sums to 50 000 + 40 000 - 10 000 = 80 000, exactly the price at position 1.
        // Buying that card leaves 0, so the 50 000 card is then refused.
        AppFlow.earn(50000, 40000, -10000);
        AllCardActivityTC cards = brandFromDashboard(2);

        tapCard(cards, 1).findViewById(R.id.BuyCardview).performClick(); // 80 000 of 80 000
        assertEquals(List.of(-80000), AppFlow.ledger("Purchase Card"));
        Dialog again = tapCard(cards, 0); // 50 000 with 0 left
        assertNotNull(again.findViewById(R.id.morecoin));
        assertEquals(List.of(-80000), AppFlow.ledger("Purchase Card"));
    }

    @Test
    public void leaderBoardStripWrapsBackToItsStartRoundAfterRound() {
        RewardCardActivityTC rewards = (RewardCardActivityTC) AppFlow.tap(AppFlow.dashboard(), R.id.redeemLinearLayoutTC);
        // 400 ticks of 100 ms give 40 s of auto-scroll. Each drop in the first visible position
        // counts as one round and must land on 0. The position may never exceed the number of
        // brands, and at least three rounds must occur.
        LinearLayoutManager strip = (LinearLayoutManager) rewards.leaderBoardRecycler.getLayoutManager();
        int brands = rewards.leaderBoardAdapter.entries.length;
        int last = strip.findFirstVisibleItemPosition();
        int rounds = 0;
        for (int tick = 0; tick < 400; tick++) { // 40 s of auto-scroll
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            int first = strip.findFirstVisibleItemPosition();
            assertTrue(first + " past " + brands, first <= brands);
            if (first < last) {
                assertEquals(0, first);
                rounds++;
            }
            last = first;
        }
        assertTrue("rounds: " + rounds, rounds >= 3);
    }

    @Test
    public void theAdColonyAdBeforeABrandTakesItsZoneWithinItsOwnList() {
        Activity dashboard = AppFlow.dashboard();
        // Remote lists need not be of one size: the interstitial zone must not take its index
        // from the longer MREC list.
        for (int i = 0; i < 2000; i++) {
            // Two thousand extra MREC ids make that list far longer than the interstitial list, so
            // an index taken from its size would fall outside the shorter one. Following to
            // AllCardActivityTC shows the brand screen still opened.
            SplashActivityTC.adColonyMrecIds.add("adcolony-mrec-x" + i);
        }
        RewardCardActivityTC rewards = (RewardCardActivityTC) AppFlow.tap(dashboard, R.id.redeemLinearLayoutTC);
        // browserIntent is set by hand so loadRewardAd(0) has a screen to start once the ad step
        // ends.
        rewards.browserIntent = new Intent(rewards, AllCardActivityTC.class);
        rewards.loadRewardAd(0);
        AppFlow.idle(3);
        assertSame(AllCardActivityTC.class, AppFlow.follow(rewards).getClass());
    }

    @Test
    public void appStatusZeroOpensTheBrandsFirstWithCoinsHiddenAndBuysNothing() {
        // The test writes AppStatus 0 before start and restores 1 in finally, so a failing
        // assertion cannot leave 0 behind for code that reads it later.
        FirebaseDatabase.getInstance().getReference().child("URL/AppStatus").setValue("0");
        try {
            AppFlow.earn(60000);
            Activity first = AppFlow.start();
            assertSame(RewardCardActivityTC.class, first.getClass());
            RewardCardActivityTC rewards = (RewardCardActivityTC) first;
            assertEquals(View.GONE, rewards.totalCoinLayout.getVisibility());
            assertEquals(View.GONE, rewards.leaderBoardRecycler.getVisibility());

            // With AppStatus 0, tapping a denomination opens no dialog and records no purchase,
            // even with 60 000 coins.
            AllCardActivityTC cards = openBrand(rewards, 3);
            assertNull(tapCard(cards, 0));
            assertEquals(List.of(), AppFlow.ledger("Purchase Card"));
        } finally {
            FirebaseDatabase.getInstance().getReference().child("URL/AppStatus").setValue("1");
        }
    }
}
