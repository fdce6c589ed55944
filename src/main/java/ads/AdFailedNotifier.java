/*
 * When run, reads the interceptor holder's current load listener and tells it loading failed. A
 * RemoteException from that call is logged rather than thrown.
 */
package ads;

import android.os.RemoteException;

import runtime.AdLogger;

public final class AdFailedNotifier
	implements Runnable
{
	public final ListenerInterceptor interceptor;

	public AdFailedNotifier(ListenerInterceptor listenerInterceptor)
	{
		interceptor = listenerInterceptor;
	}

	@Override
	public final void run()
	{
		AdLoadListener adLoadListener = interceptor.listenerHolder.adListener;
		// A null listener means none is registered at run time, so the run does nothing.
		if (adLoadListener != null)
		{
			try
			{
				// keeps the RemoteException handler valid when the callback declares no checked exception
				if (false)
				{
					throw (RemoteException) null;
				}
				adLoadListener.onLoadFailed();
			}
			catch (RemoteException remoteException)
			{
				AdLogger.logError("Could not notify onAdFailedToLoad event.", remoteException);
			}
		}
	}

}
