/*
 * Stores values as strings in Android SharedPreferences, either opened by name in private mode or
 * passed in directly. Each write or removal starts a fresh editor and commits it synchronously,
 * returning commit's success flag.
 */
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

final class q_2 implements r_2 {

    private final SharedPreferences a;

    q_2(Context context, String prefsName) {
        this.a = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    q_2(SharedPreferences prefs) {
        this.a = prefs;
    }

    private SharedPreferences.Editor e() {
        SharedPreferences.Editor edit = a.edit();
        return edit;
    }

    @Override
    public boolean a(String key) {
        return e().remove(key).commit();
    }

    @Override
    public boolean d() {
        return e().clear().commit();
    }

    @Override
    public <T> boolean b(String key, T value) {
        k_2.a("key", key);
        SharedPreferences.Editor editor = e();
        // Every value is saved as its String.valueOf text, so a null value becomes "null" and get
        // hands back only strings.
        return editor
                .putString(key, String.valueOf(value))
                .commit();
    }

    @Override
    public <T> T get(String key) {
      String string = a.getString(key,null);
      return (T) string;
    }

    @Override
    public boolean c(String key) {
        return a.contains(key);
    }

    @Override
    public long count() {
        return a.getAll().size();
    }
}
