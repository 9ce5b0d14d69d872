/*
 * Gives tables a shared property store keyed by PropertyType, filled in the constructor with
 * Select interaction, Border style and a light color theme built from the color factory.
 * Interaction mode, style and color theme are all read from that store, and setColorTheme replaces
 * the theme entry in it. A separate boolean selection mode flag defaults to true.
 */
package com.daltevex.table;

import com.daltevex.common.properties.EnumProperties;
import com.daltevex.common.properties.MutableProperties;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.igraphics.colortheme.LightColorTheme;

public abstract class AbstractTable<Component, Color, Format, R, C, V> implements Table<Component, Color, Format, R, C, V> {

    /**
     * The constructor creates one property per PropertyType constant, and the getters below look
     * them up by the same keys.
     */
    protected final MutableProperties<PropertyType> properties = new EnumProperties(PropertyType.class);

    private Object locksmith;

    private boolean selectionMode = true;

    public  AbstractTable(CPColorFactory<Color> factory) {
        properties.createProperty(PropertyType.InteractionMode, InteractionMode.Select);
        properties.createProperty(PropertyType.Style, Style.Border);
        properties.createProperty(PropertyType.ColorTheme, new LightColorTheme<Color>(factory));
    }

    public Object getLocksmith() {
        return locksmith;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean value) {
        selectionMode = value;
    }

    @Override
    public MutableProperty<InteractionMode> getInteractionMode() {
        return properties.getProperty(PropertyType.InteractionMode);
    }

    public MutableProperty<Style> getStyle() {
        return properties.getProperty(PropertyType.Style);
    }

    @Override
    public void setColorTheme(MutableProperty<ColorTheme<Color>> colorTheme) {
        // Swaps the whole theme property in the store rather than setting a value on the existing
        // one. getColorTheme reads from that same store.
        properties.replaceProperty(PropertyType.ColorTheme, colorTheme);
    }

    @Override
    public MutableProperty<ColorTheme<Color>> getColorTheme() {
        return properties.getProperty(PropertyType.ColorTheme);
    }

}
