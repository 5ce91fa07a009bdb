package app.favorite.ui;

import app.home.actions.FavoriteFragment;
import home.PlayerViewModel;

/** The favourite list's adapter under the name FavoriteFragment gives it: app.collection.CollectionAdapter's rows. */
public final class FavoriteAdapter extends app.collection.CollectionAdapter {
    public FavoriteAdapter(PlayerViewModel viewModel, FavoriteFragment fragment) {
        super(viewModel, fragment);
    }
}
