package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's purchases-updated broadcast and hands the result and purchases to the
 * client's listener.
 */
public final class ListenerHolder extends BroadcastReceiver
{
	public final UpdateListener listener;

	public ListenerHolder( TaskAdapter manager, UpdateListener listener )
	{
		this.listener = listener;
	}

	/**
	 * The cast fails unless the listener given is a PurchasesUpdatedListener. Both the result and
	 * the purchases are read from the same broadcast extras.
	 */
	@Override
	public void onReceive( Context context, Intent intent )
	{
		( (PurchasesUpdatedListener) listener ).onPurchasesUpdated( BillingClient.result( intent.getExtras(  ) ), BillingClient.purchases( intent.getExtras(  ) ) );
	}
}
