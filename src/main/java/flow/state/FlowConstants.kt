package flow.state

// The cast checks that the shared function takes three arguments.
@Suppress("UNCHECKED_CAST")
val EmptyScope: (Any?, Any?, Any?) -> Any? = DefaultSnapshot.instance as (Any?, Any?, Any?) -> Any?
