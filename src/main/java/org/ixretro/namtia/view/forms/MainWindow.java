package org.ixretro.namtia.view.forms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.actions.AddAlbumSongsToPlaylistViewAction;
import org.ixretro.namtia.view.actions.AddArtistSongsToPlaylistViewAction;
import org.ixretro.namtia.view.actions.AddFilesToPlaylistViewAction;
import org.ixretro.namtia.view.actions.AddSongsToPlaylistViewAction;
import org.ixretro.namtia.view.actions.CleanPlaylistModelViewAction;
import org.ixretro.namtia.view.actions.PausePlayerViewAction;
import org.ixretro.namtia.view.actions.PerformSearchViewAction;
import org.ixretro.namtia.view.actions.PlayAnotherSongViewAction;
import org.ixretro.namtia.view.actions.PlaySongViewAction;
import org.ixretro.namtia.view.actions.SaveSongsViewAction;
import org.ixretro.namtia.view.actions.StopPlayerViewAction;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.util.AudioFileFilter;
import org.ixretro.namtia.view.util.SongsTableModel;
import org.ixretro.namtia.vo.SearchTypeItemVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * Clase que representa la ventana principal del programa.
 */
public class MainWindow extends JFrame {
    
    private JPopupMenu searchResultsTablePopupMenu;
    private JPopupMenu playlistPopupMenu;
    
    /** The view facade for the application. */
    private ViewFacade viewDoor;
    private ImageIcon currentCover;
   
    private JMenuItem aboutMenuItem;
    private JButton addButton;
    private JButton addButton1;
    private JMenuItem contentsMenuItem;
    private JLabel coverLabel;
    private JLabel currentAlbumLabel;
    private JList currentAlbumList;
    private JProgressBar currentAlbumProgressBar;
    private JLabel currentArtistLabel;
    private JTextArea display;
    private JMenu editMenu;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JProgressBar jProgressBar1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JMenuBar menuBar;
    private JButton nextSongBT;
    private JMenuItem openMenuItem;
    private JButton pauseSongBT;
    private JButton playlistButton;
    private JList playlistList;
    private JMenuItem preferencesMenuItem;
    private JPanel prevSongBT;
    private JButton previousSongBT;
    private JButton removeButton;
    private JMenuItem saveAsMenuItem;
    private JMenuItem saveMenuItem;
    private JButton searchButton;
    private JButton searchButton1;
    private JTable searchResultsTable;
    private JTextField searchTextField;
    private JComboBox searchTypeComboBox;
    private JSeparator separator1;
    private JSlider volumeSlider;

    /** 
     *  Class constructor.
     */
    public MainWindow() {
        // Inicializamos los componentes gráficos con los valores por defecto...
        initComponents();
        
        // Inicializamos el menú popup de la playlist
        initPlaylistPopupMenu();
        
        // Inicilaizamos el menú popup de la tabla de resultados
        initSearchResultsTablePopupMenu();
        
        // Ponemos la ventana a pantalla completa para inicializarla...
        this.setExtendedState(MainWindow.MAXIMIZED_BOTH);
        // Y la forzamos a que NO cambie de tamaño.
        this.setResizable(false);
        
        // Inicializar fachada de la vista
        viewDoor = new ViewFacade();
        
        // Ocultamos la barra de progreso de la información sobre el artista actual
        currentAlbumProgressBar.setVisible(false);
        
        // Inicializar el modelo de la tabla de búsquedas (que esta vacia)
        this.searchResultsTable.setModel(new ViewFacade().getSearchResultsModel());
        this.playlistList.setModel(new ViewFacade().getPlaylistModel());
        
        // Must run after initComponents, because it replaces the model of the combo box created
        // there.
        initializeSearchTypeComboBox();
        
        // Ponemos el foco en la caja de texto de la búsqueda
        this.searchTextField.requestFocusInWindow();
        
        // Pairs with DO_NOTHING_ON_CLOSE set in initComponents: without this listener the close
        // button would do nothing at all. The exit path matches the one used by the Exit menu
        // item.
        this.addWindowListener(
                new WindowAdapter() {
                    // The window is hidden before exitApplication is called, so whatever work that
                    // call does happens without the frame on screen.
                    public void windowClosing(WindowEvent evt) {
                        setVisible(false);
                        new ViewFacade().exitApplication();
                    }
                }
        );
    }
    
    /** 
     *  Este método es llamado desde el constructor para inicializar.
     */
    private void initComponents() {                                       
        prevSongBT = new JPanel();
        jScrollPane4 = new JScrollPane();
        display = new JTextArea();
        jProgressBar1 = new JProgressBar();
        volumeSlider = new JSlider();
        jLabel8 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        previousSongBT = new JButton();
        nextSongBT = new JButton();
        pauseSongBT = new JButton();
        jPanel1 = new JPanel();
        addButton = new JButton();
        removeButton = new JButton();
        playlistButton = new JButton();
        jScrollPane1 = new JScrollPane();
        playlistList = new JList();
        addButton1 = new JButton();
        jPanel2 = new JPanel();
        searchTextField = new JTextField();
        searchButton = new JButton();
        jScrollPane2 = new JScrollPane();
        searchResultsTable = new JTable();
        searchButton1 = new JButton();
        searchTypeComboBox = new JComboBox();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        coverLabel = new JLabel();
        jScrollPane3 = new JScrollPane();
        currentAlbumList = new JList();
        currentArtistLabel = new JLabel();
        currentAlbumLabel = new JLabel();
        currentAlbumProgressBar = new JProgressBar();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        openMenuItem = new JMenuItem();
        saveMenuItem = new JMenuItem();
        saveAsMenuItem = new JMenuItem();
        separator1 = new JSeparator();
        exitMenuItem = new JMenuItem();
        editMenu = new JMenu();
        preferencesMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        contentsMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();

        // Closing is left to the window listener added in the constructor, so the frame never
        // disposes itself; that listener hides the window and then asks the view facade to exit
        // the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // All visible texts come from this bundle; the string passed to getString is the lookup
        // key, so renaming a key means changing the bundle as well.
        ResourceBundle messages = ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages"); // NOI18N
        setTitle(messages.getString("Namtia"));

        // The titled panel is the player area; its field name is kept as it stands.
        prevSongBT.setBorder(BorderFactory.createTitledBorder(null, "Player", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Sans", 0, 11)));
        display.setColumns(20);
        display.setEditable(false);
        display.setFont(new Font("Bitstream Vera Sans", 0, 12));
        display.setRows(2);
        // With autoscroll off, the two-row display does not scroll on its own while the pointer is
        // dragged over it.
        display.setAutoscrolls(false);
        jScrollPane4.setViewportView(display);

        volumeSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                volumeSliderStateChanged(evt);
            }
        });

        jLabel8.setFont(new Font("Bitstream Vera Sans", 0, 12));
        jLabel8.setText(messages.getString("Volume:_")); // NOI18N

        jButton1.setFont(new Font("Bitstream Vera Sans", 0, 12));
        jButton1.setText(messages.getString("Play")); // NOI18N
        jButton1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jButton1MouseClicked(evt);
            }
        });

        jButton2.setFont(new Font("Bitstream Vera Sans", 0, 12));
        jButton2.setText(messages.getString("Stop")); // NOI18N
        jButton2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jButton2MouseClicked(evt);
            }
        });

        previousSongBT.setFont(new Font("Bitstream Vera Sans", 0, 12));
        previousSongBT.setText(messages.getString("Prev")); // NOI18N
        previousSongBT.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                previousSongBTMouseClicked(evt);
            }
        });

        nextSongBT.setFont(new Font("Bitstream Vera Sans", 0, 12));
        nextSongBT.setText(messages.getString("Next")); // NOI18N
        nextSongBT.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                nextSongBTMouseClicked(evt);
            }
        });

        pauseSongBT.setFont(new Font("Bitstream Vera Sans", 0, 12));
        pauseSongBT.setText(messages.getString("Pause")); // NOI18N
        pauseSongBT.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                pauseSongBTMouseClicked(evt);
            }
        });

        GroupLayout prevSongBTLayout = new GroupLayout(prevSongBT);
        prevSongBT.setLayout(prevSongBTLayout);
        prevSongBTLayout.setHorizontalGroup(
                prevSongBTLayout.createParallelGroup(GroupLayout.LEADING)
                .add(prevSongBTLayout.createSequentialGroup()
                .addContainerGap()
                .add(prevSongBTLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, jScrollPane4)
                .add(GroupLayout.LEADING, jProgressBar1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, prevSongBTLayout.createSequentialGroup()
                .add(jLabel8)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(volumeSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(GroupLayout.LEADING, prevSongBTLayout.createSequentialGroup()
                .add(previousSongBT)
                .add(7, 7, 7)
                .add(jButton1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pauseSongBT)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(nextSongBT)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        prevSongBTLayout.setVerticalGroup(
                prevSongBTLayout.createParallelGroup(GroupLayout.LEADING)
                .add(prevSongBTLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane4, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(prevSongBTLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(jLabel8)
                .add(volumeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(prevSongBTLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jButton1)
                .add(previousSongBT)
                .add(pauseSongBT)
                .add(jButton2)
                .add(nextSongBT))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Playlist", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Sans", 0, 11)));
        addButton.setFont(new Font("Bitstream Vera Sans", 0, 12));
        addButton.setText(messages.getString("Add...")); // NOI18N
        addButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                addButtonMouseClicked(evt);
            }
        });

        removeButton.setFont(new Font("Bitstream Vera Sans", 0, 12));
        removeButton.setText(messages.getString("Remove...")); // NOI18N
        removeButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                removeButtonMouseClicked(evt);
            }
        });

        playlistButton.setFont(new Font("Bitstream Vera Sans", 0, 12));
        playlistButton.setText(messages.getString("Playlist...")); // NOI18N

        playlistList.setFont(new Font("Bitstream Vera Sans", 0, 12));
        playlistList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                playlistListMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(playlistList);

        addButton1.setFont(new Font("Bitstream Vera Sans", 0, 12));
        addButton1.setText(messages.getString("Random")); // NOI18N
        addButton1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                addButton1MouseClicked(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 426, GroupLayout.PREFERRED_SIZE)
                .add(29, 29, 29)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(addButton1, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                .add(playlistButton, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                .add(removeButton, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                .add(addButton, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE))
                .add(29, 29, 29))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel1Layout.createSequentialGroup()
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE))
                .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(addButton, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .add(33, 33, 33)
                .add(removeButton, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .add(35, 35, 35)
                .add(playlistButton, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                .add(36, 36, 36)
                .add(addButton1)
                .add(31, 31, 31))
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Your Music", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Sans", 0, 11)));
        searchTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                searchTextFieldKeyReleased(evt);
            }
        });

        searchButton.setFont(new Font("Bitstream Vera Sans", 0, 12));
        searchButton.setText(messages.getString("Search")); // NOI18N
        searchButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                searchButtonMouseClicked(evt);
            }
        });

        jScrollPane2.setFont(new Font("Bitstream Vera Sans", 0, 12));
        searchResultsTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                searchResultsTableMouseClicked(evt);
            }
        });

        jScrollPane2.setViewportView(searchResultsTable);

        searchButton1.setFont(new Font("Bitstream Vera Sans", 0, 12));
        searchButton1.setText(messages.getString("Store...")); // NOI18N
        searchButton1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                searchButton1MouseClicked(evt);
            }
        });

        searchTypeComboBox.setFont(new Font("Bitstream Vera Sans", 0, 12));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE)
                .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                .add(searchTextField)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(searchTypeComboBox, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(searchButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(searchButton1)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(searchButton1, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(searchButton, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(searchTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addContainerGap())
        );

        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Current Audio Info", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Sans", 0, 11)));
        jLabel2.setFont(new Font("Bitstream Vera Sans", 0, 12));
        jLabel2.setText(messages.getString("Artist:_")); // NOI18N

        jLabel3.setFont(new Font("Bitstream Vera Sans", 0, 12));
        jLabel3.setText(messages.getString("Album:_")); // NOI18N

        jLabel4.setFont(new Font("Bitstream Vera Sans", 0, 12));
        jLabel4.setText(messages.getString("Tracklist:")); // NOI18N

        coverLabel.setFont(new Font("Bitstream Vera Sans", 0, 12));
        coverLabel.setHorizontalAlignment(SwingConstants.CENTER);
        coverLabel.setText(messages.getString("COVER")); // NOI18N
        coverLabel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Gives the cover area a starting size of 110 by 100 pixels before layout.
        coverLabel.setPreferredSize(new Dimension(110, 100));
        coverLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                coverLabelMouseClicked(evt);
            }
        });

        currentAlbumList.setFont(new Font("Bitstream Vera Sans", 0, 12));
        // Only one track of the current album can be selected at a time.
        currentAlbumList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane3.setViewportView(currentAlbumList);

        currentArtistLabel.setFont(new Font("Bitstream Vera Sans", 0, 12));
        currentArtistLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                currentArtistLabelMouseClicked(evt);
            }
        });

        currentAlbumLabel.setFont(new Font("Bitstream Vera Sans", 0, 12));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                .add(jScrollPane3, GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE)
                .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                .add(jLabel3, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED))
                .add(jPanel3Layout.createSequentialGroup()
                .add(jLabel2)
                .add(11, 11, 11)))
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(currentArtistLabel, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                .add(currentAlbumLabel, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)))
                .add(GroupLayout.LEADING, jPanel3Layout.createSequentialGroup()
                .add(jLabel4)
                .addPreferredGap(LayoutStyle.RELATED, 139, Short.MAX_VALUE)
                .add(currentAlbumProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                .add(coverLabel, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .add(116, 116, 116))))
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel2)
                .add(currentArtistLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel3)
                .add(currentAlbumLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .add(17, 17, 17)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(currentAlbumProgressBar, 0, 0, Short.MAX_VALUE)
                .add(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane3, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(coverLabel, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
                .addContainerGap())
        );

        menuBar.setFont(new Font("Bitstream Vera Sans", 0, 12));
        fileMenu.setText(messages.getString("File")); // NOI18N
        fileMenu.setFont(new Font("Bitstream Vera Sans", 0, 12));

        openMenuItem.setFont(new Font("Bitstream Vera Sans", 0, 12));
        openMenuItem.setText(messages.getString("Open")); // NOI18N
        fileMenu.add(openMenuItem);

        saveMenuItem.setFont(new Font("Bitstream Vera Sans", 0, 12));
        saveMenuItem.setText(messages.getString("Save")); // NOI18N
        fileMenu.add(saveMenuItem);

        saveAsMenuItem.setFont(new Font("Bitstream Vera Sans", 0, 12));
        saveAsMenuItem.setText(messages.getString("Save_As_...")); // NOI18N
        fileMenu.add(saveAsMenuItem);

        fileMenu.add(separator1);

        exitMenuItem.setFont(new Font("Bitstream Vera Sans", 0, 12));
        exitMenuItem.setText(messages.getString("Exit")); // NOI18N
        exitMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        editMenu.setText(messages.getString("Edit")); // NOI18N
        editMenu.setFont(new Font("Bitstream Vera Sans", 0, 12));

        preferencesMenuItem.setFont(new Font("Bitstream Vera Sans", 0, 12));
        preferencesMenuItem.setText(messages.getString("Preferences")); // NOI18N
        preferencesMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                preferencesMenuItemActionPerformed(evt);
            }
        });

        editMenu.add(preferencesMenuItem);

        menuBar.add(editMenu);

        helpMenu.setText(messages.getString("Help")); // NOI18N
        helpMenu.setFont(new Font("Bitstream Vera Sans", 0, 12));

        contentsMenuItem.setFont(new Font("Bitstream Vera Sans", 0, 12));
        contentsMenuItem.setText(messages.getString("Contents")); // NOI18N
        helpMenu.add(contentsMenuItem);

        aboutMenuItem.setFont(new Font("Bitstream Vera Sans", 0, 12));
        aboutMenuItem.setText(messages.getString("About")); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(prevSongBT, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                .add(layout.createSequentialGroup()
                .add(prevSongBT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(layout.createSequentialGroup()
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the frame to its preferred layout; the constructor then maximises it.
        pack();
    }                   
    
    private void coverLabelMouseClicked(MouseEvent evt) {                                        
        // Reacts only to a double or longer click, and only when the cover label already shows an
        // icon and an album name is present. The cover selector gets the song selected in the
        // playlist together with the cover icon last stored through setCurrentCover.
        if(evt.getClickCount() > 1 && coverLabel.getIcon() != null && currentAlbumLabel.getText().length() > 0){
            org.ixretro.namtia.view.ViewController.getInstance().getCoverSelectorWindow().bringUpPanel(this.getCurrentSong(), currentCover);
        }
    }                                       

    private void addButton1MouseClicked(MouseEvent evt) {                                        
        viewDoor.randomizePlaylist();
    }                                       

    private void volumeSliderStateChanged(ChangeEvent evt) {
        // The slider keeps its default 0 to 100 range, so dividing by 100 maps it onto 0.0 to 1.0;
        // for example, a slider value of 75 sends a volume of 0.75. The division is done in double
        // arithmetic, so values below 100 do not truncate to zero.
        viewDoor.changeVolume(new Double( ( new Double(this.volumeSlider.getValue()).doubleValue() ) / 100 ) );
    }                                          

    private void pauseSongBTMouseClicked(MouseEvent evt) {                                         
        new PausePlayerViewAction().execute();
    }                                        

    private void nextSongBTMouseClicked(MouseEvent evt) {                                        
        if(evt.getClickCount() == 1){
            // The byte argument picks the direction for PlayAnotherSongViewAction: 1 here for the
            // next song, 0 in the Prev handler. Only a single click counts, so a fast double click
            // does not skip twice through this handler.
            new PlayAnotherSongViewAction().execute((byte) 1);
        }
    }                                       

    private void previousSongBTMouseClicked(MouseEvent evt) {                                            
        if(evt.getClickCount() == 1){
            // Direction 0 asks for the previous song, mirroring the 1 used by the Next button. As
            // with Next, only single clicks act.
            new PlayAnotherSongViewAction().execute((byte) 0);
        }
    }                                           

    private void preferencesMenuItemActionPerformed(ActionEvent evt) {
        ViewController.getInstance().getPreferencesWindow().setVisible(true);
    }

    private void searchResultsTableMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a left double click adds the song, and it adds just the row selected when the click
        // arrives. A right click of any count opens the popup at the pointer position instead.
        if(evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2){
            // Añadir una canción a la playlist (Habría que contemplar también los siguientes casos:
            //      - tecla icono izquierdo, un solo clic -> Añadir todo el álbum de la canción
            //      - tecla icono derecho, un solo clic -> Añadir todas las canciones del artista de la canción
            int selectedRow = this.searchResultsTable.getSelectedRow();
            // Casts the table model to SongsTableModel, so any model installed on this table must
            // be of that type for this handler and the popup actions to work.
            new AddSongsToPlaylistViewAction(((SongsTableModel)this.searchResultsTable.getModel()).getSong(selectedRow)).execute();
        }else if(evt.getButton() == MouseEvent.BUTTON3){ // Show popup menu with possible actions
            // The popup actions read the table's current selection when an item is chosen, not the
            // row under the pointer at the moment the menu opened.
            this.searchResultsTablePopupMenu.show(this.searchResultsTable, evt.getX(), evt.getY());
        }
    }

    private void initPlaylistPopupMenu(){
        this.playlistPopupMenu = new JPopupMenu();
        
        // Both items work on the song selected in the playlist, where the popup was opened.
        JMenuItem menuItem = new JMenuItem(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Edit_ID3_Info"));
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                ViewController.getInstance().getEditID3InfoWindow().setSong((SongVO)playlistList.getSelectedValue());
                ViewController.getInstance().getEditID3InfoWindow().showWindow();
            }
        });
        this.playlistPopupMenu.add(menuItem);
        
        menuItem = new JMenuItem(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Lyrics"));
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                ViewController.getInstance().getLyricsWindow().showWindow((SongVO)playlistList.getSelectedValue());
            }
        });
        this.playlistPopupMenu.add(menuItem);
        
    }
    
    private void initSearchResultsTablePopupMenu(){
        this.searchResultsTablePopupMenu = new JPopupMenu();
        
        JMenuItem menuItem = new JMenuItem(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Add_selected_songs"));
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                addSelectedSongsToPlaylist();
            }
        });
        this.searchResultsTablePopupMenu.add(menuItem);
        
        menuItem = new JMenuItem(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Add_Artist's_songs"));
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                addSelectedArtistSongsToPlaylist();
            }
        });
        this.searchResultsTablePopupMenu.add(menuItem);
        
        menuItem = new JMenuItem(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Add_Album's_songs"));
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                addSelectedAlbumSongsToPlaylist();
            }
        });
        this.searchResultsTablePopupMenu.add(menuItem);
        
        menuItem = new JMenuItem(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Edit_ID3_Info"));
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                editID3Info();
            }
        });
        this.searchResultsTablePopupMenu.add(menuItem);
        
        menuItem = new JMenuItem(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Lyrics"));
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                showLyrics();
            }
        });
        this.searchResultsTablePopupMenu.add(menuItem);
    }

    private void removeButtonMouseClicked(MouseEvent evt) {
        // getSelectedValues returns a new array, which is copied into a mutable list before it is
        // handed to CleanPlaylistModelViewAction. With nothing selected the list is empty and no
        // action is created.
        Collection removedSongs = new ArrayList(Arrays.asList(this.playlistList.getSelectedValues()));
        if(!removedSongs.isEmpty()){
            // Creamos la vista y la ejecutamos.
            new CleanPlaylistModelViewAction(removedSongs).execute();
        }
    }

    private void searchTextFieldKeyReleased(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // The search runs only when Enter is released; the text is trimmed first, so
            // surrounding spaces never reach the search. The search type is the int value of the
            // item chosen in the combo box.
            new PerformSearchViewAction(this.searchTextField.getText().trim(), ((SearchTypeItemVO)this.searchTypeComboBox.getSelectedItem()).getValue() ).execute();
        }
    }

    private void searchButtonMouseClicked(MouseEvent evt) {
        if(evt.getClickCount() == 1){
            // Same search as pressing Enter in the text field, limited to single clicks so a
            // double click does not search twice.
            new PerformSearchViewAction(this.searchTextField.getText().trim(), ((SearchTypeItemVO)this.searchTypeComboBox.getSelectedItem()).getValue() ).execute();
        }
    }

    private void searchButton1MouseClicked(MouseEvent evt) {
        // Mostramos un "SelectFolderDialog"
        
        JFileChooser fc = new JFileChooser();
        // Only audio files and folders are offered; turning off the accept-all filter keeps the
        // user from switching to "All files".
        fc.setFileFilter(new AudioFileFilter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setDialogTitle(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Select_file/folder_to_save:"));
        
        // Dejamos seleccionar varios ficheros a la vez
        fc.setMultiSelectionEnabled(true);
        
        fc.setFileHidingEnabled(true);

        // Permitimos seleccionar ficheros y directorios (el último sirve para importar discos enteros)
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        
        // Si ya hemos navegado por alguno antes, establecer el mismo por defecto...
        if(new ViewFacade().getCurrentDirectoryPath() != null){
            fc.setCurrentDirectory(new File(new ViewFacade().getCurrentDirectoryPath()));
        }

        // Mostramos el dialogo
        if(fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
            // Stores the folder the chooser was showing when accepted, not the parent of each
            // chosen file, so the next dialog opens where the user left off.
            new ViewFacade().setCurrentDirectoryPath(fc.getCurrentDirectory().getAbsolutePath());
            new SaveSongsViewAction(fc.getSelectedFiles()).execute();
        }
    }

    private void jButton2MouseClicked(MouseEvent evt) {
        // Parar la ejecución de la/s canción/nes
        new StopPlayerViewAction().execute();
    }

    private void playlistListMouseClicked(MouseEvent evt) {
        // Left double click plays the selected entry; the index check guards against a click on
        // empty list space where nothing is selected.
        if(evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2){
            if(this.playlistList.getSelectedIndex() != -1){
                new PlaySongViewAction( (SongVO)this.playlistList.getSelectedValue() ).execute();
            }
        }else if(evt.getButton() == MouseEvent.BUTTON3){
            // The playlist popup appears only when some entry is selected, so its actions always
            // have a song to go with.
            if(this.playlistList.getSelectedIndex() != -1){
                this.playlistPopupMenu.show(this.playlistList, evt.getX(), evt.getY());
            }
        }
    }

    private void addButtonMouseClicked(MouseEvent evt) {
        // Mostramos un "SelectFolderDialog"
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new AudioFileFilter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setDialogTitle(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Select_file/folder_to_add:"));
        
        // Dejamos seleccionar varios ficheros a la vez
        fc.setMultiSelectionEnabled(true);
        
        fc.setFileHidingEnabled(true);

        // Permitimos seleccionar ficheros y directorios (el último sirve para importar discos enteros)
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        
        // Si ya hemos navegado por alguno antes, establecer el mismo por defecto...
        if(new ViewFacade().getCurrentDirectoryPath() != null){
            fc.setCurrentDirectory(new File(new ViewFacade().getCurrentDirectoryPath()));
        }

        // Mostramos el dialogo
        if(fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
            // Saves the folder shown in the chooser for the next Add or Store dialog, then passes
            // all the chosen entries on at once.
            new ViewFacade().setCurrentDirectoryPath(fc.getCurrentDirectory().getAbsolutePath());
            new AddFilesToPlaylistViewAction(fc.getSelectedFiles()).execute();
        }
    }

    private void jButton1MouseClicked(MouseEvent evt) {                                      
        // Play/Continue song
            new PlaySongViewAction().execute();
    }                                     

    private void currentArtistLabelMouseClicked(MouseEvent evt) {
        // Needs a double click. The info window is filled by a thread from ViewController; it is
        // started only when Internet use is enabled in the preferences and that thread is not
        // already running. In every other case a warning is printed to standard output and nothing
        // else happens.
        if(evt.getClickCount() > 1){
            // Abrir una ventana con la información del artista
            Thread td = org.ixretro.namtia.view.ViewController.getInstance().getFillInfoWindowThread(currentArtistLabel.getText());
            // A Thread can be started only once, so isAlive alone does not cover a thread that has
            // already finished; whether a fresh one is returned each time depends on
            // ViewController.
            if(new ViewFacade().getPreferences().getEnableInternet() && !td.isAlive()){
                td.start();
            }else{
                System.out.println(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("____WARNING:_El_thread_ya_esta_activo,_no_se_hace_nada!!!"));
            }
        }
    }

    
    private void initializeSearchTypeComboBox(){
        Vector items = new Vector();
        // The int values 0 to 3 are what PerformSearchViewAction receives as the search type, so
        // their order and numbers must stay in step with whatever consumes them. ALL is first and
        // therefore selected by default.
        items.add(new SearchTypeItemVO("ALL", 0) );
        items.add(new SearchTypeItemVO("ARTIST", 1) );
        items.add(new SearchTypeItemVO("ALBUM", 2) );
        items.add(new SearchTypeItemVO("SONG", 3) );
        // A DefaultComboBoxModel always has a selected item when its list is not empty, so the
        // cast of getSelectedItem in the search handlers never sees null here.
        this.searchTypeComboBox.setModel(new DefaultComboBoxModel(items));
    }
    
    private void exitMenuItemActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        new ViewFacade().exitApplication();
    }
    
    private SongVO getSelectedSongInSearchResultsTable(){
        // Uses the first selected row; callers here check that a row is selected before calling
        // this.
        return ((SongsTableModel)this.searchResultsTable.getModel()).getSong(this.searchResultsTable.getSelectedRow());
    }
    
    
    /**
     * Collects every selected row in selection order. With no rows selected the array is empty and
     * no action is created.
     */
    private void addSelectedSongsToPlaylist(){
        Collection songs = new ArrayList();
        SongsTableModel model = (SongsTableModel)this.searchResultsTable.getModel();
        int[] rowIndexes = this.searchResultsTable.getSelectedRows();
        
        for(int i = 0; i < rowIndexes.length; i++){
            // Relies on the table being shown in model order; the row indexes are not converted
            // from view to model.
            songs.add(model.getSong(rowIndexes[i]));
        }
        if(!songs.isEmpty()){
            new AddSongsToPlaylistViewAction(songs).execute();
        }
    }
    
    private void addSelectedArtistSongsToPlaylist(){
        // Buscar todas las canciones del artista seleccionado y añadirlas a la playlist
        if(this.searchResultsTable.getSelectedRow() != -1){
            SongVO song = ((SongsTableModel)this.searchResultsTable.getModel()).getSong(this.searchResultsTable.getSelectedRow());
            // Each level is checked for null before its name is read, and a name that is only
            // blank is treated as missing, so no action starts without a usable artist name.
            if(song.getArtist() != null && song.getArtist().getName() != null && song.getArtist().getName().trim().length() > 0){
                new AddArtistSongsToPlaylistViewAction(song.getArtist().getName()).execute();
            }
        }
    }
    
    private void addSelectedAlbumSongsToPlaylist(){
        // Buscar todas las canciones del artista seleccionado y añadirlas a la playlist
        if(this.searchResultsTable.getSelectedRow() != -1){
            SongVO song = ((SongsTableModel)this.searchResultsTable.getModel()).getSong(this.searchResultsTable.getSelectedRow());
            // The album name must be present and non-blank before any action is created.
            if(song.getAlbum() != null && song.getAlbum().getName() != null && song.getAlbum().getName().trim().length() > 0){
                new AddAlbumSongsToPlaylistViewAction(song.getAlbum().getName()).execute();
            }
        }
    }
    
    private void editID3Info(){
        // Works on the row selected in the search results table; with no selection nothing opens.
        if(this.searchResultsTable.getSelectedRow() != -1){
            ViewController.getInstance().getEditID3InfoWindow().setSong(getSelectedSongInSearchResultsTable());
            ViewController.getInstance().getEditID3InfoWindow().showWindow();
        }
    }
    
    private void showLyrics(){
        // Works on the selected search result and does nothing when no row is selected.
        if(this.searchResultsTable.getSelectedRow() != -1){
            ViewController.getInstance().getLyricsWindow().showWindow(getSelectedSongInSearchResultsTable());
        }
    }
    
    public  JList getPlaylist(){
        return this.playlistList;
    }
    
    public JTable getSearchTable(){
        return this.searchResultsTable;
    }
    
    public JLabel getArtistLabel(){
        return this.currentArtistLabel;
    }
    
    public JLabel getAlbumLabel(){
        return this.currentAlbumLabel;
    }
    
    public JList getCurrentAlbumList(){
        return this.currentAlbumList;
    }
    
    public JLabel getCoverLabel(){
        return this.coverLabel;
    }
    
    public JProgressBar getCurrentAlbumInfoProgressBar(){
        return this.currentAlbumProgressBar;
    }
    
    public JComboBox getSearchType(){
        return this.searchTypeComboBox;
    }
    
    public JTextArea getDisplay(){
        return this.display;
    }
    
    /**
     * The current song is whatever entry is selected in the playlist list, so it is null when
     * nothing is selected.
     */
    public SongVO getCurrentSong(){
        return (SongVO)this.playlistList.getSelectedValue();
    }

    public ImageIcon getCurrentCover() {
        return currentCover;
    }

    /**
     * Keeps the icon passed on to the cover selector on a double click over the cover label.
     */
    public void setCurrentCover(ImageIcon currentCover) {
        this.currentCover = currentCover;
    }
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Las tablas se crean antes de que nada lea la base de datos
        new ViewFacade().initDatabase();
        // The window is built and shown on the Swing event thread, as Swing components expect.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                ViewController.getInstance().getMainWindow().setVisible(true);
            }
        });
    }
    
}
