package com.daltevex.common.command;

/**
 * A user interface command with a fixed name; subclasses implement execute.
 */
public abstract class AbstractUICommand implements UICommand {

    /**
     * Fixed at construction; getName always returns it.
     */
    private final String name;

    public AbstractUICommand(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
