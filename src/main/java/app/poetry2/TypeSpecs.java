/*
 * Wraps ListItemContent.RELATED_POETS, ListItemContent.ALL_WORKS and the ComposableLambdas.search
 * icon in z0.a_2 values, each with false and its own fixed int. iconSpec holds the unlabelled
 * search icon.
 */
package app.poetry2;

public abstract class TypeSpecs {
    public static final z0.a_2 titleSpec;
    public static final z0.a_2 bodySpec;
    public static final z0.a_2 iconSpec;

    static {
        ListItemContent relatedPoets = ListItemContent.RELATED_POETS;
        titleSpec = new z0.a_2(false, -1700190166, relatedPoets);
        ListItemContent allWorks = ListItemContent.ALL_WORKS;
        bodySpec = new z0.a_2(false, -1141442715, allWorks);
        ComposableLambdas search = ComposableLambdas.search;
        iconSpec = new z0.a_2(false, -18229188, search);
    }
}
