/*
 * Hosts a screen with a toolbar and a browse text view that opens the system content picker for
 * audio. The view binding is built lazily on first access, so initBinding, onCreate and
 * setupContinueClick all share one inflated layout. The picker launcher is registered in the
 * constructor and started from the browse view's click listener, and its result goes to the
 * callback passed to registerForActivityResult. The toolbar shows an up arrow, and back presses go
 * to a callback that finishes the activity.
 */
package com.valledex.daltavia.ui.component.trim;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;

import com.valledex.daltavia.R;

import app.databinding.ActivityTestBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;

public final class TestActivity extends BaseActivity {
    // Inflates the layout and binds the required views, failing if one is missing
    public final Lazy<ActivityTestBinding> binding = LazyKt.lazy(
        new Function0<ActivityTestBinding>() {
            @Override
            public final ActivityTestBinding invoke() {
                View view = getLayoutInflater().inflate(R.layout.activity_test, null, false);
                // The id variable is updated before each lookup, so when one fails the exception
                // names the first required view that was not found; the title view is only checked
                // and is not kept in the binding.
                int id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    id = R.id.tvTestBrowse;
                    TextView tvTestBrowse = (TextView) ViewBindings.findChildViewById(view, R.id.tvTestBrowse);
                    if (tvTestBrowse != null) {
                        id = R.id.tvTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                            return new ActivityTestBinding((ConstraintLayout) view, toolbar, tvTestBrowse);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    );

    public final ActivityResultLauncher<Intent> pickAudioLauncher;

    public TestActivity() {
        // Registered while the activity is being constructed because the Activity Result API
        // requires registration before the activity reaches the started state; registering later,
        // for example inside the click listener, throws.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (androidx.activity.result.ActivityResultCallback) new com.applovin.exoplayer2.i.o_2(this, 11)
        );
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026       })\n        }\n    }");
        this.pickAudioLauncher = registerForActivityResult;
    }

    @Override
    public final void initBinding() {
        // Reading binding.getValue() here triggers the lazy inflation if nothing has used the
        // binding yet.
        setContentView(((ActivityTestBinding) this.binding.getValue()).rootView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar has to be installed as the support action bar before getSupportActionBar can
        // return it; the null checks cover the case where no action bar is available.
        setSupportActionBar(((ActivityTestBinding) this.binding.getValue()).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // Added without a lifecycle owner, so it stays registered until removed; because it was
        // created enabled, back presses reach handleOnBackPressed and finish the activity instead
        // of getting the default handling.
        getOnBackPressedDispatcher().addCallback(this.backCallback);
    }

    @Override
    public final void logNothing() {
    }

    @Override
    public final void setupContinueClick() {
        TextView tvTestBrowse = ((ActivityTestBinding) this.binding.getValue()).titleText;
        Intrinsics.checkNotNullExpressionValue(tvTestBrowse, "binding.tvTestBrowse");
        ViewUtils.setThrottledClickListener(tvTestBrowse, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/*");
                pickAudioLauncher.launch(intent);
                return Unit.INSTANCE;
            }
        });
    }

    public static final int DEFAULT_STATE = 0;

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            TestActivity.this.finish();
        }
    };
}
