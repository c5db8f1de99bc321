package app.poem.ui2

import app.poetry.model.PoetryPlace

// kind selects which of the merged lambda bodies runs
class MultiStepLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * kind 0 maps a PoetryPlace to its id; any other kind sets the flags on a j_2 scope and
     * returns Unit.
     */
    override fun invoke(scope: Any?): Any? {
        if (kind == 0) {
            return (scope as PoetryPlace).id
        } else {
            scope as ji.j_2
            scope.c = true
            scope.e = true
            scope.b = false
            return Unit
        }
    }
}
