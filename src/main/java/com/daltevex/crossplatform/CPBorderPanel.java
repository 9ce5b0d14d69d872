/*
 * Declares a component with five child slots, north, south, east, west and centre, each filled
 * through its own setter.
 */
package com.daltevex.crossplatform;

public interface CPBorderPanel<Component> extends CPComponent<Component> {
    void setNorth(CPComponent<Component> northComponent);

    void setCenter(CPComponent<Component> centerComponent);

    void setSouth(CPComponent<Component> southComponent);

    void setEast(CPComponent<Component> eastComponent);

    void setWest(CPComponent<Component> westComponent);
}
