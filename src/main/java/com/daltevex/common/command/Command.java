package com.daltevex.common.command;

/**
 * An action run on request, for example by a button.
 */
public interface Command {

    /**
     * @param source the component that triggered the command, or null
     */
    void execute(Object source);
}
