/*
 * Ends the flow with a screen that offers going home or closing. Online, the with-internet layout
 * is shown and an app wall strip is built and attached; offline, only the no-internet layout is
 * shown. Each layout has its own home and exit buttons, so the listeners come in two matching
 * pairs. The back key does nothing here.
 */
package com.melroto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvinex.mobmatrixappwall.AppWall.BelviNexAppWall;
import com.belvinex.mobmatrixappwall.rest.AppStatus;

public class Exit extends Activity {

    LinearLayout layout_ad;
    LinearLayout strip_ad;

    RelativeLayout without_net_id,with_internet;

    BelviNexAppWall belvinexAppWall = new BelviNexAppWall();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        // The layouts are switched with INVISIBLE rather than GONE, so the hidden layout still
        // takes up its space.
        if (AppStatus.getInstance(this).isOnline()) {
            findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
            belvinexAppWall.BelviNexAppWall(this, "F2D");

            layout_ad = findViewById(R.id.recyclerView_layout);
            strip_ad = belvinexAppWall.layout_recycle(this);
            layout_ad.addView(strip_ad);

        } else {
            findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear-top with single-top reuses a start page already in the task and removes
                // the screens above it; otherwise a new one is started.
                startActivity(new Intent(getApplicationContext(), Start_Page_Act.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; no other screen is started.
                finish();
            }
        });
        findViewById(R.id.home1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Start_Page_Act.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
        findViewById(R.id.exit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty so the back key cannot leave this screen; the user must choose home or exit.
     */
    @Override
    public void onBackPressed() {

    }

}
