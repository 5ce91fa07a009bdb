/*
 * Shows the titles of the device's default ringtone, notification and alarm sounds and wires click
 * handlers to four rows, using the same activity-scoped PlayerViewModel as FavoriteFragment.
 * onViewCreated registers ringtoneReceiver for the send_change_ring action, fills the titles with
 * refreshTitles and sets throttled listeners on the ringtone, alarm, notification and contact
 * backgrounds. The titles are read again whenever that broadcast arrives and whenever an activity
 * started through resultLauncher returns. openCategory starts CategoryActivity through that
 * launcher with the view model's collections, sorted by the caller's comparator.
 */
package app.home.actions;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.category.CategoryActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import androidx.appcompat.widget.o_2;
import repository.Resource;

import app.databinding.AudioFragmentBinding;
import app.util.ViewUtils;
import home.PlayerViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class RingtoneFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public AudioFragmentBinding binding;
    /**
     * Built on first access from the activity's store, extras and factory. Each supplier calls
     * requireActivity, so reading it before the fragment is attached throws IllegalStateException.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(
                    PlayerViewModel.class
            ),
            new RingtoneStoreSupplier(this),
            new RingtoneExtrasSupplier(this),
            new RingtoneFactorySupplier(this)
    );

    /**
     * Assigned in the constructor because registerForActivityResult has to be called before the
     * fragment is created. The callback ignores the result and its code and just rereads the three
     * titles.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) viewModel$delegate.getValue();
    }

    /**
     * A row's way to the category of its kind after the interstitial (FragmentCallbackWrapper
     * kind 4's; the alarm row runs EventDispatcher kind 5, which does the same): copies of the
     * collections, in the kind's order, through the launcher whose result rereads the titles.
     */
    public final void openCategory(int kind, Comparator order) {
        ArrayList<RtCollection> list = new ArrayList<>();
        // The LiveData's current value is read once, not observed. A null Resource or null data
        // leaves the list empty, and CategoryActivity is launched anyway.
        Resource<List<RtCollection>> collections = ((PlayerViewModel) viewModel$delegate.getValue()).collections.getValue();
        if (collections != null && collections.data != null) {
            for (RtCollection collection : collections.data) {
                list.add(collection.copy(collection.getId(), collection.getAlbum(), collection.getThumb(), collection.getTracks()));
            }
        }
        // Sorted in place by the caller's comparator. A null order falls back to natural ordering,
        // which throws ClassCastException unless RtCollection is Comparable.
        list.sort(order);
        // Going through resultLauncher means refreshTitles runs when CategoryActivity finishes.
        // kind enters the type_audio extra only after passing through o_2.x, and the list goes in
        // as a parcelable list extra.
        resultLauncher.launch(new Intent(requireContext(), CategoryActivity.class)
                .putExtra("type_audio", o_2.x(kind)).putParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY", list));
    }

    public RingtoneFragment() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    refreshTitles();
                }
        );
        Intrinsics.checkNotNullExpressionValue(launcher,
                "registerForActivityResul\u2026nitView()\n        }\n    }"
        );
        resultLauncher = launcher;
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroy. A receiver registered without a
     * handler runs on the main thread, so refreshTitles can set view text directly.
     */
    public final BroadcastReceiver ringtoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context,
                    "context"
            );
            Intrinsics.checkNotNullParameter(intent,
                    "intent"
            );
            String action = intent.getAction();
            if (action != null) {
                // The hash case only narrows the match; the equals check decides. Another action
                // with the same hash is ignored, and any other action does nothing.
                switch (action.hashCode()) {
                    case 2028011304:
                        if (action.equals("send_change_ring")) {
                            refreshTitles();
                        }
                        break;
                }
            }
        }
    };

    /**
     * Reads the ringtone, notification and alarm defaults in that order, each in its own try. A
     * SecurityException for one row puts the require_permission text there while the other rows
     * still load. Only SecurityException is caught, and binding must already be set by
     * onCreateView or the uninitialized-property error escapes.
     */
    public final void refreshTitles() {
        try {
            Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(requireContext(),
                    RingtoneManager.TYPE_RINGTONE
            );
            // getRingtone can return null; the row then shows an empty string instead of a title.
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), ringtoneUri);
            AudioFragmentBinding currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.tvRingtoneDefault.setText(
                        ringtone != null ? ringtone.getTitle(requireContext()) : ""
                );
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

            }
        } catch (SecurityException e) {
            // Reached when looking up the default URI, the Ringtone or its title raises
            // SecurityException. The row shows the require_permission string and the next block
            // still runs.
            AudioFragmentBinding currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.tvRingtoneDefault.setText(getString(R.string.require_permission));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

            }
        }

        // Notification row, handled exactly like the ringtone row but with TYPE_NOTIFICATION and
        // tvNotifyDefault.
        try {
            Uri notifyUri = RingtoneManager.getActualDefaultRingtoneUri(requireContext(),
                    RingtoneManager.TYPE_NOTIFICATION
            );
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), notifyUri);
            AudioFragmentBinding currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.tvNotifyDefault.setText(
                        ringtone != null ? ringtone.getTitle(requireContext()) : ""
                );
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

            }
        } catch (SecurityException e) {
            AudioFragmentBinding currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.tvNotifyDefault.setText(getString(R.string.require_permission));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

            }
        }

        // Alarm row last, with TYPE_ALARM and tvAlarmDefault.
        try {
            Uri alarmUri = RingtoneManager.getActualDefaultRingtoneUri(requireContext(),
                    RingtoneManager.TYPE_ALARM
            );
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), alarmUri);
            AudioFragmentBinding currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.tvAlarmDefault.setText(
                        ringtone != null ? ringtone.getTitle(requireContext()) : ""
                );
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

            }
        } catch (SecurityException e) {
            AudioFragmentBinding currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.tvAlarmDefault.setText(getString(R.string.require_permission));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,
                "inflater"
        );
        AudioFragmentBinding inflated =
                AudioFragmentBinding.inflate(
                        inflater,
                        container, false
                );
        binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root,
                "binding.root"
        );
        return root;
    }


    @Override
    public void onDestroy() {
        // With no activity attached, nothing is unregistered. IllegalArgumentException, which
        // unregisterReceiver throws for a receiver not registered there, is printed and swallowed
        // so super.onDestroy always runs.
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.unregisterReceiver(ringtoneReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"UnspecifiedRegisterReceiverFlag"})
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view,
                "view"
        );
        super.onViewCreated(view, savedInstanceState);
        int currentApiVersion = Build.VERSION.SDK_INT;
        // From UPSIDE_DOWN_CAKE on, registration goes through ContextCompat with an explicit flags
        // argument. Older versions use the two-argument call, which the SuppressLint annotation
        // covers.
        if (currentApiVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.registerReceiver(this.requireContext(),
                    ringtoneReceiver,
                    new IntentFilter("send_change_ring"), 2
            );
        } else {
            this.requireContext().registerReceiver(ringtoneReceiver,
                    new IntentFilter("send_change_ring")
            );
        }
        // Called after registering, so a change broadcast sent from here on is not lost. binding
        // is already set because onCreateView has run.
        refreshTitles();

        // Each of the four background images gets a throttled click listener, and each handler is
        // given this fragment.
        ImageView ivBgRingtone = binding.ivBgRingtone;
        Intrinsics.checkNotNullExpressionValue(ivBgRingtone,
                "binding.ivBgRingtone"
        );
        ViewUtils.setThrottledClickListener(ivBgRingtone, new AudioRingtoneClickHandler(this));

        ImageView ivBgAlarm = binding.ivBgAlarm;
        Intrinsics.checkNotNullExpressionValue(ivBgAlarm,
                "binding.ivBgAlarm"
        );
        ViewUtils.setThrottledClickListener(ivBgAlarm, new AlarmClickAction(this));

        ImageView ivBgNotify = binding.ivBgNotify;
        Intrinsics.checkNotNullExpressionValue(ivBgNotify,
                "binding.ivBgNotify"
        );
        ViewUtils.setThrottledClickListener(ivBgNotify, new NotificationClickAction(this));

        ImageView ivBgContact = binding.ivBgContact;
        Intrinsics.checkNotNullExpressionValue(ivBgContact,
                "binding.ivBgContact"
        );
        ViewUtils.setThrottledClickListener(ivBgContact, new ContactClickAction(this));
    }
}
