package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valledex.daltavia.R;

/** Binding of audio_fragment (RingtoneFragment): the default sounds and their rows. */
public final class AudioFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgAlarm;

  @NonNull
  public final ImageView ivBgContact;

  @NonNull
  public final ImageView ivBgNotify;

  @NonNull
  public final ImageView ivBgRingtone;

  @NonNull
  public final TextView tvAlarmDefault;

  @NonNull
  public final TextView tvNotifyDefault;

  @NonNull
  public final TextView tvRingtoneDefault;


  public AudioFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgAlarm, @NonNull ImageView ivBgContact, @NonNull ImageView ivBgNotify, @NonNull ImageView ivBgRingtone, @NonNull TextView tvAlarmDefault, @NonNull TextView tvNotifyDefault, @NonNull TextView tvRingtoneDefault) {
    this.rootView = rootView;
    this.ivBgAlarm = ivBgAlarm;
    this.ivBgContact = ivBgContact;
    this.ivBgNotify = ivBgNotify;
    this.ivBgRingtone = ivBgRingtone;
    this.tvAlarmDefault = tvAlarmDefault;
    this.tvNotifyDefault = tvNotifyDefault;
    this.tvRingtoneDefault = tvRingtoneDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_fragment, parent, attachToParent);
    int id;
    missingId: {
      id = R.id.ivBgAlarm;
      ImageView ivBgAlarm = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBgAlarm == null) {
        break missingId;
      }
      id = R.id.ivBgContact;
      ImageView ivBgContact = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBgContact == null) {
        break missingId;
      }
      id = R.id.ivBgNotify;
      ImageView ivBgNotify = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBgNotify == null) {
        break missingId;
      }
      id = R.id.ivBgRingtone;
      ImageView ivBgRingtone = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBgRingtone == null) {
        break missingId;
      }
      id = R.id.tvAlarmDefault;
      TextView tvAlarmDefault = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAlarmDefault == null) {
        break missingId;
      }
      id = R.id.tvNotifyDefault;
      TextView tvNotifyDefault = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNotifyDefault == null) {
        break missingId;
      }
      id = R.id.tvRingtoneDefault;
      TextView tvRingtoneDefault = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvRingtoneDefault == null) {
        break missingId;
      }
      return new AudioFragmentBinding((ConstraintLayout) root, ivBgAlarm, ivBgContact, ivBgNotify, ivBgRingtone, tvAlarmDefault, tvNotifyDefault, tvRingtoneDefault);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
