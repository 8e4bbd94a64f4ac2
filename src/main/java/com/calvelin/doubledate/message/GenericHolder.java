/*
 * Empty generic class with no members, used only as a type argument, as in MessageItemViewHolder.
 */
package com.calvelin.doubledate.message;

public class GenericHolder<T> {
}
