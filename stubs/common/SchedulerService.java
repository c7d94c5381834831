// Stands in for the ads SDK's remote service that schedules the offline ping sender.
package common;

import android.os.RemoteException;

import remote.ObjectHandle;

public interface SchedulerService {
    void schedule(ObjectHandle<?> context) throws RemoteException;
}
