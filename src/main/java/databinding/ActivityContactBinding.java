package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.LayoutPermissionBinding;

import com.valledex.daltavia.R;

/** Binding of activity_contact (ContactActivity); the search box is read as edtSearch and as searchEditText. */
public final class ActivityContactBinding implements ViewBinding {
    public final View root;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final View csSearch;
    public final EditText edtSearch;
    public final EditText searchEditText;
    public final ImageView ivClose;
    public final TextView tvNoData;
    public final RecyclerView rvContact;
    public final LayoutPermissionBinding layoutPermission;

    private ActivityContactBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.ivBack);
        ivSearch = root.findViewById(R.id.ivSearch);
        csSearch = root.findViewById(R.id.csSearch);
        edtSearch = root.findViewById(R.id.edtSearch);
        searchEditText = edtSearch;
        ivClose = root.findViewById(R.id.ivClose);
        tvNoData = root.findViewById(R.id.tvNoData);
        rvContact = root.findViewById(R.id.rvContact);
        layoutPermission = LayoutPermissionBinding.bind(root.findViewById(R.id.layoutPermission));
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityContactBinding(inflater.inflate(R.layout.activity_contact, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
