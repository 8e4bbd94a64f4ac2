/*
 * An empty package-private class with no members or behaviour.
 */
package com.calvelin.doubledate.activity;

class EmptyPlaceholder {}
