/*
 * Builds every widget and panel of the cross-platform layer over four native type parameters:
 * component, font, rectangle and colour. Most builders return an interface parameterised by the
 * same native types, so what they create can be nested into panels of the same platform. Value
 * widgets have overloads that take a MutableProperty, MutableSingleSelection, MutableSelection or
 * MutableBoundedInterval, which binds the widget to that model when it is built. Through CPHelper,
 * CPColorFactory and CPFontFactory it also supplies timers, thread pools, colours and fonts, so
 * one factory object is all a platform needs to provide.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.command.Command;
import com.daltevex.common.interval.MutableBoundedInterval;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.common.properties.Property;
import com.daltevex.common.selection.MutableSelection;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.format.FormatFactory;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.igraphics.CPFont;
import com.daltevex.igraphics.CPFontFactory;

/**
 * Cross-platform factory for the creation of GUI components.
 */
public interface CPFactory<Component, Font, Rectangle, Color> extends CPHelper, CPColorFactory<Color>, CPFontFactory<Font> {

    <C extends Component> CPOverlayPanel<Component, C> createOverlayPanel(final CPComponent<C> content, final String overlayClassNames);

    <C extends Component> CPOverlayPanel<Component, C> createOverlayPanel(final CPComponent<C> content);

    <C extends Component> CPOverlayPanel<Component, C> createOverlayPanel();

    /**
     * CPTest passes null as the layout here and then places each child itself with setBounds and a
     * rectangle from createRectangle.
     */
    AbsoluteCPContainer<Component, Rectangle> createAbsoluteContainer(final Layout layout);

    CPFillMiddlePanel<Component> createFillMiddlePanel();

    CPVerticalFillMiddlePanel<Component> createVerticalFillMiddlePanel();

    CPHorizontalPanel<Component> createHorizontalPanel();

    /**
     * The varargs overload fills the new panel with the given components at once; the no-argument
     * overload above returns it empty.
     */
    CPHorizontalPanel<Component> createHorizontalPanel(final CPComponent<Component>... items);

    CPVerticalPanel<Component> createVerticalPanel();

    CPVerticalPanel<Component> createVerticalPanel(final CPComponent<Component>... items);

    CPHorizontalFlowPanel<Component> createHorizontalFlowPanel(final CPComponent<Component>... items);

    CPVerticalFlowPanel<Component> createVerticalFlowPanel(final CPComponent<Component>... items);

    CPHeaderPanel<Component> createHeaderPanel();

    CPBorderPanel<Component> createBorderPanel();

    CPFormPanel<Component> createFormPanel();

    /**
     * The grid's size comes from the column and row counts; for example 2 columns by 3 rows gives
     * six cells for the varargs items.
     */
    CPGridPanel<Component> createGridPanel(final int numColumns, final int numRows, final CPComponent<Component>... items);

    /**
     * The head and body are fixed at creation; CPExpandablePanel declares no setter to change them
     * later.
     */
    CPExpandablePanel<Component> createExpandablePanel(final CPComponent<Component> head, final CPComponent<Component> body);

    CPSplitPanel<Component> createHorizontalSplitPanel();

    CPSplitPanel<Component> createVerticalSplitPanel();

    CPTabPanel<Component> createTabPanel();

    <C extends Component> CPComponent<C> createComponent(C component);

    CPLabel<Component, Font> createLabel(final String text);

    /**
     * The Property<String> overload binds the label text to a property; the String overload sets
     * fixed text.
     */
    CPLabel<Component, Font> createLabel(final Property<String> text);

    CPHeader<Component> createHeader(final String text);

    /**
     * The Boolean property holds the header's collapsed or expanded state.
     */
    CPCollapsibleHeader<Component> createCollapsibleHeader(final String text, final MutableProperty<Boolean> property);

    CPButton<Component> createButton(final String text);

    CPButton<Component> createButton(final Property<String> text);

    CPMenuButton<Component> createMenuButton();

    CPSplitMenuButton<Component> createSplitMenuButton();

    /**
     * The colour is fixed at creation and the command is attached to the button.
     */
    CPColorButton<Component, Color> createColorButton(final CPColor<Color> color, final Command command);

    <E> CPComboBox<Component, E> createComboBox();

    <E> CPComboBox<Component, E> createComboBox(final MutableSingleSelection<E> selection, final Iterable<E> items);

    <E> CPComboBox<Component, E> createComboBox(final MutableProperty<E> property, final Iterable<E> items);

    <E> CPRadioButtons<Component, E> createRadioButtons(final Iterable<E> items);

    <E> CPRadioButtons<Component, E> createRadioButtons(final MutableSingleSelection<E> selection, final Iterable<E> items);

    <E> CPCheckBoxList<Component, E> createCheckBoxList(final MutableSingleSelection<E> singleSelection, final MutableSelection<E> selection, final Iterable<E> items);

    /**
     * The text is shown beside the box, and the property holds the checked state; the overload
     * below builds the box without text.
     */
    CPCheckBox<Component> createCheckBox(final String text, final MutableProperty<Boolean> property);

    CPCheckBox<Component> createCheckBox(final MutableProperty<Boolean> property);

    /**
     * A single radio button bound to a Boolean property; for a group with one choice among items
     * use createRadioButtons.
     */
    CPRadioButton<Component> createRadioButton(final MutableProperty<Boolean> property);

    CPSwitch<Component> createSwitch();

    CPSwitch<Component> createSwitch(final MutableProperty<Boolean> property);

    /**
     * Integer and Double spinners come without a model or bound to a MutableProperty of that
     * number type.
     */
    CPSpinner<Component, Integer> createIntegerSpinner();

    CPSpinner<Component, Integer> createIntegerSpinner(final MutableProperty<Integer> property);

    CPSpinner<Component, Double> createDoubleSpinner();

    CPSpinner<Component, Double> createDoubleSpinner(final MutableProperty<Double> property);

    /**
     * Binds the spinner to a bounded interval instead of a plain property; createSlider below
     * offers the same binding.
     */
    CPSpinner<Component, Double> createDoubleSpinner(final MutableBoundedInterval interval);

    CPSlider<Component> createSlider();

    CPSlider<Component> createSlider(final MutableBoundedInterval interval);

    CPColorPicker<Component, Color> createColorPicker();

    CPColorPicker<Component, Color> createColorPicker(final MutableProperty<CPColor<Color>> property);

    CPFontPicker<Component, Font> createFontPicker();

    CPFontPicker<Component, Font> createFontPicker(final MutableProperty<CPFont<Font>> property);

    CPCanvas<Component> createCanvas();

    <Node> CPTree<Component, Color, Node> createTree(final CPTreeModel<Node> treeModel);

    CPPopupMenu<Component> createPopupMenu();

    /**
     * Takes int coordinates, while the CPRectangle it returns reports x, y, width and height as
     * doubles.
     */
    CPRectangle<Rectangle> createRectangle(final int x, final int y, final int width, final int height);

    /**
     * Redeclared from CPColorFactory so it returns a CPColor of this factory's Color type; CPTest
     * passes createRGBColor(255, 0, 0) straight to IGraphics.setColor.
     */
    @Override
    CPColor<Color> createRGBAColor(int r, int g, int b, int a);

    @Override
    CPColor<Color> createRGBColor(int r, int g, int b);

    /**
     * Declared in CPHelper as well; both routes end in this single method.
     */
    @Override
    boolean isAssignableFrom(final Class x, final Class y);

    /**
     * Source of the CPFormat objects that combo boxes and spinners accept through setFormat.
     */
    FormatFactory getFormatFactory();
}
