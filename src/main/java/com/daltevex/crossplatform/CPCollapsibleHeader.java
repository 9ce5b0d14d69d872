/*
 * Header that can collapse; CPFactory binds it to a Boolean property.
 */
package com.daltevex.crossplatform;

public interface CPCollapsibleHeader<Component> extends CPHeader<Component> {
}
