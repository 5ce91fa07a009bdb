package com.valledex.daltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valledex.daltavia.data.model.ContactItem;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.category.CategoryActivity;
import com.valledex.daltavia.ui.component.contact.ContactActivity;
import com.valledex.daltavia.ui.component.guidedrawapp.GuidePermissionActivity;
import com.valledex.daltavia.ui.component.home.HomeActivity;
import com.valledex.daltavia.ui.component.setcallscreen.CallScreenActivity;
import com.valledex.daltavia.data.model.Photo;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import app.util.PreferencesStore;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

/** Contact ringtones from the ringtone tab's contact row, and the call screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static void writeSettings(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    private static HomeActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_shared_preference", 0).edit().putBoolean("first_change_language", true)
                .putBoolean("show_intro", true).putBoolean("show_welcome", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, StartTest.launch()).setup().get();
        idle();
        return home;
    }

    @Test
    public void contactRowListsTheContactsAndAPickedRingtoneBecomesTheContactS() throws Exception {
        TestContacts contacts = TestContacts.register();
        long bob = contacts.add("Bob", "5550002");
        long anna = contacts.add("anna", "5550001");
        TestMedia media = TestMedia.register();
        Uri track = media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new File("/sdcard/Ringtones/Bells.mp3"), 3000);
        writeSettings(AppOpsManager.MODE_ERRORED);

        HomeActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_ringtone);
        idle();
        assertEquals(1, ((ViewPager2) home.findViewById(R.id.pager)).getCurrentItem());
        home.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.ivBgContact).performClick();
        idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), open.getComponent().getClassName());

        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class, open).setup().get();
        RecyclerView list = screen.binding.rvContact;
        CatalogueTest.waitFor(() -> list.getChildCount() == 4);
        String[] rows = {"A", "anna", "B", "Bob"};
        for (int i = 0; i < rows.length; i++) {
            TextView first = (TextView) (list.getChildAt(i) instanceof TextView ? list.getChildAt(i) : list.getChildAt(i).findViewById(R.id.tvName));
            assertEquals(rows[i], first.getText().toString());
        }
        // Search keeps the matching contacts only.
        screen.binding.edtSearch.setText("bo");
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        screen.binding.edtSearch.setText("");
        idle();

        list.getChildAt(3).performClick();
        idle();
        Intent category = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(androidx.appcompat.widget.o_2.x(4), category.getIntExtra("type_audio", -1));
        assertEquals("Bob", ((ContactItem.Body) category.getSerializableExtra("contact_extra")).getName());
        // The contact's category lists the server's collections (the caller passes none).
        CatalogueTest.startServer();
        try {
            RecyclerView collections = Robolectric.buildActivity(CategoryActivity.class, category).setup().get()
                    .findViewById(R.id.rvCollections);
            CatalogueTest.waitFor(() -> collections.getAdapter().getItemCount() == 3);
        } finally {
            CatalogueTest.stopServer();
        }

        // The category's answer: the chosen track. Without write-settings the permission dialog comes first.
        Item item = new Item(0L, "Bells", "/sdcard/Ringtones/Bells.mp3", track.toString(), 3000L, 10L);
        shadowOf(screen).receiveResult(category, Activity.RESULT_OK, new Intent().putExtra("set_contact_action", (android.os.Parcelable) item));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(contacts.ringtone(bob));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow).performClick();
        idle();
        // The write-settings page, with the guide over it.
        Intent guide = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(GuidePermissionActivity.class.getName(), guide.getComponent().getClassName());
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(track.toString(), contacts.ringtone(bob));
        assertEquals(screen.getString(R.string.setup_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Bells", ((TextView) list.getChildAt(3).findViewById(R.id.tvRingtone)).getText().toString());

        // The next contact gets the track chosen for it: its category opens in turn.
        list.getChildAt(1).performClick();
        idle();
        category = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("anna", ((ContactItem.Body) category.getSerializableExtra("contact_extra")).getName());
        Uri chimes = media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new File("/sdcard/Ringtones/Chimes.mp3"), 3000);
        item = new Item(0L, "Chimes", "/sdcard/Ringtones/Chimes.mp3", chimes.toString(), 3000L, 10L);
        shadowOf(screen).receiveResult(category, Activity.RESULT_OK, new Intent().putExtra("set_contact_action", (android.os.Parcelable) item));
        idle();
        assertEquals(chimes.toString(), contacts.ringtone(anna));
        assertEquals(track.toString(), contacts.ringtone(bob));
    }

    @Test
    public void aPhotoForTheDefaultCallScreenShowsOnARingingCallWithTheCallerSName() throws Exception {
        TestContacts.register().add("Bob", "5550002");
        Application app = RuntimeEnvironment.getApplication();
        StartTest.launch(); // the app's start
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        File png = TestMedia.ffmpeg(new File(app.getFilesDir(), "photos/red.png"), "-f", "lavfi", "-i", "color=red:size=32x32", "-frames:v", "1");
        // As SelectPhotoActivity sends it for the default call screen.
        Intent intent = new Intent(app, CallScreenActivity.class).putExtra("key_set_call_default_or_contact", true)
                .putExtra("photo_extra", (java.io.Serializable) new Photo(png.getPath(), png.getPath()));
        org.robolectric.android.controller.ActivityController<CallScreenActivity> controller =
                Robolectric.buildActivity(CallScreenActivity.class, intent).setup();
        CallScreenActivity screen = controller.get();
        // Without the call screen's grants, apply shows the permission dialog and stores nothing.
        screen.findViewById(R.id.tvApply).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("", PreferencesStore.sharedPreferences.getString("key_screen_call_default", ""));
        assertTrue(dialog.findViewById(R.id.swPhoneContactStorage).isSelected()); // granted: no need to tap
        dialog.findViewById(R.id.swReadPhoneState).performClick();
        assertEquals(12, shadowOf(screen).getLastRequestedPermission().requestCode);
        // Everything granted; back on the screen the helper applies and closes the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        writeSettings(AppOpsManager.MODE_ALLOWED);
        ((org.robolectric.shadows.ShadowRoleManager) Shadow.extract(app.getSystemService(android.app.role.RoleManager.class)))
                .addHeldRole(android.app.role.RoleManager.ROLE_CALL_SCREENING);
        controller.pause().resume();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        // The app's settings store (set once per process by MyApplication).
        assertEquals(png.getPath(), PreferencesStore.sharedPreferences.getString("key_screen_call_default", ""));

        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int before = windows.getViews().size();
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550002"));
        CatalogueTest.waitFor(() -> windows.getViews().size() == before + 1);
        View overlay = windows.getViews().get(before);
        assertEquals("Bob", ((TextView) overlay.findViewById(R.id.titleText)).getText().toString());
        assertEquals("5550002", ((TextView) overlay.findViewById(R.id.subtitleText)).getText().toString());

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        idle();
        assertEquals(before, windows.getViews().size());
    }

    @Test
    public void aScreenedCallIsLetThroughAndAWithheldNumberStoresNone() throws Exception {
        StartTest.launch(); // the app's start
        // As the system binds the call-screening service and hands it each incoming call.
        com.valledex.daltavia.service.ScreeningService service =
                Robolectric.setupService(com.valledex.daltavia.service.ScreeningService.class);
        com.android.internal.telecom.ICallScreeningService screening = com.android.internal.telecom.ICallScreeningService.Stub
                .asInterface(service.onBind(new Intent(android.telecom.CallScreeningService.SERVICE_INTERFACE)));
        java.util.List<android.telecom.CallScreeningService.ParcelableCallResponse> answers = new java.util.ArrayList<>();
        com.android.internal.telecom.ICallScreeningAdapter system = new com.android.internal.telecom.ICallScreeningAdapter.Stub() {
            @Override
            public void onScreeningResponse(String callId, android.content.ComponentName by,
                    android.telecom.CallScreeningService.ParcelableCallResponse answer) {
                answers.add(answer);
            }
        };
        screening.screenCall(system, call("1", Uri.parse("tel:5550002")));
        idle();
        assertEquals("5550002", PreferencesStore.sharedPreferences.getString("number_coming", ""));
        screening.screenCall(system, call("2", null));
        idle();
        assertEquals("", PreferencesStore.sharedPreferences.getString("number_coming", null));
        assertEquals(2, answers.size());
        assertFalse(answers.get(0).shouldDisallowCall() || answers.get(1).shouldDisallowCall());
    }

    /** An incoming call as the system describes it to the screening service. */
    private static android.telecom.ParcelableCall call(String id, Uri handle) {
        return new android.telecom.ParcelableCall.ParcelableCallBuilder().setId(id).setHandle(handle)
                .setCannedSmsResponses(java.util.Collections.emptyList()).setChildCallIds(java.util.Collections.emptyList())
                .setConferenceableCallIds(java.util.Collections.emptyList()).createParcelableCall();
    }
}
