/*
 * Holds a shared instance in a and a static g_2 slot b that stays null until assigned.
 */
package k8;

public final class a_2 {
    public static g_2 b;
    public static final a_2 a = new a_2();
}
