package app.audio.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AddFavoriteJob;
import app.audio.DownloadAudioJob;
import app.audio.PlayerCompletionListener;
import app.audio.PlayerPreparedListener;
import app.audio.RemoveFavoriteJob;
import app.audio.RingtonePlayerViewModel;

import app.databinding.ItemAudioBinding;

import app.util.ViewUtils;

import kotlin.coroutines.AbstractCoroutineContextElement;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audio.AudioActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;

/**
 * Adapter for the audio list. Every row shares one click listener, which forwards play, download
 * and favorite actions to the shared view model.
 */
public final class AudioListAdapter extends ListAdapter {
    public final RingtonePlayerViewModel viewModel;
    public final AudioActivity homeFragment;
    public final RecyclerItemListener itemListener;

    /**
     * Both arguments must be non-null, or the Kotlin checks throw straight away. The differ config
     * goes to super before any field is set, so it cannot depend on instance state.
     */
    public AudioListAdapter(RingtonePlayerViewModel viewModel, AudioActivity homeFragment) {
        super(createConfig());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(homeFragment, "homeFragment");
        this.viewModel = viewModel;
        this.homeFragment = homeFragment;
        itemListener = new RecyclerItemListener() {
            // Play/pause view of the row that last started playback. It is cleared when a
            // different row starts playing or when playback completes.
            public View selectedView;

            @Override
            public final void onItemClick(CollectionDetail item, int position) {
                RingtonePlayerViewModel ringtonePlayerViewModel = viewModel;
                ringtonePlayerViewModel.getClass();
                // Stores the tapped position and posts it to playbackState, then releases any
                // running player so audio does not keep going after the selection changes.
                ringtonePlayerViewModel.selectedIndex = position;
                ringtonePlayerViewModel.playbackState.postValue(position);
                ringtonePlayerViewModel.releasePlayer();
            }

            @Override
            public final void onPlay(CollectionDetail item, View view) {
                try {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Deselects the previously playing row first, so only one row shows the
                    // playing state at a time.
                    View view2 = selectedView;
                    if (view2 != null) {
                        view2.setSelected(false);
                    }
                    RingtonePlayerViewModel ringtonePlayerViewModel = viewModel;
                    String url = item.getUrl();
                    ringtonePlayerViewModel.getClass();
                    Intrinsics.checkNotNullParameter(url, "url");
                    MediaPlayer mediaPlayer = ringtonePlayerViewModel.mediaPlayer;
                    if (mediaPlayer != null) {
                        // Releases the old player before creating a new one, so two players never
                        // overlap and no native player is leaked.
                        mediaPlayer.release();
                    }
                    MediaPlayer mediaPlayer2 = new MediaPlayer();
                    mediaPlayer2.setDataSource(url);
                    // prepareAsync returns right away, so the listeners are attached afterwards.
                    // Playback starts from the prepared listener, not from this call.
                    mediaPlayer2.prepareAsync();
                    mediaPlayer2.setOnPreparedListener(new PlayerPreparedListener(mediaPlayer2));
                    mediaPlayer2.setOnCompletionListener(new PlayerCompletionListener(this));
                    ringtonePlayerViewModel.mediaPlayer = mediaPlayer2;
                    selectedView = view;
                } catch (Throwable th) {
                    // setDataSource can throw IOException. This helper rethrows it unchanged
                    // through a method that does not declare it.
                    throw sneakyThrow(th);
                }
            }

            @Override
            public final void onDownload(CollectionDetail item) {
                RingtonePlayerViewModel ringtonePlayerViewModel = viewModel;
                ringtonePlayerViewModel.getClass();
                Context context = ringtonePlayerViewModel.application;
                Intrinsics.checkNotNullParameter(context, "context");
                File file = new File(context.getFilesDir(), "directory_audio");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name comes from the track title. A title containing path parts such as
                // "../" could resolve outside the audio directory.
                File file2 = new File(file, item.getTitle() + ".mp3");
                try {
                    // Compares canonical paths with a trailing separator. This rejects both
                    // escaping names and sibling directories whose names share the same prefix,
                    // such as "directory_audio2".
                    String basePath = file.getCanonicalPath() + File.separator;
                    if (!file2.getCanonicalPath().startsWith(basePath)) {
                        return;
                    }
                } catch (IOException e) {
                    return;
                }
                // A file that already exists is never downloaded again, so a second tap does
                // nothing.
                if (file2.exists()) {
                    return;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(ringtonePlayerViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadAudioJob(ringtonePlayerViewModel, item, file2, null));
            }

            @Override
            public final void onUnfavorite(CollectionDetail item) {
                RingtonePlayerViewModel ringtonePlayerViewModel = viewModel;
                ringtonePlayerViewModel.getClass();
                // Persists the change in the background, then flips the flag in memory straight
                // away so rows that rebind show the new state before the job finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(ringtonePlayerViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveFavoriteJob(ringtonePlayerViewModel, item, null));
                RtCollection rtCollection = ringtonePlayerViewModel.collections.getValue();
                if (rtCollection == null) {
                    return;
                }
                List<CollectionDetail> tracks = rtCollection.getTracks();
                if (tracks != null) {
                    // Only the matching tracks are changed. The list of Unit values it builds is
                    // never read.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                    for (CollectionDetail collectionDetail : tracks) {
                        // Every track with the same id is updated, not just the first one, so
                        // duplicates stay in sync.
                        if (collectionDetail.getId() == item.getId()) {
                            collectionDetail.setFavorite(false);
                        }
                        arrayList.add(Unit.INSTANCE);
                    }
                }
            }

            @Override
            public final void onFavorite(CollectionDetail item) {
                RingtonePlayerViewModel ringtonePlayerViewModel = viewModel;
                ringtonePlayerViewModel.getClass();
                // Same as onUnfavorite, but sets the flag to true.
                BuildersKt.launch(ViewModelKt.getViewModelScope(ringtonePlayerViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddFavoriteJob(ringtonePlayerViewModel, item, null));
                RtCollection rtCollection = ringtonePlayerViewModel.collections.getValue();
                if (rtCollection == null) {
                    return;
                }
                List<CollectionDetail> tracks = rtCollection.getTracks();
                if (tracks != null) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                    for (CollectionDetail collectionDetail : tracks) {
                        if (collectionDetail.getId() == item.getId()) {
                            collectionDetail.setFavorite(true);
                        }
                        arrayList.add(Unit.INSTANCE);
                    }
                }
            }

            @Override
            public final void onComplete() {
                View view = selectedView;
                if (view != null) {
                    view.setSelected(false);
                }
            }

            @Override
            public final void onPause() {
                viewModel.releasePlayer();
            }

            // Rethrows checked exceptions (e.g. from setDataSource) without declaring them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    // Diffing runs on its own single background thread.
    private static final AsyncDifferConfig createConfig() {
        // Diffing runs on a dedicated single thread, so list updates are diffed in the order they
        // are submitted.
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(new CollectionDiffCallback());
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AudioViewHolder holder = (AudioViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        CollectionDetail collectionDetail = (CollectionDetail) item;
        RecyclerItemListener recyclerItemListener = itemListener;
        Intrinsics.checkNotNullParameter(recyclerItemListener, "recyclerItemListener");
        // Logs the URL of every bound item at error level.
        Log.e("aaa1", collectionDetail.getUrl());
        // Cancel the scope of the previous bind and start a fresh one.
        CoroutineScope oldScope = holder.job;
        if (oldScope != null) {
            CoroutineScopeKt.cancel(oldScope, (CancellationException) null);
        }
        AbstractCoroutineContextElement dispatcher = Dispatchers.getIO();
        holder.job = CoroutineScopeKt.CoroutineScope(dispatcher.plus(JobKt.Job((Job) null)));
        ArrayList arrayList = holder.backgrounds;
        // The avatar is picked by position modulo the list size. For example, 3 avatars at
        // position 7 gives index 1. An empty avatar list would throw ArithmeticException here.
        Drawable drawable = (Drawable) arrayList.get(i % arrayList.size());
        ItemAudioBinding itemAudioBinding = holder.binding;
        itemAudioBinding.ivAvatar.setImageDrawable(drawable);
        itemAudioBinding.tvTitle.setText(collectionDetail.getTitle());
        itemAudioBinding.ivFavorite.setSelected(collectionDetail.getFavorite());
        ImageView favoriteView = itemAudioBinding.ivFavorite;
        ImageView downloadView = itemAudioBinding.ivDownload;
        View view = itemAudioBinding.ivNext;
        // A downloaded row hides the download button and shows next and favorite. A row not yet
        // downloaded does the reverse, and its favorite button is GONE (8) rather than invisible.
        if (collectionDetail.getDownload()) {
            Intrinsics.checkNotNullExpressionValue(downloadView, "binding.ivDownload");
            ViewUtils.invisible(downloadView);
            Intrinsics.checkNotNullExpressionValue(view, "binding.ivNext");
            view.setVisibility(0);
            favoriteView.setVisibility(0);
        } else {
            Intrinsics.checkNotNullExpressionValue(downloadView, "binding.ivDownload");
            downloadView.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(view, "binding.ivNext");
            ViewUtils.invisible(view);
            favoriteView.setVisibility(8);
        }
        CoroutineScope newScope = holder.job;
        if (newScope != null) {
            // Loads the duration on the new scope. The scope is cancelled at the next bind of this
            // holder.
            BuildersKt.launch(newScope, dispatcher, CoroutineStart.DEFAULT, new DurationBindJob(holder, collectionDetail, null));
        }
        downloadView.setOnClickListener(new DispatchClickListener(recyclerItemListener, collectionDetail, holder, 0));
        favoriteView.setOnClickListener(new AudioRowClicks(1, recyclerItemListener, collectionDetail, holder));
        AudioRowClicks toggleClickListener = new AudioRowClicks(2, recyclerItemListener, collectionDetail, holder);
        itemAudioBinding.ivPlayPause.setOnClickListener(toggleClickListener);
        view.setOnClickListener(new SelectClickListener(recyclerItemListener, collectionDetail, holder, 0));
        SelectItemClickListener selectItemClickListener = new SelectItemClickListener(recyclerItemListener, collectionDetail, holder, 0);
        View view2 = itemAudioBinding.rootView;
        view2.setOnClickListener(selectItemClickListener);
        // A new attach listener is added on every bind. Earlier ones are not removed.
        view2.addOnAttachStateChangeListener(new DisposeOnDetachListener(holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_recyclerview, parent, false);
        int i2 = R.id.frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame);
        if (frameLayout != null) {
            i2 = R.id.ivAvatar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivAvatar);
            if (imageView != null) {
                i2 = R.id.ivDownload;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDownload);
                if (imageView2 != null) {
                    i2 = R.id.ivFavorite;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivFavorite);
                    if (imageView3 != null) {
                        i2 = R.id.ivNext;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivNext);
                        if (imageView4 != null) {
                            i2 = R.id.ivPlayPause;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPlayPause);
                            if (imageView5 != null) {
                                i2 = R.id.tvSize;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSize);
                                if (textView != null) {
                                    i2 = R.id.tvTitle;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                    if (textView2 != null) {
                                        return new AudioViewHolder(new ItemAudioBinding((ConstraintLayout) inflate, frameLayout, imageView, imageView2, imageView3, imageView4, imageView5, textView, textView2), this.homeFragment);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child view is missing from the inflated layout. The ID of the
        // last view checked is named in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
