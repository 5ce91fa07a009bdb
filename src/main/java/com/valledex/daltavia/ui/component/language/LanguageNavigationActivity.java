/*
 * Shows a selectable list of languages in a RecyclerView and keeps track of the chosen one. The
 * LanguageViewModel is created lazily from the activity's store, factory and creation extras.
 * observeData subscribes to its languages LiveData, and each emission refills the adapter and
 * preselects the first entry. Taps reported through LanguageSelectListener overwrite
 * selectedLanguage, and the done button hands control to DoneClickAction. On first launch,
 * signalled by the is_first intent extra, the toolbar offers no way back.
 */
package com.valledex.daltavia.ui.component.language;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LanguageAdapter;
import adapter.LanguageSelectListener;

import base.BaseActivity;

import com.valledex.daltavia.data.model.Language;

import databinding.ActivityLanguageBinding;

import ads.nativead.Analytics;
import ads.nativead.BackNavigation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.ViewUtils;

import viewmodel.DoneClickAction;
import viewmodel.LanguageViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

public final class LanguageNavigationActivity extends BaseActivity implements LanguageSelectListener {

    /**
     * The view binding is inflated on the first getBinding call and reused after that.
     */
    public final Lazy binding = LazyKt.lazy(new BindingProvider());
    /**
     * Built from the three producers; the view model itself is only created on the first getValue
     * call, which happens in observeData.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageViewModel.class),
            new ActivityViewModelStore(this), new ActivityViewModelFactory(this), new ActivityCreationExtras(this));

    /**
     * The adapter receives this activity as its LanguageSelectListener, so each selection calls
     * onLanguageSelected.
     */
    public final LanguageAdapter adapter = new LanguageAdapter(this);

    public boolean isFirstLaunch;

    /**
     * Set to the first language whenever the list is refreshed, and replaced by each user
     * selection.
     */
    public Language selectedLanguage;

    @Override
    public final void initBinding() {
        // This first getBinding call is what triggers the lazy inflation.
        setContentView(getBinding().rootView);
    }

    @Override
    public final void observeData() {
        // Reading viewModel.getValue here creates the LanguageViewModel, or fetches the existing
        // one from the store.
        LiveData languagesLiveData = ((LanguageViewModel) viewModel.getValue()).languages;
        LanguageListHandler handler = new LanguageListHandler(this);
        // With this activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is removed when the activity is destroyed.
        languagesLiveData.observe(this, new LanguageObserver(handler));
    }

    @Override
    public final void onLanguageSelected(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        selectedLanguage = language;
    }

    @Override
    public final void initData() {
        System.out.print((Object) null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.Holder.INSTANCE.showNativeAd(this, null, "screen_language");

        // A missing extra counts as not first launch, so the up arrow is shown in that case.
        isFirstLaunch = getIntent().getBooleanExtra("is_first", false);

        setSupportActionBar(getBinding().toolbar);
        if (isFirstLaunch) {
            // Clearing the icon and disabling home-as-up leaves no toolbar route back on the first
            // run.
            getBinding().toolbar.setNavigationIcon(null);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        ActionBar actionBar_ = getSupportActionBar();
        if (actionBar_ != null) {
            actionBar_.setTitle("");
        }

        getBinding().rvLanguage.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
        getBinding().rvLanguage.setAdapter(adapter);

        ImageView ivDone = getBinding().ivDone;
        Intrinsics.checkNotNullExpressionValue(ivDone, "binding.ivDone");

        ViewUtils.setThrottledClickListener(ivDone, new DoneClickAction(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar up button finishes the activity through BackNavigation with FinishAction.
        // super is still called afterwards, and its result is what this method returns.
        if (item.getItemId() == android.R.id.home) {
            BackNavigation.navigate(this, new FinishAction());
        }
        return super.onOptionsItemSelected(item);
    }

    public final ActivityLanguageBinding getBinding() {
        return (ActivityLanguageBinding) binding.getValue();
    }

    // Inflates the view binding on first access of the lazy.
    private final class BindingProvider extends Lambda implements Function0 {
        BindingProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityLanguageBinding.inflate(LanguageNavigationActivity.this.getLayoutInflater());
        }
    }

    private final class FinishAction extends Lambda implements Function0 {
        FinishAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LanguageNavigationActivity.this.finish();
            return Unit.INSTANCE;
        }
    }
}
