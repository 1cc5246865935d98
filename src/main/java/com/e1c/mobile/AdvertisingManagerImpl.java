package com.e1c.mobile;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Holds one interstitial unit and one rewarded-video unit. Each unit's state is reported to the
 * native object through nativeHandle, and state 1 marks a load in progress.
 */
public class AdvertisingManagerImpl
{
	//region Fields
	public InterstitialAd interstitialAd;												//полноэкранный баннер
	public RewardedVideoAd rewardedVideoAd;												//ролик
	
	public long nativeHandle;															//указатель на нативный объект
	
	public int fullscreenBannerState;													//состояние полноэкранного баннера
	public String fullscreenBannerId;													//текущий id полноэкранного баннера
	public boolean fullscreenBannerUnitPending;											//если true, нужно создать новый полноэкранный баннер
	
	public int rewardedVideoState;														//состояние ролика
	public String rewardedVideoId;														//текущий id ролика
	//endregion
	
	//region Main
	@Keep
	public AdvertisingManagerImpl( long nativeHandle )
	{
		this.nativeHandle          = nativeHandle;
		
		//обнулить состояние полноэкранного баннера
		this.fullscreenBannerId          = "";
		this.fullscreenBannerState       = 0;
		// Set to true so the first request or show builds interstitialAd. Until then the field is
		// null and calling isLoaded or loadAd on it would throw.
		this.fullscreenBannerUnitPending = true;
		
		//создать объект вознаграждаемого ролика
		this.createRewardedVideo();
		
		//обнулить состояние ролика
		this.rewardedVideoId    = "";
		this.rewardedVideoState = 0;
	}
	
	/**
	 * Replaces the previous unit, so any ad already loaded on it is dropped.
	 */
	public final void createFullscreenBanner()
	{
		//если тестовые объявления, использовать тестовый идентификатор
		String actualId = this.fullscreenBannerId;
		
		if( Utils.useTestAds( App.sActivity ) )
		{
			// Only the unit gets the test id; fullscreenBannerId keeps the configured value, so
			// native callbacks still receive it.
			actualId = "ca-app-pub-3940256099942544/1033173712";
		}
		
		//создать рекламный блок полноэкранного баннера
		this.interstitialAd = new InterstitialAd( App.sActivity );
		this.interstitialAd.setAdUnitId( actualId );
		
		this.interstitialAd.setAdListener(
			new AdListener()
			{
				//загружен
				@Override
				public void onAdLoaded()
				{
					fullscreenBannerState = 2;
					NativeOnAdUnitChangedStatus( nativeHandle, fullscreenBannerId, fullscreenBannerState );
				}
				
				//не загружен
				@Override
				public void onAdFailedToLoad( int errorCode )
				{
					fullscreenBannerState = 3;
					NativeOnAdUnitChangedStatus( nativeHandle, fullscreenBannerId, fullscreenBannerState );
				}
				
				//показан и закрыт
				@Override
				public void onAdClosed()
				{
					fullscreenBannerState = 0;
					NativeOnAdUnitChangedStatus( nativeHandle, fullscreenBannerId, fullscreenBannerState );
				}
			}
		);
	}

	public void createRewardedVideo()
	{
		//создать рекламный блок ролика
		this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance( App.sActivity );
		this.rewardedVideoAd.setRewardedVideoAdListener(
			new RewardedVideoAdListener()
			{
				//загружен
				@Override
				public void onRewardedVideoAdLoaded()
				{
					rewardedVideoState = 2;
					NativeOnAdUnitChangedStatus( nativeHandle, rewardedVideoId, rewardedVideoState );
				}
				
				//не загружен
				@Override
				public void onRewardedVideoAdFailedToLoad( int errorCode )
				{
					rewardedVideoState = 3;
					NativeOnAdUnitChangedStatus( nativeHandle, rewardedVideoId, rewardedVideoState );
				}
				
				//награда получена
				@Override
				public void onRewarded( RewardItem reward )
				{
					rewardedVideoState = 4;
					NativeOnAdUnitChangedStatus( nativeHandle, rewardedVideoId, rewardedVideoState );
				}
				
				//показан и закрыт
				@Override
				public void onRewardedVideoAdClosed()
				{
					rewardedVideoState = 0;
					NativeOnAdUnitChangedStatus( nativeHandle, rewardedVideoId, rewardedVideoState );
				}
			}
		);
	}
	//endregion
	
	//region State
	//загрузить новый полноэкранный баннер
	@Keep
	public void requestNewFullscreenBanner()
	{
		//если ожидаем смены полноэкранного баннера и не загружаем
		if( this.fullscreenBannerUnitPending && this.fullscreenBannerState != 1 )
		{
			//создаем новый рекламный блок
			this.createFullscreenBanner();
			// Cleared so later calls reuse this unit instead of rebuilding it.
			this.fullscreenBannerUnitPending = false;
		}
		
		//если не инициирована загрузка рекламы
		if( this.fullscreenBannerState != 1 )
		{
			//создаем новый запрос к сервису
			AdRequest adRequest;

			//если тестовые объявления, добавить идентификатор устройства
			if( Utils.useTestAds( App.sActivity ) )
			{
				// Registers this device as a test device, next to the fixed one.
				String testDeviceId = Utils.hash( Utils.getDeviceId( App.sActivity ) ).toUpperCase();

				adRequest = new AdRequest.Builder().addTestDevice( "B3EEABB8EE11C2BE770B684D95219ECB" ).
													addTestDevice( testDeviceId ).
													build();
			}

			//если рабочее состояние
			else
			{
				adRequest = new AdRequest.Builder().build();
			}

			//запрос на получение нового баннера
			this.interstitialAd.loadAd( adRequest );

			//изменить состояние загрузки полноэкранного баннера
			this.fullscreenBannerState = 1;
			// Reports the configured id, not the test id the unit may have loaded with.
			this.NativeOnAdUnitChangedStatus( this.nativeHandle, this.fullscreenBannerId, this.fullscreenBannerState );
		}
	}

	@Keep
	public void requestNewRewardedVideo()
	{
		//если не инициирована загрузка рекламы
		if( this.rewardedVideoState != 1 )
		{
			//если тестовые объявления, использовать тестовый идентификатор ролика
			String actualVideoId = this.rewardedVideoId;
			
			if( Utils.useTestAds( App.sActivity ) )
			{
				actualVideoId = "ca-app-pub-3940256099942544/5224354917";
			}
			
			//создаем новый запрос к сервису
			AdRequest adRequest = new AdRequest.Builder().build();

			//запрос на получение нового ролика
			this.rewardedVideoAd.loadAd( actualVideoId, adRequest );

			//изменить состояние загрузки ролика
			this.rewardedVideoState = 1;
			// Reports rewardedVideoId even when the load used the test id.
			this.NativeOnAdUnitChangedStatus( this.nativeHandle, this.rewardedVideoId, this.rewardedVideoState );
		}
	}
	//endregion
	
	//region Interface
	@Keep
	public void setFullscreenBannerId( String fullscreenBannerId )
    {
        //текущий id полноэкранного баннера
        this.fullscreenBannerId = fullscreenBannerId;
        // The new id only takes effect on the next request or show made while no load is in
        // progress. During a load the old unit is kept and the flag stays set.
        this.fullscreenBannerUnitPending = true;
    }
	
	@Keep
	public void setRewardedVideoId( String rewardedVideoId )
    {
        //текущий id ролика
        this.rewardedVideoId = rewardedVideoId;
    }

	//показать полноэкранный баннер
	@Keep
	public void showFullscreenBanner()
	{
		//если ожидаем смены полноэкранного баннера, но не загружаем
		if( this.fullscreenBannerUnitPending && this.fullscreenBannerState != 1 )
		{
			//создаем новый рекламный блок
			this.createFullscreenBanner();
			this.fullscreenBannerUnitPending = false;
		}
		
		//если загружено
		if( this.interstitialAd.isLoaded() )
		{
			//показать полноэкранный баннер
			this.interstitialAd.show();
		}
		
		//если реклама отсутствует
		else
		{
			//загрузить новый полноэкранный баннер
			this.requestNewFullscreenBanner();
		}
	}

	//показать ролик
	@Keep
	public void showRewardedVideo()
	{
		//если загружено
		if( this.rewardedVideoAd.isLoaded() )
		{
			//показать ролик
			this.rewardedVideoAd.show();
		}
		
		//если реклама отсутствует
		else
		{
			//загрузить новый ролик
			this.requestNewRewardedVideo();
		}
	}
	//endregion
	
	//region Callback
	public native void NativeOnAdUnitChangedStatus( long nativeHandle, String adUnitId, int status );
	//endregion
}
