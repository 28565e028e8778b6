/*
 * Subclass of MainActivity whose empty method table adds no overrides, so its callbacks come from
 * MainActivity's forwarding methods and the managed subclass. Each constructor first runs
 * MainActivity's constructor. There the exact-class check fails and activation is skipped, so this
 * class then activates its own managed type.
 */
package mitador;

public class BarcodehookDroid
	extends mitador.MainActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("iBankPaySpot.Droid.BarcodehookDroid, iBankPaySpot.Android", BarcodehookDroid.class, __md_methods);
	}


	public BarcodehookDroid ()
	{
		super ();
		if (getClass () == BarcodehookDroid.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.BarcodehookDroid, iBankPaySpot.Android", "", this, new java.lang.Object[] {  });
	}


	public BarcodehookDroid (int contentLayoutId)
	{
		super (contentLayoutId);
		// The Int32 signature selects the managed constructor that takes the layout id, matching
		// the int passed to super.
		if (getClass () == BarcodehookDroid.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.BarcodehookDroid, iBankPaySpot.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
