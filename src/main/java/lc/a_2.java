package lc;

/**
 * Base for single-character predicates: apply unboxes a Character and delegates to a.
 */
public abstract class a_2 implements e_2 {
    public abstract boolean a(char c);

    @Override // lc.e_2
    public final boolean apply(Object obj) {
        return a(((Character) obj).charValue());
    }
}
