/*
 * Empty public class in the android data package, with no members.
 */
package com.zaldavel.data.android;

public class PlaceHolder {
}
