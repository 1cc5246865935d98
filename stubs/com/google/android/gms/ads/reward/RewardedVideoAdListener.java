// Заглушка SDK рекламы: к рекламному сервису не обращается.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener
{
	void onRewardedVideoAdLoaded();
	
	void onRewardedVideoAdFailedToLoad( int errorCode );
	
	void onRewarded( RewardItem reward );
	
	void onRewardedVideoAdClosed();
}
