/*
 * Turns values into Base64 text and back. c encodes the string's bytes in the platform default
 * charset, and b decodes the text and rebuilds a string with that same charset.
 */
package com.orhanobut.hawk;

import android.util.Base64;

/**
 * Base64 implementation of {@link e_2}.
 */
public class m_2 implements e_2 {

  @Override
  public boolean a() {
    return true;
  }

  @Override
  public String b(String key, String value) throws Exception {
    byte[] base64 = d(value);
    byte[] values = base64;
    return new String(values);
  }

  @Override
  public String c(String key, String value) throws Exception {
    byte[] bytes = value.getBytes();
    String base64 = e(bytes);
    return base64;
  }

  byte[] d(String value) {
    return Base64.decode(value, Base64.DEFAULT);
  }

  String e(byte[] value) {
    return Base64.encodeToString(value, Base64.DEFAULT);
  }
}
