package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/** Binding of item_title_contact: a letter heading of the contact list. */
public final class ItemTitleContactBinding implements ViewBinding {
    public final TextView tvLetter;

    private ItemTitleContactBinding(TextView root) {
        tvLetter = root;
    }

    @NonNull
    public static ItemTitleContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemTitleContactBinding((TextView) inflater.inflate(R.layout.item_title_contact, parent, attachToParent));
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return tvLetter;
    }
}
