/*
 * Single-method callback; doInRedisLock returns a value of type R.
 */
package cn.pririlor.mango.core.remote;

public interface RedisLockCallback<R> {

    R doInRedisLock();
}
