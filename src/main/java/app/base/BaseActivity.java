/*
 * Applies a language and region kept in shared preferences to each screen that extends this class,
 * and gives those screens creation hooks and up-button handling. attachBaseContext runs before
 * onCreate. It reads the stored locale, makes it the JVM default and hands super a context whose
 * configuration carries it, then sets the same locale on the activity's own resources. onCreate
 * then calls the hooks, and a home click finishes the screen.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base for screens. Subclasses supply the binding, a logging (or observing) hook and the continue
 * click, which onCreate calls in that order after super.onCreate; a screen overrides those it needs.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Empty by default; like the two hooks below, it only does something when a subclass overrides
     * it.
     */
    public void initBinding() {
    }

    public void setupContinueClick() {
    }

    public void logNothing() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initBinding runs before the other two hooks, so their overrides can use whatever it set
        // up.
        initBinding();

        logNothing();

        setupContinueClick();
    }

    /**
     * Final, so no subclass can replace this locale setup.
     */
    @Override
    public final void attachBaseContext(Context context) {
        String savedLanguage;
        String savedCountry;
        Context updatedContext;
        if (context != null) {
            SharedPreferences languagePreferences =
                    context.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE);
            // The device's default language is the fallback when language_key is absent;
            // region_key below works the same way with the default country.
            savedLanguage = Locale.getDefault().getLanguage();
            String storedLanguage = languagePreferences.getString("language_key", savedLanguage);
            if (storedLanguage != null) {
                savedLanguage = storedLanguage;
            }

            SharedPreferences regionPreferences =
                    context.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE);
            savedCountry = Locale.getDefault().getCountry();
            String storedCountry = regionPreferences.getString("region_key", savedCountry);
            if (storedCountry != null) {
                savedCountry = storedCountry;
            }

            Locale locale = new Locale(savedLanguage, savedCountry);
            Locale.setDefault(locale);

            // Only levels above N get a new configuration context; N itself and older levels
            // update the existing resources in place and keep the given context.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);

                updatedContext = context.createConfigurationContext(configuration);
            } else {
                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;

                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                updatedContext = context;
            }
        } else {
            savedLanguage = "";
            savedCountry = "";
            updatedContext = null;
        }

        super.attachBaseContext(updatedContext);

        // getResources() needs the base context, so this second locale step has to come after
        // super.attachBaseContext.
        Locale locale = new Locale(savedLanguage, savedCountry);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }


    /**
     * Treats the toolbar home button as back by finishing the activity, yet still returns whatever
     * super reports.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
