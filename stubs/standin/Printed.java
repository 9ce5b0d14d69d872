/*
 * Part of the stand-in for the UI platform that the library's caller provides: a component that
 * prints itself as text, children indented.
 */
package standin;

interface Printed {

    void print(StringBuilder sb, String indent);

    /**
     * One line: the kind of component and its current value.
     */
    String line();
}
