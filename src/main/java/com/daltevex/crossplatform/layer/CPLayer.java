/*
 * Declares a layer component and nests the Rendering modes and a palette supplier used with it.
 */
package com.daltevex.crossplatform.layer;

import com.daltevex.crossplatform.CPComponent;
import com.daltevex.palette.FixedPalette;

public interface CPLayer<Component> extends CPComponent<Component> {

    enum Rendering {
        Density, AlphaBlended, Opaque
    }

    interface PaletteProvider {
        FixedPalette getPalette();
    }

}
