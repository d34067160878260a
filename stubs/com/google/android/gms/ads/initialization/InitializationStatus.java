// Stand-in for the Google Mobile Ads start-up status (not served).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
