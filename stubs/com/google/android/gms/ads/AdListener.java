// Заглушка SDK рекламы: к рекламному сервису не обращается.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
	
	public void onAdFailedToLoad( int errorCode )
	{
	}
	
	public void onAdClosed()
	{
	}
}
