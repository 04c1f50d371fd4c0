/*
 * Holds a completion entry's text, label and type, each set once in the constructor and returned
 * unchanged by the getters.
 */
package com.garnolor.xstandalone.commons.gwt.completion;

public class CompletionItem implements ICompletion
{
    /**
     * This is the value that getText returns.
     */
    private final String item;

    private final String label;

    private final String type;

    public CompletionItem(String item, String label, String type)
    {
        this.item = item;
        this.label = label;
        this.type = type;
    }

    @Override
    public String getText()
    {
        return this.item;
    }

    @Override
    public String getLabel()
    {
        return this.label;
    }

    @Override
    public String getType()
    {
        return this.type;
    }


}
