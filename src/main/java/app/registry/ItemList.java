/*
 * Holds one public, untyped list of items, created empty.
 */
package app.registry;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
