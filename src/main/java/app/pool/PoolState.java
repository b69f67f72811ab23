package app.pool;

/**
 * The pool state of a Poolable object; FactoryPools marks it recycled on release.
 */
public abstract class PoolState {

    public static final class Impl extends PoolState {
        public volatile boolean recycled;
    }
}
