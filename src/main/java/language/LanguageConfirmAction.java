package language;

import android.content.Intent;
import android.content.SharedPreferences;

import com.valledex.daltavia.data.model.Language;
import com.valledex.daltavia.ui.component.intro.IntroActivity;
import com.valledex.daltavia.ui.component.language.LanguageActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * The done icon of the language screen: keeps the chosen language for BaseActivity to build each
 * screen's locale from, marks the language as chosen, then opens the intro on a first run or goes
 * back otherwise.
 */
public final class LanguageConfirmAction extends Lambda implements Function0 {
    public final LanguageActivity activity;

    public LanguageConfirmAction(LanguageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Language language = activity.selectedLanguage;
        SharedPreferences.Editor editor = activity.getSharedPreferences("app_shared_preference", 0).edit();
        if (language != null) {
            editor.putString("language_key", language.getKey());
            editor.putString("region_key", language.getCountry());
        }
        editor.putBoolean("first_change_language", true).apply();
        if (activity.isFirstLaunch) {
            activity.startActivity(new Intent(activity, IntroActivity.class));
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
