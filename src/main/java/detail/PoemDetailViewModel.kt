package detail

/** The poem detail's view model under the name that its screens use. */
typealias PoemDetailViewModel = app.poem.LibraryViewModel
