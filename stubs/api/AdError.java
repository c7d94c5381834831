// Stands in for com.google.android.gms.ads.AdError (what an AdErrorParcel turns into).
package api;

/**
 * This is final with public fields here, whereas the SDK's AdError exposes getters and is extended
 * by LoadAdError.
 */
public final class AdError {
    public final int code;
    public final String message;
    public final String domain;
    public final AdError cause;

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}
