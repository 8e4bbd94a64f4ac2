/*
 * Empty package-private class with no members or behavior.
 */
package com.calvelin.doubledate.media;

class EmptyPlaceholder {
}
