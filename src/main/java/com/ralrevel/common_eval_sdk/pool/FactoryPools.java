package com.ralrevel.common_eval_sdk.pool;

import android.util.Log;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;


/**
 * Utility class for creating {@link androidx.core.util.Pools.Pool} instances.
 */
public final class FactoryPools {
   private static final String TAG = "FactoryPools";

   /**
    * Create a new {@link androidx.core.util.Pools.Pool} backed by a
    * {@link androidx.core.util.Pools.SimplePool}. Released objects are not reset.
    *
    * @param maxPoolSize The maximum size of the pool.
    * @param factory     {@link com.ralrevel.common_eval_sdk.pool.FactoryPools.Factory} used to create new instances.
    * @param <T>         The type of objects the pool will contain.
    */
   @SuppressWarnings("unchecked")
   public static <T extends Poolable> Pool<T> create(int maxPoolSize,
                                                    Factory<T> factory) {
      SimplePool<T> pool = new SimplePool<>(maxPoolSize);
      // One shared no-op resetter serves every type. It never reads its argument, so the unchecked
      // cast to any T holds.
      Resetter<T> resetter = (Resetter<T>) (Resetter<?>) EMPTY_RESETTER;
      return new FactoryPool<>(pool, factory, resetter);
   }

   /**
    * Allows the state of an object to be reset before it is added back into the pool.
    *
    * @param <T> The type of object that can be reset.
    */
   public interface Resetter<T> {
      /**
       * Resets the contents and state of the given object to the state needed to be
       * reused.
       */
      void reset(T object);
   }

   /**
    * Creates new instances of the given type for use in the pool.
    *
    * @param <T> The type of object the factory creates.
    */
   public interface Factory<T> {
      /**
       * Returns a new instance of the object of the given type.
       */
      T newInstance();
   }

   /**
    * Interface for objects whose released state is tracked by the pool.
    */
   public interface Poolable {

      /**
       * Returns the {@link Releasable} that records whether this object has been
       * released back to the pool.
       */
      Releasable getHolder();
   }

   /**
    * Wraps a pool so that acquire falls back to the factory whenever the backing pool is empty.
    */
   public static final class FactoryPool<T> implements Pool<T> {
      public final Pool<T> pool;
      public final Factory<T> factory;
      public final Resetter<T> resetter;

      public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
         this.pool = pool;
         this.factory = factory;
         this.resetter = resetter;
      }

      @Override
      public final T acquire() {
         T result = pool.acquire();
         if (result == null) {
            result = factory.newInstance();
            // The guard keeps the message string from being built unless verbose logging is
            // enabled.
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
               Log.v(TAG, "Created new " + result.getClass());
            }
         }
         // Clears the released flag on every handout, recycled or new. The cast requires getHolder
         // to return a ReleaseTracker.
         if (result instanceof FactoryPools.Poolable) {
            ((Releasable.ReleaseTracker) ((Poolable) result).getHolder()).released = false;
         }
         return result;
      }

      @Override
      public final boolean release(T instance) {
         // Flags the object as released before it is reset and pooled, so checkNotReleased on a
         // stale reference throws.
         if (instance instanceof Poolable) {
            ((Releasable.ReleaseTracker) ((Poolable) instance).getHolder()).released = true;
         }
         // Reset and flagging happen even when the backing pool declines the object and returns
         // false.
         resetter.reset(instance);
         return pool.release(instance);
      }
   }

   public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
      @Override
      public void reset(Object object) {
         // Do nothing.
      }
   };
}
