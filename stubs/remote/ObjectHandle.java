// Stands in for com.google.android.gms.dynamic.ObjectWrapper (an object handed to a remote service).
package remote;

public final class ObjectHandle<T> {
    public final T object;

    public ObjectHandle(T object) {
        this.object = object;
    }
}
