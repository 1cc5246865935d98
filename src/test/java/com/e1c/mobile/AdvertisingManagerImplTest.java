/*
 * Robolectric tests drive the ad manager through the stub SDK and compare the "id:status" reports
 * its native callback receives. Each test starts the App activity first, then calls setters,
 * requests and shows, idling the main looper where the stub's posted load results must run.
 * Reports are compared as one list, so their order and count both matter.
 */
package com.e1c.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class AdvertisingManagerImplTest
{
	//нативная сторона: записывает отчёты "id:состояние"
	static class Native extends AdvertisingManagerImpl
	{
		/**
		 * Ordered log of every status callback, compared whole by assertReports.
		 */
		final List<String> reports = new ArrayList<>();
		
		Native()
		{
			super( 7 );
		}
		
		@Override
		public void NativeOnAdUnitChangedStatus( long nativeHandle, String adUnitId, int status )
		{
			// Every callback must carry the handle given to the constructor.
			assertEquals( 7, nativeHandle );
			this.reports.add( adUnitId + ":" + status );
		}
	}
	
	private Native manager;
	
	@Before
	public void startApp()
	{
		Robolectric.buildActivity( App.class ).setup();
		this.manager = new Native();
	}
	
	private static void idle()
	{
		shadowOf( Looper.getMainLooper() ).idle();
	}
	
	private void assertReports( String... expected )
	{
		assertEquals( List.of( expected ), this.manager.reports );
	}
	
	@Test
	public void interstitialLoadsAndShows()
	{
		this.manager.setFullscreenBannerId( "banner" );
		this.manager.requestNewFullscreenBanner();
		idle();
		this.manager.showFullscreenBanner();
		// The request reports 1, the load after idle reports 2, and the show ends with 0.
		this.assertReports( "banner:1", "banner:2", "banner:0" );
	}
	
	@Test
	public void rewardedVideoRequestsOnFirstShowThenRewards()
	{
		this.manager.setRewardedVideoId( "video" );
		this.manager.showRewardedVideo();
		idle();
		this.manager.showRewardedVideo();
		// With nothing loaded, the first show only requests (1). After the load (2), the second
		// show reports the reward (4) and then the close (0).
		this.assertReports( "video:1", "video:2", "video:4", "video:0" );
	}
	
	@Test
	public void failedLoadReportsErrorAndLoadsAgain()
	{
		this.manager.requestNewFullscreenBanner();
		this.manager.requestNewRewardedVideo();
		idle();
		this.manager.requestNewFullscreenBanner();
		this.manager.requestNewRewardedVideo();
		// With no ids set, the stub fails both loads, so each 1 is followed by 3 after idle, and a
		// later request starts again at 1.
		this.assertReports( ":1", ":1", ":3", ":3", ":1", ":1" );
	}
	
	@Test
	public void newBannerIdWaitsForLoadToEnd()
	{
		this.manager.setFullscreenBannerId( "old" );
		this.manager.requestNewFullscreenBanner();
		Object loading = this.manager.interstitialAd;
		this.manager.setFullscreenBannerId( "new" );
		this.manager.requestNewFullscreenBanner();
		// While a load is still in flight, a second request keeps the same ad object even though
		// the id changed.
		assertSame( loading, this.manager.interstitialAd );
		idle();
		this.manager.requestNewFullscreenBanner();
		// The load result is reported under the id set most recently. Only the request made after
		// idle replaces the ad object.
		this.assertReports( "old:1", "new:2", "new:1" );
		assertNotSame( loading, this.manager.interstitialAd );
	}
	
	@Test
	public void debugBuildLoadsSampleUnits()
	{
		// Marking the app debuggable switches Utils.useTestAds to true. No ids are set, yet both
		// loads succeed (2), unlike the failing test above, so the debug path gives the stub
		// non-empty unit ids.
		App.sActivity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		Settings.Secure.putString( App.sActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "device" );
		this.manager.requestNewFullscreenBanner();
		this.manager.requestNewRewardedVideo();
		idle();
		this.assertReports( ":1", ":1", ":2", ":2" );
		// Checks the 32-digit lowercase format of Utils.hash on a known input.
		assertEquals( "900150983cd24fb0d6963f7d28e17f72", Utils.hash( "abc" ) );
	}
}
