// Stands in for the ads SDK's ad info: the tracking URLs it carries.
package ads;

import java.util.List;

public final class AdInfo {
    public List<String> extras;
}
