/*
 * Robolectric walk-through that starts the App activity and builds a manager whose native callback
 * prints each unit's status change. It then sets both unit ids, requests both ads, and shows them
 * once the loads have run.
 */
package com.e1c.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//пример: нативная сторона загружает и показывает баннер и ролик
@RunWith( RobolectricTestRunner.class )
public class AdvertisingExample
{
	@Test
	public void run()
	{
		// Setting up the activity fills App.sActivity before the manager is built.
		Robolectric.buildActivity( App.class ).setup();
		AdvertisingManagerImpl manager = new AdvertisingManagerImpl( 1 )
		{
			@Override
			public void NativeOnAdUnitChangedStatus( long nativeHandle, String adUnitId, int status )
			{
				System.out.println( adUnitId + " -> " + status );
			}
		};
		manager.setFullscreenBannerId( "banner-unit" );
		manager.setRewardedVideoId( "video-unit" );
		manager.requestNewFullscreenBanner();
		manager.requestNewRewardedVideo();
		// The stub SDK posts load results to the main looper, and idling runs them so the shows
		// below find loaded ads.
		shadowOf( Looper.getMainLooper() ).idle();
		manager.showFullscreenBanner();
		manager.showRewardedVideo();
	}
}
