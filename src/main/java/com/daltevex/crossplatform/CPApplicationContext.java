/*
 * Declares a context that takes a root component through setup and has a show step.
 */
package com.daltevex.crossplatform;

public interface CPApplicationContext<Component> {
    void setup(CPComponent<Component> component);

    void show();
}
