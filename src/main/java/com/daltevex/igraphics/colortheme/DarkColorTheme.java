/*
 * Dark theme whose colors are all built once in the constructor from the given factory: a black
 * background, white text, a near-black foreground and a black-to-white interpolated palette. The
 * ghosted and visible palettes come from int color tables. The selected and shadow palettes are
 * derived from the red selection color. Every getter returns a final field and setBackground does
 * nothing, so the theme stays fixed after it is built.
 */
package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.palette.FixedPalette;
import com.daltevex.palette.InterpolatedPalette;
import com.daltevex.palette.Palette;

/**
 * Dark color theme.
 *
 */
public class DarkColorTheme<Color> extends AbstractColorTheme<Color> {

  private final CPColor<Color> probing;
  private final CPColor<Color> selection;
  private final CPColor<Color> background;
  private final CPColor<Color> foreground;
  private final CPColor<Color> text;
  private final InterpolatedPalette palette;
  private final FixedPalette<Color> ghostedPalette;
  private final FixedPalette<Color> visiblePalette;
  private final FixedPalette<Color> selectedPalette;
  private final FixedPalette<Color> selectedShadowPalette;


  public DarkColorTheme(CPColorFactory<Color> cpColorFactory) {
    super(cpColorFactory);
    // Probing and selection use the same RGB values in both themes: (255, 200, 0) and pure red
    // (255, 0, 0).
    probing = cpColorFactory.createRGBColor(255, 200, 0);
    selection = cpColorFactory.createRGBColor(255, 0, 0);
    background = cpColorFactory.getBlack();
    foreground = cpColorFactory.createRGBColor(20, 20, 20);
    text = cpColorFactory.getWhite();
    // Seeds the interpolation with a two-entry palette running from black to white, the reverse of
    // the light theme's order.
    palette = new InterpolatedPalette<Color>(cpColorFactory, new FixedPalette<Color>(new CPColor[] {cpColorFactory.getBlack(), cpColorFactory.getWhite()}));
    // The ints go to the factory-taking FixedPalette constructor. Neighbouring slots often repeat
    // a value, so nearby indices can give the same color.
    ghostedPalette = new FixedPalette<Color>(cpColorFactory, new int[] {0xff131313,0xff131313,0xff131313,0xff131313,
            0xff141414,0xff141414,0xff161616,0xff161616,0xff161616,0xff171717,0xff171717,0xff181818,0xff181818,
            0xff1a1a1a,0xff1a1a1a,0xff1a1a1a,0xff1b1b1b,0xff1b1b1b,0xff1d1d1d,0xff1d1d1d,0xff1e1e1e,0xff1e1e1e,
            0xff202020,0xff202020,0xff202020,0xff202020,0xff202020,0xff222222,0xff222222,0xff232323,0xff232323,
            0xff232323,0xff252525,0xff252525,0xff272727});
    // Each value here is at or above the ghosted table's last entry, and the values rise toward
    // the end.
    visiblePalette = new FixedPalette<Color>(cpColorFactory, new int[] {0xff3b3b3b,0xff3b3b3b,0xff3d3d3d,
            0xff3d3d3d,0xff404040,0xff404040,0xff434343,0xff434343,0xff434343,0xff454545,
            0xff454545,0xff484848,0xff484848,0xff4b4b4b,0xff4b4b4b,0xff4c4c4c,0xff4c4c4c,
            0xff4c4c4c,0xff4e4e4e,0xff4e4e4e,0xff515151,0xff515151,0xff545454,0xff545454,
            0xff545454,0xff575757,0xff575757,0xff5b5b5b,0xff5b5b5b,0xff5e5e5e,0xff5e5e5e,
            0xff5e5e5e,0xff616161,0xff616161,0xff656565,0xff656565,0xff686868,0xff686868,
            0xff6b6b6b,0xff6b6b6b,0xff6b6b6b,0xff6c6c6c,0xff6c6c6c,0xff707070,0xff707070,
            0xff747474,0xff747474,0xff747474,0xff787878,0xff787878,0xff7c7c7c,0xff7c7c7c,
            0xff808080,0xff808080,0xff808080,0xff848484,0xff848484,0xff888888,0xff888888,
            0xff8d8d8d,0xff8d8d8d,0xff919191,0xff919191,0xff919191,0xff939393,0xff939393,
            0xff969696,0xff969696,0xff9a9a9a,0xff9a9a9a,0xff9a9a9a,0xff9f9f9f,0xff9f9f9f,
            0xffa4a4a4,0xffa4a4a4,0xffa9a9a9,0xffa9a9a9,0xffa9a9a9,0xffaeaeae,0xffaeaeae,
            0xffb3b3b3,0xffb3b3b3,0xffb9b9b9,0xffb9b9b9,0xffbebebe,0xffbebebe,0xffbebebe,
            0xffc3c3c3,0xffc3c3c3,0xffc3c3c3});
    // Five shades kept in order. The middle entry is selection itself, the two before it change
    // only the second brightenAndSaturate argument (-0.2, then -0.1), and the two after it change
    // only the first (-0.1, then -0.2). This call passes true first, which the light theme does
    // not.
    selectedPalette = new FixedPalette<Color>(true, new CPColor[] {
            selection.brightenAndSaturate(0.0f, -0.2f),
            selection.brightenAndSaturate(0.0f, -0.1f),
            selection,
            selection.brightenAndSaturate(-0.1f, 0.0f),
            selection.brightenAndSaturate(-0.2f, 0.0f)
    });
    // Holds a single entry made with first argument 0.8. The light theme uses second argument -0.8
    // instead, so the shadows differ between the themes.
    selectedShadowPalette = new FixedPalette<Color>(new CPColor[] {
            selection.brightenAndSaturate(0.8f, 0.0f),
    });
  }

  /**
   * Hard-coded, and consistent with the black background.
   */
  @Override
  public boolean isDark() {
    return true;
  }

  /**
   * Has no effect, since every color is final. Changing the background needs a different theme
   * object, which AdaptativeColorTheme builds.
   */
  @Override
  public void setBackground(CPColor<Color> defaultBackground) {

  }

  public CPColor<Color> getProbing() {
    return probing;
  }

  public CPColor<Color> getSelection() {
    return selection;
  }

  public CPColor<Color> getBackground() {
    return background;
  }

  public CPColor<Color> getForeground() {
    return foreground;
  }

  public CPColor<Color> getText() {
    return text;
  }

  public Palette<Color> getPalette() {
    return palette;
  }

  public FixedPalette<Color> getGhostedPalette() {
    return ghostedPalette;
  }

  public FixedPalette<Color> getVisiblePalette() {
    return visiblePalette;
  }

  public FixedPalette<Color> getSelectedPalette() {
    return selectedPalette;
  }

  @Override
  public FixedPalette<Color> getSelectedShadowPalette() {
    return selectedShadowPalette;
  }

  public String toString() {
    return "Dark";
  }
}
