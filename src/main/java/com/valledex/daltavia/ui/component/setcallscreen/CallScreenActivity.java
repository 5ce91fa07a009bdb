package com.valledex.daltavia.ui.component.setcallscreen;

import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.valledex.daltavia.R;
import com.valledex.daltavia.data.local.AppDatabase;
import com.valledex.daltavia.data.model.ContactItem;
import com.valledex.daltavia.data.model.ContactRingtone;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.Photo;

import java.util.concurrent.Executors;

import app.base.BaseActivity;
import app.ui.setcall.SetCallViewModel;
import app.util.PreferencesStore;

/**
 * The chosen photo (photo_extra) as the incoming-call screen's background: for every call
 * (key_set_call_default_or_contact, stored as key_screen_call_default) or for one contact (contact_extra, a
 * ContactRingtone row that CallComingCoroutine reads). Caller: SelectPhotoActivity. No app-open ad over it.
 */
public final class CallScreenActivity extends BaseActivity {
    private SetCallViewModel viewModel;

    @Override
    public void initBinding() {
        setContentView(R.layout.activity_call_screen);
        viewModel = new ViewModelProvider(this).get(SetCallViewModel.class);
        viewModel.photoSetCall = (Photo) getIntent().getSerializableExtra("photo_extra");
        viewModel.body = (ContactItem.Body) getIntent().getSerializableExtra("contact_extra");
        viewModel.item = (Item) getIntent().getSerializableExtra("audio_extra");
        Glide.with(this).load(viewModel.getPhoto().getUri()).into((ImageView) findViewById(R.id.ivBackground));
    }

    @Override
    public void setupContinueClick() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvApply).setOnClickListener(v -> apply());
    }

    private void apply() {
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
