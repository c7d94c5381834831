// Stands in for the analytics flag holder (k4.d2_2).
package k4;

public final class d2_2 {
}
