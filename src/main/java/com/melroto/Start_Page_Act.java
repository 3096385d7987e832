/*
 * Shows the start screen with an app wall strip and two tappable areas: one shares the app, the
 * other moves on to the about screen. The app wall is set up before its strip is built and added
 * to the container. The back key leads to the exit screen.
 */
package com.melroto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvinex.mobmatrixappwall.AppWall.BelviNexAppWall;

public class Start_Page_Act extends Activity implements View.OnClickListener {

    LinearLayout layout_ad;
    LinearLayout strip_ad;

    BelviNexAppWall belvinexAppWall = new BelviNexAppWall();
    AdClass adClass = new AdClass();

    int exitValue;

    RelativeLayout relative_layout_shareapp,relative_layout_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start__page_);

        belvinexAppWall.BelviNexAppWall(this, "ENJ");


        layout_ad = findViewById(R.id.recyclerView_layout);
        strip_ad = belvinexAppWall.layout_recycle(this);
        layout_ad.addView(strip_ad);


        relative_layout_shareapp = findViewById(R.id.relative_layout_shareapp);
        relative_layout_shareapp.setOnClickListener(this);

        relative_layout_start = findViewById(R.id.relative_layout_start);
        relative_layout_start.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout_shareapp:
                adClass.share(this);
                break;
            case R.id.relative_layout_start:
                // The about screen is started, the interstitial requested and this screen
                // finished, so back from the about screen cannot return here and opens a new start
                // page instead.
                startActivity(new Intent(this, AboutPage.class));
                adClass.AdMobInterstitial(this);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super finishes this screen first, then the exit screen opens; the flags reuse an exit
        // screen already in the task instead of stacking another.
        startActivity(new Intent(getApplicationContext(), Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }
}
