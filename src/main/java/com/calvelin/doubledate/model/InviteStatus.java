/*
 * Possible states of an invitation, as held in InviteInfo's status.
 */
package com.calvelin.doubledate.model;

public enum InviteStatus {
    BEINVITEED,
    BEREFUSED,
    BEAGREED,
    BEAPPLYED,
    AGREED,
    REFUSED
}
