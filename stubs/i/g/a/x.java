package i.g.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for Picasso's RequestCreator (com.squareup.picasso.RequestCreator, from
 * com.squareup.picasso:picasso 2.71828) under the names the code calls it by. The code sets some
 * options as fields, so the real request is built from them in c(...), when it loads.
 */
public class x {

    public final String url;
    public Drawable placeholder;
    /** fit */
    public boolean d_3;
    /** The request's options (Request.Builder). */
    public w.b b = new w.b();

    public x(String url) {
        this.url = url;
    }

    /** placeholder(drawable) */
    public x b(Drawable drawable) {
        this.placeholder = drawable;
        return this;
    }

    /** centerCrop() */
    public x a() {
        b.e = true;
        return this;
    }

    /** into(view, callback); the callback may be null. */
    public void c(ImageView view, final e callback) {
        RequestCreator request = Picasso.get().load(url);
        if (placeholder != null) {
            request.placeholder(placeholder);
        }
        if (d_3) {
            request.fit();
        }
        if (b.e) {
            request.centerCrop();
        }
        if (b.g) {
            request.centerInside();
        }
        request.into(view, callback == null ? null : new Callback() {
            @Override
            public void onSuccess() {
                callback.a();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
