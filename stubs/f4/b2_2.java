// Stands in for Firebase Analytics' set-user-property task.
package f4;

public final class b2_2 {
    public final String name;
    public final String value;

    public b2_2(l2_2 store, String origin, String name, String value, boolean fromApp) {
        this.name = name;
        this.value = value;
    }
}
