package com.daltevex.crossplatform;

/**
 * Interface for interactive components like mouse or touch controlled canvases.
 */
public interface CPInteractiveComponent<Component> extends CPComponent<Component> {

    /**
     * Adds the specified mouse listener to receive mouse events from
     * this component.
     * If listener <code>l</code> is <code>null</code>,
     * no exception is thrown and no action is performed.
     *
     * @param l the mouse listener.
     */
    void addMouseListener(final CPCanvas.MouseListener l);

    /**
     * Adds the specified mouse motion listener to receive mouse motion
     * events from this component.
     * If listener <code>l</code> is <code>null</code>,
     * no exception is thrown and no action is performed.
     *
     * @param l the mouse motion listener.
     */
    void addMouseMotionListener(final CPCanvas.MouseMotionListener l);

    /**
     * Removes the specified mouse listener so that it no longer
     * receives mouse events from this component. This method performs
     * no function, nor does it throw an exception, if the listener
     * specified by the argument was not previously added to this
     * component. If listener <code>l</code> is <code>null</code>,
     * no exception is thrown and no action is performed.
     *
     * @param l the mouse listener.
     */
    void removeMouseListener(final CPCanvas.MouseListener l);

    /**
     * Removes the specified mouse motion listener so that it no longer
     * receives mouse motion events from this component. This method performs
     * no function, nor does it throw an exception, if the listener
     * specified by the argument was not previously added to this
     * component. If listener <code>l</code> is <code>null</code>,
     * no exception is thrown and no action is performed.
     *
     * @param l the mouse motion listener.
     */
    void removeMouseMotionListener(final CPCanvas.MouseMotionListener l);


}
