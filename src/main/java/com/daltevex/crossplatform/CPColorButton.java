/*
 * Button that shows a colour; CPFactory pairs it with a command.
 */
package com.daltevex.crossplatform;

public interface CPColorButton<Component, Color> extends CPComponent<Component> {
}
