/*
 * Base for ModelDao implementations, adding an abstract mapping from a cursor row to a model.
 */
package com.calvelin.doubledate.city;

import android.database.Cursor;

import com.calvelin.doubledate.beans.BaseModel;

public abstract class BaseModelDao<Model extends BaseModel> implements ModelDao<Model> {

    public abstract Model fromCursor(Cursor cursor);
}
