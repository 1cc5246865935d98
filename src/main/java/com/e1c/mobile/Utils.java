/*
 * Static helpers that read build and device facts from a Context and turn a string into an MD5 hex
 * digest.
 */
package com.e1c.mobile;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Utils
{
	//тестовые объявления в отладочной сборке
	public static boolean useTestAds( Context context )
	{
		// True only when the manifest marks the app debuggable, so a release build gets false.
		return ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) != 0;
	}
	
	//идентификатор устройства
	public static String getDeviceId( Context context )
	{
		return Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );
	}
	
	//MD5 строки, 32 шестнадцатеричные цифры
	public static String hash( String text )
	{
		try
		{
			byte[] digest = MessageDigest.getInstance( "MD5" ).digest( text.getBytes( StandardCharsets.UTF_8 ) );
			// Signum 1 keeps the digest non-negative, and %032x pads with leading zeros, so a
			// digest starting with a zero byte still gives 32 digits.
			return String.format( "%032x", new BigInteger( 1, digest ) );
		}
		catch( NoSuchAlgorithmException e )
		{
			// The Java platform must provide MD5, so this path is not expected to run.
			throw new IllegalStateException( e );
		}
	}
}
