package app.pool;

import android.util.Log;

public final class FactoryPools {

    public interface Poolable {
        PoolState getState();
    }
    public interface Resetter<T> {
        void reset(T t);
    }
    public interface Factory<T> {
        T create();
    }
    public static final class FactoryPool<T> implements g.i.k.c<T> {
        public final g.i.k.c<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(g.i.k.c<T> pool, Factory<T> factory,
                Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            T result = pool.b();
            if (result == null) {
                result = factory.create();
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
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.Impl) ((Poolable) instance).getState()).recycled = true;
            }
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    private static final String TAG = "FactoryPools";
    public static final Resetter<Object> emptyResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {

        }
    };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> g.i.k.c<T> createPool(final int maxPoolSize, Factory<T> factory) {
        g.i.k.e<T> pool = new g.i.k.e<>(maxPoolSize);

        return new FactoryPool<>(pool, factory, (Resetter<T>) emptyResetter);
    }
}
