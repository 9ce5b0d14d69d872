/*
 * Declares a component that switches between three color map editing types and takes its state
 * from a panel model.
 */
package com.daltevex.colormap.editor;

import com.daltevex.crossplatform.CPComponent;

public interface ColorMapPanel<C, Component, Color> extends CPComponent<Component> {
	enum Type {Categorical, Predefined, Custom }

	void setType(Type type);

	@SuppressWarnings("unchecked")
	void setModel(ColorMapPanelModel<C, Color> colorMapPanelModel);
}
