package app.ads;

import app.state.AdTimerState;

import java.util.TimerTask;

/** Counts seconds since the last interstitial; after ten it allows the next one and stops. */
public final class TimeoutTask extends TimerTask {
    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (AdTimerState.elapsedSeconds >= 10) {
            // Set to -1 so the increment below leaves the counter at 0 when the next timer starts.
            int i = -1;
            AdTimerState.elapsedSeconds = i;
            AdTimerState.canShowAd = true;
            cancel();
        } else {
            AdTimerState.canShowAd = false;
        }
        AdTimerState.elapsedSeconds++;
    }
}
