/*
 * Callbacks for the four swipe directions, each returning a boolean.
 */
package com.zaldavel.fineepublib.interfaces;

public interface EpubSwipeListener {
    boolean onSwipeLeft();

    boolean onSwipeRight();

    boolean onSwipeUp();

    boolean onSwipeDown();
}
