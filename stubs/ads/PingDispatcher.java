// Stands in for the ads SDK's ping sender: nothing leaves the device.
package ads;

import java.util.List;

public final class PingDispatcher {
    public void dispatch(List<String> urls) {
    }
}
