package com.daltevex.crossplatform;

import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.palette.FixedPalette;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import standin.Canvas;
import standin.StandinApplicationContext;
import standin.StandinFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlatformJobsTest {

    private final StandinFactory platform = new StandinFactory();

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
        assertTrue(log.contains("at com.daltevex.crossplatform.PlatformJobsTest"));
        assertTrue(canvas.isShowTiming());
        assertEquals(12 + 20, count(canvas, 0xff0000ff));
    }

    @Test
    void smokeDrawingFillsTheInsetInRed() {
        CPTest<Object, String, Rectangle, Integer> test = new CPTest<>(platform);
        String text = test.getNativeComponet().toString();
        assertTrue(text.contains("at 10,10 400x100:\n    Label \"This is a test\" [Courrier plain 40]"), text);

        Canvas canvas = (Canvas) platform.createCanvas();
        canvas.setSize(200, 100);
        canvas.addLayer(test.getIDrawing());
        String err = captureErr(canvas::repaint);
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
        StandinApplicationContext context = new StandinApplicationContext(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        CPVerticalFlowPanel<Object> panel = platform.createVerticalFlowPanel(platform.createLabel("Title"));
        CPFormPanel<Object> form = platform.createFormPanel();
        form.add(platform.createLabel("Name:"), platform.createCheckBox("on", null));
        panel.add(form);
        context.setup(panel);
        context.show();
        assertEquals("VerticalFlowPanel\n  Label \"Title\"\n  FormPanel\n    Label \"Name:\" | CheckBox [?] on\n", bytes.toString(StandardCharsets.UTF_8));
    }

    @Test
    void densityLayerColorsCoverageThroughItsPalette() {
        Canvas canvas = (Canvas) platform.createCanvas();
        canvas.setSize(10, 10);
        FixedPalette<Integer> palette = new FixedPalette<>(platform, 0xff000000, 0xff808080, 0xffffffff);
        canvas.addDensityLayer(CPCanvas.Rendering.Density, new com.daltevex.igraphics.AbstractIDrawing<Integer, String>() {
            @Override
            public void draw(IGraphics<Integer, String> g, com.daltevex.geom.Point2D position, double width, double height, Rectangle clip) {
                g.fillRectangle(0, 0, 4, 4);
                g.fillRectangle(2, 2, 4, 4);
            }
        }, null, () -> palette);
        assertEquals(0xff808080, canvas.getPixel(0, 0));
        assertEquals(0xffffffff, canvas.getPixel(3, 3));
        assertEquals(0, canvas.getPixel(6, 6));
    }
}
