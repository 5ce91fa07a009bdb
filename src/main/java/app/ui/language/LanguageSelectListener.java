/*
 * Callback the adapter invokes with the Language a user has just selected.
 */
package app.ui.language;

import com.valledex.daltavia.data.model.Language;

public interface LanguageSelectListener {
    void onLanguageSelected(Language language);
}
