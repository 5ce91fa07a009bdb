/*
 * Binds the permission dialog. inflate reads that layout with no parent, checks twenty-seven child
 * ids one after another and, if all exist, keeps fourteen of them plus the root in fields. The
 * first id not found stops the checks and is reported by resource name in a NullPointerException.
 * Many lookups only require that a view exists. The rest feed fields whose names differ from the
 * ids, and the constructor call at the end is the single place where that mapping is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;
import androidx.viewbinding.ViewBindings;

public final class ToggleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under ivCallScreen, which the lookup casts to TextView.
   */
  @NonNull
  public final TextView callScreenTitle;

  @NonNull
  public final ImageView cancelButton;

  /**
   * The six ImageView fields from here down take the sw ids in this order: swCallScreen,
   * swChangeSystemSettings, swNotifyAccess, swPhoneContactStorage, swReadPhoneState and
   * swShowOnLockScreen.
   */
  @NonNull
  public final ImageView callScreenSwitch;

  @NonNull
  public final ImageView changeSystemSettingsSwitch;

  @NonNull
  public final ImageView notifyAccessSwitch;

  @NonNull
  public final ImageView contactStorageSwitch;

  @NonNull
  public final ImageView readPhoneStateSwitch;

  @NonNull
  public final ImageView lockScreenSwitch;

  /**
   * The six TextView fields from here down come from tvCallScreen, tvCallScreen2, tvIconNotify,
   * tvNotifyAccess, tvNotifyAccess2 and tvSetCall, in that order.
   */
  @NonNull
  public final TextView callScreenLabel;

  @NonNull
  public final TextView callScreenDescription;

  @NonNull
  public final TextView iconNotifyLabel;

  @NonNull
  public final TextView notifyAccessLabel;

  @NonNull
  public final TextView notifyAccessDescription;

  @NonNull
  public final TextView setCallLabel;

  /**
   * Fifteen parameters, many of one type, so the compiler cannot catch two ImageViews or two
   * TextViews passed in swapped order; callers must follow this sequence exactly.
   */
  public ToggleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callScreenTitle,
      @NonNull ImageView cancelButton, @NonNull ImageView callScreenSwitch,
      @NonNull ImageView changeSystemSettingsSwitch, @NonNull ImageView notifyAccessSwitch,
      @NonNull ImageView contactStorageSwitch, @NonNull ImageView readPhoneStateSwitch,
      @NonNull ImageView lockScreenSwitch, @NonNull TextView callScreenLabel,
      @NonNull TextView callScreenDescription, @NonNull TextView iconNotifyLabel,
      @NonNull TextView notifyAccessLabel, @NonNull TextView notifyAccessDescription,
      @NonNull TextView setCallLabel) {
    this.rootView = rootView;
    this.callScreenTitle = callScreenTitle;
    this.cancelButton = cancelButton;
    this.callScreenSwitch = callScreenSwitch;
    this.changeSystemSettingsSwitch = changeSystemSettingsSwitch;
    this.notifyAccessSwitch = notifyAccessSwitch;
    this.contactStorageSwitch = contactStorageSwitch;
    this.readPhoneStateSwitch = readPhoneStateSwitch;
    this.lockScreenSwitch = lockScreenSwitch;
    this.callScreenLabel = callScreenLabel;
    this.callScreenDescription = callScreenDescription;
    this.iconNotifyLabel = iconNotifyLabel;
    this.notifyAccessLabel = notifyAccessLabel;
    this.notifyAccessDescription = notifyAccessDescription;
    this.setCallLabel = setCallLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes are not turned into layout params
    // when it is inflated.
    View root = inflater.inflate(R.layout.dialog_permission, null, false);
    int id;
    // Every required child view must be present; the first missing id is reported below.
    missingId: {
      // Cast to TextView, so if this id belonged to a view of another type, inflate would fail
      // with a ClassCastException rather than the missing-id message.
      id = R.id.ivCallScreen;
      TextView ivCallScreen = (TextView) ViewBindings.findChildViewById(root, id);
      if (ivCallScreen == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivCancel == null) {
        break missingId;
      }

      // ivChangeSetting, ivContact, ivIconDraw and ivPhoneState must exist for inflate to succeed,
      // but no field keeps them.
      id = R.id.ivChangeSetting;
      TextView ivChangeSetting = (TextView) ViewBindings.findChildViewById(root, id);
      if (ivChangeSetting == null) {
        break missingId;
      }

      id = R.id.ivContact;
      TextView ivContact = (TextView) ViewBindings.findChildViewById(root, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivIconDraw;
      TextView ivIconDraw = (TextView) ViewBindings.findChildViewById(root, id);
      if (ivIconDraw == null) {
        break missingId;
      }

      id = R.id.ivPhoneState;
      TextView ivPhoneState = (TextView) ViewBindings.findChildViewById(root, id);
      if (ivPhoneState == null) {
        break missingId;
      }

      id = R.id.swCallScreen;
      ImageView swCallScreen = (ImageView) ViewBindings.findChildViewById(root, id);
      if (swCallScreen == null) {
        break missingId;
      }

      id = R.id.swChangeSystemSettings;
      ImageView swChangeSystemSettings = (ImageView) ViewBindings.findChildViewById(root, id);
      if (swChangeSystemSettings == null) {
        break missingId;
      }

      id = R.id.swNotifyAccess;
      ImageView swNotifyAccess = (ImageView) ViewBindings.findChildViewById(root, id);
      if (swNotifyAccess == null) {
        break missingId;
      }

      id = R.id.swPhoneContactStorage;
      ImageView swPhoneContactStorage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (swPhoneContactStorage == null) {
        break missingId;
      }

      id = R.id.swReadPhoneState;
      ImageView swReadPhoneState = (ImageView) ViewBindings.findChildViewById(root, id);
      if (swReadPhoneState == null) {
        break missingId;
      }

      id = R.id.swShowOnLockScreen;
      ImageView swShowOnLockScreen = (ImageView) ViewBindings.findChildViewById(root, id);
      if (swShowOnLockScreen == null) {
        break missingId;
      }

      // Each pair, such as tvCallScreen and tvCallScreen2, is looked up separately, so both
      // members must be in the layout.
      id = R.id.tvCallScreen;
      TextView tvCallScreen = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCallScreen == null) {
        break missingId;
      }

      id = R.id.tvCallScreen2;
      TextView tvCallScreen2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCallScreen2 == null) {
        break missingId;
      }

      // Both change-system-settings texts are required here without being kept, and so are both
      // contact-storage, read-phone-state and lock-screen texts further down.
      id = R.id.tvChangeSystemSettings;
      TextView tvChangeSystemSettings = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvChangeSystemSettings == null) {
        break missingId;
      }

      id = R.id.tvChangeSystemSettings2;
      TextView tvChangeSystemSettings2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvChangeSystemSettings2 == null) {
        break missingId;
      }

      id = R.id.tvIconNotify;
      TextView tvIconNotify = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvIconNotify == null) {
        break missingId;
      }

      id = R.id.tvNotifyAccess;
      TextView tvNotifyAccess = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNotifyAccess == null) {
        break missingId;
      }

      id = R.id.tvNotifyAccess2;
      TextView tvNotifyAccess2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNotifyAccess2 == null) {
        break missingId;
      }

      id = R.id.tvPhoneContactStorage;
      TextView tvPhoneContactStorage = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPhoneContactStorage == null) {
        break missingId;
      }

      id = R.id.tvPhoneContactStorage2;
      TextView tvPhoneContactStorage2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPhoneContactStorage2 == null) {
        break missingId;
      }

      id = R.id.tvReadPhoneState;
      TextView tvReadPhoneState = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvReadPhoneState == null) {
        break missingId;
      }

      id = R.id.tvReadPhoneState2;
      TextView tvReadPhoneState2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvReadPhoneState2 == null) {
        break missingId;
      }

      // tvSetCall is the last text kept in a field; the two lock-screen texts and the title after
      // it are only checked.
      id = R.id.tvSetCall;
      TextView tvSetCall = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSetCall == null) {
        break missingId;
      }

      id = R.id.tvShowOnLockScreen;
      TextView tvShowOnLockScreen = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvShowOnLockScreen == null) {
        break missingId;
      }

      id = R.id.tvShowOnLockScreen2;
      TextView tvShowOnLockScreen2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvShowOnLockScreen2 == null) {
        break missingId;
      }

      // tvTitle is checked last, so a layout missing several views reports whichever comes
      // earliest in this sequence, for example ivCancel before tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step that can fail, with a ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ToggleItemBinding((ConstraintLayout) root, ivCallScreen, ivCancel, swCallScreen,
          swChangeSystemSettings, swNotifyAccess, swPhoneContactStorage, swReadPhoneState,
          swShowOnLockScreen, tvCallScreen, tvCallScreen2, tvIconNotify, tvNotifyAccess,
          tvNotifyAccess2, tvSetCall);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName turns it
    // into a name such as pkg:id/swNotifyAccess.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
