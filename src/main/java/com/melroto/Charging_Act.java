/*
 * Shows a charging screen with an ad banner and two looping frame animations, one on the panel
 * image and one on the battery image. Both the next area and the back key lead to the exit screen.
 */
package com.melroto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Charging_Act extends Activity implements View.OnClickListener {


    LinearLayout layout, strip;
    AdClass adClass = new AdClass();
    RelativeLayout relative_layout_next;
    ImageView solar_id,battery_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_);

        layout = findViewById(R.id.Admob2);
        strip = adClass.layout_strip(this);
        layout.addView(strip);
        adClass.AdMobBanner(this);

        relative_layout_next = findViewById(R.id.relative_layout_next);
        relative_layout_next.setOnClickListener(this);

        solar_id = findViewById(R.id.solar_id);
        // The background resource has to be set first, so that getBackground returns the animation
        // drawable that the next line casts.
        solar_id.setBackgroundResource(R.drawable.solar_anim);
        AnimationDrawable solarAnim = (AnimationDrawable) solar_id.getBackground();
        solarAnim.start();

        battery_id=findViewById(R.id.battery_id);
        battery_id.setBackgroundResource(R.drawable.batter_anim);
        AnimationDrawable batteryAnim = (AnimationDrawable) battery_id.getBackground();
        batteryAnim.start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout_next:
                startActivity(new Intent(getApplicationContext(), Exit.class));
                // Finishing here keeps this screen from staying behind the exit screen.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling already finishes this screen, so no extra finish call is
        // needed before the exit screen opens.
        startActivity(new Intent(getApplicationContext(), Exit.class));
    }
}
