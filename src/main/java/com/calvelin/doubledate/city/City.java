/*
 * Holds a city's name and nickname; its string form is the nickname.
 */
package com.calvelin.doubledate.city;

public class City {
    public String cityName = "";
    public String nickName = "";

    @Override
    public String toString() {
        return nickName;
    }
}
