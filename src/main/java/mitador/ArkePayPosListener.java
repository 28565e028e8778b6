/*
 * Java peer that lets a managed Mono class receive com.arke.vas.IVASListener callbacks: each
 * public callback passes its payload unchanged to a private native method. The static block
 * registers the class with the Mono runtime and hands it a method table. Each line of that table
 * maps a native method and its JNI signature to a managed handler, which is how the natives get
 * their implementation. The constructor activates the managed counterpart, and refList keeps Java
 * objects reachable for the managed side.
 */
package mitador;

public class ArkePayPosListener
	extends com.arke.vas.IVASListener.Stub
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onComplete:(Lcom/arke/vas/data/VASPayload;)V:GetOnComplete_Lcom_arke_vas_data_VASPayload_Handler\n" +
			"n_onNext:(Lcom/arke/vas/data/VASPayload;)V:GetOnNext_Lcom_arke_vas_data_VASPayload_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"";
		mono.android.Runtime.register ("iBankPaySpot.Droid.ArkePayPosListener, iBankPaySpot.Android", ArkePayPosListener.class, __md_methods);
	}


	public ArkePayPosListener ()
	{
		super ();
		// Activation happens only for this exact class; for a subclass, getClass differs and that
		// subclass's own constructor is left to activate its managed type.
		if (getClass () == ArkePayPosListener.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.ArkePayPosListener, iBankPaySpot.Android", "", this, new java.lang.Object[] {  });
	}


	public void onComplete (com.arke.vas.data.VASPayload payload)
	{
		n_onComplete (payload);
	}

	private native void n_onComplete (com.arke.vas.data.VASPayload payload);


	public void onNext (com.arke.vas.data.VASPayload payload)
	{
		n_onNext (payload);
	}

	private native void n_onNext (com.arke.vas.data.VASPayload payload);


	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();

	/**
	 * Created on the first add and only emptied by monodroidClearReferences, so every added object
	 * stays strongly reachable from this instance until then.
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
