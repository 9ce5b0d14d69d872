/*
 * Wraps another canvas and forwards each CPCanvas call to it unchanged, after first handing the
 * logger a new RuntimeException whose message names the method. The exceptions are created but
 * never thrown, so each call still reaches the delegate. Because Java fills in a stack trace when
 * an exception is constructed, each one records the call path that led to it. Only getIGraphics
 * alters a result: it logs what the delegate returned and wraps that in a DebugIGraphics.
 */
package com.daltevex.crossplatform;

import com.daltevex.common.logging.Logging;
import com.daltevex.igraphics.DebugIGraphics;
import com.daltevex.igraphics.GraphicsContextDrawing;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.pressure.Pressure;

public class DebugCanvas<C> implements CPCanvas<C> {

    /**
     * The wrapped canvas, set once in the constructor and used by every override.
     */
    private final CPCanvas<C> delegate;

    public DebugCanvas(CPCanvas<C> delegate) {
        // The construction itself is logged, so wrapping a canvas leaves a record before any call
        // goes through it.
        Logging.getInstance().process(new RuntimeException("DebugCanvas()"));

        this.delegate = delegate;
    }


    @Override
    public IGraphics getIGraphics() {
        Logging.getInstance().process(new RuntimeException("getIGraphics()"));

        IGraphics iGraphics = delegate.getIGraphics();

        // String concatenation logs the delegate's result through its toString, or the text null
        // if the delegate returned null.
        Logging.getInstance().process(new RuntimeException("getIGraphics() returns " + iGraphics));

        // A new DebugIGraphics is built on every call, so repeated calls yield distinct wrapper
        // objects around the delegate's graphics.
        return new DebugIGraphics<>(iGraphics);
    }

    @Override
    public void addLayer(GraphicsContextDrawing gc) {
        // Both addLayer overloads log the same message; the argument's type decides which delegate
        // overload runs.
        Logging.getInstance().process(new RuntimeException("addLayer()"));

        delegate.addLayer(gc);
    }


    @Override
    public void addDensityLayer(Rendering rendering, IDrawing drawing, Pressure pressure, PaletteProvider paletteProvider) {
        Logging.getInstance().process(new RuntimeException("addDensityLayer()"));

        delegate.addDensityLayer(rendering, drawing, pressure, paletteProvider);
    }

    @Override
    public void addAveragingLayer(Rendering rendering, IDrawing drawing) {
        Logging.getInstance().process(new RuntimeException("addAveragingLayer()"));

        delegate.addAveragingLayer(rendering, drawing);
    }

    @Override
    public void addLayer(IDrawing iDrawing) {
        Logging.getInstance().process(new RuntimeException("addLayer()"));

        delegate.addLayer(iDrawing);
    }

    @Override
    public void addBufferedLayer(IDrawing drawing) {
        Logging.getInstance().process(new RuntimeException("addBufferedLayer()"));

        delegate.addBufferedLayer(drawing);
    }

    @Override
    public void removeAllLayers() {
        Logging.getInstance().process(new RuntimeException("removeAllLayers()"));

        delegate.removeAllLayers();
    }


    @Override
    public double getWidth() {
        Logging.getInstance().process(new RuntimeException("getWidth()"));

        // Nothing is cached here; each call asks the delegate again.
        return delegate.getWidth();
    }

    @Override
    public double getHeight() {
        Logging.getInstance().process(new RuntimeException("getHeight()"));

        return delegate.getHeight();
    }

    @Override
    public void refresh() {
        Logging.getInstance().process(new RuntimeException("refresh()"));

        delegate.refresh();
    }

    @Override
    public void repaint() {
        Logging.getInstance().process(new RuntimeException("repaint()"));

        delegate.repaint();
    }

    @Override
    public boolean isShowTiming() {
        Logging.getInstance().process(new RuntimeException("isShowTiming()"));

        return delegate.isShowTiming();
    }

    @Override
    public void setShowTiming(boolean showTiming) {
        Logging.getInstance().process(new RuntimeException("setShowTiming()"));

        delegate.setShowTiming(showTiming);
    }

    @Override
    public void addMouseListener(CPCanvas.MouseListener mouseListener) {
        Logging.getInstance().process(new RuntimeException("addMouseListener()"));

        // Listeners are registered directly on the delegate, so events reach them from the wrapped
        // canvas without passing through this class or its logging.
        delegate.addMouseListener(mouseListener);
    }

    @Override
    public void addMouseMotionListener(MouseMotionListener mouseMotionListener) {
        Logging.getInstance().process(new RuntimeException("addMouseMotionListener()"));

        delegate.addMouseMotionListener(mouseMotionListener);
    }

    @Override
    public void addMouseWheelListener(MouseWheelListener mouseWheelListener) {
        Logging.getInstance().process(new RuntimeException("addMouseWheelListener()"));

        delegate.addMouseWheelListener(mouseWheelListener);
    }

    @Override
    public void addKeyListener(KeyListener keyListener) {
        Logging.getInstance().process(new RuntimeException("addKeyListener()"));

        delegate.addKeyListener(keyListener);
    }

    @Override
    public void addContextMenuListener(ContextMenuListener contextMenuListener) {
        Logging.getInstance().process(new RuntimeException("addContextMenuListener()"));

        delegate.addContextMenuListener(contextMenuListener);
    }

    @Override
    public void addCanvasListener(CPCanvas.CanvasListener canvasListener) {
        Logging.getInstance().process(new RuntimeException("addCanvasListener()"));

        delegate.addCanvasListener(canvasListener);
    }

    @Override
    public void setStyleClass(String... styleClasses) {
        Logging.getInstance().process(new RuntimeException("setStyleClass()"));

        delegate.setStyleClass(styleClasses);
    }

    @Override
    public C getNativeComponent() {
        Logging.getInstance().process(new RuntimeException("getNativeComponent()"));

        // Unlike getIGraphics, the native component is returned as the delegate gives it, without
        // a wrapper.
        return delegate.getNativeComponent();
    }
}
