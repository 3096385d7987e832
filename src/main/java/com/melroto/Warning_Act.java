/*
 * Shows one screen whose next button and back key both start the exit screen. The button finishes
 * this screen itself; back leaves that to the default back handling.
 */
package com.melroto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shown instead of charging outside 06:00 to 17:59: solar charging needs daylight. Both the next
 * button and back lead to the exit screen.
 */
public class Warning_Act extends Activity implements View.OnClickListener {

    RelativeLayout relative_layout_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_);

        relative_layout_next = findViewById(R.id.relative_layout_next);
        // This activity is its own click listener, so onClick tells buttons apart by view id.
        relative_layout_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout_next:
                startActivity(new Intent(getApplicationContext(), Exit.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first and ends this screen, then the exit screen starts.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Exit.class));
    }
}
