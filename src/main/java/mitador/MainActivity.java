/*
 * Activity peer that hands its creation, resume, key, permission, activity-result, action-mode and
 * window-detach callbacks to managed code. Each public override calls a matching private native
 * method. The static registration's method table binds those natives to managed handlers, so table
 * entries and native declarations must stay in step: a native without an entry has nothing to bind
 * to. It extends a Forms app-compat activity and is itself extended by BarcodehookDroid.
 */
package mitador;

public class MainActivity
	extends crc643f46942d9dd1fff9.FormsAppCompatActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_dispatchKeyEvent:(Landroid/view/KeyEvent;)Z:GetDispatchKeyEvent_Landroid_view_KeyEvent_Handler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onActionModeFinished:(Landroid/view/ActionMode;)V:GetOnActionModeFinished_Landroid_view_ActionMode_Handler\n" +
			"n_onDetachedFromWindow:()V:GetOnDetachedFromWindowHandler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("iBankPaySpot.Droid.MainActivity, iBankPaySpot.Android", MainActivity.class, __md_methods);
	}


	public MainActivity ()
	{
		super ();
		// Exact-class guard. When BarcodehookDroid is constructed, getClass returns the subclass,
		// activation here is skipped and the subclass constructor activates its own managed type,
		// so each instance gets one managed object.
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.MainActivity, iBankPaySpot.Android", "", this, new java.lang.Object[] {  });
	}


	public MainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MainActivity.class)
			mono.android.TypeManager.Activate ("iBankPaySpot.Droid.MainActivity, iBankPaySpot.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public boolean dispatchKeyEvent (android.view.KeyEvent event)
	{
		// The managed handler's boolean is returned unchanged, so managed code alone decides
		// whether the key event counts as consumed.
		return n_dispatchKeyEvent (event);
	}

	private native boolean n_dispatchKeyEvent (android.view.KeyEvent event);


	public void onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native void n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);


	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	public void onActionModeFinished (android.view.ActionMode mode)
	{
		n_onActionModeFinished (mode);
	}

	private native void n_onActionModeFinished (android.view.ActionMode mode);


	public void onDetachedFromWindow ()
	{
		n_onDetachedFromWindow ();
	}

	private native void n_onDetachedFromWindow ();


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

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
