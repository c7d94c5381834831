// Stands in for the ads SDK's offline ping record.
package ads;

public final class OfflinePing {
    public long timestamp;
    public String queryId;
    public String url;
    public int eventState;
}
