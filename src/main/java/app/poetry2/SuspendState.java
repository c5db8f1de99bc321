/*
 * Resumption object for PoemSearchViewModel.searchPoems. It saves the incoming value and sets the
 * top bit of label. It then calls searchPoems again with page 0, itself and null.
 */
package app.poetry2;

public final class SuspendState extends de.c_2 {
    public int label;
    public Object result;
    public final PoemSearchViewModel owner;

    public SuspendState(PoemSearchViewModel owner, de.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        int startPage = 0;
        return this.owner.searchPoems(startPage, this, null);
    }
}
