/*
 * Empty public class with no fields, methods or behaviour.
 */
package com.calvelin.doubledate.views;

public class DdPlaceholderView {
}
