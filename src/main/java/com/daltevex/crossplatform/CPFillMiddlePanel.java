package com.daltevex.crossplatform;

/**
 * Allows to fill a panel by placing another panel in the middle and filling all the remaining space with components.
*/
public interface CPFillMiddlePanel<Component> extends CPComponent<Component> {
    /**
     * Each setter returns this panel, so calls can be chained, for example
     * setWest(a).setCenter(b).
     */
    CPFillMiddlePanel<Component> setCenter(CPComponent<Component> center);

    CPFillMiddlePanel<Component> setEast(CPComponent<Component> east);

    CPFillMiddlePanel<Component> setWest(CPComponent<Component> west);
}
