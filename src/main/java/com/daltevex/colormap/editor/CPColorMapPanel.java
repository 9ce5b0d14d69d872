/*
 * Lets the user choose one of three kinds of color map (categorical, predefined or custom) for the
 * variable selected in the model, showing the matching editor under a row of radio buttons.
 * Choosing a kind swaps in its editor and calls updateColorMap, which feeds all three editors the
 * variable's maps and bounds. It then watches the chosen kind's map and records it as the
 * variable's current map. updateSelectedVariable works the other way: it picks the kind whose map
 * is the current one, or falls back by type, and enables the kinds that suit the type.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.common.collection.Iterables;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;
import com.daltevex.common.selection.SingleSelectionEvent;
import com.daltevex.common.selection.SingleSelectionListener;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPRadioButtons;
import com.daltevex.crossplatform.CPVerticalFlowPanel;
import com.daltevex.format.CPFormat;

/**
 * A panel for editing color maps.
 *
 */
public class CPColorMapPanel<C, Component, Color> extends AbstractColorMapPanel<C, Component, Color> {

    private final CPFactory<Component, ?, ?, Color> factory;

    private CPVerticalFlowPanel<Component> mainPanel;

    private CPVerticalFlowPanel<Component> editorPanel;

    /**
     * Starts with no selection, so no editor is shown until a type is selected.
     */
    private MutableSingleSelection<ColorMapPanel.Type> typeSelection = new SimpleSingleSelection<>(null);

    private CPRadioButtons<Component, ColorMapPanel.Type> typeRadioButtons;

    private final CategoricalColorMapEditor<Component, Color> categoricalEditor;

    private final PredefinedColorMapEditor<Component, Color> predefinedEditor;

    private final CustomColorMapEditor<Component, Color> customEditor;

    public CPColorMapPanel(
            final CPFactory<Component, ?, ?, Color> factory,
            final CategoricalColorMapEditor<Component, Color> categoricalColorMapEditor,
            final PredefinedColorMapEditor<Component, Color> predefinedColorMapEditor,
            final CustomColorMapEditor<Component, Color> customColorMapEditor
            ) {
        categoricalEditor = categoricalColorMapEditor;
        predefinedEditor = predefinedColorMapEditor;
        customEditor = customColorMapEditor;

        this.factory = factory;

        // Each kind swaps in its editor, and updateColorMap then points the panel and the model at
        // that kind's map.
        typeSelection.addSingleSelectionListener(new SingleSelectionListener<ColorMapPanel.Type>() {
            @Override
            public void selectionChanged(SingleSelectionEvent<ColorMapPanel.Type> event) {
                switch (event.getCurrentSelection()) {
                    case Categorical:
                        editorPanel.set(categoricalColorMapEditor);
                        break;
                    case Predefined:
                        editorPanel.set(predefinedColorMapEditor);
                        break;
                    case Custom:
                        editorPanel.set(customColorMapEditor);
                        break;
                    default:
                        break;
                }
                updateColorMap();
            }
        });
        // One radio button per Type constant, driving typeSelection directly.
        typeRadioButtons = factory.createRadioButtons(typeSelection, Iterables.forArray(ColorMapPanel.Type.values()));

        editorPanel = factory.createVerticalFlowPanel();
        // The radio buttons sit centered at the top, and the swapped editor goes below them.
        mainPanel = factory.createVerticalFlowPanel(
                factory.createFillMiddlePanel().setCenter(typeRadioButtons),
                editorPanel
        );
    }

    @Override
    public void setStyleClass(String... name) {
        mainPanel.setStyleClass(name);
    }

    @Override
    public Component getNativeComponent() {
        return mainPanel.getNativeComponent();
    }

    @Override
    protected void updateColorMap() {
        if (model != null) {
            C selectedVariable = model.getColorSelection().getSelected();
            // A missing variable, or one with no type, leaves the panel watching no map and leaves
            // the editors unchanged.
            if (selectedVariable == null || model.getType(selectedVariable) == null) {
                setColorMap(null);
            } else {
                Class type = model.getType(selectedVariable);

                categoricalEditor.setColorMap(model.getCategoricalColorMap(selectedVariable), type);

                // With no format from the model, temporal types get a date format while numeric
                // and other types keep null; for example, a numeric variable passes null to both
                // range editors.
                CPFormat format = model.getFormat(selectedVariable);
                if (format == null) {
                    if (factory.isNumericType(type)) {
                        format = null;
                    } else if (factory.isTemporalType(type)) {
                        format = factory.getFormatFactory().createDateFormat();
                    }
                }
                // The custom and predefined editors receive the same min, max and format, but only
                // the custom editor gets the type.
                customEditor.setColorMap(
                        model.getCustomColorMap(selectedVariable), type,
                        model.getNumericMin(selectedVariable), model.getNumericMax(selectedVariable),
                        format
                );
                predefinedEditor.setColorMap(
                        model.getPredefinedColorMap(selectedVariable), model.getNumericMin(selectedVariable), model.getNumericMax(selectedVariable), format
                );

                // The selected kind's map becomes both the map this panel listens to and the
                // model's current map for the variable, so a later updateSelectedVariable finds it
                // by identity.
                switch (typeSelection.getSelected()) {
                    case Categorical:
                        MutableColorMap<Color> categoricalColorMap = model.getCategoricalColorMap(selectedVariable);
                        setColorMap(categoricalColorMap);
                        model.setCurrentColorMap(selectedVariable, categoricalColorMap);
                        break;
                    case Predefined:
                        MutableColorMap<Color> predefinedColorMap = model.getPredefinedColorMap(selectedVariable);
                        setColorMap(predefinedColorMap);
                        model.setCurrentColorMap(selectedVariable, predefinedColorMap);
                        break;
                    case Custom:
                        MutableColorMap<Color> currentColorMap = model.getCustomColorMap(selectedVariable);
                        setColorMap(currentColorMap);
                        model.setCurrentColorMap(selectedVariable, currentColorMap);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void updateSelectedVariable() {
        C selectedVariable = model.getColorSelection().getSelected();
        // Here numeric means numeric or temporal, and it is false when no variable is selected.
        boolean numeric = selectedVariable != null && (factory.isNumericType(model.getType(selectedVariable)) || factory.isTemporalType(model.getType(selectedVariable)));

        // Compares by reference in the order categorical, custom, predefined, so if two kinds
        // share one map object, the earlier kind wins. With no matching current map, numeric or
        // temporal variables default to Predefined and all others to Categorical.
        if (model.getCurrentColorMap(selectedVariable) != null && model.getCategoricalColorMap(selectedVariable) == model.getCurrentColorMap(selectedVariable)) {
            typeSelection.setSelected(ColorMapPanel.Type.Categorical);
        } else if (model.getCurrentColorMap(selectedVariable) != null && model.getCustomColorMap(selectedVariable) == model.getCurrentColorMap(selectedVariable)) {
            typeSelection.setSelected(ColorMapPanel.Type.Custom);
        } else if (model.getCurrentColorMap(selectedVariable) != null && model.getPredefinedColorMap(selectedVariable) == model.getCurrentColorMap(selectedVariable)) {
            typeSelection.setSelected(ColorMapPanel.Type.Predefined);
        } else {
            if (numeric) {
                typeSelection.setSelected(ColorMapPanel.Type.Predefined);
            } else {
                typeSelection.setSelected(ColorMapPanel.Type.Categorical);
            }
        }

        // Categorical stays enabled for non-numeric variables and for Integer ones; for example,
        // an Integer variable that the factory counts as numeric enables all three kinds, while
        // other numeric types enable only Predefined and Custom.
        typeRadioButtons.setEnabled(ColorMapPanel.Type.Categorical, !numeric || (selectedVariable != null && model.getType(selectedVariable) == Integer.class));
        typeRadioButtons.setEnabled(ColorMapPanel.Type.Predefined, numeric);
        typeRadioButtons.setEnabled(ColorMapPanel.Type.Custom, numeric);

        // The whole panel hides when no variable is selected.
        mainPanel.setVisible(selectedVariable != null);
    }

    @Override
    public void setType(ColorMapPanel.Type type) {
        // Goes through typeSelection, so the editor swap and map update happen just as they do for
        // a radio-button choice.
        typeSelection.setSelected(type);
    }
}
