/*
 * Wraps the ActionIcons instances for kinds 0 to 6 in z0.a_2 holders. Each holder is built once in
 * the static initializer with false and a distinct fixed int key, so callers share one holder per
 * lambda.
 */
package app.poem;

public abstract class ComposeSingletons {

    public static final z0.a_2 shareLabelContent;
    public static final z0.a_2 solutionLabelContent;
    public static final z0.a_2 moreLabelContent;
    public static final z0.a_2 translateIconContent;
    public static final z0.a_2 placeholderContent;
    public static final z0.a_2 alignLeftIconContent;
    public static final z0.a_2 fallbackContent;

    static {
        shareLabelContent = new z0.a_2(false, 980119230, ActionIcons.shareLabelLambda);
        solutionLabelContent = new z0.a_2(false, -834600459, ActionIcons.solutionLabelLambda);
        moreLabelContent = new z0.a_2(false, 1640952452, ActionIcons.moreLabelLambda);
        translateIconContent = new z0.a_2(false, 1556484889, ActionIcons.translateIconLambda);
        // placeholderContent and fallbackContent wrap bodies that draw the same thing but carry
        // different keys.
        placeholderContent = new z0.a_2(false, -2072907523, ActionIcons.placeholderLambda);
        alignLeftIconContent = new z0.a_2(false, 1620611998, ActionIcons.alignLeftIconLambda);
        fallbackContent = new z0.a_2(false, 948135042, ActionIcons.fallbackLambda);
    }
}
