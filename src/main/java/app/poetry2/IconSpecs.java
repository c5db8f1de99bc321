/*
 * Wraps four ComposableLambdas instances in z0.a_2 values, each with false and its own fixed int.
 * The field names do not match the content: addSpec shows the labelled search icon, editSpec the
 * placeholder text, deleteSpec the clear icon and backSpec the back arrow.
 */
package app.poetry2;

public abstract class IconSpecs {

    public static final z0.a_2 addSpec;
    public static final z0.a_2 editSpec;
    public static final z0.a_2 deleteSpec;
    public static final z0.a_2 backSpec;

    static {
        ComposableLambdas searchButton = ComposableLambdas.searchButton;
        addSpec = new z0.a_2(false, 392794379, searchButton);

        ComposableLambdas placeholder = ComposableLambdas.placeholder;
        editSpec = new z0.a_2(false, 725284069, placeholder);

        ComposableLambdas clearButton = ComposableLambdas.clearButton;
        deleteSpec = new z0.a_2(false, -1338991829, clearButton);

        ComposableLambdas backButton = ComposableLambdas.backButton;
        backSpec = new z0.a_2(false, -1891981367, backButton);
    }
}
