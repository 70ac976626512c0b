package com.norraria.plus.vn;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BaseViewModel;

/**
 * Builds view models with the standard Android factory, then passes itself to those implementing
 * FactoryAware so they can reach the shared repository.
 */
public class VNViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public final VisualNovel repository;

    public VNViewModelFactory(@NonNull Application application, VisualNovel repository) {
        super(application);
        this.repository = repository;
    }

    @NonNull
    @Override
    public BaseViewModel create(@NonNull Class modelClass) {
        BaseViewModel viewModel = super.create(modelClass);
        // View models not implementing FactoryAware are returned as built.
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
