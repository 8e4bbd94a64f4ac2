/*
 * Adds no behaviour to ArrayList; only its distinct class tells ModelUtils to convert the elements
 * instead of reducing them to ids.
 */
package com.calvelin.doubledate.beans;

import java.util.ArrayList;

/**
 * A JSON array whose elements keep their own type after parsing: ModelUtils.handleModel converts
 * each element of a FakeArrayList into its local model, while a plain ArrayList becomes a list of
 * ids.
 */
public class FakeArrayList<T> extends ArrayList<T> {

    public FakeArrayList() {
        super();
    }
}
