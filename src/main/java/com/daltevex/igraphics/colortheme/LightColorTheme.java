/*
 * Light theme whose colors are all built once in the constructor from the given factory: a white
 * background, black text, a near-white foreground and a white-to-black interpolated palette. Two
 * int tables fill the ghosted and visible palettes. The selected and shadow palettes are derived
 * from the red selection color, the same way as in the dark theme except for the shadow arguments.
 * No getter or setter changes any field after construction, and setBackground is ignored.
 */
package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.palette.FixedPalette;
import com.daltevex.palette.InterpolatedPalette;

/**
 * Default light color theme.
 *
 */
public class LightColorTheme<Color> extends AbstractColorTheme<Color> {

  private final CPColor<Color> probing;
  private final CPColor<Color> selection;
  private final CPColor<Color> background;
  private final CPColor<Color> foreground;
  private final CPColor<Color> text;
  /**
   * Declared as InterpolatedPalette yet returned as FixedPalette below, which compiles only if
   * InterpolatedPalette extends FixedPalette.
   */
  private final InterpolatedPalette<Color> palette;
  private final FixedPalette<Color> ghostedPalette;
  private final FixedPalette<Color> visiblePalette;
  private final FixedPalette<Color> selectedPalette;
  private final FixedPalette<Color> selectedShadowPalette;

  public LightColorTheme(CPColorFactory<Color> cpColorFactory) {
    super(cpColorFactory);
    probing = cpColorFactory.createRGBColor(255, 200, 0);
    selection = cpColorFactory.createRGBColor(255, 0, 0);
    background = cpColorFactory.getWhite();
    foreground = cpColorFactory.createRGBColor(235, 235, 235);
    text = cpColorFactory.getBlack();
    // Seeds the interpolation with white first and black second, the opposite of the dark theme.
    palette = new InterpolatedPalette<Color>(cpColorFactory, new FixedPalette<Color>(new CPColor[] {cpColorFactory.getWhite(), cpColorFactory.getBlack()}));
    // Values fall from the first entry to the last, and several neighbouring slots repeat, so
    // adjacent indices can give the same color.
    ghostedPalette = new FixedPalette<Color>(cpColorFactory, new int[] {0xfff9f9f9,0xfff3f3f3,0xfff3f3f3,
            0xfff3f3f3,0xffededed,0xffededed,0xffe6e6e6,0xffe6e6e6,0xffe0e0e0,0xffe0e0e0,0xffdadada,0xffdadada,
            0xffdadada,0xffd4d4d4,0xffd4d4d4,0xffcfcfcf,0xffcfcfcf,0xffc9c9c9,0xffc9c9c9,0xffc9c9c9});
    // Starts below the ghosted table's last entry and keeps falling through the table, so visible
    // entries never overlap ghosted ones.
    visiblePalette = new FixedPalette<Color>(cpColorFactory, new int[] {0xffaeaeae,0xffaeaeae,0xffa9a9a9,
            0xffa9a9a9,0xffa9a9a9,0xffa4a4a4,0xffa4a4a4,0xff9f9f9f,0xff9f9f9f,0xff9a9a9a,0xff9a9a9a,0xff9a9a9a,
            0xff969696,0xff969696,0xff939393,0xff939393,0xff919191,0xff919191,0xff919191,0xff8d8d8d,0xff8d8d8d,
            0xff888888,0xff888888,0xff848484,0xff848484,0xff808080,0xff808080,0xff808080,0xff7c7c7c,0xff7c7c7c,
            0xff787878,0xff787878,0xff747474,0xff747474,0xff747474,0xff707070,0xff707070,0xff6c6c6c,0xff6c6c6c,
            0xff6b6b6b,0xff6b6b6b,0xff6b6b6b,0xff686868,0xff686868,0xff656565,0xff656565,0xff616161,0xff616161,
            0xff5e5e5e,0xff5e5e5e,0xff5e5e5e,0xff5b5b5b,0xff5b5b5b,0xff575757,0xff575757,0xff545454,0xff545454,
            0xff545454,0xff515151,0xff515151,0xff4e4e4e,0xff4e4e4e,0xff4c4c4c,0xff4c4c4c,0xff4c4c4c,0xff4b4b4b,
            0xff4b4b4b,0xff484848,0xff484848,0xff454545,0xff454545,0xff434343,0xff434343,0xff434343,0xff404040,
            0xff404040,0xff3d3d3d,0xff3d3d3d,0xff3b3b3b,0xff3b3b3b,0xff3b3b3b,0xff383838,0xff383838,0xff363636,
            0xff363636,0xff343434,0xff343434,0xff343434,0xff333333,0xff333333,0xff313131,0xff313131,0xff2f2f2f,
            0xff2f2f2f,0xff2e2e2e,0xff2e2e2e,0xff2e2e2e,0xff2d2d2d,0xff2d2d2d,0xff2b2b2b,0xff2b2b2b,0xff292929,
            0xff292929,0xff292929,0xff272727,0xff272727,0xff252525,0xff252525,0xff232323,0xff232323,0xff232323,
            0xff222222,0xff222222,0xff202020,0xff202020,0xff202020,0xff202020,0xff202020,0xff1e1e1e,0xff1e1e1e,
            0xff1d1d1d,0xff1d1d1d,0xff1b1b1b,0xff1b1b1b,0xff1a1a1a,0xff1a1a1a,0xff1a1a1a,0xff181818,0xff181818,
            0xff171717});
    // Same five-step derivation as the dark theme: selection sits in the middle, with
    // second-argument steps of -0.2 and -0.1 before it and first-argument steps of -0.1 and -0.2
    // after it. Unlike the dark theme, no leading true is passed.
    selectedPalette = new FixedPalette<Color>(new CPColor[] {
            selection.brightenAndSaturate(0.0f, -0.2f),
            selection.brightenAndSaturate(0.0f, -0.1f),
            selection,
            selection.brightenAndSaturate(-0.1f, 0.0f),
            selection.brightenAndSaturate(-0.2f, 0.0f)
    });
    // Holds one entry made with second argument -0.8, where the dark theme uses first argument
    // 0.8.
    selectedShadowPalette = new FixedPalette<Color>(new CPColor[] {
            selection.brightenAndSaturate(0.0f, -0.8f),
    });
  }

  /**
   * Hard-coded. AdaptativeColorTheme reaches the same answer by comparing this theme's white
   * background with gray.
   */
  @Override
  public boolean isDark() {
    return false;
  }

  /**
   * Has no effect, since every color is final and set in the constructor.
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

  /**
   * The narrower return type still satisfies ColorTheme's Palette return. Callers holding a
   * LightColorTheme get a FixedPalette.
   */
  public FixedPalette<Color> getPalette() {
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
    return "Light";
  }
}
