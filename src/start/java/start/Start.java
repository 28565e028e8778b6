package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part of a launch, played by Robolectric: the launcher activity is resolved from the
 * manifest and taken through create, start and resume, as Android does. Prints what reached the
 * managed side and the state the activity reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        System.out.println("launcher: " + launcher.activityInfo.name + " of " + app.getPackageName()
                + " (" + launcher.loadLabel(app.getPackageManager()) + ")");
        main.setClassName(app, launcher.activityInfo.name);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).create().start().resume().get();
        ShadowLog.getLogsForTag("monodroid").forEach(item -> System.out.println("monodroid: " + item.msg));
        System.out.println("state: " + (activity.isResumed() ? "resumed" : "not resumed"));
    }
}
