package com.valledex.daltavia.ui.component.setcallscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r0_2;

import com.bumptech.glide.Glide;
import com.valledex.daltavia.R;
import com.valledex.daltavia.data.local.AppDatabase;
import com.valledex.daltavia.data.model.ContactItem;
import com.valledex.daltavia.data.model.ContactRingtone;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.Photo;
import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;

import java.util.concurrent.Executors;

import app.base.BaseActivity;
import app.databinding.ToggleItemBinding;
import app.merge.ClickHandler;
import app.ringtone.audiooptions.AudioOptionsActionListener;
import app.ui.setcall.SetCallViewModel;
import app.util.PreferencesStore;
import app.util.ScopedStorageHelper;
import listener.StateListener;

/**
 * The chosen photo (photo_extra) as the incoming-call screen's background: for every call
 * (key_set_call_default_or_contact, stored as key_screen_call_default) or for one contact (contact_extra, a
 * ContactRingtone row that CallComingCoroutine reads). Caller: SelectPhotoActivity. No app-open ad over it.
 * Apply goes through ScopedStorageHelper: with every grant it lists, the photo is stored; else its dialog
 * (dialog_permission) asks for each, and the helper stores it once the last one is granted.
 */
public final class CallScreenActivity extends BaseActivity {
    private SetCallViewModel viewModel;
    private ScopedStorageHelper permissions;

    @Override
    public void initBinding() {
        setContentView(R.layout.activity_call_screen);
        viewModel = new ViewModelProvider(this).get(SetCallViewModel.class);
        viewModel.photoSetCall = (Photo) getIntent().getSerializableExtra("photo_extra");
        viewModel.body = (ContactItem.Body) getIntent().getSerializableExtra("contact_extra");
        viewModel.item = (Item) getIntent().getSerializableExtra("audio_extra");
        permissions = new ScopedStorageHelper(this, getLifecycle(), new StateListener() {
            @Override
            public void onFinished() {
                save();
            }

            @Override
            public void onReset() {
            }
        });
        getLifecycle().addObserver(permissions.getLifecycleObserver());
        Glide.with(this).load(viewModel.getPhoto().getUri()).into((ImageView) findViewById(R.id.ivBackground));
    }

    @Override
    public void setupContinueClick() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvApply).setOnClickListener(v -> apply());
    }

    private void apply() {
        if (permissions.hasAllPermissions()) {
            save();
        } else {
            showPermissionDialog();
        }
    }

    /** Each switch asks for its grant as the first commit's holders do, run here by role (see each). */
    private void showPermissionDialog() {
        ToggleItemBinding binding = ToggleItemBinding.inflate(getLayoutInflater());
        permissions.setBinding(binding);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.getRoot()).create();
        permissions.setPermissionDialog(dialog);
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        // PermissionClickListener's and MergeTrimClickListener's default kinds: phone (12) and contacts (13).
        binding.readPhoneStateSwitch.setOnClickListener(new app.ringtone.audiooptions.PermissionClickListener(12, binding, permissions));
        binding.contactStorageSwitch.setOnClickListener(new app.ringtone.audiooptions.MergeTrimClickListener(13, binding, permissions));
        // AudioOptionsActionListener's default kind: the call-screening role.
        binding.callScreenSwitch.setOnClickListener(new AudioOptionsActionListener(5, binding, permissions));
        // app.merge.ClickHandler's default type: notification access.
        binding.notifyAccessSwitch.setOnClickListener(new ClickHandler(4, binding, permissions));
        // The role of app.mix.ViewClickListener kind 1.
        binding.changeSystemSettingsSwitch.setOnClickListener(v -> {
            binding.changeSystemSettingsSwitch.setSelected(false);
            sendBroadcast(new Intent("send_requesting_permission"));
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 100);
            startActivity(new Intent(this, GuidePermissionActivity.class));
        });
        // The role of app.audio.list.OptionClickListener's default variant.
        binding.lockScreenSwitch.setOnClickListener(v -> {
            binding.lockScreenSwitch.setSelected(false);
            if (!ScopedStorageHelper.canDrawOverlays(this)) {
                sendBroadcast(new Intent("send_requesting_permission"));
                try {
                    startActivity(r0_2.k() ? r0_2.h(this) : new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                }
            }
        });
        permissions.setReady(true);
        permissions.hasAllPermissions();
        dialog.show();
    }

    private void save() {
        Photo photo = viewModel.getPhoto();
        if (getIntent().getBooleanExtra("key_set_call_default_or_contact", false) || viewModel.body == null) {
            PreferencesStore.sharedPreferences.edit().putString("key_screen_call_default", photo.getUri()).apply();
        } else {
            ContactRingtone row = new ContactRingtone(String.valueOf(viewModel.body.getId()), photo.getUri(), photo.getPathPhoto());
            // Room refuses the main thread.
            Executors.newSingleThreadExecutor().execute(() ->
                    AppDatabase.provider.getDatabase(getApplicationContext()).contactRingtoneDao().insert(row));
        }
        Toast.makeText(this, getString(R.string.setup_success), Toast.LENGTH_SHORT).show();
        finish();
    }
}
