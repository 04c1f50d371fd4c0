/*
 * Holds one notification: a severity type, code, text, user, sender-only and flash flags, an
 * integer key and a map of extra attributes. create goes through from with allowFlash true and a
 * key drawn from a static counter, while from chains the package-private fluent setters so the
 * caller supplies every value, the key included. Attributes can be added singly or copied from a
 * map or an AtcAttributes object. Two messages are equal only when every field matches.
 */
package com.garnolor.xstandalone.commons.shared.notification;

import com.garnolor.xstandalone.commons.shared.AtcAttributes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Represents a notification message
 */
public class NotificationMessage {

    /**
     * Static, so it is shared by all instances; each generateUniqueKey call pre-increments it, so
     * the first key drawn is 1, the next 2.
     */
    private static int keyCounter = 0;

    public static final String P_TYPE = "type", P_CODE = "code", P_MESSAGE = "message", P_USER = "user", P_ONLY = "only",
            P_ALLOW_FLASH = "allowFlash", P_KEY = "KEY", P_ATRIBUTES = "attributes";

    private MessageType type;
    private String code;
    private String message;
    private String user;
    private boolean onlyForSender;
    private int key;
    private Map<String, Object> attributes = new HashMap<>();
    private boolean allowFlash = false;

    public static NotificationMessage create(MessageType type, String code, String message, String user, boolean onlyForSender) {
        return from(type, code, message, user, onlyForSender, true, NotificationMessage.generateUniqueKey());
    }

    /**
     * The key is stored as given rather than drawn from the counter, so a caller can rebuild a
     * message with a known key.
     */
    public static NotificationMessage from(MessageType type, String code, String message, String user, boolean onlyForSender, boolean allowFlash, int uniqueKey) {

        return new NotificationMessage().type(type).code(code).message(message).user(user).onlyForSender(onlyForSender).setAllowFlash(allowFlash).uniqueKey(uniqueKey);
    }

    private NotificationMessage onlyForSender(boolean flag) {
        onlyForSender = flag;
        return this;
    }

    public NotificationMessage setAttribute(String name, String value) {
        attributes.put(name, value);
        return this;
    }
    
    public NotificationMessage setAllowFlash(boolean value) {
        allowFlash = value;
        return this;
    }
    
    public boolean isAllowFlash() {
        return allowFlash;
    }
    

    private static int generateUniqueKey() {
        return ++keyCounter;
    }

    NotificationMessage uniqueKey(int key) {
        this.key = key;
        return this;
    }

    public int getUniqueKey() {
        return key;
    }

    public MessageType getType() {
        return type;
    }

    NotificationMessage type(MessageType type) {
        this.type = type;
        return this;
    }

    public String getCode() {
        return code;
    }

    NotificationMessage code(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    NotificationMessage message(String message) {
        this.message = message;
        return this;
    }

    public String getUser() {
        return user;
    }

    NotificationMessage user(String user) {
        this.user = user;
        return this;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public boolean isOnlyForSender() {
        return onlyForSender;
    }

    public void setOnlyForSender(boolean onlyForSender) {
        this.onlyForSender = onlyForSender;
    }
    
    /**
     * Copies every entry of props, overwriting equal keys, and ignores null; unlike the other
     * attribute methods it returns nothing and can't be chained.
     */
    public void attributes(Map<String, Object> props) {
        if (props != null) {
            this.attributes.putAll(props);
        }
    }
    
    /**
     * Routes each entry through attribute(), so later entries overwrite earlier ones with the same
     * key; null props leaves the map as it is.
     */
    public NotificationMessage attributes(AtcAttributes props) {
        if (props != null) {
            for (Map.Entry<String, Object> attribute: props.getAttributes().entrySet()) {
                attribute(attribute.getKey(), attribute.getValue());
            }
        }
        return this;
    }
    
    public NotificationMessage attribute(String key, Object val) {
        attributes.put(key, val);
        return this;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }
    
    /**
     * Read-only view over the live key set, so attributes added later show up in it.
     */
    public Set<String> getAtributeNames() {
        return Collections.unmodifiableSet(attributes.keySet());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        else if (! (other instanceof NotificationMessage)) {
            return false;
        }
        NotificationMessage o = (NotificationMessage) other;
        // The key takes part, so two messages with the same content but different keys are
        // unequal.
        return Objects.equals(type, o.type) 
            && Objects.equals(code, o.code)
            && Objects.equals(message, o.message)
            && Objects.equals(user, o.user)
            && Objects.equals(onlyForSender, o.onlyForSender)
            && Objects.equals(allowFlash, o.allowFlash)
            && Objects.equals(key,o.key)
            && Objects.equals(attributes, o.attributes); 
    }
    
    @Override
    public int hashCode() {
        // Leaves out both boolean flags, but equal messages still hash alike because equals checks
        // every field hashed here.
        return Objects.hash(type, code, message, user, key, attributes);
    }
   
}
