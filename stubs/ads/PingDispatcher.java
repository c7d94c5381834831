// Stands in for the ads SDK's ping sender; keeps the URLs it was given (nothing leaves the device).
package ads;

import java.util.ArrayList;
import java.util.List;

public final class PingDispatcher {
    public final List<String> sent = new ArrayList<>();

    public void dispatch(List<String> urls) {
        sent.addAll(urls);
    }
}
