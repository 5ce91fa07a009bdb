package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/** Binding of layout_call_coming, the incoming-call overlay of CustomPhoneStateReceiver. */
public final class LayoutCallComingBinding implements ViewBinding {
    public final View root;
    public final ImageView avatar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View acceptButton;
    public final View declineButton;

    private LayoutCallComingBinding(View root) {
        this.root = root;
        avatar = root.findViewById(R.id.avatar);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        acceptButton = root.findViewById(R.id.acceptButton);
        declineButton = root.findViewById(R.id.declineButton);
    }

    @NonNull
    public static LayoutCallComingBinding inflate(@NonNull LayoutInflater inflater) {
        return new LayoutCallComingBinding(inflater.inflate(R.layout.layout_call_coming, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
