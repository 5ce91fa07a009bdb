package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/** Binding of bottom_more_convert_audio, the actions sheet of one converted MP3 (BottomFragmentAudioConvert). */
public final class BottomMoreConvertAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvPro;
    public final TextView ivChangeCover;
    public final TextView tvShare;
    public final TextView tvTrim;
    public final TextView tvRename;
    public final TextView tvSetRingtone;
    public final TextView tvDelete;
    public final TextView tvCancel;

    private BottomMoreConvertAudioBinding(View view) {
        root = (ConstraintLayout) view;
        tvPro = view.findViewById(R.id.tvPro);
        ivChangeCover = view.findViewById(R.id.ivChangeCover);
        tvShare = view.findViewById(R.id.tvShare);
        tvTrim = view.findViewById(R.id.tvTrim);
        tvRename = view.findViewById(R.id.tvRename);
        tvSetRingtone = view.findViewById(R.id.tvSetRingtone);
        tvDelete = view.findViewById(R.id.tvDelete);
        tvCancel = view.findViewById(R.id.tvCancel);
    }

    public static BottomMoreConvertAudioBinding bind(View view) {
        return new BottomMoreConvertAudioBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
