package billing;

/**
 * Anything the store's purchase updates can be handed to (see PurchasesUpdatedListener).
 */
public interface UpdateListener
{
}
