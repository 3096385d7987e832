package com.melroto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Plays the solar animation, then moves on to the battery status screen two seconds after the
 * button is pressed.
 */
public class Activating_Battery extends Activity implements View.OnClickListener {
    LinearLayout layout, strip;
    AdClass adClass = new AdClass();
    ImageView img_activating_panal_id;
    Dialog dialog;
    int dialogbox;
    Button btn_act;
    boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activating__battery);

        dialogbox = 0;

        img_activating_panal_id = findViewById(R.id.img_activating_panal_id);

        layout = findViewById(R.id.Admob1);
        strip = adClass.layout_strip(this);
        layout.addView(strip);
        adClass.RevMobBanner(this);

        btn_act = findViewById(R.id.btn_act);
        btn_act.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_act:
                display();
                break;
        }
    }


    /**
     * Only the first press starts the animation and posts the delayed jump, so several quick
     * presses start one status screen.
     */
    void display() {
        if (!isFirst) {
            return;
        }
        isFirst = false;
        img_activating_panal_id.setBackgroundResource(R.drawable.solar_anim);
        // The cast holds only while R.drawable.solar_anim is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        AnimationDrawable solarAnim = (AnimationDrawable) img_activating_panal_id.getBackground();
        // Start the animation.
        solarAnim.start();

        // The handler keeps this activity alive for the delay. If the user has left within the
        // two seconds, the jump is dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), Battery_status.class));
                finish();
            }
        }, 2000);

    }

    @Override
    public void onBackPressed() {
        // The back key finishes this screen and then opens a new about page, because the old one
        // was finished on the way here.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), AboutPage.class));

    }
}
