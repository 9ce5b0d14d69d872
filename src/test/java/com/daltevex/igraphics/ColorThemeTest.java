/*
 * Checks the colors that the light and dark themes give over an integer color factory, and how the
 * adaptive theme chooses light or dark from a background color. The adaptive theme starts out
 * light. A gray background turns it dark, with a black background and white text. A slightly
 * lighter gray turns it light again, with a white background and the light theme's palettes.
 */
package com.daltevex.igraphics;

import com.daltevex.igraphics.colortheme.AdaptativeColorTheme;
import com.daltevex.igraphics.colortheme.DarkColorTheme;
import com.daltevex.igraphics.colortheme.LightColorTheme;

import org.junit.jupiter.api.Test;

import standin.ArgbColorFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ColorThemeTest {

    private final ArgbColorFactory colors = new ArgbColorFactory();

    @Test
    void lightAndDarkThemes() {
        LightColorTheme<Integer> light = new LightColorTheme<>(colors);
        DarkColorTheme<Integer> dark = new DarkColorTheme<>(colors);
        assertFalse(light.isDark());
        assertTrue(dark.isDark());
        assertEquals(colors.getWhite(), light.getPalette().getColor(0));
        // Halfway along the light theme's palette, the red channel lies within 1 of gray's.
        assertEquals(colors.getGray().getRed(), light.getPalette().getColor(0.5).getRed(), 1);
        assertEquals(colors.getBlack(), dark.getPalette().getColor(0));
        // The light theme's selection colors are reds: the shadow palette starts pale at (255,
        // 204, 204), and the selected palette's first color is (255, 51, 51).
        assertEquals(colors.createRGBColor(255, 204, 204), light.getSelectedShadowPalette().getColor(0));
        assertEquals(colors.createRGBColor(255, 51, 51), light.getSelectedPalette().getColorAt(0));
        // The dark theme's selected palette is inverted: its darkest shade comes first.
        assertEquals(dark.getSelectedPalette().getColorAt(4), dark.getSelectedPalette().getColor(0));
    }

    @Test
    void adaptativeThemeSwitchesAtTheGrayThreshold() {
        AdaptativeColorTheme<Integer> theme = new AdaptativeColorTheme<>(colors);
        assertFalse(theme.isDark());
        assertEquals(colors.getBlack(), theme.getText());

        // A background of gray itself makes the theme dark.
        theme.setBackground(colors.getGray());
        assertTrue(theme.isDark());
        // The background reported is the dark theme's black, not the gray that was passed in.
        assertEquals(colors.getBlack(), theme.getBackground());
        assertEquals(colors.getWhite(), theme.getText());

        // (129, 129, 129) counts as light, so the theme goes back to a white background.
        theme.setBackground(colors.createRGBColor(129, 129, 129));
        assertFalse(theme.isDark());
        assertEquals(colors.getWhite(), theme.getBackground());
        assertEquals(new LightColorTheme<>(colors).getSelectedShadowPalette().getColor(0), theme.getSelectedShadowPalette().getColor(0));
    }
}
