/*
 * Binder peer backed by a managed class. Its method table is empty, so it overrides no Java
 * methods and exists so the managed type can act as an android.os.Binder. The static block
 * registers the class with the Mono runtime. Each constructor calls the matching Binder
 * constructor, then activates the managed instance with a managed signature string that picks the
 * managed overload.
 */
package mitador;

public class ArkePayPosServiceBinder
	extends android.os.Binder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("iBankPaySpot.Droid.ArkePayPosServiceBinder, iBankPaySpot.Android", ArkePayPosServiceBinder.class, __md_methods);
	}


	public ArkePayPosServiceBinder ()
	{
		super ();
		if (getClass () == ArkePayPosServiceBinder.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.ArkePayPosServiceBinder, iBankPaySpot.Android", "", this, new java.lang.Object[] {  });
	}


	public ArkePayPosServiceBinder (java.lang.String descriptor)
	{
		super (descriptor);
		// The descriptor goes both to Binder and to the managed constructor, whose System.String
		// signature selects the one-argument managed overload.
		if (getClass () == ArkePayPosServiceBinder.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.ArkePayPosServiceBinder, iBankPaySpot.Android", "System.String, mscorlib", this, new java.lang.Object[] { descriptor });
	}


	public ArkePayPosServiceBinder (com.arke.vas.service service)
	{
		super ();
		// Binder's super() gets no argument here; the service object reaches only the managed
		// constructor, whose signature string names the managed service type.
		if (getClass () == ArkePayPosServiceBinder.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.ArkePayPosServiceBinder, iBankPaySpot.Android", "iBankPaySpot.Droid.ArkePayPosService, iBankPaySpot.Android", this, new java.lang.Object[] { service });
	}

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
