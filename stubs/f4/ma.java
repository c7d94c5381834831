// Stands in for the analytics settings supplier (f4.ma): settings kept in memory.
package f4;

import java.util.HashMap;
import java.util.Map;

public final class ma {

    public static final ma t = new ma();

    public final Map<String, Object> values = new HashMap<>();

    public ma zza() {
        return this;
    }

    public Map<String, Object> x() {
        return new HashMap<>(values);
    }
}
