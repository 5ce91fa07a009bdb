package com.valledex.daltavia.ui.component.category;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audio.AudioActivity;

import java.util.ArrayList;
import java.util.List;

import ads.nativead.AdManager;
import app.base.BaseActivity;
import app.network.ApiClient;
import app.ui.select.OnCollectionClickListener;
import app.ui.select.RtCollectionDiffCallback;
import databinding.ItemRingtoneCollectionBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ringtone collections of one kind: type_audio (androidx.appcompat.widget.o_2.x(1..4)) picks the title,
 * YOUR_OBJECT_LIST_KEY holds the collections (when absent, they are loaded from the server). A collection opens AudioActivity with the
 * caller's action (ContactActivity's set_contact_action), through audioLauncher; a returned Item goes back to
 * the caller. Callers: HomeFragment "more", RingtoneFragment (categoryLauncher), ContactActivity.
 */
public final class CategoryActivity extends BaseActivity {
    public static int requestCode;
    public final ActivityResultLauncher<Intent> audioLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // AudioActivity answers OK with set_contact_action (the chosen Item) for a contact.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                        && result.getData().hasExtra("set_contact_action")) {
                    setResult(Activity.RESULT_OK, result.getData());
                    finish();
                }
            });

    @Override
    public void initBinding() {
        setContentView(R.layout.activity_category);
        int type = getIntent().getIntExtra("type_audio", androidx.appcompat.widget.o_2.x(1));
        int title = type == androidx.appcompat.widget.o_2.x(2) ? R.string.category_notification
                : type == androidx.appcompat.widget.o_2.x(3) ? R.string.category_alarm
                : type == androidx.appcompat.widget.o_2.x(4) ? R.string.category_contact : R.string.category_ringtone;
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ArrayList<RtCollection> collections = getIntent().getParcelableArrayListExtra("YOUR_OBJECT_LIST_KEY");
        RecyclerView list = findViewById(R.id.rvCollections);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        CollectionListAdapter adapter = new CollectionListAdapter(this::openCollection);
        list.setAdapter(adapter);
        if (collections != null) {
            adapter.submitList(collections);
        } else {
            // A caller with no collections (ContactActivity): they come from the server, as home's do.
            ApiClient.fetchCollections(this, new Callback<List<RtCollection>>() {
                @Override
                public void onResponse(Call<List<RtCollection>> call, Response<List<RtCollection>> response) {
                    adapter.submitList(response.body() == null ? new ArrayList<>() : response.body());
                }

                @Override
                public void onFailure(Call<List<RtCollection>> call, Throwable t) {
                    adapter.submitList(new ArrayList<>());
                }
            });
        }
        // The ringtone tab refreshes its titles on OK: a default may have been set from here.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void setupContinueClick() {
        findViewById(R.id.ivBack).setOnClickListener(v -> close());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
    }

    /** Back: an interstitial, then finish (ResultCallbackAdapter kind 2). */
    private void close() {
        AdManager.Holder.INSTANCE.showInterstitial(this, new app.ringtone.support.ResultCallbackAdapter(this, 2));
    }

    /** An interstitial, then AudioActivity with the collection (analytics.r kind 1). */
    private void openCollection(RtCollection collection) {
        AdManager.Holder.INSTANCE.showInterstitial(this, new com.applovin.exoplayer2.analytics.r(1, this, collection));
    }

    /** The collection cards (item_ringtone_collection): thumbnail, album and number of tracks. */
    static final class CollectionListAdapter extends ListAdapter<RtCollection, CollectionListAdapter.Holder> {
        private final OnCollectionClickListener listener;

        @SuppressWarnings("unchecked")
        CollectionListAdapter(OnCollectionClickListener listener) {
            super(new RtCollectionDiffCallback());
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone_collection, parent, false);
            return new Holder(new ItemRingtoneCollectionBinding((MaterialCardView) view, view.findViewById(R.id.ivAvatar),
                    view.findViewById(R.id.ivPlaceholder), view.findViewById(R.id.tvSize), view.findViewById(R.id.tvTitle)));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            RtCollection item = getItem(position);
            holder.binding.tvTitle.setText(item.getAlbum());
            holder.binding.tvSize.setText(String.valueOf(item.getTracks().size()));
            Glide.with(holder.binding.ivAvatar).load(item.getThumb()).into(holder.binding.ivAvatar);
            holder.binding.rootView.setOnClickListener(v -> listener.onCollectionClick(item));
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final ItemRingtoneCollectionBinding binding;

            Holder(ItemRingtoneCollectionBinding binding) {
                super(binding.rootView);
                this.binding = binding;
            }
        }
    }
}
