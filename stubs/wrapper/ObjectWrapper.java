// Stands in for com.google.android.gms.dynamic.ObjectWrapper (the caller's context handed across a binder).
package wrapper;

/**
 * Holds nothing, unlike ObjectWrapper, which keeps the wrapped object for unwrap().
 */
public final class ObjectWrapper {
}
