/*
 * Implements TextInputSessionProvider and declares an empty inner ConnectorRef type bounded by
 * PlatformTextInputConnector.
 */
package app.textinput;

public final class TextInputRegistry  implements TextInputSessionProvider {

    public final class ConnectorRef<T extends PlatformTextInputConnector> {
    }

}
