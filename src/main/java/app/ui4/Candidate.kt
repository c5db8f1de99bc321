package app.ui4

/** A matched poem with its confidence, as the photo match's state holds it. */
typealias Candidate = app.poetry4.MatchRow
