// Stands in for com.google.android.gms.dynamic.ObjectWrapper (an object handed to a remote service).
package remote;

public final class ObjectHandle<T> {
    /**
     * Ignores the object, unlike ObjectWrapper, which keeps it for unwrap().
     */
    public ObjectHandle(T object) {
    }
}
