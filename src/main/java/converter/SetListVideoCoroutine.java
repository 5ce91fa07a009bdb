package converter;

import com.applovin.exoplayer2.a0_2;
import com.valledex.daltavia.data.model.ItemVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.FileUtils;
import kg.Intrinsics;
import kg.w;
import kg.x_2;

import ug.f0_2;

import xf.Unit;

import dg.e_2;
import dg.i_2;
import jg.p_2;
import bg.d_2;

/**
 * Coroutine started by setListVideo. It builds one command per selected video and passes it to
 * f0_2.e along with the result and progress callbacks.
 */
@e_2(c = "com.valledex.daltavia.ui.component.convertaudio.ConvertAudioViewModel$setListVideo$1", f = "ConvertAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetListVideoCoroutine extends i_2 implements p_2 {
    public final ConvertAudioViewModel viewModel;
    public final List<ItemVideo> videos;

    public SetListVideoCoroutine(ConvertAudioViewModel convertAudioViewModel, List<ItemVideo> list, d_2<? super SetListVideoCoroutine> completion) {
        super(2, (d_2) completion);
        this.viewModel = convertAudioViewModel;
        this.videos = list;
    }

    @Override
    public final d_2<Unit> create(Object obj, d_2<?> completion) {
        // Each launch gets a fresh instance holding the same view model and list.
        return (d_2<Unit>) (d_2) new SetListVideoCoroutine(this.viewModel, this.videos, (d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetListVideoCoroutine) (Object) create(scope, (d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.activity.r.R(result);
        final ArrayList videoList = new ArrayList();
        final w counter = new w();
        // loading stays true until MediaScanListener sees the last file scanned.
        this.viewModel.loading.k(Boolean.TRUE);
        // Sum over all selected videos, so 10, 20 and 30 give 60. Every callback of the batch
        // receives this same total.
        long totalDuration = 0;
        for (ItemVideo video : this.videos) {
            totalDuration += video.getDuration();
        }
        // A single instance is shared by every callback of this batch rather than created per
        // video.
        final x_2 totalDurationModel = new x_2();
        for (ItemVideo video : this.videos) {
            try {
                String name = new File(video.getUrl()).getName();
                Intrinsics.checkNotNullExpressionValue(name, "File(it.url).name");
                File file = FileUtils.getUniqueMusicFile(this.viewModel.d(), name);
                // Command arguments: the source video as input, the new audio file as output
                String convertedMusic = new StringBuilder().append("-i ").append(FileUtils.escapePathSegments(video.getUrl())).append(" ").append(FileUtils.escapePathSegments(file.getAbsolutePath())).toString();
                f0_2.e(convertedMusic, new MetadataResultCallback(file, counter, totalDurationModel, video, totalDuration, this.viewModel, this.videos, videoList), new a0_2(4), new ProgressCallback(totalDurationModel, totalDuration, this.viewModel));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
