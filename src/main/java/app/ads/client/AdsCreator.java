/*
 * Binder interface for a factory that builds ad managers, an overlay and an ad loader on the
 * remote side. Every method takes an ObjectWrapper as its first argument. The interstitial, banner
 * and app-open methods also take an AdSizeParcel and an ad unit id. Five methods take an
 * AdapterCreator and five take an int version.
 */
package app.ads.client;

import ads.AdLoader;
import ads.AdOverlay;
import ads.AdapterCreator;
import ads.NativeAdManager;
import wrapper.ObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdsCreator extends IInterface {
    NativeAdManager createNativeAdManager(ObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version) throws RemoteException;

    AdManager createInterstitialAdManager(ObjectWrapper objectWrapper, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int version) throws RemoteException;

    /**
     * This method returns an AdLoaderBuilder rather than an AdManager, and it takes no size and no
     * version.
     */
    AdLoaderBuilder createRewardedAdManager(ObjectWrapper objectWrapper, String adUnitId, AdapterCreator adapterCreator) throws RemoteException;

    /**
     * The banner method takes a size and a version but no AdapterCreator.
     */
    AdManager createBannerAdManager(ObjectWrapper objectWrapper, AdSizeParcel adSize, String adUnitId, int version) throws RemoteException;

    AdOverlay createAdOverlay(ObjectWrapper objectWrapper) throws RemoteException;

    AdManager createAppOpenAdManager(ObjectWrapper objectWrapper, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int version) throws RemoteException;

    AdLoader createAdLoader(ObjectWrapper objectWrapper, AdapterCreator adapterCreator, int version) throws RemoteException;
}
