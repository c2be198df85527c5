package i.g.a;

/**
 * Stand-in for Picasso's Request (com.squareup.picasso.Request, from com.squareup.picasso:picasso
 * 2.71828) under the name the code calls it by; only its builder's flags are used.
 */
public class w {

    /** Request.Builder: the flags the code reads and sets. */
    public static class b {
        /** centerCrop */
        public boolean e;
        /** centerInside */
        public boolean g;
    }
}
