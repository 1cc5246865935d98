// Заглушка SDK рекламы: к рекламному сервису не обращается.
package com.google.android.gms.ads;

public class AdRequest
{
	public static final class Builder
	{
		public Builder addTestDevice( String deviceId )
		{
			return this;
		}
		
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
