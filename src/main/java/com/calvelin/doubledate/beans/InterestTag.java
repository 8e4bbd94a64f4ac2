/*
 * Six string-list interest categories that convert to and from JSON through the shared Gson and
 * can also travel in a Parcel. The Parcel order differs from the declaration order: footprint,
 * sport, food, movie, writer, cartoon.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvelin.doubledate.volley.GsonProvider;

import java.util.ArrayList;

public class InterestTag extends BaseModel implements Parcelable {

  public ArrayList<String> movie;

  public ArrayList<String> sport;

  public ArrayList<String> food;

  public ArrayList<String> footprint;

  public ArrayList<String> cartoon;

  public ArrayList<String> writer;

  public InterestTag() {
  }

  /**
   * Must read in exactly the order writeToParcel writes. Swapping two lines would silently put one
   * category's tags into another.
   */
  protected InterestTag(Parcel in) {
    super(in);
    this.footprint = in.createStringArrayList();
    this.sport = in.createStringArrayList();
    this.food = in.createStringArrayList();
    this.movie = in.createStringArrayList();
    this.writer = in.createStringArrayList();
    this.cartoon = in.createStringArrayList();
  }

  /**
   * Parses with the shared Gson instance, which throws JsonSyntaxException on malformed text.
   */
  public static InterestTag fromJson(String jsonStr) {
    return GsonProvider.getGson().fromJson(jsonStr, InterestTag.class);
  }

  @Override
  public String toString() {
    // Produces JSON, so the string toString returns can be passed back to fromJson.
    return GsonProvider.getGson().toJson(this);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeStringList(this.footprint);
    dest.writeStringList(this.sport);
    dest.writeStringList(this.food);
    dest.writeStringList(this.movie);
    dest.writeStringList(this.writer);
    dest.writeStringList(this.cartoon);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<InterestTag> CREATOR = new InterestTagCreator();
}
