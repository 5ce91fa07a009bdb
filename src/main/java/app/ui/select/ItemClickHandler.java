/*
 * One click handler shared by two kinds of audio row, chosen by mode. Mode 0 expects an
 * ItemViewHolder with an OnAudioItemClickListener; any other mode expects an AudioViewHolder with
 * an AudioItemListener. In both cases the check icon's selected state decides whether the item is
 * reported as selected or unselected.
 */
package app.ui.select;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.daltavia.data.model.ItemSelectAudio;

import kotlin.jvm.internal.Intrinsics;
import app.selectaudio2.AudioItemListener;
import app.selectaudio2.AudioViewHolder;

public final class ItemClickHandler implements View.OnClickListener {
        public final int mode;
        public final RecyclerView.ViewHolder holder;
        /**
         * Typed as Object because its real type depends on mode; a mismatch between holder,
         * listener and mode only shows up as a ClassCastException when the row is clicked.
         */
        public final Object listener;
        public final ItemSelectAudio item;

        public ItemClickHandler(RecyclerView.ViewHolder holder, Object listener, ItemSelectAudio item, int mode) {

            this.mode = mode;
            this.holder = holder;
            this.listener = listener;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {

            // Example: mode 0 casts to ItemViewHolder, while mode 1, or any other nonzero value,
            // casts to AudioViewHolder.
            switch (mode) {
                case 0: {
                    ItemViewHolder viewHolder = (ItemViewHolder) holder;
                    OnAudioItemClickListener itemListener = (OnAudioItemClickListener) listener;

                    // These checks throw on a null holder, listener or item before the binding is
                    // read.
                    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(itemListener, "$recyclerItemListener");
                    Intrinsics.checkNotNullParameter(item, "$item");

                    boolean selected = viewHolder.binding.ivChecked.isSelected();
                    ImageView checkedIcon = viewHolder.binding.ivChecked;
                    // Icon not selected: the click selects the item and returns early, so the
                    // unselect call below is skipped.
                    if (!selected) {
                        Intrinsics.checkNotNullExpressionValue(checkedIcon, "binding.ivChecked");
                        itemListener.onItemSelected(item, checkedIcon);
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(checkedIcon, "binding.ivChecked");
                    itemListener.onItemUnselected(item, checkedIcon);
                    return;
                }
                default: {
                    AudioViewHolder viewHolder = (AudioViewHolder) holder;
                    AudioItemListener itemListener = (AudioItemListener) listener;
                    int defaultPosition = AudioViewHolder.DEFAULT_POSITION;

                    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(itemListener, "$recyclerItemListener");
                    Intrinsics.checkNotNullParameter(item, "$item");

                    boolean selected = viewHolder.binding.ivChecked.isSelected();
                    ImageView checkedIcon = viewHolder.binding.ivChecked;
                    // Same rule as mode 0, sent to the other listener type: an unselected icon
                    // leads to onItemSelected and a selected one to onItemUnselected.
                    if (!selected) {
                        Intrinsics.checkNotNullExpressionValue(checkedIcon, "binding.ivChecked");
                        itemListener.onItemSelected(item, checkedIcon);
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(checkedIcon, "binding.ivChecked");
                    itemListener.onItemUnselected(item, checkedIcon);
                }
            }
        }
    }
