package app.audio.list;

import androidx.recyclerview.widget.r;

import com.valledex.daltavia.data.model.CollectionDetail;

import kg.l_2;

public final class CollectionDiffCallback extends r.e_2 {
    @Override
    public final boolean b(Object a, Object b) {
        CollectionDetail oldItem = (CollectionDetail) a;
        CollectionDetail newItem = (CollectionDetail) b;
        // Items with equal ids match here even when their other fields differ; full contents are
        // compared in the other method.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean a(Object a, Object b) {
        CollectionDetail oldItem = (CollectionDetail) a;
        CollectionDetail newItem = (CollectionDetail) b;
        return l_2.a(oldItem, newItem);
    }
}
