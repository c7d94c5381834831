// Stands in for the ads SDK's utilities: finds the scheduler service.
package common;

import android.content.Context;

public final class AdUtils {
    /** The application serves as scheduler when it implements SchedulerService; otherwise none. */
    public static SchedulerService getService(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof SchedulerService ? (SchedulerService) app : null;
    }
}
