// Stands in for the ads SDK's tracking URL builder.
package ads;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class UrlBuilder {
    /** Each URL gets key=value as a query parameter; with no value the URLs go out unchanged. */
    public List<String> build(AdContext adContext, AdInfo adInfo, boolean clicked, String key, String value, List<String> urls) {
        List<String> built = new ArrayList<>();
        for (String url : urls) {
            built.add(value == null ? url : Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString());
        }
        return built;
    }
}
