/*
 * Pairs a user's profile with their id and a poke count.
 */
package com.calvelin.doubledate.beans;

public class PokeUserBean {
    public User userInfo;
    public String userId;
    public int pokeNum;
}
