/*
 * Checks the axis helper methods that TestTwoDScreenTransform inherits, and how its listeners are
 * added, removed and called when the screen size changes.
 */
package com.daltevex.transform;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TwoDScreenTransformTest {

    @Test
    void axisHelpersAndListeners() {
        TestTwoDScreenTransform transform = new TestTwoDScreenTransform(0, 10, -5, 10, 200, 100);
        // World 5 of 0..10 over 200 pixels is pixel 100; world 0 of -5..5 over 100 pixels is pixel
        // 50.
        assertEquals(100, transform.xWorldToScreen(5));
        assertEquals(50, transform.yWorldToScreen(0));
        assertEquals(2.5, transform.xScreenToWorld(50));
        assertEquals(-4.0, transform.yScreenToWorld(10));
        assertEquals(200, transform.getScreenWidth());
        assertEquals(100, transform.getScreenHeight());

        List<String> heard = new ArrayList<>();
        ScreenTransformListener plain = e -> heard.add("plain");
        ScreenTransformListener weak = e -> heard.add("weak");
        transform.addScreenTransformListener(plain);
        transform.addWeakScreenTransformListener(weak);
        transform.setScreenSize(400, 100);
        // Listeners are called in the order they were added.
        assertEquals(List.of("plain", "weak"), heard);
        // The axes follow the new width: world 5 is now pixel 200.
        assertEquals(200, transform.xWorldToScreen(5));

        // A weak listener is removed by the same method as a plain one.
        transform.removeScreenTransformListener(weak);
        transform.setScreenSize(100, 100);
        transform.removeScreenTransformListener(plain);
        transform.setScreenSize(50, 50);
        assertEquals(List.of("plain", "weak", "plain"), heard);

        transform.addScreenTransformListener(plain);
        // Removes every listener at once, so the next resize adds nothing to heard.
        transform.removeScreenTransformListeners();
        transform.setScreenSize(60, 60);
        assertEquals(3, heard.size());
    }
}
