/*
 * Wraps an androidx object pool so that an empty pool creates objects from a factory instead of
 * handing out nothing, and each released object is reset before it goes back. Objects that
 * implement Poolable also have their PoolState marked recycled on release and unmarked on acquire.
 * createPool builds such a pool over a thread-safe SynchronizedPool, with a reset step that does
 * nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    /**
     * getState must return a PoolState.Impl, because acquire and release cast it to that type.
     */
    public interface Poolable {
        PoolState getState();
    }
    public interface Resetter<T> {
        void reset(T t);
    }
    public interface Factory<T> {
        T create();
    }
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory,
                Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The factory is used only when the pool holds no idle instance.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Checking isLoggable first means the message string is built only when verbose
                // logging is on for this tag.
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                // handed out again, no longer marked as recycled
                ((PoolState.Impl) ((Poolable) result).getState()).recycled = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.Impl) ((Poolable) instance).getState()).recycled = true;
            }
            // Marking and reset happen before the pool is offered the instance, so they apply even
            // when a full pool rejects it and release returns false.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";
    /**
     * Ignores its argument, which lets createPool cast it to a resetter of any element type.
     */
    public static final Resetter<Object> emptyResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {

        }
    };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(final int maxPoolSize, Factory<T> factory) {
        // maxPoolSize must be positive, or the pool constructor throws; it caps how many idle
        // instances are kept.
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);

        return new FactoryPool<>(pool, factory, (Resetter<T>) (Resetter<?>) emptyResetter);
    }
}
