package app.ads.client;

/**
 * Ad size handed to AdsCreator when a banner, interstitial or app-open manager is made.
 */
public final class AdSizeParcel {
}
