/*
 * Receives each new language list from the view model's LiveData through LanguageObserver. It
 * copies the list into the activity's adapter and then makes the list's first language the current
 * selection.
 */
package com.valledex.daltavia.ui.component.language;

import app.ui.language.LanguageAdapter;

import com.valledex.daltavia.data.model.Language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LanguageListHandler extends Lambda implements Function1 {
    public final LanguageNavigationActivity activity;

    public LanguageListHandler(LanguageNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;

        LanguageAdapter adapter = activity.adapter;
        Intrinsics.checkNotNullExpressionValue(list, "it");

        // The adapter's existing list is emptied and refilled in place, so the adapter keeps the
        // same list object.
        ArrayList items = adapter.items;
        items.clear();
        items.addAll((Collection) list);
        // An empty list throws IndexOutOfBoundsException here, after the adapter items have
        // already been cleared.
        activity.selectedLanguage = (Language) list.get(0);
        return Unit.INSTANCE;
    }
}
