/*
 * Robolectric tests of the battery status screen: figures from a battery broadcast, the
 * installed-app list, the rate dialog, and where its status button and back lead. Each test starts
 * with nine more installed packages. The default time zone is restored after each test because one
 * test shifts it to set the local hour.
 */
package com.melroto;

import static com.melroto.Screens.assertNext;
import static com.melroto.Screens.next;
import static com.melroto.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class BatteryStatusTest {
    /**
     * Read when the test instance is made, before any test shifts the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The status screen lists the first nine installed apps: give the package manager nine more. */
    @Before
    public void installApps() {
        // Packages com.example.app1 to app9, labelled App 1 to App 9; one test deletes 3 to 9 by
        // name.
        for (int i = 1; i <= 9; i++) {
            PackageInfo app = new PackageInfo();
            app.packageName = "com.example.app" + i;
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = app.packageName;
            app.applicationInfo.nonLocalizedLabel = "App " + i;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The broadcast comes once the screen is open, as a device delivers it after onCreate. */
    @Test
    public void showsTheBatteryFiguresAndNineApps() {
        Battery_status status = open(Battery_status.class);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_HEALTH, 99)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200);
        // The idle that follows delivers the broadcast on the main looper before the texts are
        // read.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Battery Percentage: 57%", ((TextView) status.findViewById(R.id.battey_percentage)).getText().toString());
        // Temperature is in tenths of a degree, so 315 is 31.5; the expected 31 °C and 87 °F match
        // whole degrees, with 31 × 9 / 5 + 32 = 87.8 cut to 87.
        assertEquals("\n\n31 °C / 87 °F\n\nUSB\n\nCharging\n\nLi-ion\n\n4200mV",
                ((TextView) status.findViewById(R.id.textView2)).getText().toString());

        ListView list = status.findViewById(R.id.list_id);
        // Nine, though the nine added packages come on top of those already installed, so the list
        // stops at nine.
        assertEquals(9, list.getAdapter().getCount());
        AppList ninth = (AppList) list.getAdapter().getItem(8);
        // A null reuse view makes the adapter inflate a new row, which must show the ninth item's
        // label and its very icon object.
        View row = list.getAdapter().getView(8, null, list);
        assertEquals(ninth.name, ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertSame(ninth.icon, ((ImageView) row.findViewById(R.id.app_icon)).getDrawable());
    }

    @Test
    public void listsEveryAppWhenFewerThanNineAreInstalled() {
        // Deleting app3 to app9 leaves the count below nine, so the list must hold every installed
        // app.
        for (int i = 3; i <= 9; i++) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.app" + i);
        }
        int installed = RuntimeEnvironment.getApplication().getPackageManager().getInstalledPackages(0).size();
        assertTrue(installed < 9);
        ListView list = open(Battery_status.class).findViewById(R.id.list_id);
        assertEquals(installed, list.getAdapter().getCount());
    }

    /** Once the screen is destroyed, battery broadcasts no longer reach its views. */
    @Test
    public void aDestroyedScreenTakesNoMoreBatteryUpdates() {
        ActivityController<Battery_status> status = Robolectric.buildActivity(Battery_status.class).setup();
        status.destroy();
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
        shadowOf(Looper.getMainLooper()).idle();
        // Empty text shows the level 57 never reached the view, so the battery receiver must be
        // gone once destroy returns.
        assertEquals("", ((TextView) status.get().findViewById(R.id.battey_percentage)).getText().toString());
    }

    @Test
    public void rateDialogYesOpensTheStoreAndStopsAsking() {
        Battery_status status = open(Battery_status.class);
        // With no rate preference stored yet, the rate dialog is showing as the screen opens.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.yes_button_onnet).performClick();
        assertEquals("market://details?id=com.melroto", next(status).getDataString());
        assertFalse(rate.isShowing());

        open(Battery_status.class);
        // The latest dialog is still the first, so after a yes, reopening the screen shows no new
        // rate dialog.
        assertEquals(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateDialogNoClosesIt() {
        open(Battery_status.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.no_button_onnet).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void statusButtonLeadsToChargingByDayAndToWarningByNight() {
        // The screen is expected to pick charging at local noon and the warning at midnight.
        assertEquals(Charging_Act.class.getName(), pressStatusAtLocalHour(12).getComponent().getClassName());
        assertEquals(Warning_Act.class.getName(), pressStatusAtLocalHour(0).getComponent().getClassName());

        Battery_status status = open(Battery_status.class);
        status.onBackPressed();
        assertNext(status, Activating_Battery.class);
    }

    /** Sets the default time zone so that the local hour is the one given, then presses the status button. */
    private static Intent pressStatusAtLocalHour(int hour) {
        // Adding 24 before % keeps the offset non-negative, since Java's % keeps the sign of a
        // negative left side: at 09 UTC, hour 12 gives (12 − 9 + 24) % 24 = 3, so GMT+3, and hour
        // 0 gives 15, so GMT+15.
        int utcHour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + ((hour - utcHour + 24) % 24)));
        Battery_status status = open(Battery_status.class);
        status.findViewById(R.id.status_btn_id).performClick();
        assertTrue(status.isFinishing());
        return next(status);
    }
}
