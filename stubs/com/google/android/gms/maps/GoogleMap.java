package com.google.android.gms.maps;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps.GoogleMap): keeps the markers
 * and shows each on its MapView as a line of text.
 */
public class GoogleMap {

    public final MapView view;
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final LinearLayout lines;

    GoogleMap(MapView view) {
        this.view = view;
        this.lines = new LinearLayout(view.getContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        view.addView(lines);
    }

    /**
     * Play services returns a Marker handle from this call; this stub returns nothing and draws a
     * line of text instead.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        TextView line = new TextView(view.getContext());
        line.setText(options.getTitle() + " (" + options.getPosition().latitude + ", "
                + options.getPosition().longitude + ")");
        lines.addView(line);
    }
}
