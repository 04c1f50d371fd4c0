package com.garnolor.xstandalone.commons.shared;

import java.util.HashMap;
import java.util.Map;

/**
 * Named attributes attached to a notification; NotificationMessage copies them one by one.
 */
public class AtcAttributes {

    private final Map<String, Object> attributes = new HashMap<>();

    /**
     * Returns the live map, so entries put into it become attributes.
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
