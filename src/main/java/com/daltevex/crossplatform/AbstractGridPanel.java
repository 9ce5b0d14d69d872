/*
 * Empty abstract base; all of CPGridPanel is left to subclasses.
 */
package com.daltevex.crossplatform;

public abstract class AbstractGridPanel<Component> implements CPGridPanel<Component> {
}
