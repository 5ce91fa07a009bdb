package app.textinput;

import android.view.inputmethod.EditorInfo;

/**
 * Provides the {@link InputSession} and builds {@link PlatformInputConnection}s.
 */
public interface PlatformTextInputConnector {

    /**
     * Returns the {@link InputSession} of this connector.
     */
    InputSession getSession();

    /**
     * Builds a {@link PlatformInputConnection} for the supplied {@link EditorInfo}.
     */
    PlatformInputConnection createInputConnection(EditorInfo outAttrs);
}
