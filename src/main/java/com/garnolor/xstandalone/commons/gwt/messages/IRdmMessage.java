package com.garnolor.xstandalone.commons.gwt.messages;

import java.util.Date;
import java.util.List;

/**
 * A message with severity, timestamp, optional source and detail; children turn it into a tree of
 * nested messages.
 */
public interface IRdmMessage {

    Date getDate();

    String getMessage();

    /**
     * Source info of the message, if the message has a sense only for some particular entity/row/attribute.
     * Is allowed to be {@code null}, message info should make sense even with {@code null} source.
     *
     * @return source info, may be {@code null}
     */
    RdmMessage.RdmMessageSourceInfo getSourceInfo();

    RdmMessageSeverity getSeverity();

    /**
     * Details of the message
     *
     * @return string with details, may be {@code null}
     */
    String getDetail();

    /**
     * Lets callers skip fetching the child list; it should agree with getChildrenMessages being
     * non-empty.
     */
    boolean hasChildrenMessages();

    List<IRdmMessage> getChildrenMessages();

}
