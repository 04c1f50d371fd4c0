/*
 * Serializable carrier of one username, set only through the constructor, with no setter
 * afterwards.
 */
package com.garnolor.xstandalone.commons.shared.to;

import java.io.Serializable;

public class UserTO implements Serializable {

    private String username;
    
    public UserTO() {
    }
    
    public UserTO(String userName) {
        this.username = userName;
    }

    public String getUsername() {
        return username;
    }
}
