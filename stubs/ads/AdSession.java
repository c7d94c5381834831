// Stands in for the ads SDK's ad session: what a tracking ping is built and sent with.
package ads;

public final class AdSession {
    public PingDispatcher dispatcher;
    public UrlBuilder urlBuilder;
    public AdContext adContext;
    public AdInfo adInfo;
}
