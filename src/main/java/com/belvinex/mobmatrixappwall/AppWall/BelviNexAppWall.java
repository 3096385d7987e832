package com.belvinex.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.belvinex.mobmatrixappwall.model.Apps;
import com.belvinex.mobmatrixappwall.rest.urls.MyUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The app wall: asks the wall's server for the apps of a wall and shows them as cards.
 */
public class BelviNexAppWall {

    /**
     * Set by BelviNexAppWall; calling layout_recycle before that hands addView null.
     */
    RecyclerView recyclerView;

    /**
     * Asks the server for the apps of the wall named, off the main thread; the cards come once
     * the apps have. A wall whose server can't be reached stays empty.
     */
    public void BelviNexAppWall(final Activity activity, final String wallName) {
        // This is a method, not a constructor: creating the object alone leaves recyclerView null.
        recyclerView = new RecyclerView(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Apps> apps;
                try {
                    apps = fetch(wallName);
                } catch (IOException | JSONException e) {
                    // A malformed reply or a missing key also ends here, and nothing is reported.
                    return;
                }
                // Views may only be changed on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when this runs, so after a second BelviNexAppWall call
                        // these apps go to the newer view.
                        recyclerView.setAdapter(new MoreAppsAdapter(activity, apps));
                    }
                });
            }
        }).start();
    }

    /** The layout holding the wall's RecyclerView. */
    public LinearLayout layout_recycle(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return layout;
    }

    private static List<Apps> fetch(String wallName) throws IOException, JSONException {
        // getInputStream throws IOException on an error status such as 404, so an unknown wall
        // name also leaves the wall empty.
        HttpURLConnection connection = (HttpURLConnection) new URL(MyUrls.wall(wallName)).openConnection();
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
        } finally {
            connection.disconnect();
        }
        JSONArray array = new JSONArray(body.toString());
        List<Apps> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            // getString throws if either key is missing, so one bad entry drops the whole list.
            apps.add(new Apps(app.getString("app_name"), app.getString("app_icon")));
        }
        return apps;
    }
}
