package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/**
 * Binding for bottom_more_convert_audio, the "more" sheet of a saved file (BottomFragmentAudioConvert).
 */
public final class BottomMoreConvertAudioBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  public final ImageView ivChangeCover;
  public final TextView tvPro;
  public final TextView tvShare;
  public final TextView tvTrim;
  public final TextView tvRename;
  public final TextView tvSetRingtone;
  public final TextView tvDelete;
  public final TextView tvCancel;

  private BottomMoreConvertAudioBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ivChangeCover = rootView.findViewById(R.id.ivChangeCover);
    tvPro = rootView.findViewById(R.id.tvPro);
    tvShare = rootView.findViewById(R.id.tvShare);
    tvTrim = rootView.findViewById(R.id.tvTrim);
    tvRename = rootView.findViewById(R.id.tvRename);
    tvSetRingtone = rootView.findViewById(R.id.tvSetRingtone);
    tvDelete = rootView.findViewById(R.id.tvDelete);
    tvCancel = rootView.findViewById(R.id.tvCancel);
  }

  @NonNull
  public static BottomMoreConvertAudioBinding bind(@NonNull View rootView) {
    return new BottomMoreConvertAudioBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
