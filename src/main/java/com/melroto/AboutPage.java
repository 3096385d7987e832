/*
 * Shows an about screen with an ad banner and three tappable areas, and sends the user on from
 * there: to the privacy-policy screen, to a rating action, or to the battery activation screen.
 * One click handler picks the action by view id. The back key leads to the start page.
 */
package com.melroto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AboutPage extends Activity implements View.OnClickListener {

    LinearLayout layout, strip;
    AdClass adClass = new AdClass();
    Button privacy_policy;
    RelativeLayout relative_layout_likeit, relative_layout_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp ads are requested before the layout is set. The banner strip can only be
        // attached after setContentView, because the Admob container exists only once the layout
        // is inflated.
        adClass.StartAppAds(this);
        setContentView(R.layout.activity_about_page);

        layout = findViewById(R.id.Admob);
        strip = adClass.layout_strip(this);
        layout.addView(strip);
        adClass.AdMobBanner(this);

        privacy_policy = findViewById(R.id.privacy_policy);
        privacy_policy.setOnClickListener(this);

        relative_layout_likeit = findViewById(R.id.relative_layout_likeit);
        relative_layout_likeit.setOnClickListener(this);

        relative_layout_next = findViewById(R.id.relative_layout_next);
        relative_layout_next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_policy:
                startActivity(new Intent(AboutPage.this, Privacy_Policy_Act.class));
                finish();
                break;
            case R.id.relative_layout_likeit:
                // Rating leaves this screen open, unlike the other two taps, which finish it.
                adClass.rateMe(this);

                break;
            case R.id.relative_layout_next:
                startActivity(new Intent(AboutPage.this, Activating_Battery.class));
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling finishes this screen, and a new start page is then opened in
        // its place.
        startActivity(new Intent(getApplicationContext(), Start_Page_Act.class));
    }
}
