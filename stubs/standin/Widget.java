/*
 * Stand-in for the widgets of the UI platform that the library's caller provides: a plain,
 * headless widget is its own native component and prints itself, and its children indented, as
 * text.
 */
package standin;

import com.daltevex.crossplatform.CPComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Widget implements CPComponent<Object>, Printed {

    private List<String> styleClasses = new ArrayList<>();

    protected boolean enabled = true;

    protected boolean visible = true;

    @Override
    public void setStyleClass(String... styleClasses) {
        this.styleClasses = Arrays.asList(styleClasses);
    }

    @Override
    public Object getNativeComponent() {
        return this;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * One line: the kind of widget and its current value.
     */
    protected abstract String describe();

    /**
     * The child components, printed indented below this one.
     */
    protected List<? extends CPComponent<?>> children() {
        return List.of();
    }

    @Override
    public void print(StringBuilder sb, String indent) {
        sb.append(indent).append(line()).append('\n');
        for (CPComponent<?> child : children()) {
            print(child, sb, indent + "  ");
        }
    }

    @Override
    public String line() {
        return describe() + (enabled ? "" : " (disabled)") + (visible ? "" : " (hidden)")
                + (styleClasses.isEmpty() ? "" : " .") + String.join(" .", styleClasses);
    }

    /**
     * Prints any component through its native component.
     */
    static void print(CPComponent<?> component, StringBuilder sb, String indent) {
        if (component == null) {
            return;
        }
        Object nativeComponent = component.getNativeComponent();
        if (nativeComponent instanceof Printed) {
            ((Printed) nativeComponent).print(sb, indent);
        } else {
            sb.append(indent).append(nativeComponent).append('\n');
        }
    }

    static String line(CPComponent<?> component) {
        Object nativeComponent = component.getNativeComponent();
        return nativeComponent instanceof Printed ? ((Printed) nativeComponent).line() : String.valueOf(nativeComponent);
    }

    /**
     * Finds a shown widget of the type, in tree order, as a person finds it on the screen: with a
     * label, the field of the form row with that label text.
     */
    public static <T> T find(CPComponent<?> root, String label, Class<T> type) {
        Object found = find(root == null ? null : root.getNativeComponent(), label, type);
        if (found == null) {
            throw new IllegalArgumentException("no " + type.getSimpleName() + (label != null ? " \"" + label + "\"" : "") + " shown");
        }
        return type.cast(found);
    }

    private static Object find(Object component, String label, Class<?> type) {
        if (component instanceof Widget && !((Widget) component).visible) {
            return null;
        }
        if (label == null && type.isInstance(component)) {
            return component;
        }
        List<CPComponent<?>> children = new ArrayList<>();
        if (component instanceof Widget) {
            children.addAll(((Widget) component).children());
        } else if (component instanceof Widgets.FormPanel) {
            for (Widgets.FormPanel.Row<Object> row : ((Widgets.FormPanel) component).rows()) {
                Object field = row.getRight() != null ? row.getRight().getNativeComponent() : null;
                if (label != null && row.getLeft() != null && label.equals(labelText(row.getLeft().getNativeComponent())) && type.isInstance(field)) {
                    return field;
                }
                if (row.getLeft() != null) {
                    children.add(row.getLeft());
                }
                if (row.getRight() != null) {
                    children.add(row.getRight());
                }
            }
        }
        for (CPComponent<?> child : children) {
            Object found = find(child.getNativeComponent(), label, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String labelText(Object component) {
        return component instanceof Widgets.Label ? ((Widgets.Label) component).getText()
                : component instanceof Widgets.CheckBox ? ((Widgets.CheckBox) component).text : null;
    }

    /**
     * The component and its children as text, as a person would read the screen.
     */
    public static String text(CPComponent<?> component) {
        StringBuilder sb = new StringBuilder();
        print(component, sb, "");
        return sb.toString().stripTrailing();
    }

    @Override
    public String toString() {
        return text(this);
    }
}
