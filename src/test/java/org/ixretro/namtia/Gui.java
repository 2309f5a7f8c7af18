package org.ixretro.namtia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Helpers of the window tests: they find components as a user sees them and use them as a user
 * does, on the Swing event thread.
 */
public class Gui {

    /**
     * Polled by waitFor. An exception thrown here ends the wait at once and reaches the test.
     */
    public interface Condition {
        boolean holds() throws Exception;
    }

    public static void waitFor(String what, Condition condition) throws Exception {
        // Up to 20 seconds, checking every 50 ms. The condition is checked before each look at the
        // clock, so a condition that holds at the end still passes.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    public static void onEdt(Runnable task) throws Exception {
        // Blocks until the task has run. Called from the event thread itself, invokeAndWait throws
        // an Error; an exception in the task comes back wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(task);
    }

    /**
     * Every component of the type under the container, its popups' layered pane included.
     */
    public static List findAll(Container root, Class type) {
        // Depth first, in component order; the root itself is never in the result.
        List found = new ArrayList();
        Component[] children = root.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(children[i]);
            }
            if (children[i] instanceof Container) {
                found.addAll(findAll((Container) children[i], type));
            }
        }
        return found;
    }

    public static Object find(Container root, Class type) {
        // The first one in the order of findAll; none found throws IndexOutOfBoundsException.
        return findAll(root, type).get(0);
    }

    public static AbstractButton button(Container root, String text) {
        List buttons = findAll(root, AbstractButton.class);
        for (int i = 0; i < buttons.size(); i++) {
            // The text must match exactly, case included; the first match wins.
            if (text.equals(((AbstractButton) buttons.get(i)).getText())) {
                return (AbstractButton) buttons.get(i);
            }
        }
        throw new AssertionError("No button " + text);
    }

    /**
     * A mouse click as the main window's mouse listeners receive it; the click is handed to the
     * event thread and not waited for, since it may open a modal dialog.
     */
    public static void click(final Component component, final int count, final int button) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // A click at (5, 5) with no modifier keys, marked as popup trigger only for the
                // right button. It goes straight to this component, so only its own mouse
                // listeners get it.
                component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                        0, 5, 5, count, button == MouseEvent.BUTTON3, button));
            }
        });
    }

    public static void pressEnter(final Component component) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // Only the key release is sent, with no press or typed event, so only listeners
                // that act on release respond.
                component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_ENTER, '\n'));
            }
        });
    }

    public static AbstractButton menuItem(JMenuBar menuBar, String text) {
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            // Only the direct items of each menu are searched, not submenus. getItem gives null
            // for separators and other non-item entries.
            for (int j = 0; j < menuBar.getMenu(i).getItemCount(); j++) {
                JMenuItem item = menuBar.getMenu(i).getItem(j);
                if (item != null && text.equals(item.getText())) {
                    return item;
                }
            }
        }
        throw new AssertionError("No menu item " + text);
    }

    /**
     * The showing button or menu item with the text, in whichever window shows it.
     */
    public static AbstractButton shownButton(String text) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            List buttons = findAll(windows[i], AbstractButton.class);
            for (int j = 0; j < buttons.size(); j++) {
                AbstractButton button = (AbstractButton) buttons.get(j);
                // Only a showing button counts, so a hidden window or closed popup with a button
                // of the same text is skipped.
                if (button.isShowing() && text.equals(button.getText())) {
                    return button;
                }
            }
        }
        throw new AssertionError("No button " + text + " shows");
    }

    /**
     * Selects the rows of the table, opens its popup menu with a right click and chooses the item.
     */
    public static void popup(final JTable table, final int[] rows, String item) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // Clears the selection first, so the given rows are the only ones selected when
                // the popup opens.
                table.clearSelection();
                for (int i = 0; i < rows.length; i++) {
                    table.addRowSelectionInterval(rows[i], rows[i]);
                }
            }
        });
        chooseFromPopup(table, item);
    }

    /**
     * Opens the component's popup menu with a right click and chooses the item.
     */
    public static void chooseFromPopup(Component component, String item) throws Exception {
        click(component, 1, MouseEvent.BUTTON3);
        // Lets the event thread handle the click and any thread it starts, so the popup shows
        // before its item is looked for.
        TestSupport.waitForQuiet();
        final AbstractButton menuItem = shownButton(item);
        onEdt(new Runnable() {
            public void run() {
                menuItem.doClick();
            }
        });
        TestSupport.waitForQuiet();
    }

    public static JDialog visibleDialog(final String title) throws Exception {
        // One-element array, since the anonymous Condition can only read final locals.
        final JDialog[] dialog = new JDialog[1];
        waitFor("dialog " + title, new Condition() {
            public boolean holds() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    // A null title accepts any showing dialog; the first in Window.getWindows
                    // order wins.
                    if (windows[i] instanceof JDialog && windows[i].isShowing()
                            && (title == null || title.equals(((JDialog) windows[i]).getTitle()))) {
                        dialog[0] = (JDialog) windows[i];
                        return true;
                    }
                }
                return false;
            }
        });
        return dialog[0];
    }

    /**
     * Chooses the files in the file chooser that the program has shown.
     */
    public static void choose(final File[] files) throws Exception {
        final JFileChooser chooser = (JFileChooser) find(visibleDialog(null), JFileChooser.class);
        onEdt(new Runnable() {
            public void run() {
                // Selecting and then approving is what the approve button does: the dialog closes
                // and the program gets the files as chosen.
                chooser.setSelectedFiles(files);
                chooser.approveSelection();
            }
        });
    }
}
