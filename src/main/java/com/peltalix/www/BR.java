package com.peltalix.www;

/** Binding ids, normally generated: no layout declares a variable, so only {@code _all}. */
public class BR {
    public static final int _all = 0;
}
