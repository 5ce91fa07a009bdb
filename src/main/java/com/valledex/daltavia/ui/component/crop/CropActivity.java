/*
 * Lets the user position a photo under a fixed square frame and saves that square as cover art
 * inside an audio file. initBinding builds the views and reads the photo and audio item from the
 * intent, and stores the audio item in the shared CropViewModel. A tap on the save text captures
 * the framed area into crop.png and starts an asynchronous FFmpeg run that writes a new MP3 with
 * the image attached. logNothing listens to the view model's message and setupSuccess data, shows
 * toasts, and closes the activity with RESULT_OK on success.
 */
package com.valledex.daltavia.ui.component.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseActivity;

import com.applovin.exoplayer2.analytics.h0_2;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.Photo;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

import toast.ToastHelper;

import app.databinding.CropViewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.util.ViewUtils;

import viewmodel.CropViewModel;
import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;

public final class CropActivity extends BaseActivity {
    public static final int SECOND_CROP = 0;
    public CropViewBinding binding;
    /**
     * Created on the first getValue from the activity's store, default factory and creation
     * extras, so the same view model is returned for as long as that store keeps it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CropViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    @Override
    public final void initBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_crop, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // names that view's resource.
        int id = R.id.clImage;
        ConstraintLayout clImage = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
        if (clImage != null) {
            id = R.id.ivThumb;
            PhotoView ivThumb = (PhotoView) ViewBindings.findChildViewById(inflate, id);
            if (ivThumb != null) {
                id = R.id.titleToolbar;
                TextView titleToolbar = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (titleToolbar != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, id);
                    if (toolbar != null) {
                        id = R.id.tvSave;
                        TextView tvSave = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (tvSave != null) {
                            id = R.id.viewSquare;
                            SquareView viewSquare = (SquareView) ViewBindings.findChildViewById(inflate, id);
                            if (viewSquare != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new CropViewBinding(constraintLayout, clImage, ivThumb, toolbar, tvSave, viewSquare);
                                setContentView(constraintLayout);
                                setSupportActionBar(this.binding.toolbar);
                                this.binding.tvSave.setSelected(true);
                                // Hides the title text and shows the up arrow; each step is
                                // skipped if no action bar is set.
                                ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayShowTitleEnabled(false);
                                }
                                ActionBar actionBar2 = getSupportActionBar();
                                if (actionBar2 != null) {
                                    actionBar2.setDisplayHomeAsUpEnabled(true);
                                }
                                // Lets the user zoom the photo out to half size as well as in.
                                this.binding.ivThumb.setMinimumScale(0.5f);
                                // Without a photo extra nothing is loaded into the PhotoView.
                                Serializable serializableExtra = getIntent().getSerializableExtra("photo_extra");
                                if (serializableExtra != null) {
                                    // makes sure the view model is created
                                    getViewModel();
                                    Photo photoExtra = (Photo) serializableExtra;
                                    RequestBuilder<Drawable> request = Glide.with(this).load(photoExtra.getPathPhoto());
                                    request.into(this.binding.ivThumb);
                                }
                                // saveCroppedImage reads this item as the FFmpeg audio input, so
                                // it must be set before a save.
                                Serializable serializableExtra2 = getIntent().getSerializableExtra("audio_extra");
                                if (serializableExtra2 != null) {
                                    getViewModel().itemAudio = (Item) serializableExtra2;
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void logNothing() {
        // Observed with the activity as lifecycle owner, so callbacks arrive only while it is
        // started and stop when it is destroyed.
        getViewModel().message.observe(this, new ObserverWrapper(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String message) {
                return showMessage(CropActivity.this, message);
            }
        }));
        getViewModel().setupSuccess.observe(this, new ObserverWrapper(new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                return onSetupSuccess(CropActivity.this, unit);
            }
        }));
    }

    private static Unit showMessage(CropActivity activity, String it) {
        Context context = activity;
        // The toast shared through ToastHelper is cancelled before a new one is shown, so a fresh
        // message replaces the old one instead of queueing behind it.
        Toast toast = ToastHelper.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        Toast makeText = Toast.makeText(context, it, 0);
        ToastHelper.currentToast = makeText;
        if (makeText != null) {
            makeText.show();
        }
        return Unit.INSTANCE;
    }

    private static Unit onSetupSuccess(CropActivity activity, Unit unit) {
        String string = activity.getString(R.string.setup_success);
        Context context = activity;
        Toast toast = ToastHelper.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        Toast makeText = Toast.makeText(context, string, 0);
        ToastHelper.currentToast = makeText;
        if (makeText != null) {
            makeText.show();
        }
        // -1 is RESULT_OK, which the caller receives as the activity closes.
        activity.setResult(-1);
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final void setupContinueClick() {
        TextView tvSave = this.binding.tvSave;
        // Each tap on the save text runs saveCroppedImage.
        ViewUtils.setThrottledClickListener(tvSave, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return saveCroppedImage(CropActivity.this);
            }
        });
    }

    private static Unit saveCroppedImage(CropActivity activity) {
        CropViewModel viewModel = activity.getViewModel();
        ConstraintLayout clView = activity.binding.clImage;
        SquareView viewSquare = activity.binding.viewSquare;
        // hide the frame so it is not part of the captured image
        viewSquare.setVisibility(8);
        // Laying out at the origin with the measured size makes the bitmap below exactly as large
        // as the layout.
        clView.layout(0, 0, clView.getMeasuredWidth(), clView.getMeasuredHeight());
        Bitmap viewResult = Bitmap.createBitmap(clView.getMeasuredWidth(), clView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewResult);
        int left = clView.getLeft();
        int top = clView.getTop();
        // After the layout above, left and top are 0, so this puts the top at the toolbar height
        // and keeps right and bottom at the measured size before drawing into the full-size
        // bitmap.
        clView.layout(left, activity.binding.toolbar.getHeight() + top, clView.getRight(), clView.getBottom());
        clView.draw(canvas);
        SquareView viewSquare2 = activity.binding.viewSquare;
        // Visibility 0 is VISIBLE, which restores the frame once the capture has been drawn.
        viewSquare2.setVisibility(0);
        // cut out the centered square covering 80% of the width
        double startX = viewResult.getWidth() * 0.1;
        double size = viewResult.getWidth() * 0.8;
        // For a 1000 by 1600 capture: x is 100, y is 800 minus 400, giving 400, and the side is
        // 800. The height is integer-halved before the subtraction, and each value is truncated to
        // int.
        Bitmap bitmap = Bitmap.createBitmap(viewResult, (int) startX, (int) (viewResult.getHeight() / 2 - viewResult.getWidth() * 0.8 / 2), (int) size, (int) (viewResult.getWidth() * 0.8));
        // Written to the app's internal files directory under a fixed name, so each save
        // overwrites the previous crop.png.
        File file = new File(viewModel.context.getFilesDir().getAbsolutePath(), "crop.png");
        try {
            // PNG ignores the quality value of 100; an IOException is only printed, and the FFmpeg
            // step below still runs.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The millisecond timestamp prefix gives each save its own file name in the public Music
        // directory.
        File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), System.currentTimeMillis() + "temp.mp3");
        // copy the audio with the cropped image embedded as album cover
        StringBuilder builder = new StringBuilder();
        builder.append("-y -i ");
        Item item = viewModel.itemAudio;
        // The audio path is wrapped in double quotes so parseArguments keeps it as one argument
        // even when it contains spaces.
        builder.append('"').append(item.getUrl()).append('"');
        builder.append(" -i ");
        builder.append(file);
        // -y overwrites without asking. The command maps the first stream of the audio and of the
        // image, copies both without re-encoding, writes ID3v2.3 tags and labels the image stream
        // as the front cover.
        builder.append(" -map 0:0 -map 1:0 -c copy -id3v2_version 3 -metadata:s:v title='Album cover' -metadata:s:v comment='Cover (front)' ");
        builder.append(outputFile.getAbsolutePath());
        String command = builder.toString();
        // Built with the output file, view model and activity, and given to FFmpegKit as the
        // callback for when the session completes.
        h0_2 callback = new h0_2(outputFile, viewModel, activity);
        String[] arguments = FFmpegKitConfig.parseArguments(command);
        // runs the session asynchronously
        FFmpegKit.executeWithArgumentsAsync(arguments, callback);
        return Unit.INSTANCE;
    }

    public final CropViewModel getViewModel() {
        // The first call creates CropViewModel through ViewModelLazy; later calls return the same
        // instance.
        return (CropViewModel) this.viewModel.getValue();
    }
}
