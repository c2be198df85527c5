package i.g.a;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for Picasso (com.squareup.picasso.Picasso, from com.squareup.picasso:picasso 2.71828)
 * under the names the code calls it by; the requests it starts load through the real Picasso.
 */
public class t {

    public static final t instance = new t();

    /** Picasso.get() */
    public static t d() {
        return instance;
    }

    /** cancelRequest(view): the view's pending request ends without calling its callback. */
    public void a(ImageView view) {
        Picasso.get().cancelRequest(view);
    }

    /** load(url) */
    public x e(String url) {
        return new x(url);
    }
}
