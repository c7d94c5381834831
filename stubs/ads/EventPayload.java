// Stands in for the ads SDK's event payload (named only).
package ads;

public interface EventPayload {
}
