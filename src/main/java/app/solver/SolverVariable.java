/*
 * Tracks which rows refer to one variable, keeping them in a duplicate-free, growable array whose
 * first rowCount slots are live. When the variable's value becomes fixed, update hands it to every
 * recorded row and forgets them; removeAllFrom does the same with a defining row. Variables order
 * by rowId, and reset clears them for reuse with type 5.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean changed;
    public float constant;
    public int kind = 0;
    public int pivotIndex = -1;
    public int rowId = -1;
    public int rowCount = 0;
    /**
     * Starts with 16 slots and is doubled by addRow when full; only indices below rowCount are in
     * use.
     */
    public BodyViewHolder[] rows = new BodyViewHolder[16];
    public final float[] strengths = new float[9];
    public final float[] matrix = new float[9];
    public int type;
    public boolean updated = false;
    public int usageCount = 0;

    /**
     * Compares by identity, so a row already present is not added twice. Example: with rowCount 16
     * and 16 slots, the array grows to 32 and the row goes in slot 16.
     */
    public final void addRow(BodyViewHolder row) {
        int i = 0;
        while (true) {
            int count = this.rowCount;
            if (i >= count) {
                if (count >= this.rows.length) {
                    this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
                }

                BodyViewHolder[] target = this.rows;
                count = this.rowCount;
                target[count] = row;
                this.rowCount = count + 1;
                return;
            }

            BodyViewHolder[] current = this.rows;
            BodyViewHolder existing = current[i];
            if (existing == row) {
                break;
            }

            ++i;
        }
    }

    /**
     * Removes the first identical entry and shifts the later ones left to keep the live part
     * contiguous; a row not present leaves everything unchanged.
     */
    public final void removeRow(BodyViewHolder row) {
        int count = this.rowCount;

        int i;
        for(i = 0; i < count; ++i) {
            if (this.rows[i] == row) {
                // shift the remaining rows down over the removed one
                while(i < count - 1) {
                    BodyViewHolder[] current = this.rows;
                    current[i] = current[i + 1];
                    ++i;
                }

                --this.rowCount;
                break;
            }
        }

    }

    public final void reset() {
        this.type = 5;
        this.kind = 0;
        this.rowId = -1;
        this.pivotIndex = -1;
        this.constant = 0.0F;
        this.updated = false;
        int count = this.rowCount;

        for(int i = 0; i < count; ++i) {
            this.rows[i] = null;
        }

        this.rowCount = 0;
        this.usageCount = 0;
        this.changed = false;
        Arrays.fill(this.strengths, 0.0F);
    }

    public SolverVariable(int type) {
        this.type = type;
    }

    @Override
    public final int compareTo(Object other) {
        // Subtracts rowIds, so 3 against 7 gives -4; other must be a SolverVariable or the cast
        // throws.
        return this.rowId - ((SolverVariable) other).rowId;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.rowId);
    }

    public final void update(HeaderViewHolder system, float constant) {
        this.constant = constant;
        this.updated = true;
        int endSize = this.rowCount;
        this.pivotIndex = -1;

        // Each referencing row is told to take this variable as final; afterwards rowCount drops
        // to zero, so later addRow calls start filling from slot 0.
        for(int i = 0; i < endSize; ++i) {
            this.rows[i].updateFromFinalVariable(system, this, false);
        }

        this.rowCount = 0;
    }

    public final void removeAllFrom(HeaderViewHolder system, BodyViewHolder definition) {
        int endSize = this.rowCount;

        for(int i = 0; i < endSize; ++i) {
            // Each row is updated from the definition row in turn, and the variable then keeps no
            // rows.
            this.rows[i].updateFromRow(system, definition, false);
        }

        this.rowCount = 0;
    }
}
