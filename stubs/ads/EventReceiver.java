// Stands in for the ads SDK's named-event receiver.
package ads;

public interface EventReceiver {
    void onEvent(String name, EventPayload payload);
}
