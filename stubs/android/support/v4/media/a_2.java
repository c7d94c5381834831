// Stands in for the support-library class android.support.v4.media.a; only a marker
// argument that tells a TaskAdapter constructor apart.
package android.support.v4.media;

public final class a_2 {
}
