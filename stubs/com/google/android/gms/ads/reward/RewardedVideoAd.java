// Заглушка SDK рекламы: к рекламному сервису не обращается.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd
{
	private RewardedVideoAdListener listener;
	private boolean loaded;
	
	public void setRewardedVideoAdListener( RewardedVideoAdListener listener )
	{
		this.listener = listener;
	}
	
	public void loadAd( String adUnitId, AdRequest request )
	{
		new Handler( Looper.getMainLooper() ).post( () ->
		{
			if( adUnitId.isEmpty() )
			{
				this.listener.onRewardedVideoAdFailedToLoad( 1 );		//неверный запрос
				return;
			}
			this.loaded = true;
			this.listener.onRewardedVideoAdLoaded();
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
			// Unlike the real SDK, nothing is displayed: the reward and close callbacks fire at
			// once, in this order.
			this.listener.onRewarded( new RewardItem() );
			this.listener.onRewardedVideoAdClosed();
		}
	}
}
