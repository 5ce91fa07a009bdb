package util.holder;

/**
 *  Holds a shared, stateless {@link ResultMarker} instance.
 */
public final class NoOpHolder<R> {

    /**
     * One shared instance. The implementation holds no state, so sharing it is harmless.
     */
    public static final NoOpImpl instance = new NoOpImpl();

    public static final class NoOpImpl<R> implements ResultMarker<R> {
    }
}
