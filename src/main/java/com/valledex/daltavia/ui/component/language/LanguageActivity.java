/*
 * Language picker. A LanguageAdapter lists the languages from LanguageViewModel. The current
 * choice is kept in selectedLanguage, which is set both by the adapter's selection callback and by
 * LanguageListUpdater when a list arrives. The view model is created lazily from the activity's
 * own store, factory and extras through the three provider classes. The is_first intent extra
 * decides whether the toolbar offers back navigation. The done icon runs LanguageConfirmAction,
 * and the home item goes through BackNavigation before the activity finishes.
 */
package com.valledex.daltavia.ui.component.language;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.language.LanguageAdapter;
import app.ui.language.LanguageSelectListener;

import app.base.BaseActivity;

import com.valledex.daltavia.data.model.Language;

import app.databinding.ActivityLanguageBinding;

import app.util.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import language.LanguageConfirmAction;
import language.LanguageViewModel;

import ads.nativead.Analytics;
import ads.nativead.BackNavigation;
import kotlin.LazyKt;
import androidx.appcompat.app.ActionBar;

public final class LanguageActivity extends BaseActivity implements LanguageSelectListener {
    /**
     * Created with this activity as its LanguageSelectListener.
     */
    public final LanguageAdapter languageAdapter;
    /**
     * Null until a list arrives or a row is picked; each new list resets it to that list's first
     * entry.
     */
    public Language selectedLanguage;
    /**
     * Resolved on the first getValue call, using the store, factory and extras providers built in
     * the constructor.
     */
    public final ViewModelLazy viewModel;
    public boolean isFirstLaunch;
    public final Lazy binding;

    public LanguageActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
        this.languageAdapter = new LanguageAdapter(this);
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                return ActivityLanguageBinding.inflate(LanguageActivity.this.getLayoutInflater());
            }
        }
        this.binding = LazyKt.lazy(new BindingInflater());
    }

    public final ActivityLanguageBinding getBinding() {
        return (ActivityLanguageBinding) this.binding.getValue();
    }

    @Override // app.base.BaseActivity
    public final void logNothing() {
        // Subscribes to the languages LiveData for this activity's lifecycle. Each list it emits
        // goes to LanguageListUpdater, wrapped as an Observer.
        LiveData languages = ((LanguageViewModel) this.viewModel.getValue()).languages;
        LanguageListUpdater updater = new LanguageListUpdater(this);
        languages.observe(this, new ObserverWrapper(updater));
    }

    @Override // app.base.BaseActivity
    public final void initBinding() {
        setContentView(getBinding().rootView);
    }

    @Override // app.base.BaseActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.Holder.INSTANCE.showNativeAd(this, null, "screen_language");
        // Defaults to false when the extra is absent, which keeps the up arrow shown.
        this.isFirstLaunch = getIntent().getBooleanExtra("is_first", false);
        setSupportActionBar(getBinding().toolbar);
        if (this.isFirstLaunch) {
            // On first launch the navigation icon is removed and up navigation is disabled, so the
            // toolbar offers no way back.
            getBinding().toolbar.setNavigationIcon(null);
            ActionBar actionBarA = getSupportActionBar();
            if (actionBarA != null) {
                actionBarA.setDisplayHomeAsUpEnabled(false);
            }
        } else {
            ActionBar actionBarA2 = getSupportActionBar();
            if (actionBarA2 != null) {
                actionBarA2.setDisplayHomeAsUpEnabled(true);
            }
        }
        ActionBar actionBarA3 = getSupportActionBar();
        if (actionBarA3 != null) {
            actionBarA3.setDisplayShowTitleEnabled(false);
        }
        ActionBar actionBarA4 = getSupportActionBar();
        if (actionBarA4 != null) {
            // The title is both hidden and set to an empty string, so the toolbar shows no text in
            // either mode.
            actionBarA4.setTitle(new String());
        }
        ActivityLanguageBinding languageBinding = getBinding();
        // Orientation 1 means a vertical list, not reversed; the layout manager is given
        // getBaseContext as its context.
        languageBinding.rcvLanguage.setLayoutManager(new LinearLayoutManager(getBaseContext(), 1, false));
        languageBinding.rcvLanguage.setAdapter(this.languageAdapter);
        ImageView ivDone = languageBinding.ivDone;
        Intrinsics.checkNotNullExpressionValue(ivDone, "binding.ivDone");
        // Confirming the choice is left to LanguageConfirmAction, which receives this activity.
        ViewUtils.setThrottledClickListener(ivDone, new LanguageConfirmAction(this));
    }

    @Override // app.base.BaseActivity
    public final void setupContinueClick() {
        // Prints the text null and does nothing else.
        System.out.print((Object) null);
    }

    @Override // adapter.LanguageSelectListener
    public final void onLanguageSelected(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // The latest selection overwrites any earlier one; it is not checked against the current
        // list.
        this.selectedLanguage = language;
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity, android.view.Window.Callback
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            final class FinishAction extends Lambda implements Function0 {
                FinishAction() {
                    super(0);
                }

                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    LanguageActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }
            // Finishing is passed to BackNavigation as a callback rather than called directly.
            BackNavigation.navigate(this, new FinishAction());
        }
        // super is called for every item, including home, and its result is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }
}
