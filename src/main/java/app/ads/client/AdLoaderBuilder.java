package app.ads.client;

import android.os.IInterface;

/**
 * Remote builder that AdsCreator makes for rewarded ads.
 */
public interface AdLoaderBuilder extends IInterface {
}
