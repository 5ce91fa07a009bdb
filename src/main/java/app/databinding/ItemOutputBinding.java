package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/**
 * Binding for item_output, one row of the outputs list (OutputAdapter, OutputViewHolder).
 */
public final class ItemOutputBinding implements ViewBinding {
  @NonNull
  public final View root;
  public final ImageView ivThumb;
  public final ImageView ivSelect;
  public final ImageView ivMoreConvert;
  public final TextView tvTitle;
  public final TextView tvSize;

  private ItemOutputBinding(@NonNull View root) {
    this.root = root;
    ivThumb = root.findViewById(R.id.ivThumb);
    ivSelect = root.findViewById(R.id.ivSelect);
    ivMoreConvert = root.findViewById(R.id.ivMoreConvert);
    tvTitle = root.findViewById(R.id.tvTitle);
    tvSize = root.findViewById(R.id.tvSize);
  }

  @NonNull
  public static ItemOutputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return new ItemOutputBinding(inflater.inflate(R.layout.item_output, parent, attachToParent));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
