package language;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Language;

import java.util.Arrays;
import java.util.List;

/**
 * The languages the app offers, English first: each with its flag, its name in that language, the
 * language code and the region that LanguageAdapter picks the flag by.
 */
public final class LanguageViewModel extends ViewModel {
    public final MutableLiveData<List<Language>> languages = new MutableLiveData<>(Arrays.asList(
            new Language(R.drawable.ic_flag_en, "English", "en", "us"),
            new Language(R.drawable.ic_flag_hi, "हिन्दी", "hi", "IN"),
            new Language(R.drawable.ic_flag_ha, "Hausa", "ha", "NG"),
            new Language(R.drawable.ic_flag_vi, "Tiếng Việt", "vi", "VN"),
            new Language(R.drawable.ic_flag_af, "Afrikaans", "af", "af"),
            new Language(R.drawable.ic_flag_ar, "العربية", "ar", "ar"),
            new Language(R.drawable.ic_flag_de, "Deutsch", "de", "de"),
            new Language(R.drawable.ic_flag_es, "Español", "es", "es"),
            new Language(R.drawable.ic_flag_fr, "Français", "fr", "fr"),
            new Language(R.drawable.ic_flag_pt, "Português", "pt", "pt"),
            new Language(R.drawable.ic_flag_zh, "中文", "zh", "zh")));
}
