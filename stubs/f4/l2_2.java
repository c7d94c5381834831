// Stands in for Firebase Analytics' measurement store: events and user
// properties kept in memory and logged.
package f4;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class l2_2 {
    public final List<Pair<String, Bundle>> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();

    public synchronized void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
        Log.i("Analytics", "event " + name + " " + params);
    }

    /** Runs a task: here, setting a user property. */
    public synchronized void b(b2_2 task) {
        userProperties.put(task.name, task.value);
        Log.i("Analytics", "user property " + task.name + " = " + task.value);
    }
}
