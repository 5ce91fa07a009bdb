/*
 * Function reference bound to SelectVideoActivity that renders each videosState Resource onto the
 * grid screen. It branches on whether the resource is Loading or Success.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import android.view.View;

import com.valledex.daltavia.data.model.FolderItemVideo;

import com.valledex.daltavia.data.repository.Resource;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VideoListHandler extends FunctionReferenceImpl implements Function1 {
    public VideoListHandler(Object receiver) {
        super(1, receiver, SelectVideoActivity.class, "handleVideoList", "handleVideoList(Lcom/valledex/daltavia/data/repository/Resource;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        SelectVideoActivity activity = (SelectVideoActivity) this.receiver;
        // Loading only shows the progress bar; a later Success carrying a folder hides it again.
        if (resource instanceof Resource.Loading) {
            View progressBar = activity.binding.progressBar;
            progressBar.setVisibility(View.VISIBLE);
        } else if (resource instanceof Resource.Success) {
            FolderItemVideo folder = (FolderItemVideo) resource.data;
            // A Success with null data leaves the progress bar visible and the grid unchanged.
            if (folder != null) {
                // An empty folder shows the no-data text but keeps the previous title and adapter
                // list.
                if (((Collection) folder.getSongs()).isEmpty()) {
                    View tvNoData = activity.binding.tvNoData;
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    View tvNoData = activity.binding.tvNoData;
                    tvNoData.setVisibility(View.GONE);

                    activity.binding.tvTitle.setText(folder.getTitle());

                    // A mutable copy of the folder's songs is submitted, then notifyDataSetChanged
                    // rebinds every row.
                    activity.adapter.submitList(CollectionsKt.toMutableList((Collection) folder.getSongs()));
                    activity.adapter.notifyDataSetChanged();

                    // After a scan, the grid jumps back to the top once. Clearing the scanning
                    // flag stops later updates from scrolling.
                    if (activity.getViewModel().scanning) {
                        activity.binding.rvSelectVideo.scrollToPosition(0);
                        activity.getViewModel().scanning = false;
                    }
                }

                View progressBar = activity.binding.progressBar;
                progressBar.setVisibility(View.GONE);
            }
        } else if (resource instanceof Resource.Error) {
            Number code = resource.code;
            if (code != null) {
                code.intValue();
            }
        }

        return Unit.INSTANCE;
    }
}
