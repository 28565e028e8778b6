/*
 * Drives each wrapper class through Robolectric and compares the calls that Runtime.dispatch logs
 * under "monodroid" with an expected list. Each entry gives the method name, the arguments as
 * Arrays.deepToString prints them, and the managed type. managed() reads that log. clearLog and
 * launched() empty it, so each test sees only its own calls. The tests cover activation;
 * lifecycle, key, result and window callbacks; the manifest receiver; the payment listener; the
 * bound service and binder constructors; and the reference list each peer keeps.
 */
package mitador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.arke.vas.IVASListener;
import com.arke.vas.data.VASPayload;
import com.arke.vas.service;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import mono.android.IGCUserPeer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** What reaches the managed side, read from the runtime stand-in's "monodroid" log. */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
    /**
     * The managed type name expected in each MainActivity log entry.
     */
    private static final String MAIN = "iBankPaySpot.Droid.MainActivity, iBankPaySpot.Android";

    private static List<String> managed() {
        // Keeps only the message text; the tag filter drops other log output.
        return ShadowLog.getLogsForTag("monodroid").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Robolectric creates the manifest's receiver as the app starts; each test sees its own calls. */
    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    private static MainActivity launched() {
        // setup runs create, start, postCreate, resume and visible. The log is cleared afterwards,
        // so callers compare only the calls they make.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    @Test
    public void launchActivatesOnceAndForwardsCreateAndResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Activation is logged once and first, before onCreate. onCreate's null argument is the
        // absent saved state.
        assertEquals(List.of(
                "activate " + MAIN + " () for mitador.MainActivity []",
                "onCreate [null] -> " + MAIN,
                "onResume [] -> " + MAIN), managed());
        assertTrue(controller.get().isResumed());
    }

    @Test
    public void keyEventsReachManagedSideAndItsAnswerComesBack() {
        MainActivity activity = launched();
        // The answer comes from the base Activity, which dispatch calls through to: it takes BACK
        // (true) but not A (false).
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(2, managed().size());
        // Both calls are logged. The KeyEvent text is compared only by its prefix, where keyCode=4
        // is BACK.
        assertTrue(managed().get(0).startsWith("dispatchKeyEvent [KeyEvent { action=ACTION_DOWN, keyCode=4,"));
    }

    @Test
    public void resultsReachManagedSideWithTheirArguments() {
        MainActivity activity = launched();
        // deepToString prints the nested arrays, so the permission list and the denied result -1
        // appear inside the entry.
        activity.onRequestPermissionsResult(7, new String[] { "android.permission.CAMERA" }, new int[] { PackageManager.PERMISSION_DENIED });
        // RESULT_CANCELED appears as 0, and the absent data intent appears as null.
        activity.onActivityResult(9, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(
                "onRequestPermissionsResult [7, [android.permission.CAMERA], [-1]] -> " + MAIN,
                "onActivityResult [9, 0, null] -> " + MAIN), managed());
    }

    @Test
    public void windowCallbacksReachManagedSide() {
        MainActivity activity = launched();
        activity.onDetachedFromWindow();
        activity.onActionModeFinished(null);
        assertEquals(List.of("onDetachedFromWindow [] -> " + MAIN, "onActionModeFinished [null] -> " + MAIN), managed());
    }

    @Test
    public void barcodehookActivatesOnlyItsOwnType() {
        Robolectric.buildActivity(BarcodehookDroid.class).setup();
        // Only activation lines are compared, and exactly one is expected: BarcodehookDroid's own
        // managed type.
        List<String> activations = managed().stream().filter(line -> line.startsWith("activate")).collect(Collectors.toList());
        assertEquals(List.of("activate iBankPaySpot.Droid.BarcodehookDroid, iBankPaySpot.Android () for mitador.BarcodehookDroid []"), activations);
        assertTrue(managed().contains("onCreate [null] -> iBankPaySpot.Droid.BarcodehookDroid, iBankPaySpot.Android"));
    }

    @Test
    public void scannerBroadcastReachesManifestReceiver() {
        Intent scan = new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", "4006381333931");
        RuntimeEnvironment.getApplication().sendBroadcast(scan);
        // sendBroadcast only queues delivery; idling the main looper runs the manifest receiver
        // before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> log = managed();
        assertEquals(1, log.size());
        // The context prints with an identity hash, so only the entry's prefix and its end are
        // compared.
        assertTrue(log.get(0).startsWith("onReceive [android.app.ContextImpl@"));
        assertTrue(log.get(0).endsWith(", Intent { act=com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED (has extras) }] -> "
                + "iBankPaySpot.Droid.Sunmi2DBroadCastReceiver, iBankPaySpot.Android"));
    }

    @Test
    public void paymentCallbacksReachManagedSideWithPayload() throws Exception {
        IVASListener listener = new ArkePayPosListener();
        // Each payload prints with its default toString, so the expected text is built from these
        // same objects.
        VASPayload next = new VASPayload(), complete = new VASPayload();
        listener.onStart();
        listener.onNext(next);
        listener.onComplete(complete);
        String type = "iBankPaySpot.Droid.ArkePayPosListener, iBankPaySpot.Android";
        assertEquals(List.of(
                "activate " + type + " () for mitador.ArkePayPosListener []",
                "onStart [] -> " + type,
                "onNext [" + next + "] -> " + type,
                "onComplete [" + complete + "] -> " + type), managed());
    }

    @Test
    public void boundServiceAndBinderActivateTheirManagedPeers() {
        // Going through create and then bind calls onBind with this intent. The logged component
        // joins the package name with the service class.
        service service = Robolectric.buildService(service.class, new Intent("com.arke.vas.service")).create().bind().get();
        String serviceType = "iBankPaySpot.Droid.ArkePayPosService, iBankPaySpot.Android";
        assertEquals(List.of(
                "activate " + serviceType + " () for com.arke.vas.service []",
                "onBind [Intent { act=com.arke.vas.service cmp=util.com.vaslibrary/com.arke.vas.service }] -> " + serviceType), managed());
        // A direct call also reaches the managed side. dispatch finds Service.onBind abstract and
        // returns null.
        assertNull(service.onBind(null));
        ShadowLog.clear();
        // Each constructor activates with its own signature text and arguments: none, a String,
        // and the service.
        new ArkePayPosServiceBinder();
        new ArkePayPosServiceBinder("descriptor");
        new ArkePayPosServiceBinder(service);
        String binder = "activate iBankPaySpot.Droid.ArkePayPosServiceBinder, iBankPaySpot.Android ";
        assertEquals(List.of(
                binder + "() for mitador.ArkePayPosServiceBinder []",
                binder + "(System.String, mscorlib) for mitador.ArkePayPosServiceBinder [descriptor]",
                binder + "(" + serviceType + ") for mitador.ArkePayPosServiceBinder [" + service + "]"), managed());
    }

    @Test
    public void peersHoldReferencesUntilCleared() throws Exception {
        // buildActivity without create gives activities whose reference lists can be checked
        // without running any lifecycle callback.
        List<IGCUserPeer> peers = List.of(Robolectric.buildActivity(MainActivity.class).get(),
                Robolectric.buildActivity(BarcodehookDroid.class).get(), new Sunmi2DBroadCastReceiver(),
                new ArkePayPosListener(), new ArkePayPosServiceBinder(), new service());
        for (IGCUserPeer peer : peers) {
            // Cleared first, in case construction added references.
            peer.monodroidClearReferences();
            Object held = new Object();
            peer.monodroidAddReference(held);
            Field refList = peer.getClass().getDeclaredField("refList");
            refList.setAccessible(true);
            // After one add, the list holds exactly that object.
            assertEquals(List.of(held), refList.get(peer));
            peer.monodroidClearReferences();
            // Clearing leaves an empty list, not null.
            assertEquals(List.of(), refList.get(peer));
        }
    }
}
