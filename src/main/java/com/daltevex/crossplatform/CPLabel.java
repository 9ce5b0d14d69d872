/*
 * Label whose text, font and visibility can be read or changed after creation.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.CPFont;

public interface CPLabel<Component, Font> extends CPComponent<Component> {
    String getText();

    void setText(String text);

    CPFont<Font> getFont();

    void setFont(CPFont<Font> font);

    void setVisible(final boolean visility);
}
