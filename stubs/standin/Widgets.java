/*
 * Stand-in for the widgets of the UI platform that the library's caller provides. Each widget
 * holds what it is given and binds to it for real: it reads and writes its property, selection or
 * command, and has one method doing what a person's click or typing does.
 */
package standin;

import com.daltevex.common.command.Command;
import com.daltevex.common.command.UICommand;
import com.daltevex.common.interval.MutableBoundedInterval;
import com.daltevex.common.properties.MutableProperty;
import com.daltevex.common.selection.MutableSingleSelection;
import com.daltevex.common.selection.SimpleSingleSelection;
import com.daltevex.crossplatform.AbstractFormPanel;
import com.daltevex.crossplatform.AbsoluteCPContainer;
import com.daltevex.crossplatform.CPButton;
import com.daltevex.crossplatform.CPCheckBox;
import com.daltevex.crossplatform.CPColorPicker;
import com.daltevex.crossplatform.CPComboBox;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.crossplatform.CPFillMiddlePanel;
import com.daltevex.crossplatform.CPLabel;
import com.daltevex.crossplatform.CPOverlayPanel;
import com.daltevex.crossplatform.CPRadioButtons;
import com.daltevex.crossplatform.CPRectangle;
import com.daltevex.crossplatform.CPSlider;
import com.daltevex.crossplatform.CPSpinner;
import com.daltevex.crossplatform.CPSplitMenuButton;
import com.daltevex.crossplatform.CPVerticalFlowPanel;
import com.daltevex.format.CPFormat;
import com.daltevex.geom.Rectangle;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPFont;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Widgets {

    private Widgets() {
    }

    public static class Font implements CPFont<String> {
        final String name;
        final int style;
        final int size;

        Font(String name, int style, int size) {
            this.name = name;
            this.style = style;
            this.size = size;
        }

        @Override
        public String toString() {
            return name + " " + (style == 0 ? "plain" : "style " + style) + " " + size;
        }
    }

    public static class Label extends Widget implements CPLabel<Object, String> {
        private String text;
        private CPFont<String> font;

        Label(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public void setText(String text) {
            this.text = text;
        }

        @Override
        public CPFont<String> getFont() {
            return font;
        }

        @Override
        public void setFont(CPFont<String> font) {
            this.font = font;
        }

        @Override
        protected String describe() {
            return "Label \"" + text + "\"" + (font != null ? " [" + font + "]" : "");
        }
    }

    public static class Button extends Widget implements CPButton<Object> {
        private final String text;
        private Command command;

        Button(String text) {
            this.text = text;
        }

        @Override
        public void setCommand(Command command) {
            this.command = command;
        }

        /**
         * What a click does: runs the command, unless the button is disabled.
         */
        public boolean click() {
            if (!enabled || command == null) {
                return false;
            }
            command.execute(this);
            return true;
        }

        @Override
        protected String describe() {
            return "Button \"" + text + "\"";
        }
    }

    public static class CheckBox extends Widget implements CPCheckBox<Object> {
        final String text;
        private MutableProperty<Boolean> property;

        CheckBox(String text, MutableProperty<Boolean> property) {
            this.text = text;
            this.property = property;
        }

        @Override
        public void setProperty(MutableProperty<Boolean> property) {
            this.property = property;
        }

        @Override
        public State getState() {
            Boolean value = property != null ? property.getValue() : null;
            return value == null ? State.Undefined : value ? State.Checked : State.Unchecked;
        }

        @Override
        public void setState(State state) {
            property.setValue(state == State.Undefined ? null : state == State.Checked);
        }

        /**
         * What a click does: toggles the property, unless the check box is disabled.
         */
        public boolean click() {
            if (!enabled || property == null) {
                return false;
            }
            setState(getState() == State.Checked ? State.Unchecked : State.Checked);
            return true;
        }

        @Override
        protected String describe() {
            return "CheckBox [" + (getState() == State.Checked ? "x" : getState() == State.Unchecked ? " " : "?") + "] " + text;
        }
    }

    public static class RadioButtons<E> extends Widget implements CPRadioButtons<Object, E> {
        private final List<E> items = new ArrayList<>();
        private final Set<E> disabled = new HashSet<>();
        private MutableSingleSelection<E> selection;

        RadioButtons(MutableSingleSelection<E> selection, Iterable<E> items) {
            this.selection = selection;
            items.forEach(this.items::add);
        }

        @Override
        public void setSelection(MutableSingleSelection<E> selection) {
            this.selection = selection;
        }

        @Override
        public void setEnabled(E element, boolean enabled) {
            if (enabled) {
                disabled.remove(element);
            } else {
                disabled.add(element);
            }
        }

        public boolean isEnabled(E element) {
            return enabled && !disabled.contains(element);
        }

        /**
         * What choosing a button does: selects its item, unless the item is disabled.
         */
        public boolean choose(E item) {
            if (!items.contains(item) || !isEnabled(item)) {
                return false;
            }
            selection.setSelected(item);
            return true;
        }

        @Override
        protected String describe() {
            StringBuilder sb = new StringBuilder("RadioButtons");
            for (E item : items) {
                sb.append(Objects.equals(item, selection.getSelected()) ? " (*) " : " ( ) ").append(item);
                sb.append(disabled.contains(item) ? " (disabled)" : "");
            }
            return sb.toString();
        }
    }

    public static class ColorPicker extends Widget implements CPColorPicker<Object, Integer> {
        private MutableProperty<CPColor<Integer>> property;

        @Override
        public void setProperty(MutableProperty<CPColor<Integer>> property) {
            this.property = property;
        }

        /**
         * What picking a color does: writes it to the property.
         */
        public boolean pick(CPColor<Integer> color) {
            if (!enabled || property == null) {
                return false;
            }
            property.setValue(color);
            return true;
        }

        @Override
        protected String describe() {
            return "ColorPicker " + (property != null ? property.getValue() : "-");
        }
    }

    public static class Slider extends Widget implements CPSlider<Object> {
        private double minimum = 0;
        private double maximum = 100;
        private MutableProperty<Number> property;

        @Override
        public void setMinimum(double value) {
            minimum = value;
        }

        @Override
        public void setMaximum(double value) {
            maximum = value;
        }

        @Override
        public void setProperty(MutableProperty<Number> property) {
            this.property = property;
        }

        @Override
        public void setInterval(MutableBoundedInterval interval) {
            // This stub throws here, unlike a platform slider, which would bind to the interval;
            // only setProperty binds a value.
            throw new UnsupportedOperationException("not used by the library");
        }

        /**
         * What sliding does: writes the value, kept within the slider's range, to the property.
         */
        public boolean slide(double value) {
            if (!enabled || property == null) {
                return false;
            }
            property.setValue(Math.max(minimum, Math.min(maximum, value)));
            return true;
        }

        @Override
        protected String describe() {
            return "Slider " + (int) minimum + ".." + (int) maximum + " = " + (property != null ? property.getValue() : "-");
        }
    }

    public static class Spinner<V extends Number> extends Widget implements CPSpinner<Object, V> {
        private final Class<V> type;
        private MutableProperty<V> property;
        private CPFormat format;

        Spinner(Class<V> type) {
            this.type = type;
        }

        @Override
        public void setProperty(MutableProperty<V> property) {
            this.property = property;
        }

        @Override
        public void setValue(V value) {
            property.setValue(value);
        }

        @Override
        public void setFormat(CPFormat format) {
            this.format = format;
        }

        @Override
        public void setMinimum(Comparable minimum) {
            // Unlike a platform spinner, this stub keeps no bounds and throws for both minimum and
            // maximum, so typed numbers are never limited.
            throw new UnsupportedOperationException("not used by the library");
        }

        @Override
        public void setMaximum(Comparable maximum) {
            throw new UnsupportedOperationException("not used by the library");
        }

        /**
         * What typing does: parses the text, through the format when there is one, and writes the
         * number to the property; text that does not parse is refused.
         */
        @SuppressWarnings("unchecked")
        public boolean type(String text) {
            if (!enabled || property == null) {
                return false;
            }
            Number number;
            try {
                Object parsed = format != null ? format.parse(text) : Double.valueOf(text.trim());
                if (!(parsed instanceof Number)) {
                    return false;
                }
                number = (Number) parsed;
            } catch (CPFormat.ParsingException | NumberFormatException e) {
                return false;
            }
            property.setValue((V) (type == Integer.class ? (Number) number.intValue() : (Number) number.doubleValue()));
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected String describe() {
            V value = property != null ? property.getValue() : null;
            return "Spinner " + (value == null ? "-" : format != null ? format.format(value) : value);
        }
    }

    public static class ComboBox<E> extends Widget implements CPComboBox<Object, E> {
        private final List<E> items = new ArrayList<>();
        private MutableSingleSelection<E> selection = new SimpleSingleSelection<>();
        private ItemRenderer<Object, E> renderer;

        @Override
        public void setModel(MutableSingleSelection<E> selection, Iterable<E> items) {
            this.selection = selection;
            this.items.clear();
            items.forEach(this.items::add);
        }

        @Override
        public void setFormat(CPFormat<E> format) {
            // This stub throws here, unlike a platform combo box, which would show items through
            // the format; only a renderer or String.valueOf shows them.
            throw new UnsupportedOperationException("not used by the library");
        }

        @Override
        public void setRenderer(ItemRenderer<Object, E> renderer) {
            this.renderer = renderer;
        }

        public List<E> getItems() {
            return items;
        }

        /**
         * What choosing an item does: selects it, unless the box is disabled.
         */
        public boolean choose(E item) {
            if (!enabled || !items.contains(item)) {
                return false;
            }
            selection.setSelected(item);
            return true;
        }

        @Override
        protected String describe() {
            E selected = selection.getSelected();
            String shown = renderer != null ? Widget.line(renderer.render(selected)) : String.valueOf(selected);
            return "ComboBox " + shown + " (" + (items.indexOf(selected) + 1) + " of " + items.size() + ")";
        }
    }

    public static class SplitMenuButton extends Widget implements CPSplitMenuButton<Object> {
        private UICommand defaultCommand;
        private final List<UICommand> commands = new ArrayList<>();

        @Override
        public void setDefaultCommand(UICommand command) {
            defaultCommand = command;
        }

        @Override
        public void addCommand(UICommand command) {
            commands.add(command);
        }

        /**
         * What a click on the button's main part does: runs the default command.
         */
        public boolean click() {
            if (!enabled || defaultCommand == null) {
                return false;
            }
            defaultCommand.execute(this);
            return true;
        }

        /**
         * What a click on a menu entry does: runs the command of that name.
         */
        public boolean clickEntry(String name) {
            for (UICommand command : commands) {
                if (enabled && command.getName().equals(name)) {
                    command.execute(this);
                    return true;
                }
            }
            return false;
        }

        @Override
        protected String describe() {
            List<String> names = new ArrayList<>();
            commands.forEach(c -> names.add(c.getName()));
            return "SplitMenuButton \"" + (defaultCommand != null ? defaultCommand.getName() : "") + "\" " + names;
        }
    }

    public static class VerticalFlowPanel extends Widget implements CPVerticalFlowPanel<Object> {
        private final List<CPComponent<Object>> components = new ArrayList<>();

        VerticalFlowPanel(CPComponent<Object>... components) {
            set(components);
        }

        @Override
        public void set(CPComponent<Object>... components) {
            this.components.clear();
            this.components.addAll(Arrays.asList(components));
        }

        @Override
        public void add(CPComponent<Object> component) {
            components.add(component);
        }

        @Override
        protected String describe() {
            return "VerticalFlowPanel";
        }

        @Override
        protected List<CPComponent<Object>> children() {
            return components;
        }
    }

    public static class FillMiddlePanel extends Widget implements CPFillMiddlePanel<Object> {
        private final Map<String, CPComponent<Object>> parts = new LinkedHashMap<>();

        @Override
        public CPFillMiddlePanel<Object> setCenter(CPComponent<Object> center) {
            parts.put("center", center);
            return this;
        }

        @Override
        public CPFillMiddlePanel<Object> setEast(CPComponent<Object> east) {
            parts.put("east", east);
            return this;
        }

        @Override
        public CPFillMiddlePanel<Object> setWest(CPComponent<Object> west) {
            parts.put("west", west);
            return this;
        }

        @Override
        protected String describe() {
            return "FillMiddlePanel";
        }

        @Override
        protected List<CPComponent<Object>> children() {
            return new ArrayList<>(parts.values());
        }
    }

    public static class OverlayPanel extends Widget implements CPOverlayPanel<Object, Object> {
        private CPComponent<Object> content;

        @Override
        public void set(CPComponent<Object> content) {
            this.content = content;
        }

        @Override
        protected String describe() {
            return "OverlayPanel";
        }

        @Override
        protected List<CPComponent<Object>> children() {
            return content != null ? List.of(content) : List.of();
        }
    }

    /**
     * Rows of a label and a field; each row prints as "label | field".
     */
    public static class FormPanel extends AbstractFormPanel<Object> implements Printed {

        @Override
        public int add(CPComponent<Object> label, CPComponent<Object> field) {
            rows.add(new Row<>(label, field));
            return rows.size() - 1;
        }

        @Override
        public int[] add(CPComponent<Object> label, CPComponent<Object> field, CPComponent<Object> hintLabel) {
            // This stub throws for hint labels, index inserts, removal and separators, unlike a
            // platform form panel, which supports them; only the plain add appends a row.
            throw new UnsupportedOperationException("not used by the library");
        }

        @Override
        public int add(int index, CPComponent<Object> label, CPComponent<Object> field) {
            throw new UnsupportedOperationException("not used by the library");
        }

        @Override
        public int[] add(int index, CPComponent<Object> label, CPComponent<Object> field, CPComponent<Object> hintLabel) {
            throw new UnsupportedOperationException("not used by the library");
        }

        @Override
        public void remove(List<Integer> indices) {
            throw new UnsupportedOperationException("not used by the library");
        }

        @Override
        public void addSeparator() {
            throw new UnsupportedOperationException("not used by the library");
        }

        /**
         * This stub ignores the style classes, unlike a platform form panel, which would apply
         * them.
         */
        @Override
        public void setStyleClass(String... styleClasses) {
        }

        @Override
        public Object getNativeComponent() {
            return this;
        }

        List<Row<Object>> rows() {
            return rows;
        }

        @Override
        public String line() {
            return "FormPanel";
        }

        @Override
        public void print(StringBuilder sb, String indent) {
            sb.append(indent).append("FormPanel\n");
            for (Row<Object> row : rows) {
                String left = row.getLeft() != null ? Widget.line(row.getLeft()) : "";
                String right = row.getRight() != null ? Widget.text(row.getRight()) : "";
                if (right.contains("\n")) {
                    sb.append(indent).append("  ").append(left).append(" |\n");
                    Widget.print(row.getRight(), sb, indent + "    ");
                } else {
                    sb.append(indent).append("  ").append(left).append(right.isEmpty() ? "" : " | " + right).append('\n');
                }
            }
        }

        @Override
        public String toString() {
            return Widget.text(this);
        }
    }

    public static class Rect implements CPRectangle<Rectangle> {
        private final Rectangle rectangle;

        Rect(int x, int y, int width, int height) {
            rectangle = new Rectangle(x, y, width, height);
        }

        @Override
        public double getX() {
            return rectangle.x;
        }

        @Override
        public double getY() {
            return rectangle.y;
        }

        @Override
        public double getWidth() {
            return rectangle.width;
        }

        @Override
        public double getHeight() {
            return rectangle.height;
        }

        @Override
        public boolean contains(double x, double y) {
            return x >= rectangle.x && y >= rectangle.y && x < rectangle.x + rectangle.width && y < rectangle.y + rectangle.height;
        }

        @Override
        public Rectangle getNativeRectangle() {
            return rectangle;
        }

        @Override
        public String toString() {
            return rectangle.x + "," + rectangle.y + " " + rectangle.width + "x" + rectangle.height;
        }
    }

    /**
     * Children placed by explicit bounds; its size is the extent of its children.
     */
    public static class AbsoluteContainer extends Widget implements AbsoluteCPContainer<Object, Rectangle> {
        private final Map<CPComponent<Object>, CPRectangle<Rectangle>> bounds = new LinkedHashMap<>();

        @Override
        public void addComponent(CPComponent<Object> component) {
            bounds.put(component, null);
        }

        @Override
        public void setBounds(CPComponent<Object> component, CPRectangle<Rectangle> rectangle) {
            if (!bounds.containsKey(component)) {
                throw new IllegalArgumentException("not a child of this container: " + component);
            }
            bounds.put(component, rectangle);
        }

        @Override
        public CPRectangle<Rectangle> getBounds(CPComponent<Object> component) {
            if (!bounds.containsKey(component)) {
                throw new IllegalArgumentException("not a child of this container: " + component);
            }
            return bounds.get(component);
        }

        @Override
        public double getWidth() {
            double width = 0;
            for (CPRectangle<Rectangle> r : bounds.values()) {
                width = r != null ? Math.max(width, r.getX() + r.getWidth()) : width;
            }
            return width;
        }

        @Override
        public double getHeight() {
            double height = 0;
            for (CPRectangle<Rectangle> r : bounds.values()) {
                height = r != null ? Math.max(height, r.getY() + r.getHeight()) : height;
            }
            return height;
        }

        @Override
        protected String describe() {
            return "AbsoluteContainer " + (int) getWidth() + "x" + (int) getHeight();
        }

        @Override
        public void print(StringBuilder sb, String indent) {
            sb.append(indent).append(line()).append('\n');
            for (Map.Entry<CPComponent<Object>, CPRectangle<Rectangle>> child : bounds.entrySet()) {
                sb.append(indent).append("  at ").append(child.getValue()).append(":\n");
                Widget.print(child.getKey(), sb, indent + "    ");
            }
        }
    }
}
