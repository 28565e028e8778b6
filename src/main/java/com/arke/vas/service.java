/*
 * Runs an Android service whose binding is handled by managed code. The static block registers
 * n_onBind with the Mono runtime under the managed ArkePayPosService type. The constructor
 * activates that managed peer, and onBind forwards to the native n_onBind. refList holds
 * references for the runtime until monodroidClearReferences empties it.
 */
package com.arke.vas;

/**
 * Java peer of the app's managed payment service, which the payment app binds.
 */
public class service
	extends android.app.Service
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line reads name:JNI signature:handler. Runtime.register splits on newlines and
		// colons and skips empty lines, so the trailing empty string adds nothing.
		__md_methods = 
			"n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("iBankPaySpot.Droid.ArkePayPosService, iBankPaySpot.Android", service.class, __md_methods);
	}


	public service ()
	{
		super ();
		// An instance of a subclass is not activated as ArkePayPosService here, which leaves
		// activation to the subclass's own type.
		if (getClass () == service.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.ArkePayPosService, iBankPaySpot.Android", "", this, new java.lang.Object[] {  });
	}


	public android.os.IBinder onBind (android.content.Intent intent)
	{
		return n_onBind (intent);
	}

	private native android.os.IBinder n_onBind (android.content.Intent intent);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add. Clearing before any add does nothing, and clearing
		// after an add keeps the list but leaves it empty.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
