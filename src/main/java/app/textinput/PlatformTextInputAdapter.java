/*
 * Wraps a PlatformTextInputService and keeps the reference passed to the constructor in a public
 * final field for callers.
 */
package app.textinput;

import java.util.concurrent.atomic.AtomicReference;

public final class PlatformTextInputAdapter {
    public final PlatformTextInputService platformTextInputService;

    public PlatformTextInputAdapter(PlatformTextInputService platformTextInputService) {
        this.platformTextInputService = platformTextInputService;
        new AtomicReference<>(null);
    }

}
