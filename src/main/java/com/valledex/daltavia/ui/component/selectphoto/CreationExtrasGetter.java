package com.valledex.daltavia.ui.component.selectphoto;

import androidx.activity.ComponentActivity;

import jg.a_2;

import kg.l_2;
import kg.m_2;

/**
 * Supplies the activity's default creation extras to the factory. They are read when the view
 * model is created, not when this object is built.
 */
public final class CreationExtrasGetter extends m_2 implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        p2.a_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        l_2.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
