/*
 * Declares an empty final class with no members or constructor.
 */
package com.peltalix.www.activity;

public final class ActivityRoutes {
}
