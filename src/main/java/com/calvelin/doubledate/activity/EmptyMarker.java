/*
 * Declares an empty class with no fields or methods.
 */
package com.calvelin.doubledate.activity;

class EmptyMarker {
}
