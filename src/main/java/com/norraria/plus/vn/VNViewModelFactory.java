/*
 * Creates AndroidViewModel instances through the standard application-aware factory, then hands
 * this factory to any model that implements FactoryAware. Through the factory, that model can read
 * the repository supplied at construction.
 */
package com.norraria.plus.vn;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

public class VNViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public final VisualNovel repository;

    public VNViewModelFactory(@NonNull Application application, VisualNovel repository) {
        super(application);
        this.repository = repository;
    }

    @NonNull
    @Override
    public AndroidViewModel create(@NonNull Class modelClass) {
        // The cast means that asking for a class that is not an AndroidViewModel fails here with
        // ClassCastException.
        AndroidViewModel viewModel = (AndroidViewModel) super.create(modelClass);
        if (viewModel instanceof FactoryAware) {
            ((FactoryAware) viewModel).attachFactory(this);
        }
        return viewModel;
    }

    public VisualNovel getRepository() {
        return repository;
    }

    public interface FactoryAware {
        void attachFactory(VNViewModelFactory factory);
    }
}
