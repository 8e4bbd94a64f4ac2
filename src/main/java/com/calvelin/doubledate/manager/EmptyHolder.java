/*
 * Package-private class that declares no fields, constructors or methods.
 */
package com.calvelin.doubledate.manager;

class EmptyHolder {

}
