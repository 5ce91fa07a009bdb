/*
 * Callbacks for clicking, deleting and selecting an ItemOutput; delete and select also pass a
 * position.
 */
package app.output;

import com.valledex.daltavia.data.model.ItemOutput;

public interface OutputItemListener {
    void onItemClick(ItemOutput itemOutput);

    void onItemDeleted(ItemOutput itemOutput, int position);

    void onItemSelected(ItemOutput itemOutput, int position);
}
