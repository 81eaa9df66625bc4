package app.state;

/** Whether an interstitial may show now, and the seconds counted since the last one (see TimeoutTask). */
public final class AdTimerState {
    public static volatile boolean canShowAd = true;
    public static volatile int elapsedSeconds;
}
