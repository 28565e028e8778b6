/*
 * Broadcast receiver peer that hands every received Context and Intent to managed code through a
 * native method bound in the static Mono registration. It has only the no-argument constructor,
 * which activates the managed counterpart when this exact class is created.
 */
package mitador;

public class Sunmi2DBroadCastReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("iBankPaySpot.Droid.Sunmi2DBroadCastReceiver, iBankPaySpot.Android", Sunmi2DBroadCastReceiver.class, __md_methods);
	}


	public Sunmi2DBroadCastReceiver ()
	{
		super ();
		if (getClass () == Sunmi2DBroadCastReceiver.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.Sunmi2DBroadCastReceiver, iBankPaySpot.Android", "", this, new java.lang.Object[] {  });
	}


	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * Created on the first monodroidAddReference call; clearing empties it but never resets it to
	 * null, so later adds reuse the same list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
