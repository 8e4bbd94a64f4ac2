/*
 * Contract for model persistence: paged queries by start offset, count and condition, plus insert,
 * update and delete of single models or lists.
 */
package com.calvelin.doubledate.city;

import com.calvelin.doubledate.beans.BaseModel;

import java.util.List;

public interface ModelDao<Model extends BaseModel> {

    List<Model> query(int start, int num, String condition);

    void insert(Model model);

    void insertAll(List<Model> models);

    void update(Model model);

    void updateAll(List<Model> models);

    void delete(Model model);

    void delete(List<Model> models);
}
