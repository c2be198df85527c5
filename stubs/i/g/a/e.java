package i.g.a;

/**
 * Stand-in for Picasso's Callback (com.squareup.picasso.Callback, from com.squareup.picasso:picasso
 * 2.71828) under the name the code calls it by.
 */
public interface e {
    /** onSuccess */
    void a();
}
