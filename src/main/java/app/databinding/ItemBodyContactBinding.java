package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/** Binding of item_body_contact: a contact's name and ringtone. */
public final class ItemBodyContactBinding implements ViewBinding {
    public final View root;
    public final TextView tvName;
    public final TextView tvRingtone;

    private ItemBodyContactBinding(View root) {
        this.root = root;
        tvName = root.findViewById(R.id.tvName);
        tvRingtone = root.findViewById(R.id.tvRingtone);
    }

    @NonNull
    public static ItemBodyContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemBodyContactBinding(inflater.inflate(R.layout.item_body_contact, parent, attachToParent));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
