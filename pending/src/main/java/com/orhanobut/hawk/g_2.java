/*
 * Static facade that forwards each call to one shared i_2 storage field. The field starts as
 * i_2.a_2, which throws IllegalStateException on most calls. i clears the field and returns a new
 * HawkBuilder, and a(builder) later installs a d_2 built from that builder.
 */
package com.orhanobut.hawk;

import android.content.Context;

public final class g_2 {

  // Fails every call until the storage is built.
  static i_2 a = new i_2.a_2();

  // Not instantiable.
  private g_2() {
  }

  static void a(HawkBuilder builder) {
    a = new d_2(builder);
  }

  public static boolean b(String key) {
    return a.c(key);
  }

  public static long c() {
    return a.count();
  }

  public static boolean d(String key) {
    return a.a(key);
  }

  public static boolean e() {
    return a.d();
  }

  public static void f() {
    a.f();

  }

  public static <T extends Object> T g(String key){
    T t = a.get(key);
    return t;
  }


  public static <T extends Object> T h(String key, T def) {
    T t = a.g(key,def);
    return t;
  }


  public static HawkBuilder i(Context context) {
    k_2.a("Context", context);
    a = null;
    return new HawkBuilder(context);
  }

  /**
   * On the initial a_2 storage this returns false instead of throwing.
   */
  public static boolean j() {
    return a.e();
  }

  public static <T extends Object> boolean k(String key, T value) {
    return a.b(key,value);
  }
}
