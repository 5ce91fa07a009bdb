/*
 * Empty generic marker interface; NoOpHolder.NoOpImpl implements it with no members, and
 * NoOpHolder.instance holds one shared object of that type.
 */
package util.holder;

public interface ResultMarker<R> {
}
