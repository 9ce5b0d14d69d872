/*
 * Panel with header, content and footer slots; each setter takes a component of any subtype of the
 * native component type.
 */
package com.daltevex.crossplatform;

public interface CPHeaderPanel<Component> extends CPComponent<Component> {
    void setHeader(CPComponent<? extends Component> component);

    void setContent(CPComponent<? extends Component> component);

    void setFooter(CPComponent<? extends Component> component);

    void setVisible(boolean visible);
}
