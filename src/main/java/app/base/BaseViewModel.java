/*
 * Gives each subclass view model a RepositoryHolder, built once in the constructor around a
 * CollectionRepository that wraps the database's contact ringtone and collection DAOs.
 */
package app.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.valledex.daltavia.data.local.AppDatabase;

import app.dao.CollectionRepository;
import repository.RepositoryHolder;

public abstract class BaseViewModel extends AndroidViewModel {

    /**
     * Set before any subclass constructor body runs.
     */
    public final RepositoryHolder repository;

    public BaseViewModel(Application application) {
        super(application);

        repository = new RepositoryHolder(
                new CollectionRepository(
                        AppDatabase.Companion.get(application).contactRingtoneDao(),
                        AppDatabase.Companion.get(application).collectionDao()
                )
        );
    }

}
