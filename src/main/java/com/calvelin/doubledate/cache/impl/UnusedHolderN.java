/*
 * Empty package-private class that declares no fields or methods.
 */
package com.calvelin.doubledate.cache.impl;

class UnusedHolderN {
}
