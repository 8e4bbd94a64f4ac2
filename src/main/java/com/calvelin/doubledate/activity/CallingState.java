/*
 * Holds no data or behavior; callers compare the constants directly.
 */
package com.calvelin.doubledate.activity;

/**
 * How a voice or video call ended (or that it is going on: NORMAL).
 */
enum CallingState {
    CANCED, NORMAL, REFUESD, BEREFUESD, UNANSWERED, OFFLINE, NORESPONSE, BUSY
}
