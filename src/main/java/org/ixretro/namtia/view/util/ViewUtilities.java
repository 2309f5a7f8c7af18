package org.ixretro.namtia.view.util;

import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Utilidades de la vista
 */
public class ViewUtilities {

    public static Image resizeTo(Image image, int width, int height) {
        // Both sizes are used as given, so the aspect ratio is not kept unless one of them is
        // negative.
        return image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
    }

    /**
     * The row of buttons at the foot of a window: the given one and Cancel, which hides the window.
     */
    public static JPanel buttonsPanel(JButton button, final Window window) {
        // The caption comes from the messages bundle for the default locale; a missing key throws
        // MissingResourceException.
        JButton cancelButton = new JButton(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Cancel"));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Hides rather than disposes, so the same window can be shown again.
                window.setVisible(false);
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(button);
        buttons.add(cancelButton);
        return buttons;
    }
}
