/*
 * Welcome screen whose view binding is built lazily on first use and then shared. initBinding sets
 * its root as the content view, and setupContinueClick puts a click listener on its text view.
 * Inflation checks that five child views exist and throws with the resource name of the first one
 * that is absent.
 */
package com.valledex.daltavia.ui.component.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;

import app.databinding.SimpleTextBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WelcomeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds a SimpleTextBinding; the first getValue inflates the layout and later calls return
     * that same instance.
     */
    public final Lazy binding;

    public WelcomeActivity() {
        // Inflates the welcome layout and fails if a required view is missing
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View view = WelcomeActivity.this.getLayoutInflater()
                        .inflate(com.valledex.daltavia.R.layout.activity_welcome, null, false);
                // missingId is moved forward before each lookup, so a failed lookup still names
                // the view that was not found; with guide15 present and guide85 absent, the
                // exception names guide85.
                int missingId = com.valledex.daltavia.R.id.guide15;
                if (ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.guide15) != null) {
                    missingId = com.valledex.daltavia.R.id.guide85;
                    if (ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.guide85) != null) {
                        missingId = com.valledex.daltavia.R.id.tvFirst;
                        if (ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.tvFirst) != null) {
                            missingId = com.valledex.daltavia.R.id.tvGetStared;
                            TextView getStartedView = (TextView) ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.tvGetStared);
                            if (getStartedView != null) {
                                missingId = com.valledex.daltavia.R.id.tvSecond;
                                if (ViewBindings.findChildViewById(view, com.valledex.daltavia.R.id.tvSecond) != null) {
                                    // The root must be a ConstraintLayout or the cast throws; only
                                    // tvGetStared is kept, as the binding's text view, while the
                                    // other views are only checked.
                                    return new SimpleTextBinding((ConstraintLayout) view, getStartedView);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                // Arity 0, matching the no-argument invoke.
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public final void setupContinueClick() {
        ((SimpleTextBinding) binding.getValue()).text.setOnClickListener(
                new com.applovin.impl.mediation.debugger.ui.testmode.f_2(this, 2));
    }

    @Override
    public final void initBinding() {
        setContentView(((SimpleTextBinding) binding.getValue()).rootView);
    }

    @Override
    public final void logNothing() {
    }
}
