// Stand-in for Google Mobile Ads' InitializationStatus: initialization done, no mediation adapters.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
