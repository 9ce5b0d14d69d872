package com.daltevex.common.command;

/**
 * A command shown to the user, for example as a menu entry.
 */
public interface UICommand extends Command {

    /**
     * The label shown for the command.
     */
    String getName();
}
