/*
 * Generic envelope of code, msg and typed data. toString gives, for example, 200:ok, and appends
 * data as Gson JSON when data is not null.
 */
package com.calvelin.doubledate.beans;

import com.calvelin.doubledate.volley.GsonProvider;

public class DataBean<T> {

  public T data;

  public int code;

  public String msg;

  @Override
  public String toString() {
    String detail = this.code + ":" + this.msg;
    return this.data != null ? detail + ", data:" + GsonProvider.getGson().toJson(this.data)
        : detail;
  }
}
