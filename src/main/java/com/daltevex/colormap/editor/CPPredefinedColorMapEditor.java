/*
 * Builds a form editor for a color map that uses one palette chosen from the palette factory's
 * list. The constructor creates and lays out the controls, including a split button whose commands
 * fill the minimum and maximum spinners from the data bounds. setColorMap binds every control to
 * the map's properties and fills the palette list. The preset commands read the min and max fields
 * only when clicked, so they use the bounds from the latest setColorMap call and write them into
 * the spinners, which are bound to the start and end of the map's interval. A canvas renderer
 * draws each palette in the drop-down as a sampled ramp.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.common.command.AbstractUICommand;
import com.daltevex.common.properties.adapter.IntervalProperty;
import com.daltevex.common.selection.PropertySingleSelection;
import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPCheckBox;
import com.daltevex.crossplatform.CPColorPicker;
import com.daltevex.crossplatform.CPComboBox;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPFormPanel;
import com.daltevex.crossplatform.CPOverlayPanel;
import com.daltevex.crossplatform.CPSlider;
import com.daltevex.crossplatform.CPSpinner;
import com.daltevex.crossplatform.CPSplitMenuButton;
import com.daltevex.format.CPFormat;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IDrawingListener;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.palette.CustomPalette;
import com.daltevex.palette.MutablePalette;
import com.daltevex.palette.PaletteFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Components providing a user interface for creating and modification dynamic color maps
 *
 */
public class CPPredefinedColorMapEditor<Component, Color> extends AbstractPredefinedColorMapEditor<Component, Color> {
	private final CPFactory<Component, ?, ?, Color> cpFactory;
	private final ColorMapFactory<Color> colorMapFactory;

	private CPFormPanel<Component> formPanel;
	/**
	 * A click on the main part runs the default command, and the menu holds the three range
	 * presets.
	 */
	private CPSplitMenuButton presetButton;
	private CPSpinner<Component, Double> maximumSpinner;
	private CPSpinner<Component, Double> minimumSpinner;
	private CPColorPicker<Component, Color> underColorPicker;
	private CPColorPicker<Component, Color> nullColorPicker;
	private CPColorPicker<Component, Color> overColorPicker;
	private CPComboBox<Component, MutablePalette<Color>> paletteComboBox;
	private CPOverlayPanel<Component, Component> overlayPanel;
	private CPCheckBox<Component> colorCountCheckBox;
	private CPCheckBox<Component> invertedCheckBox;
	private CPSpinner<Component, Integer> colorCountSpinner;
	private CPCheckBox<Component> underflowCheckBox;
	private CPCheckBox<Component> overflowCheckBox;
	private CPSlider<Component> brightnessSlider;
	private CPSlider<Component> saturationSlider;
	private CPFormPanel<Component> extraFormPanel;

	public CPPredefinedColorMapEditor(CPFactory<Component, ?, ?, Color> factory, ColorMapFactory<Color> colorMapFactory) {
		this.cpFactory = factory;
		this.colorMapFactory = colorMapFactory;

		formPanel = factory.createFormPanel();

		presetButton = factory.createSplitMenuButton();
		presetButton.setStyleClass("setToFullRangeButton");
		// The default command and the first menu entry both copy the data bounds into the
		// spinners, and a null bound clears its spinner.
		presetButton.setDefaultCommand(new AbstractUICommand("Set to Data Range") {
			@Override
			public final void execute(Object source) {
                minimumSpinner.setValue(min != null ? min.doubleValue() : null);
                maximumSpinner.setValue(max != null ? max.doubleValue() : null);
			}
		});
		presetButton.addCommand(new AbstractUICommand("Set to Data Range") {
			@Override
			public final void execute(Object source) {
                minimumSpinner.setValue(min != null ? min.doubleValue() : null);
                maximumSpinner.setValue(max != null ? max.doubleValue() : null);
            }
		});
		presetButton.addCommand(new AbstractUICommand("Set to Rounded Range") {
			@Override
			public final void execute(Object source) {
				Double decade;
				// The bounds are rounded outward to a power of ten and keep their sign. For example,
				// min 0.034 gives log10 -1.47, floor -2, so 0.01, and min -345 gives ceil(2.54) = 3,
				// so -1000. Max 734 gives ceil(2.87) = 3, so 1000, and max -345 gives -100. A null
				// bound clears that spinner.
				decade = min == null ? null : Math.signum(min.doubleValue()) * Math.pow(10.0, min.doubleValue() < 0 ? Math.ceil(Math.log10(-min.doubleValue())) : Math.floor(Math.log10(min.doubleValue())));
                minimumSpinner.setValue(decade);
				decade = max == null ? null : Math.signum(max.doubleValue()) * Math.pow(10.0, max.doubleValue() < 0 ? Math.floor(Math.log10(-max.doubleValue())) : Math.ceil(Math.log10(max.doubleValue())));
                maximumSpinner.setValue(decade);
            }
		});
		// Builds a range centred on zero from the data bounds.
		presetButton.addCommand(new AbstractUICommand("Set to Symmetrical Range around 0") {
			@Override
			public final void execute(Object source) {
				// When the data spans zero, the larger magnitude bounds both sides. For example,
				// -3..5 gives -5..5.
				if (min != null && max != null && min.doubleValue() < 0 && max.doubleValue() > 0) {
					double maxValue = Math.max(0 - min.doubleValue(), max.doubleValue());
                    minimumSpinner.setValue(0 - maxValue);
                    maximumSpinner.setValue(maxValue);
				} else {
                    // Otherwise the larger magnitude is mirrored. For example, 2..8 gives -8..8 and
                    // -6..-2 gives -6..6. Without both bounds the spinners are cleared.
                    Double maxValue = min == null || max == null ? null : Math.max(0 - min.doubleValue(), max.doubleValue());
                    minimumSpinner.setValue(maxValue != null ? 0 - maxValue : null);
                    maximumSpinner.setValue(maxValue);
                }
            }
		});

		// The commands above refer to these spinners but read them only when run, which is after
		// the constructor has finished.
		maximumSpinner = factory.createDoubleSpinner();
		maximumSpinner.setStyleClass("spinner", "maximumSpinner");
		minimumSpinner = factory.createDoubleSpinner();
		underColorPicker = factory.createColorPicker();
		nullColorPicker = factory.createColorPicker();
		overColorPicker = factory.createColorPicker();
		paletteComboBox = factory.createComboBox();
		// Draws each palette item as a canvas layer holding a color strip; a null item gets an
		// empty label.
		paletteComboBox.setRenderer(new CPComboBox.ItemRenderer() {
			@Override
			public final CPComponent render(Object item) {
				final MutablePalette palette = (MutablePalette) item;
				if (palette != null) {
					CPCanvas canvas = factory.createCanvas();
					canvas.addLayer(new IDrawing() {
						// The mode starts as Ramps and nothing in this drawing changes it, so the
						// previews are drawn as ramps.
						private CustomPalette.Mode mode = CustomPalette.Mode.Ramps;

						@Override
						public final boolean isActive() {
							return true;
						}

						@Override
						public final void draw(IGraphics graphics, Point2D pos, double width, double height, Rectangle clip) {
							switch (mode) {
							case Bands: {
								// Each palette color gets an equal slice of the width. For
								// example, width 100 and 4 colors start the slices at 0, 25, 50
								// and 75.
								for (int i = 0; i < palette.getColorCount(); i++) {
									CPColor color = palette.getColorAt(i);
									int from = (int) ((width * i) / palette.getColorCount());
									int to = (int) ((width * (i + 1)) / palette.getColorCount());
									graphics.setColor(color);
									// One extra pixel of width covers the gaps left when the slice
									// edges are truncated to int.
									graphics.fillRectangle2D(new Rectangle2D.Double(from, 0.0, to - from + 1, height));
								}
								break;
							}
							case Ramps: {
								// The palette is sampled at 256 fractions i / 255.0, so the first
								// and last samples land exactly on 0 and 1. Each sample fills
								// width / 256 of the strip; for example, width 512 makes each step
								// 2 pixels wide, drawn 3 wide with the overlap.
								for (int i = 0; i < 256; i++) {
									CPColor color = palette.getColor(i / 255.0);
									int from = (int) (width * i / 256.0);
									int to = (int) (width * (i + 1) / 256.0);
									graphics.setColor(color);
									graphics.fillRectangle2D(new Rectangle2D.Double(from, 0.0, to - from + 1, height));
								}
								break;
							}
							}
						}

						@Override
						public final void addIDrawingListener(IDrawingListener listener) {
						}

						@Override
						public final void removeIDrawingListener(IDrawingListener listener) {
						}
					});
					return canvas;
				} else {
					return factory.createLabel("");
				}
			}
		});
		overlayPanel = factory.createOverlayPanel();

		// The checkbox is later bound to whether a step count is set, and the spinner beside it to
		// the count itself.
		colorCountCheckBox = factory.createCheckBox("Number of Steps:", null);
		invertedCheckBox = factory.createCheckBox("Inverted", null);
		colorCountSpinner = factory.createIntegerSpinner();

		underflowCheckBox = factory.createCheckBox("Underflow Color:", null);
		overflowCheckBox = factory.createCheckBox("Overflow Color:", null);

		brightnessSlider = factory.createSlider();
		brightnessSlider.setMinimum(-150);
		brightnessSlider.setMaximum(150);

		saturationSlider = factory.createSlider();
		saturationSlider.setMinimum(-150);
		saturationSlider.setMaximum(150);

		extraFormPanel = factory.createFormPanel();

		formPanel.add(factory.createLabel("Palette:"), paletteComboBox);
		formPanel.add(factory.createLabel("Maximum:"), maximumSpinner);
		formPanel.add(factory.createLabel("Minimum:"), minimumSpinner);
		// The preset button sits under the two spinners and has no label.
		formPanel.add(null, presetButton);
		formPanel.add(colorCountCheckBox, colorCountSpinner);
		// The Inverted checkbox fills the label slot and has no control beside it.
		formPanel.add(invertedCheckBox, null);
		formPanel.add(factory.createLabel("Brightness:"), brightnessSlider);
		formPanel.add(factory.createLabel("Saturation:"), saturationSlider);
		formPanel.add(overflowCheckBox, overColorPicker);
		formPanel.add(underflowCheckBox, underColorPicker);
		formPanel.add(factory.createLabel("Missing Values Color:"), nullColorPicker);
	}

	/**
	 * Binds every control to colorMap and stores the data bounds and format in base-class fields,
	 * where the preset commands and spinner display use them.
	 */
	@Override
	public void setColorMap(MutableColorMap<Color> colorMap, Number min, Number max, CPFormat format) {
		this.colorMap = colorMap;
		this.min = min;
		this.max = max;
		this.format = format;

        // The spinners edit the end and start of the map's interval through adapters and show
        // their values in the given format.
        maximumSpinner.setProperty(new IntervalProperty(colorMap.getInterval(), IntervalProperty.Value.End));
        maximumSpinner.setFormat(format);
        minimumSpinner.setProperty(new IntervalProperty(colorMap.getInterval(), IntervalProperty.Value.Start));
        minimumSpinner.setFormat(format);

        underColorPicker.setProperty(colorMap.underColorProperty());
		nullColorPicker.setProperty(colorMap.nullColorProperty());
		overColorPicker.setProperty(colorMap.overColorProperty());

		// A new list is built on each call from the factory's entries.
		List<MutablePalette<Color>> paletteList = new ArrayList<MutablePalette<Color>>();
		for (PaletteFactory.Entry entry : colorMapFactory.getPaletteFactory().getEntries()) {
			// exclude categorical palettes
			if (entry.getType() != PaletteFactory.Type.QUALITATIVE) {
				paletteList.add(entry.getPalette());
			}
		}
        // The combo box selection reads and writes the map's palette property.
        paletteComboBox.setModel(new PropertySingleSelection(colorMap.paletteProperty()), paletteList);

        colorCountCheckBox.setProperty(colorMap.colorCountSetProperty());
        colorCountSpinner.setProperty(colorMap.colorCountProperty());
        invertedCheckBox.setProperty(colorMap.invertedProperty());
        underflowCheckBox.setProperty(colorMap.underColorSetProperty());
        overflowCheckBox.setProperty(colorMap.overColorSetProperty());
        brightnessSlider.setProperty(colorMap.brightnessProperty());
        saturationSlider.setProperty(colorMap.saturationProperty());
	}

	@Override
	public void setStyleClass(String... styleClasses) {
		formPanel.setStyleClass(styleClasses);
	}

	@Override
	public Component getNativeComponent() {
		return formPanel.getNativeComponent();
	}


}
