/*
 * Shows installed apps as rows of the installed_app_row layout, filling each row's icon and label
 * from the item at its position.
 */
package com.melroto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each installed app in a row with its icon and label.
 */
public class AppAdapter extends ArrayAdapter<AppList> {

    public AppAdapter(Context context, List<AppList> apps) {
        super(context, R.layout.installed_app_row, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is passed in for reuse; false keeps it unattached, so
        // the list can add it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.installed_app_row, parent, false);
        }
        AppList app = getItem(position);
        ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(app.icon);
        ((TextView) convertView.findViewById(R.id.app_name)).setText(app.name);
        return convertView;
    }
}
