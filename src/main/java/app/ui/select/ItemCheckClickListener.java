/*
 * Click handler for an audio row that reports a selection change for its item to an
 * OnAudioItemClickListener, choosing the callback from the current selected state of the check
 * icon in the row binding.
 */
package app.ui.select;

import android.view.View;
import android.widget.ImageView;

import com.valledex.daltavia.data.model.ItemSelectAudio;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCheckClickListener implements View.OnClickListener {
        public final ItemViewHolder holder;
        public final OnAudioItemClickListener listener;
        public final ItemSelectAudio item;

        public ItemCheckClickListener(ItemViewHolder holder, OnAudioItemClickListener listener, ItemSelectAudio item) {

            this.holder = holder;
            this.listener = listener;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            ItemViewHolder viewHolder = this.holder;
            // Each Intrinsics check throws if its value is null, so a click with a missing holder,
            // listener or item fails before any callback runs.
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            OnAudioItemClickListener itemListener = this.listener;
            Intrinsics.checkNotNullParameter(itemListener, "$recyclerItemListener");
            ItemSelectAudio audioItem = this.item;
            Intrinsics.checkNotNullParameter(audioItem, "$item");

            boolean selected = viewHolder.binding.ivChecked.isSelected();
            ImageView checkedIcon = viewHolder.binding.ivChecked;
            // An unselected icon means this click selects the item, and a selected icon means it
            // unselects it. The icon is passed along and is not toggled here.
            if (!selected) {
                Intrinsics.checkNotNullExpressionValue(checkedIcon, "binding.ivChecked");
                itemListener.onItemSelected(audioItem, checkedIcon);
                return;
            }
            Intrinsics.checkNotNullExpressionValue(checkedIcon, "binding.ivChecked");
            itemListener.onItemUnselected(audioItem, checkedIcon);
        }
    }
