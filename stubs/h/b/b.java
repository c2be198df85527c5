package h.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Stand-in for ButterKnife's DebouncingOnClickListener under the name the decompiled bindings
 * extend: the real debounced doClick hands on to a(View).
 */
public abstract class b extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
