/*
 * Process-wide holder for the fields collected while a new user registers.
 */
package com.calvelin.doubledate.beans;

public class RegisterUser {
    public String uid;
    public String nickName;
    public String university;
    public String city;
    public String birthday;
    public String password;
    public String picPath; // 头像地址
    public Integer gender; // 1:male;0:female
    public boolean isPicUpload = false;
	public String serverPicPath;
    
    private RegisterUser() {
        
    }
    
    private static RegisterUser mInstance = null;
    
    /**
     * Creates the shared instance on the first call; the null check is repeated inside the lock so
     * that two threads racing here create only one.
     */
    public static RegisterUser getInstance() {
        if (mInstance == null) {
            synchronized (RegisterUser.class) {
                if (mInstance == null) {
                    mInstance = new RegisterUser();
                }
            }
        }
        return mInstance;
    }
    
    /**
     * Replaces the shared instance with an empty one, so later getInstance calls see the reset
     * state while earlier references keep the old data.
     */
    public static RegisterUser newInstance() {
        synchronized (RegisterUser.class) {
            mInstance = new RegisterUser();
        }
        return mInstance;
    }
}
