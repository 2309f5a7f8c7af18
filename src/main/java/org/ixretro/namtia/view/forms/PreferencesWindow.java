/*
 * Dialog for the proxy host, the proxy port and the Internet switch. Showing it loads the
 * preferences from ViewFacade into the fields. Accept writes them back into a freshly fetched
 * PreferencesVO and hides the window.
 */
package org.ixretro.namtia.view.forms;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.util.ViewUtilities;
import org.ixretro.namtia.vo.PreferencesVO;

/**
 * Ventana de preferencias: proxy y acceso a Internet. Lo aceptado se guarda en la base de datos
 * al salir de la aplicación.
 */
public class PreferencesWindow extends JDialog {

    private JTextField proxyHost;
    private JTextField proxyPort;
    private JCheckBox enableInternet;

    public PreferencesWindow() {
        initComponents();
    }

    private void initComponents() {
        ResourceBundle messages = ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages"); // NOI18N
        setTitle(messages.getString("Preferences"));

        proxyHost = new JTextField(20);
        proxyPort = new JTextField(5);
        enableInternet = new JCheckBox(messages.getString("Enable_Internet"));

        // Three rows of two cells: the host and the port with their labels, then the check box
        // alone.
        JPanel fields = new JPanel(new GridLayout(3, 2, 5, 5));
        fields.add(new JLabel(messages.getString("Proxy_host:_")));
        fields.add(proxyHost);
        fields.add(new JLabel(messages.getString("Proxy_port:_")));
        fields.add(proxyPort);
        fields.add(enableInternet);

        JButton acceptButton = new JButton(messages.getString("Accept"));
        acceptButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                acceptPreferences();
            }
        });

        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(ViewUtilities.buttonsPanel(acceptButton, this), BorderLayout.SOUTH);
        pack();
    }

    /**
     * Each time the window is shown it holds the preferences in use.
     */
    public void setVisible(boolean visible) {
        // Loads only on showing, so text typed earlier but not accepted is overwritten.
        if (visible) {
            PreferencesVO pref = new ViewFacade().getPreferences();
            proxyHost.setText(pref.getProxyHost());
            proxyPort.setText(pref.getProxyPort());
            // Boolean.TRUE.equals leaves the box unchecked when the value is null.
            enableInternet.setSelected(Boolean.TRUE.equals(pref.getEnableInternet()));
        }
        super.setVisible(visible);
    }

    private void acceptPreferences() {
        // The current preferences are fetched and only these three values are changed, so any
        // other value in them is kept.
        PreferencesVO pref = new ViewFacade().getPreferences();
        // Trimmed, so blank input is stored as an empty string; the port stays text and is not
        // checked as a number.
        pref.setProxyHost(proxyHost.getText().trim());
        pref.setProxyPort(proxyPort.getText().trim());
        pref.setEnableInternet(Boolean.valueOf(enableInternet.isSelected()));
        new ViewFacade().setPreferences(pref);
        // Goes through the override above, which reloads nothing when hiding.
        setVisible(false);
    }

    public JTextField getProxyHost() {
        return proxyHost;
    }

    public JTextField getProxyPort() {
        return proxyPort;
    }

    public JCheckBox getEnableInternet() {
        return enableInternet;
    }
}
