package app.work.constraints;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public interface ConstraintsCallback {

    /**
     * The list is raw-typed, so its element types are unchecked.
     */
    void onWorkConstrained(@NonNull ArrayList workSpecIds);

    /** Called when constraints have been met for a set of work ids. */
    void onConstraintsMet(@NonNull List<String> callback);
}
