/*
 * Key-value storage contract: read, check, count, remove, clear and write.
 */
package com.orhanobut.hawk;

public interface r_2 {
    <T> T get(String key);

    boolean c(String key);

    long count();

    boolean a(String key);

    boolean d();

    <T> boolean b(String key, T value);
}
