package com.calvelin.doubledate.views;

/**
 * Listener the add-impression screen keeps for its impression list. The screen calls nothing on
 * it yet, so it declares no callback.
 */
public interface ImpressionListener {
}
