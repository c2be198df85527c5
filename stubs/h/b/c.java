package h.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for ButterKnife's view lookups (butterknife.internal.Utils) under the name the
 * decompiled bindings call; hands on to the real Utils.
 */
public final class c {

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
