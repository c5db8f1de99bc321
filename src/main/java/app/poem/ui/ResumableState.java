/*
 * Holds the state of one suspended run of PhotoMatchViewModel.process and re-enters that run when
 * resumed.
 */
package app.poem.ui;

public final class ResumableState extends continuation.ContinuationBase {
    public PhotoMatchViewModel savedViewModel;
    public Object result;
    public int label;
    public final PhotoMatchViewModel viewModel;

    public ResumableState(PhotoMatchViewModel photoMatchViewModel, continuation.ContinuationBase completion) {
        super(completion);
        this.viewModel = photoMatchViewModel;
    }

    @Override // continuation.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the step in the low bits;
        // for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return PhotoMatchViewModel.process(this.viewModel, this);
    }
}
