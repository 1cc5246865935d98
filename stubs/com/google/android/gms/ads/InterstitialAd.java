// Заглушка SDK рекламы: к рекламному сервису не обращается.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private String adUnitId = "";
	private AdListener listener;
	private boolean loaded;
	
	public InterstitialAd( Context context )
	{
	}
	
	public void setAdUnitId( String adUnitId )
	{
		this.adUnitId = adUnitId;
	}
	
	public void setAdListener( AdListener listener )
	{
		this.listener = listener;
	}
	
	public void loadAd( AdRequest request )
	{
		// Unlike the real SDK, makes no ad request: any non-empty id loads on the next main-looper
		// turn.
		new Handler( Looper.getMainLooper() ).post( () ->
		{
			if( this.adUnitId.isEmpty() )
			{
				this.listener.onAdFailedToLoad( 1 );		//неверный запрос
				return;
			}
			this.loaded = true;
			this.listener.onAdLoaded();
		} );
	}
	
	public boolean isLoaded()
	{
		return this.loaded;
	}
	
	public void show()
	{
		if( this.loaded )
		{
			this.loaded = false;
			this.listener.onAdClosed();
		}
	}
}
