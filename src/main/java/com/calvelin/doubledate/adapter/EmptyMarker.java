/*
 * Class with no members; its instances carry no data, only their type.
 */
package com.calvelin.doubledate.adapter;

class EmptyMarker {
}
