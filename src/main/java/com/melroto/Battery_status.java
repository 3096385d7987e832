/*
 * Shows live battery details and a short list of installed apps, then sends the user to one of two
 * screens depending on the hour. onCreate fills the list once and shows a rating dialog when a
 * stored flag allows it. It also registers a receiver for battery-change broadcasts on the
 * application context, and onDestroy unregisters it from that same context. Each broadcast
 * rewrites the percentage line and two text columns, one of labels and one of matching values.
 */
package com.melroto;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Battery_status extends Activity implements View.OnClickListener {
    Dialog dialog;
    AdClass adClass = new AdClass();
    TextView textView1, textView2, battery_percentage;
    Context appContext;
    ImageView image;
    Button status_btn_id;
    String date;
    SimpleDateFormat simpleDateFormat;
    ListView list_id;
    Animation animationBlink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_status);

        adClass.StartAppFullPage(this);

        status_btn_id = findViewById(R.id.status_btn_id);
        status_btn_id.setOnClickListener(this);

        // Formats the current time as the hour plus an AM/PM marker, for example 3 PM.
        date = new SimpleDateFormat("h a").format(Calendar.getInstance().getTime());

        list_id = findViewById(R.id.list_id);

        // The list is filled only here, so apps installed later appear only after the screen is
        // created again.
        list_id.setAdapter(new AppAdapter(this, getInstalledApps()));

        // The dialog appears only when AdClass returns true for the RATEME key.
        if (adClass.sharedPreferenceReturningBoolean(this, "RATEME")) {
            customDialog();
        }


        image = findViewById(R.id.battery);
        appContext = getApplicationContext();
        // The receiver's callback runs on the main thread, so it cannot run before onCreate
        // returns, and the three text views found below are already set by then. Battery-changed
        // broadcasts are sticky, so the current state arrives right after registering without
        // waiting for a change.
        appContext.registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        battery_percentage = findViewById(R.id.battey_percentage);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);


    }


    /**
     * Returns the first nine installed packages, or all of them if fewer are installed, in the
     * order the package manager lists them.
     */
    private List<AppList> getInstalledApps() {
        List<AppList> res = new ArrayList<AppList>();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);

        // These starting values are overwritten on each pass and never reach the list.
        String appName = "App Name";
        Drawable icon = null;
        for (int i = 0; i < 9 && i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            appName = p.applicationInfo.loadLabel(getPackageManager()).toString();
            icon = p.applicationInfo.loadIcon(getPackageManager());

            res.add(new AppList(appName, icon));
        }
        return res;
    }


    public void customDialog() {

        dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.done_rateme_dailogbox);
        dialog.findViewById(R.id.no_button_onnet).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.yes_button_onnet).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adClass.rateMe(Battery_status.this);
                dialog.dismiss();

            }
        });

        // With cancelling turned off, neither the back key nor a tap outside closes the dialog;
        // only the yes and no buttons dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Handles every battery-changed broadcast; each view it writes is assigned in onCreate.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String charging_status = "";
            String health_status = "";
            String connect_status = "Unplugged";

            int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            // The health checks compare against distinct constants, so at most one matches; a code
            // that none of them covers leaves the condition blank.
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            if (health == BatteryManager.BATTERY_HEALTH_COLD) {
                health_status = "Cold";
            }
            if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
                health_status = "Dead";
            }
            if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                health_status = "Good";
            }
            if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                health_status = "Over Heat";
            }
            if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
                health_status = "Over Voltage";
            }
            if (health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
                health_status = "Unknown";
            }
            if (health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
                health_status = "Unspecified failure";
            }

            // The extra is in tenths of a degree Celsius and integer division truncates it: 347
            // gives 34 °C, and 34 × 1.8 + 32 = 93.2 is cast down to 93 °F.
            int temperature_c = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            int temperature_f = (int) (temperature_c * 1.8 + 32);

            // A missing extra gives -1 and a battery-only device reports 0; neither matches a plug
            // type, so the power source stays Unplugged.
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean wirelesschargePlug = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
            boolean usbcharger = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
            boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

            if (usbcharger) connect_status = "USB";
            if (acCharge) connect_status = "AC Adapter";
            if (wirelesschargePlug) connect_status = "Wireless";


            // As with health, a status that matches nothing leaves the charging text empty. Both
            // the discharging and the not-charging codes show Not Charging, but only discharging
            // clears the battery image's animation.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                charging_status = "Charging";
            }
            if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                charging_status = "Not Charging";
                image.clearAnimation();

            }
            if (status == BatteryManager.BATTERY_STATUS_FULL) {
                charging_status = "Battery Full";
            }
            if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                charging_status = "Unknown";
            }
            if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                charging_status = "Not Charging";
            }

            String type = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);

            int volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

            battery_percentage.setText("Battery Percentage: " + rawlevel + "%");

            // Labels and values are joined with double line breaks in the same order, so each
            // value lines up with its label across the two text views.
            textView1.setText("Battery Condition:" + '\n' + '\n' + "Battery Temperature:" + '\n' + '\n' + "Power Source:" + '\n' + '\n' + "Charging Status:" + '\n' + '\n' + "Battery Type:" + '\n' + '\n' + "Voltage:");
            textView2.setText(health_status + '\n' + '\n' + temperature_c + " °C /" + " " + temperature_f + " °F" + '\n' + '\n' + connect_status + '\n' + '\n' + charging_status + '\n' + '\n' + type + '\n' + '\n' + volt + "mV");


        }

    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.status_btn_id:

                Calendar calendar = Calendar.getInstance();
                int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                // Hours 6 through 17 lead to the charging screen with an interstitial. For
                // example, 17:59 gives 17 and goes there, while 18:00 gives 18 and goes to the
                // warning screen.
                if (timeOfDay >= 6 && timeOfDay < 18) {
                    adClass.AdMobInterstitial(this);
                    startActivity(new Intent(getApplicationContext(), Charging_Act.class));
                    finish();
                } else {
                    startActivity(new Intent(getApplicationContext(), Warning_Act.class));
                    finish();
                }
                break;
        }
    }

    private void dateFunction() {

    }

    @Override
    protected void onDestroy() {
        // The receiver was registered on the application context, so it is unregistered there too;
        // without this it would outlive the screen and keep writing to its views.
        appContext.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen, and the activation screen is then
        // started fresh.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Activating_Battery.class));
        finish();
    }
}
