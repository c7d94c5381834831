// Stands in for the analytics value supplier interface (k4.b2_2).
package k4;

public interface b2_2 {

    Object zza_3();
}
