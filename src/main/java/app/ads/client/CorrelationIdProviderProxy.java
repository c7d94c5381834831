/*
 * Binder proxy bound to the correlation id provider descriptor; it declares no calls, so it only
 * wraps the binder under that interface name.
 */
package app.ads.client;

import ads.RemoteProxy;

import android.os.IBinder;

public final class CorrelationIdProviderProxy extends RemoteProxy {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
