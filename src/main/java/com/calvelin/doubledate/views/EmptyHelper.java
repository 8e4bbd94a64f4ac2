/*
 * Package-private empty class with no members or behaviour.
 */
package com.calvelin.doubledate.views;

class EmptyHelper {
}
