/*
 * A place category with an alias and a display title, serialized along with its Place.
 */
package app.aroundme.core.models;

import java.io.Serializable;

public class Category implements Serializable {

    public String alias;
    public String title;
}
