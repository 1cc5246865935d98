/*
 * Android activity that, once created, stores itself in a static field for other code to reach.
 */
package com.e1c.mobile;

import android.app.Activity;
import android.os.Bundle;

public class App extends Activity
{
	public static Activity sActivity;													//текущая активность приложения
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		App.sActivity = this;
	}
}
