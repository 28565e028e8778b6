/*
 * Exercises both settings backends under Robolectric and prints what they report. V1 is built on
 * the application context, changed, printed, reset and printed again, so the second line shows the
 * reset values. V2 is used after ScannerSettingsService is registered under the name it looks up.
 * The service is then marked unavailable and the same getters are printed again.
 */
package example;

import android.content.Context;

import com.zalsatro.paxUtils.IPaxScannerSettings;
import com.zalsatro.paxUtils.IScannerSettings;
import com.zalsatro.paxUtils.ScannerSettingsModelV1;
import com.zalsatro.paxUtils.ScannerSettingsModelV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import scannerservice.ScannerSettingsService;

/** The scanner-settings library as the app uses it, with Robolectric standing in for Android. */
@RunWith(RobolectricTestRunner.class)
public class ScannerSettingsExample {
    @Test
    public void run() {
        Context app = RuntimeEnvironment.getApplication();
        IScannerSettings v1 = new ScannerSettingsModelV1(app);
        v1.setSoundEnabled(false);
        // Receive mode 2 is also mirrored into a system property by V1, as 1 per the tests.
        v1.setReceiveMode(2);
        v1.setSymbolValue("code128", 1);
        System.out.println("V1: sound " + v1.getSoundEnabled() + ", receive mode " + v1.getReceiveMode()
                + ", code128 " + v1.getSymbolValue("code128"));
        // The tests expect sound back on, receive mode 0 and code128 at -1 after this call.
        v1.resetSettings();
        System.out.println("V1 after reset: sound " + v1.getSoundEnabled() + ", receive mode " + v1.getReceiveMode()
                + ", code128 " + v1.getSymbolValue("code128"));

        IScannerSettings v2 = new ScannerSettingsModelV2();
        // Registers the service under the name V2 looks up, so V2's calls reach
        // ScannerSettingsService and its writes land in the shared preference store.
        ShadowServiceManager.addBinderService(ScannerSettingsModelV2.PaxScannerSettingsService,
                IPaxScannerSettings.class, new ScannerSettingsService(app));
        v2.setBrightnessLevel(5);
        System.out.println("V2 with the service: brightness " + v2.getBrightnessLevel() + ", sound " + v2.getSoundEnabled());
        // With the service unavailable, the tests expect V2's getters to give false, -1 or null,
        // and its setters to do nothing.
        ShadowServiceManager.setServiceAvailability(ScannerSettingsModelV2.PaxScannerSettingsService, false);
        System.out.println("V2 without it: brightness " + v2.getBrightnessLevel() + ", sound " + v2.getSoundEnabled()
                + ", prefix " + v2.getPrefixSeparator());
    }
}
