package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.daltavia.R;

/** Binding of select_video, the video picker of SelectVideoActivity. */
public final class SelectVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout csBgTotalFilesSelected;
    public final ImageView ivBack;
    public final ImageView ivBlur;
    public final ImageView ivMinusAll;
    public final LayoutPermissionBinding layoutPermission;
    public final ProgressBar progressBar;
    public final RecyclerView rvSelectVideo;
    public final TextView tvGuide;
    public final TextView tvNext;
    public final TextView tvNoData;
    public final TextView tvNumberSelectedTotal;
    public final TextView tvTitle;

    private SelectVideoBinding(View root) {
        rootView = (ConstraintLayout) root;
        csBgTotalFilesSelected = root.findViewById(R.id.csBgTotalFilesSelected);
        ivBack = root.findViewById(R.id.ivBack);
        ivBlur = root.findViewById(R.id.ivBlur);
        ivMinusAll = root.findViewById(R.id.ivMinusAll);
        layoutPermission = LayoutPermissionBinding.bind(root.findViewById(R.id.layoutPermission));
        progressBar = root.findViewById(R.id.progressBar);
        rvSelectVideo = root.findViewById(R.id.rvSelectVideo);
        tvGuide = root.findViewById(R.id.tvGuide);
        tvNext = root.findViewById(R.id.tvNext);
        tvNoData = root.findViewById(R.id.tvNoData);
        tvNumberSelectedTotal = root.findViewById(R.id.tvNumberSelectedTotal);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    public static SelectVideoBinding inflate(LayoutInflater inflater) {
        return new SelectVideoBinding(inflater.inflate(R.layout.select_video, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
