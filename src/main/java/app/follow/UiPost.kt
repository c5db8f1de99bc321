package app.follow

/** A post of the agent's profile: the feed's post as the screens show it. */
typealias UiPost = app.poetry.model.FeedPost
