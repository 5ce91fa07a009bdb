package com.valledex.daltavia.ui.component.selectphoto;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import jg.a_2;

import kg.l_2;
import kg.m_2;

/**
 * Supplies the activity's default ViewModel factory when invoked. ViewModelLazy calls it only when
 * the view model is first requested, not at construction.
 */
public final class DefaultViewModelFactoryGetter extends m_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        l_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
