/*
 * Function reference bound to SelectVideoActivity that renders the selection count. It writes "N
 * label" into the total text and marks the next and clear-all views selected whenever N is
 * non-zero. The activity feeds it each non-null selectedCount value.
 */
package com.valledex.daltavia.ui.component.selectvideotomp3;

import com.valledex.daltavia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectedCountRef extends FunctionReferenceImpl implements Function1 {
    public SelectedCountRef(Object receiver) {
        super(1, receiver, SelectVideoActivity.class, "updateBottomFileSelected", "updateBottomFileSelected(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        int count = ((Number) value).intValue();
        SelectVideoActivity activity = (SelectVideoActivity) this.receiver;

        String label;
        // Only 0 and 1 use the singular: 0 gives "0 " plus file_selected, 1 gives "1 " plus
        // file_selected, and 2 gives "2 " plus files_selected.
        if (count != 0 && count != 1) {
            label = activity.getString(R.string.files_selected);
        } else {
            label = activity.getString(R.string.file_selected);
        }

        String text = count + " " + label;

        activity.binding.tvNumberSelectedTotal.setText(text);

        activity.binding.tvNext.setSelected(count != 0);

        activity.binding.ivMinusAll.setSelected(count != 0);

        return Unit.INSTANCE;
    }
}
