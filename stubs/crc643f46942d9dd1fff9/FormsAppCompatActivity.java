package crc643f46942d9dd1fff9;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Xamarin.Forms base activity, a host type that can't be had here, over
 * android.app.Activity (AppCompat is not served as a jar). Its subclasses hold the peer
 * references.
 */
public abstract class FormsAppCompatActivity
	extends Activity
	implements
		mono.android.IGCUserPeer
{
	private final int contentLayoutId;

	public FormsAppCompatActivity ()
	{
		this (0);
	}

	public FormsAppCompatActivity (int contentLayoutId)
	{
		super ();
		this.contentLayoutId = contentLayoutId;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		if (contentLayoutId != 0)
			setContentView (contentLayoutId);
	}
}
