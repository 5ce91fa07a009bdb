package app.photo;

import androidx.recyclerview.widget.r;

import com.valledex.daltavia.data.model.Photo;

import kg.l_2;

/**
 * a compares whole Photo objects, while b compares only getPathPhoto, so equal paths match.
 */
public final class PhotoDiffCallback extends r.e_2 {
    @Override
    public final boolean a(Object o, Object o2) {
        return l_2.a((Photo) o, (Photo) o2);
    }

    @Override
    public final boolean b(Object o, Object o2) {
        return l_2.a(((Photo) o).getPathPhoto(), ((Photo) o2).getPathPhoto());
    }
}
