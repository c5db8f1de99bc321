/*
 * Holds six shared z0.a_2 values built once at class load. Each one pairs false and a fixed int
 * with a content object from ShareLambda or PoetServer.
 */
package app.author;

public abstract class ComposeStyles {
    /**
     * styleA wraps ShareLambda.ShareContent (kind 0) and styleF wraps ShareLambda.DefaultContent
     * (kind 1).
     */
    public static final z0.a_2 styleA = new z0.a_2(false, -1469626364, ShareLambda.ShareContent);
    public static final z0.a_2 styleB = new z0.a_2(false, 1728041969, PoetServer.ContentA);
    public static final z0.a_2 styleC = new z0.a_2(false, 1501765416, PoetServer.ContentB);
    public static final z0.a_2 styleD = new z0.a_2(false, 1609778373, PoetServer.ContentC);
    public static final z0.a_2 styleE = new z0.a_2(false, 275690894, PoetServer.ContentD);
    public static final z0.a_2 styleF = new z0.a_2(false, 686875488, ShareLambda.DefaultContent);
}
