/*
 * Declares the platform-neutral canvas component. It exposes an IGraphics, stacks drawings as
 * layers of several kinds (plain, buffered, density and averaging, the last two with a Rendering
 * mode), reports its size as doubles, and registers listeners for mouse, wheel, key, context menu
 * and size changes. The nested event and listener interfaces carry @JsType, so JsInterop exposes
 * them to JavaScript. KeyEvent lists named key codes for getKeyCode.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.GraphicsContextDrawing;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.pressure.Pressure;
import com.daltevex.palette.FixedPalette;

import jsinterop.annotations.JsType;

/**
 * Cross-platform canvas component.
 */
public interface CPCanvas<Component> extends CPComponent<Component> {

    /**
     * Possible render types for the canvas.
     */
    enum Rendering {
        Density, AlphaBlended, Opaque, Print
    }
    String PROPERTY_SHOW_TIMING = "showTiming";

    /**
     * The graphics for this canvas.
     */
    IGraphics getIGraphics();

    /**
     * Adds a graphics context drawing.
     *
     * @param drawing the drawing
     */
    void addLayer(final GraphicsContextDrawing drawing);

    /**
     * Unlike plain layers, density and averaging layers also take a Rendering mode. A density
     * layer further takes a Pressure and a PaletteProvider, so it receives a provider of
     * FixedPalette rather than a palette value.
     */
    void addDensityLayer(final Rendering rendering, final IDrawing drawing, final Pressure pressure, final PaletteProvider paletteProvider);

    void addAveragingLayer(final Rendering rendering, final IDrawing drawing);

    void addLayer(final IDrawing drawing);

    /**
     * Adds an {@link IDrawing} that is buffered.
     *
     * @param drawing the {@link IDrawing} to buffer
     */
    void addBufferedLayer(final IDrawing drawing);

    /**
     * Removes all layers from this canvas.
     */
    void removeAllLayers();

    double getWidth();

    double getHeight();

    /**
     * Flag this canvas as changed.
     */
    void refresh();

    void repaint();

    boolean isShowTiming();

    void setShowTiming(final boolean b);

    /**
     * MouseListener for a canvas.
     */
    @JsType
    interface MouseListener {
        void mouseClicked(final MouseEvent e);

        void mousePressed(final MouseEvent e);

        void mouseReleased(final MouseEvent e);

        void mouseEntered(final MouseEvent e);

        void mouseExited(final MouseEvent e);
    }

    /**
     * Listeners are only added; this interface declares no way to remove them.
     */
    void addMouseListener(final MouseListener listener);

    /**
     * MouseMotionListener for a canvas.
     */
    @JsType
    interface MouseMotionListener {
        void mouseDragged(final MouseEvent e);

        void mouseMoved(final MouseEvent e);
    }

    void addMouseMotionListener(final MouseMotionListener listener);

    @JsType
    interface MouseEvent {
        /**
         * Event coordinates are int, while the canvas reports its own size as double.
         */
        int getX();

        int getY();

        boolean isMenuShortcutKeyDown();

        boolean isMultipleSelectionKey();

        boolean isAltKeyDown();

        boolean isShiftKeyDown();

        boolean isPopupTrigger();

        boolean isLeftMouseButton();

        boolean isMiddleMouseButton();

        void stopPropagation();

        int getClickCount();
    }

    /**
     * MouseWheelListener for a canvas.
     */
    @JsType
    interface MouseWheelListener {
        void mouseWheelMoved(final MouseWheelEvent e);
    }

    void addMouseWheelListener(final MouseWheelListener listener);

    @JsType
    interface MouseWheelEvent {
        int getX();

        int getY();

        int getWheelRotation();
    }

    /**
     * KeyListener for a canvas.
     */
    @JsType
    interface KeyListener {
        void keyTyped(final KeyEvent e);

        void keyPressed(final KeyEvent e);

        void keyReleased(final KeyEvent e);
    }

    void addKeyListener(final KeyListener listener);

    /**
     * KeyEvent for a canvas.
     */
    @JsType
    interface KeyEvent {
        /**
         * These values equal the java.awt.event.KeyEvent codes for the same keys, for example 10
         * for Enter and 8 for Back Space.
         */
        int VK_ENTER = 10;
        int VK_BACK_SPACE = 8;
        int VK_TAB = 9;
        int VK_CANCEL = 3;
        int VK_CLEAR = 12;
        int VK_SHIFT = 16;
        int VK_CONTROL = 17;
        int VK_ALT = 18;
        int VK_PAUSE = 19;
        int VK_CAPS_LOCK = 20;
        int VK_ESCAPE = 27;
        int VK_SPACE = 32;
        int VK_PAGE_UP = 33;
        int VK_PAGE_DOWN = 34;
        int VK_END = 35;
        int VK_HOME = 36;
        int VK_LEFT = 37;
        int VK_UP = 38;
        int VK_RIGHT = 39;
        int VK_DOWN = 40;
        /**
         * Letter codes 65 to 90 are the ASCII codes of the capitals A to Z, so VK_A + 2 equals
         * VK_C.
         */
        int VK_A = 65;
        int VK_B = 66;
        int VK_C = 67;
        int VK_D = 68;
        int VK_E = 69;
        int VK_F = 70;
        int VK_G = 71;
        int VK_H = 72;
        int VK_I = 73;
        int VK_J = 74;
        int VK_K = 75;
        int VK_L = 76;
        int VK_M = 77;
        int VK_N = 78;
        int VK_O = 79;
        int VK_P = 80;
        int VK_Q = 81;
        int VK_R = 82;
        int VK_S = 83;
        int VK_T = 84;
        int VK_U = 85;
        int VK_V = 86;
        int VK_W = 87;
        int VK_X = 88;
        int VK_Y = 89;
        int VK_Z = 90;

        int getKeyCode();
    }

    /**
     * ContextMenuListener for a canvas.
     */
    @JsType
    interface ContextMenuListener {
        void contextMenu(final ContextMenuEvent e);
    }

    void addContextMenuListener(final ContextMenuListener listener);

    @JsType
    interface ContextMenuEvent {
        int getX();

        int getY();
    }

    @JsType
    interface PaletteProvider {
        FixedPalette getPalette();
    }

    @JsType
    interface CanvasListener {
        /**
         * The new size arrives as whole pixels in int, whereas getWidth and getHeight return
         * double.
         */
        void sizeChange(final int pWidth, final int pHeight);
    }

    void addCanvasListener(final CanvasListener listener);

}
