package com.orhanobut.hawk;

/**
 * The encryption and decryption of values goes here.
 */
interface e_2 {

  /** Encrypts the value stored under the key. */
  String c(String key, String value) throws Exception;

  /** Decrypts the value stored under the key. */
  String b(String key, String value) throws Exception;

  /**
   * The Base64 implementation always returns true.
   */
  boolean a();
}
