/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.zaldavel.commonlibraries.util;

public class OrientationUtils {
}
