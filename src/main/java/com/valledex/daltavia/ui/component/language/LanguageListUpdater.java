/*
 * Observer callback for the language list. It replaces the adapter's rows with the new list and
 * makes the list's first language the activity's current selection.
 */
package com.valledex.daltavia.ui.component.language;

import app.ui.language.LanguageAdapter;

import com.valledex.daltavia.data.model.Language;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageListUpdater extends Lambda implements Function1 {
    public final LanguageActivity languageActivity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List languages = (List) obj;
        LanguageAdapter languageAdapter = this.languageActivity.languageAdapter;
        Intrinsics.checkNotNullExpressionValue(languages, "it");
        languageAdapter.getClass();
        // The adapter's list is changed in place, then every row is bound again.
        languageAdapter.languages.clear();
        languageAdapter.languages.addAll((Collection) languages);
        languageAdapter.notifyDataSetChanged();
        // Every new list resets the choice to its first entry and overwrites any earlier pick. An
        // empty list makes get(0) throw IndexOutOfBoundsException after the adapter has already
        // been emptied.
        this.languageActivity.selectedLanguage = (Language) languages.get(0);
        return Unit.INSTANCE;
    }

    public LanguageListUpdater(LanguageActivity languageActivity) {
        super(1);
        this.languageActivity = languageActivity;
    }
}
