package home

/** The home model's other name in the first commit (FavoriteListCoroutine, CollectionCallback). */
typealias HomeViewModel = PlayerViewModel
