/*
 * Single callback that receives the clicked RtCollection.
 */
package app.ui.select;

import com.valledex.daltavia.data.model.RtCollection;

public interface OnCollectionClickListener {

    void onCollectionClick(RtCollection rtCollection);
}
