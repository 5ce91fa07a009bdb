package com.valledex.daltavia.ui.component.selectphoto;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import jg.a_2;

import kg.l_2;
import kg.m_2;

/**
 * Returns the activity's ViewModelStore, so the view model shares that store's lifetime, including
 * across configuration changes.
 */
public final class ViewModelStoreGetter extends m_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        l_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
