/*
 * Stand-in for the application window of the UI platform that the library's caller provides: it
 * keeps the component it is set up with and shows it by printing its tree.
 */
package standin;

import com.daltevex.crossplatform.CPApplicationContext;
import com.daltevex.crossplatform.CPComponent;

import java.io.PrintStream;

public class StandinApplicationContext implements CPApplicationContext<Object> {

    private final PrintStream out;

    private CPComponent<Object> component;

    public StandinApplicationContext(PrintStream out) {
        this.out = out;
    }

    @Override
    public void setup(CPComponent<Object> component) {
        this.component = component;
    }

    @Override
    public void show() {
        out.println(Widget.text(component));
    }
}
