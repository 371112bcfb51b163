/*
 * Background ticker for the spin animation. Every animationInterval ms it posts a SpinUiUpdater to
 * the main thread, until activity.spinThread is interrupted.
 */
package com.talrivio.giftcard.Task;

public class SpinTimerThread extends Thread {

    public final SpinClickListener clickListener;

    public SpinTimerThread(SpinClickListener l) {

        clickListener = l;

    }

    @Override
    public void run() {

        super.run();

        try {

            while (!clickListener.activity.spinThread.isInterrupted()) {

                // sleep is static, so this pauses the running thread. An interrupt during the
                // sleep throws, and the catch below ends the loop.
                clickListener.activity.spinThread.sleep(clickListener.activity.animationInterval);
                clickListener.activity.runOnUiThread(new SpinUiUpdater(this));

            }


        } catch (Exception e) {

            // the animation stops when the thread is interrupted

        }
    }
}
