package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Maps' MapView (com.google.android.gms.maps.MapView), a renderer that needs
 * Play services on a device. This one is a plain container on which each marker shows as a line
 * of text with its title and position.
 */
public class MapView extends FrameLayout {

    /** The map this view shows, made by onCreate. */
    public GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The saved state is ignored here, whereas the real MapView restores its state from this
     * Bundle.
     */
    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
    }

    /** The map is ready at once here, so the callback runs before this returns. */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
