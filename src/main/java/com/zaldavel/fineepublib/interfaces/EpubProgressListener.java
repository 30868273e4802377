/*
 * Callbacks marking when a progress indicator should start and stop.
 */
package com.zaldavel.fineepublib.interfaces;

public interface EpubProgressListener {

    void onProgressStart();

    void onProgressStop();

}
