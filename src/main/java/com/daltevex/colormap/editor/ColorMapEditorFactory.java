/*
 * Declares a source that creates new color map panels.
 */
package com.daltevex.colormap.editor;

public interface ColorMapEditorFactory<Component, Color> {
	public ColorMapPanel<?, Component, Color> createColorMapPanel();

}
