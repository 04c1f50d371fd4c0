/*
 * Four severity levels that a NotificationMessage carries as its type.
 */
package com.garnolor.xstandalone.commons.shared.notification;

public enum MessageType {
    INFO, SUCCESS, WARNING, ERROR;
}
