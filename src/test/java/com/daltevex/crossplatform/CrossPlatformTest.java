/*
 * Tests the platform-side wrappers and helpers against a test canvas. The debug canvas must log
 * each call and still pass it on. The test drawing must fill the canvas inside a 20 pixel inset.
 * The application context must print an editor's widget tree as text. Standard error is captured
 * and restored around the code that writes to it.
 */
package com.daltevex.crossplatform;

import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.editor.CPPredefinedColorMapEditor;
import com.daltevex.palette.PaletteFactory;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import standin.Canvas;
import standin.StandinApplicationContext;
import standin.StandinFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CrossPlatformTest {

    private final StandinFactory platform = new StandinFactory();

    /**
     * Sends System.err into a buffer while the runnable runs. The stream is put back in finally,
     * so a failed assertion doesn't swallow later output.
     */
    private static String captureErr(Runnable run) {
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setErr(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            run.run();
        } finally {
            System.setErr(err);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /**
     * Counts the canvas pixels whose ARGB value equals the given one.
     */
    private static int count(Canvas canvas, int argb) {
        int n = 0;
        for (int y = 0; y < canvas.getHeight(); y++) {
            for (int x = 0; x < canvas.getWidth(); x++) {
                n += canvas.getPixel(x, y) == argb ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    void debugWrappersLogEachCallAndForwardIt() {
        Canvas canvas = (Canvas) platform.createCanvas();
        canvas.setSize(20, 10);
        String log = captureErr(() -> {
            DebugCanvas<Object> debug = new DebugCanvas<>(canvas);
            assertEquals(20.0, debug.getWidth());
            IGraphics graphics = debug.getIGraphics();
            graphics.setColor(platform.createRGBColor(0, 0, 255));
            graphics.fillRectangle(2, 2, 4, 3);
            graphics.drawShape(new Rectangle2D.Double(10, 1, 5, 5));
            debug.setShowTiming(true);
        });
        for (String call : new String[]{"DebugCanvas()", "getWidth()", "getIGraphics() returns", "setColor()", "fillRectangle()", "drawShape()", "setShowTiming()"}) {
            assertTrue(log.contains("java.lang.RuntimeException: " + call), call);
        }
        assertTrue(log.contains("at com.daltevex.crossplatform.CrossPlatformTest"));
        assertTrue(canvas.isShowTiming());
        // The 4 by 3 fill gives 12 pixels. The outline of the 5 by 5 square covers a 6 by 6 ring,
        // which is 20 pixels.
        assertEquals(12 + 20, count(canvas, 0xff0000ff));
    }

    @Test
    void smokeDrawingFillsTheInsetInRed() {
        CPTest<Object, String, Rectangle, Integer> test = new CPTest<>(platform);
        // The text dump of the test component lists its label, with position, size, text and font.
        String text = test.getNativeComponet().toString();
        assertTrue(text.contains("at 10,10 400x100:\n    Label \"This is a test\" [Courrier plain 40]"), text);

        Canvas canvas = (Canvas) platform.createCanvas();
        canvas.setSize(200, 100);
        canvas.addLayer(test.getIDrawing());
        String err = captureErr(canvas::repaint);
        // Repainting prints the canvas size to standard error. The fill covers x 20..179 and y
        // 20..79, which is 160 by 60 pixels; the corner checks pin both edges.
        assertEquals("200.0, 100.0", err.trim());
        assertEquals(160 * 60, count(canvas, 0xffff0000));
        assertEquals(0xffff0000, canvas.getPixel(20, 20));
        assertEquals(0xffff0000, canvas.getPixel(179, 79));
        assertEquals(0, canvas.getPixel(19, 20));
        assertEquals(0, canvas.getPixel(180, 79));
    }

    @Test
    void applicationContextShowsTheComponentTree() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The context prints the widget tree to the given stream instead of showing a window.
        StandinApplicationContext context = new StandinApplicationContext(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        ColorMapFactory<Integer> colorMapFactory = new ColorMapFactory<>(platform, new PaletteFactory<>(platform));
        CPPredefinedColorMapEditor<Object, Integer> editor = new CPPredefinedColorMapEditor<>(platform, colorMapFactory);
        editor.setColorMap(colorMapFactory.createContinuousDivergingColorMap(-1, 10), -1, 10, null);
        context.setup(editor);
        context.show();
        String shown = bytes.toString(StandardCharsets.UTF_8);
        assertTrue(shown.startsWith("FormPanel\n  Label \"Palette:\" | ComboBox Canvas 100x20"), shown);
        // The editor lists Maximum above Minimum, with the spinners set to the bounds 10 and -1.
        assertTrue(shown.contains("\n  Label \"Maximum:\" | Spinner 10.0 .spinner .maximumSpinner\n  Label \"Minimum:\" | Spinner -1.0\n"), shown);
        assertTrue(shown.endsWith("  Label \"Missing Values Color:\" | ColorPicker #ff808080\n"), shown);
    }
}
