/*
 * Builds z0.a_2 wrappers once for the ActionIcons comment-hint (kind 7) and send-icon (kind 8)
 * lambdas.
 */
package app.poem;

public abstract class ToolbarComposables {

    public static final z0.a_2 commentHintContent;
    public static final z0.a_2 sendIconContent;

    static {
        commentHintContent = new z0.a_2(false, 213336438, ActionIcons.commentHintLambda);
        sendIconContent = new z0.a_2(false, -1692810798, ActionIcons.sendIconLambda);
    }
}
