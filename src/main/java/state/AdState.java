package state;

/**
 * Whether an interstitial ad is on screen; while it is, no app-open ad is shown over it.
 */
public final class AdState {
    public static boolean isShowing;
}
