/*
 * Holder type with no fields or behaviour of its own.
 */
package com.calvelin.doubledate.adapter;

class EmptyCommentHolder {
}
