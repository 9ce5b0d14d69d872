/*
 * Stand-in for the UI platform that the library's caller provides: the CPFactory and TableFactory
 * that hand out the headless stand-in widgets. Colors come from ArgbColorFactory. A factory
 * method that the library never calls throws UnsupportedOperationException.
 */
package standin;

import com.daltevex.common.command.Command;
import com.daltevex.common.interval.MutableBoundedInterval;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.common.properties.Property;
import com.daltevex.common.selection.MutableSelection;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;
import com.daltevex.crossplatform.AbsoluteCPContainer;
import com.daltevex.crossplatform.CPBorderPanel;
import com.daltevex.crossplatform.CPButton;
import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.crossplatform.CPCheckBox;
import com.daltevex.crossplatform.CPCheckBoxList;
import com.daltevex.crossplatform.CPCollapsibleHeader;
import com.daltevex.crossplatform.CPColorButton;
import com.daltevex.crossplatform.CPColorPicker;
import com.daltevex.crossplatform.CPComboBox;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPExpandablePanel;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPFillMiddlePanel;
import com.daltevex.crossplatform.CPFontPicker;
import com.daltevex.crossplatform.CPFormPanel;
import com.daltevex.crossplatform.CPGridPanel;
import com.daltevex.crossplatform.CPHeader;
import com.daltevex.crossplatform.CPHeaderPanel;
import com.daltevex.crossplatform.CPHorizontalFlowPanel;
import com.daltevex.crossplatform.CPHorizontalPanel;
import com.daltevex.crossplatform.CPLabel;
import com.daltevex.crossplatform.CPMenuButton;
import com.daltevex.crossplatform.CPOverlayPanel;
import com.daltevex.crossplatform.CPPopupMenu;
import com.daltevex.crossplatform.CPRadioButton;
import com.daltevex.crossplatform.CPRadioButtons;
import com.daltevex.crossplatform.CPRectangle;
import com.daltevex.crossplatform.CPSlider;
import com.daltevex.crossplatform.CPSpinner;
import com.daltevex.crossplatform.CPSplitMenuButton;
import com.daltevex.crossplatform.CPSplitPanel;
import com.daltevex.crossplatform.CPSwitch;
import com.daltevex.crossplatform.CPTabPanel;
import com.daltevex.crossplatform.CPTree;
import com.daltevex.crossplatform.CPTreeModel;
import com.daltevex.crossplatform.CPVerticalFillMiddlePanel;
import com.daltevex.crossplatform.CPVerticalFlowPanel;
import com.daltevex.crossplatform.CPVerticalPanel;
import com.daltevex.crossplatform.Layout;
import com.daltevex.format.FormatFactory;
import com.daltevex.geom.Rectangle;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPFont;
import com.daltevex.table.TableFactory;
import com.daltevex.timer.CPTimer;
import com.daltevex.timer.CPTimerListener;

import java.time.temporal.Temporal;
import java.util.Date;
import java.util.concurrent.ExecutorService;

public class StandinFactory extends ArgbColorFactory implements CPFactory<Object, String, Rectangle, Integer>, TableFactory<Object, Integer> {

    private final FormatFactory formatFactory = new StandinFormatFactory();

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not used by the library");
    }

    @Override
    public <R, C, V> Table<R, C, V> createTable() {
        return new Table<>(this);
    }

    @Override
    public <C> CPOverlayPanel<Object, C> createOverlayPanel(CPComponent<C> content, String overlayClassNames) {
        throw unused();
    }

    @Override
    public <C> CPOverlayPanel<Object, C> createOverlayPanel(CPComponent<C> content) {
        throw unused();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C> CPOverlayPanel<Object, C> createOverlayPanel() {
        return (CPOverlayPanel<Object, C>) (CPOverlayPanel<Object, ?>) new Widgets.OverlayPanel();
    }

    @Override
    public AbsoluteCPContainer<Object, Rectangle> createAbsoluteContainer(Layout layout) {
        if (layout != null) {
            throw new UnsupportedOperationException("children are placed by setBounds only");
        }
        return new Widgets.AbsoluteContainer();
    }

    @Override
    public CPFillMiddlePanel<Object> createFillMiddlePanel() {
        return new Widgets.FillMiddlePanel();
    }

    @Override
    public CPVerticalFillMiddlePanel<Object> createVerticalFillMiddlePanel() {
        throw unused();
    }

    @Override
    public CPHorizontalPanel<Object> createHorizontalPanel() {
        throw unused();
    }

    @Override
    public CPHorizontalPanel<Object> createHorizontalPanel(CPComponent<Object>... items) {
        throw unused();
    }

    @Override
    public CPVerticalPanel<Object> createVerticalPanel() {
        throw unused();
    }

    @Override
    public CPVerticalPanel<Object> createVerticalPanel(CPComponent<Object>... items) {
        throw unused();
    }

    @Override
    public CPHorizontalFlowPanel<Object> createHorizontalFlowPanel(CPComponent<Object>... items) {
        throw unused();
    }

    @Override
    public CPVerticalFlowPanel<Object> createVerticalFlowPanel(CPComponent<Object>... items) {
        return new Widgets.VerticalFlowPanel(items);
    }

    @Override
    public CPHeaderPanel<Object> createHeaderPanel() {
        throw unused();
    }

    @Override
    public CPBorderPanel<Object> createBorderPanel() {
        throw unused();
    }

    @Override
    public CPFormPanel<Object> createFormPanel() {
        return new Widgets.FormPanel();
    }

    @Override
    public CPGridPanel<Object> createGridPanel(int numColumns, int numRows, CPComponent<Object>... items) {
        throw unused();
    }

    @Override
    public CPExpandablePanel<Object> createExpandablePanel(CPComponent<Object> head, CPComponent<Object> body) {
        throw unused();
    }

    @Override
    public CPSplitPanel<Object> createHorizontalSplitPanel() {
        throw unused();
    }

    @Override
    public CPSplitPanel<Object> createVerticalSplitPanel() {
        throw unused();
    }

    @Override
    public CPTabPanel<Object> createTabPanel() {
        throw unused();
    }

    @Override
    public <C> CPComponent<C> createComponent(C component) {
        throw unused();
    }

    @Override
    public CPLabel<Object, String> createLabel(String text) {
        return new Widgets.Label(text);
    }

    @Override
    public CPLabel<Object, String> createLabel(Property<String> text) {
        throw unused();
    }

    @Override
    public CPHeader<Object> createHeader(String text) {
        throw unused();
    }

    @Override
    public CPCollapsibleHeader<Object> createCollapsibleHeader(String text, MutableProperty<Boolean> property) {
        throw unused();
    }

    @Override
    public CPButton<Object> createButton(String text) {
        return new Widgets.Button(text);
    }

    @Override
    public CPButton<Object> createButton(Property<String> text) {
        throw unused();
    }

    @Override
    public CPMenuButton<Object> createMenuButton() {
        throw unused();
    }

    @Override
    public CPSplitMenuButton<Object> createSplitMenuButton() {
        return new Widgets.SplitMenuButton();
    }

    @Override
    public CPColorButton<Object, Integer> createColorButton(CPColor<Integer> color, Command command) {
        throw unused();
    }

    @Override
    public <E> CPComboBox<Object, E> createComboBox() {
        return new Widgets.ComboBox<>();
    }

    @Override
    public <E> CPComboBox<Object, E> createComboBox(MutableSingleSelection<E> selection, Iterable<E> items) {
        throw unused();
    }

    @Override
    public <E> CPComboBox<Object, E> createComboBox(MutableProperty<E> property, Iterable<E> items) {
        throw unused();
    }

    @Override
    public <E> CPRadioButtons<Object, E> createRadioButtons(Iterable<E> items) {
        return new Widgets.RadioButtons<>(new SimpleSingleSelection<>(), items);
    }

    @Override
    public <E> CPRadioButtons<Object, E> createRadioButtons(MutableSingleSelection<E> selection, Iterable<E> items) {
        return new Widgets.RadioButtons<>(selection, items);
    }

    @Override
    public <E> CPCheckBoxList<Object, E> createCheckBoxList(MutableSingleSelection<E> singleSelection, MutableSelection<E> selection, Iterable<E> items) {
        throw unused();
    }

    @Override
    public CPCheckBox<Object> createCheckBox(String text, MutableProperty<Boolean> property) {
        return new Widgets.CheckBox(text, property);
    }

    @Override
    public CPCheckBox<Object> createCheckBox(MutableProperty<Boolean> property) {
        throw unused();
    }

    @Override
    public CPRadioButton<Object> createRadioButton(MutableProperty<Boolean> property) {
        throw unused();
    }

    @Override
    public CPSwitch<Object> createSwitch() {
        throw unused();
    }

    @Override
    public CPSwitch<Object> createSwitch(MutableProperty<Boolean> property) {
        throw unused();
    }

    @Override
    public CPSpinner<Object, Integer> createIntegerSpinner() {
        return new Widgets.Spinner<>(Integer.class);
    }

    @Override
    public CPSpinner<Object, Integer> createIntegerSpinner(MutableProperty<Integer> property) {
        throw unused();
    }

    @Override
    public CPSpinner<Object, Double> createDoubleSpinner() {
        return new Widgets.Spinner<>(Double.class);
    }

    @Override
    public CPSpinner<Object, Double> createDoubleSpinner(MutableProperty<Double> property) {
        throw unused();
    }

    @Override
    public CPSpinner<Object, Double> createDoubleSpinner(MutableBoundedInterval interval) {
        throw unused();
    }

    @Override
    public CPSlider<Object> createSlider() {
        return new Widgets.Slider();
    }

    @Override
    public CPSlider<Object> createSlider(MutableBoundedInterval interval) {
        throw unused();
    }

    @Override
    public CPColorPicker<Object, Integer> createColorPicker() {
        return new Widgets.ColorPicker();
    }

    @Override
    public CPColorPicker<Object, Integer> createColorPicker(MutableProperty<CPColor<Integer>> property) {
        throw unused();
    }

    @Override
    public CPFontPicker<Object, String> createFontPicker() {
        throw unused();
    }

    @Override
    public CPFontPicker<Object, String> createFontPicker(MutableProperty<CPFont<String>> property) {
        throw unused();
    }

    @Override
    public CPCanvas<Object> createCanvas() {
        return new Canvas();
    }

    @Override
    public <Node> CPTree<Object, Integer, Node> createTree(CPTreeModel<Node> treeModel) {
        throw unused();
    }

    @Override
    public CPPopupMenu<Object> createPopupMenu() {
        throw unused();
    }

    @Override
    public CPRectangle<Rectangle> createRectangle(int x, int y, int width, int height) {
        return new Widgets.Rect(x, y, width, height);
    }

    @Override
    public CPFont<String> createFont(String name, int style, int size) {
        return new Widgets.Font(name, style, size);
    }

    @Override
    public FormatFactory getFormatFactory() {
        return formatFactory;
    }

    @Override
    public boolean isAssignableFrom(Class x, Class y) {
        return x.isAssignableFrom(y);
    }

    @Override
    public boolean isNumericType(Class type) {
        return type != null && Number.class.isAssignableFrom(type);
    }

    @Override
    public boolean isTemporalType(Class type) {
        return type != null && (Date.class.isAssignableFrom(type) || Temporal.class.isAssignableFrom(type));
    }

    @Override
    public boolean isVisualType(Class type) {
        throw unused();
    }

    @Override
    public ExecutorService newFixedThreadPool(String name, int threadCount, int maxMillis) {
        throw unused();
    }

    @Override
    public CPTimer createTimer(String name, int initialMS, boolean repeats) {
        throw unused();
    }

    @Override
    public CPTimer createTimer(String name, int initialMS, boolean repeats, CPTimerListener listener) {
        throw unused();
    }

    @Override
    public void sleep(long millis) {
        throw unused();
    }
}
