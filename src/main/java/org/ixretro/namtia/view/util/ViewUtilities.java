package org.ixretro.namtia.view.util;

import java.awt.Image;

/**
 * Utilidades de la vista
 */
public class ViewUtilities {

    public static Image resizeTo(Image image, int width, int height) {
        return image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    }
}
