/*
 * Wraps ListItemContent.POET_TITLE and ListItemContent.POEM_WORD_TITLE in z0.a_2 values, each with
 * false and its own fixed int.
 */
package app.poetry2;

public abstract class ShapeSpecs {
    public static final z0.a_2 primarySpec;
    public static final z0.a_2 secondarySpec;

    static {
        ListItemContent poetTitle = ListItemContent.POET_TITLE;
        primarySpec = new z0.a_2(false, 1390162932, poetTitle);
        ListItemContent poemWordTitle = ListItemContent.POEM_WORD_TITLE;
        secondarySpec = new z0.a_2(false, 774515421, poemWordTitle);
    }
}
