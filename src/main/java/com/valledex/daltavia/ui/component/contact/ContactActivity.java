package com.valledex.daltavia.ui.component.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.Serializable;
import java.util.List;

import ads.nativead.AdManager;
import app.contact.ClearSearchAction;
import app.contact.ContactEditorActionListener;
import app.contact.ContactSearchFocusAction;
import app.contact.ContactSearchWatcher;
import app.contact.ContactViewModel;
import app.contact.PermissionRequestAction;
import app.contacts.ContactAdapter;
import app.base.BaseActivity;
import app.databinding.DialogPermissionWriteSettingBinding;
import app.util.ViewUtils;
import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.ContactItem;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.category.CategoryActivity;
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity;
import databinding.ActivityContactBinding;
import toast.ToastHelper;

/**
 * Contacts A-Z with their ringtone names, and search. A picked contact gets the Item the screen was given
 * (audio_extra), or one chosen in CategoryActivity (type 4), as its custom ringtone once write-settings is granted.
 * With key_pick_contact the picked contact goes on to the photo picker for its call screen. Callers: the ringtone
 * tab's contact row (action set_contact_action), AudioOptionsActivity, the outputs and convert screens, SavedActivity.
 */
public final class ContactActivity extends BaseActivity {
    public static int requestCode;
    public ActivityContactBinding binding;
    public ContactAdapter adapter;
    public boolean permissionRequested;
    private ContactViewModel viewModel;

    /** The READ_CONTACTS answer: i.o_2 kind 2. */
    public final ActivityResultLauncher<String[]> readContactsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            (androidx.activity.result.ActivityResultCallback) new com.applovin.exoplayer2.i.o_2(this, 2));

    /** Back from the write-settings page. */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new com.applovin.exoplayer2.text.EventDispatcher(this, 3));

    /** CategoryActivity's answer: the chosen Item (set_contact_action) for the contact picked before. */
    public final ActivityResultLauncher<Intent> contactsPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Item item = result.getData() == null ? null : result.getData().getParcelableExtra("set_contact_action");
                ContactItem.Body contact = getViewModel().getLastContact().getValue();
                if (result.getResultCode() != Activity.RESULT_OK || item == null || contact == null) return;
                getViewModel().setSelectedItem(item);
                List<ContactItem> list = getViewModel().contacts.getValue() == null ? null : getViewModel().contacts.getValue().data;
                getViewModel().setSelectedIndex(list == null ? 0 : list.indexOf(contact));
                getViewModel().getSelectedContact().setValue(contact);
            });

    public ContactViewModel getViewModel() {
        if (viewModel == null) viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        return viewModel;
    }

    public ContactViewModel getContactViewModel() {
        return getViewModel();
    }

    @Override
    public void initBinding() {
        binding = ActivityContactBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ContactViewModel vm = getViewModel();
        vm.setSelectedItem((Item) getIntent().getSerializableExtra("audio_extra"));
        vm.setHasSelection(getIntent().getBooleanExtra("key_pick_contact", false));
        // A track is chosen per contact (set_contact_action); a given audio stays for every contact tapped.
        vm.setClearSelectionOnSave("set_contact_action".equals(getIntent().getAction()));
        adapter = new ContactAdapter(vm);
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContact.setAdapter(adapter);
    }

    @Override
    public void logNothing() {
        ContactViewModel vm = getViewModel();
        vm.contacts.observe(this, resource -> {
            if (resource.data == null) return;
            adapter.submitList((List) resource.data);
            binding.tvNoData.setVisibility(resource.data.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // A contact picked with no Item yet: the category of contact ringtones (analytics.v_2 kind 2).
        vm.getLastContact().observe(this, contact -> {
            if (contact == null) return;
            AdManager.Holder.INSTANCE.showInterstitial(this, new com.applovin.exoplayer2.analytics.v_2(2, this, contact));
        });
        vm.getSelectedContact().observe(this, contact -> {
            if (contact == null) return;
            if (Settings.System.canWrite(getApplicationContext())) {
                applyAndToast();
            } else {
                showWriteSettingsDialog();
            }
        });
        // For a contact's call screen: its photo next.
        vm.getEditedContact().observe(this, contact -> {
            if (contact == null) return;
            startActivity(new Intent(this, SelectPhotoActivity.class)
                    .putExtra("key_set_call_default_or_contact", false)
                    .putExtra("contact_extra", (Serializable) contact)
                    .putExtra("audio_extra", (Serializable) vm.getSelectedItem()));
        });
    }

    @Override
    public void setupContinueClick() {
        ViewUtils.setThrottledClickListener(binding.ivSearch, new ContactSearchFocusAction(this));
        ViewUtils.setThrottledClickListener(binding.ivClose, new ClearSearchAction(this));
        binding.edtSearch.addTextChangedListener(new ContactSearchWatcher(this));
        binding.edtSearch.setOnEditorActionListener(new ContactEditorActionListener(this));
        // A touch on the list drops the search focus.
        binding.rvContact.setOnTouchListener(new app.contact.ContactTouchListener(this, 0));
        binding.layoutPermission.allowPermissionText.setOnClickListener(v -> readContactsLauncher.launch(
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}));
        binding.ivBack.setOnClickListener(v -> close());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
        refreshContacts(this);
    }

    /** Back: an interstitial, then finish (ActionDispatcher kind 0). */
    private void close() {
        AdManager.Holder.INSTANCE.showInterstitial(this, new app.contact.ActionDispatcher(this, 0));
    }

    /** The list when contacts may be read, else the permission prompt. */
    public static void refreshContacts(ContactActivity activity) {
        boolean granted = activity.hasContactPermissions();
        activity.binding.layoutPermission.getRoot().setVisibility(granted ? View.GONE : View.VISIBLE);
        activity.binding.ivSearch.setVisibility(granted ? View.VISIBLE : View.GONE);
        if (granted) activity.getViewModel().loadContacts();
    }

    public boolean hasContactPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.root.getWindowToken(), 0);
    }

    private void applyAndToast() {
        getContactViewModel().applyRingtone();
        if (ToastHelper.currentToast != null) ToastHelper.currentToast.cancel();
        ToastHelper.currentToast = Toast.makeText(this, getString(R.string.setup_success), Toast.LENGTH_SHORT);
        ToastHelper.currentToast.show();
    }

    private void showWriteSettingsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.SetAnimationAlertDialog).create();
        DialogPermissionWriteSettingBinding dialogBinding = DialogPermissionWriteSettingBinding.inflate(getLayoutInflater());
        dialog.setView(dialogBinding.rootView);
        dialog.show();
        ViewUtils.setThrottledClickListener(dialogBinding.tvAllow, new PermissionRequestAction(this, dialog));
    }
}
