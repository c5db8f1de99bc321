package app.poetry2;

public final class ClearSearchAction implements me.a_2 {
    public final int branch;
    public final PoemViewModel viewModel;
    public final r0.t0_2 queryState;

    public ClearSearchAction(PoemViewModel viewModel, r0.t0_2 queryState, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke() {
        // Both branches reset the flag before clearing the query, so observers never see the flag
        // set alongside an empty query.
        switch (branch) {
            case 0:
                queryState.setValue(Boolean.FALSE);
                viewModel.onQueryChanged("");
                return xd.a0_2.a;
            default:
                queryState.setValue(Boolean.FALSE);
                viewModel.onQueryChanged("");
                return xd.a0_2.a;
        }
    }
}
