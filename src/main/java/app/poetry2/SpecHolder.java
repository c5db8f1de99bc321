/*
 * Wraps ListItemContent.HEADER in a single z0.a_2 value with false and a fixed int.
 */
package app.poetry2;

public abstract class SpecHolder {
    public static final z0.a_2 spec;

    static {
        ListItemContent listItemContent = ListItemContent.HEADER;
        spec = new z0.a_2(false, 365789172, listItemContent);
    }
}
