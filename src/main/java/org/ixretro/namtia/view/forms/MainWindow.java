/*
 * Builds and runs the main Swing window of a music player, with a player panel, a current-song
 * info panel, a playlist panel and a library search panel laid out in two columns with
 * GroupLayout. The constructor creates every widget in initComponents, adds the two right-click
 * menus, installs the table and list models supplied by the facade and fills the search-type combo
 * box, all before the window is shown. Event handlers do little work themselves: each turns a
 * click or key into a new view action object or a facade call, passing the selected songs, the
 * search text or the chosen files. Other classes reach the widgets through the public getters to
 * update the display, labels, album list and cover. main asks the facade to initialise the
 * database, then shows the window on the event-dispatch thread.
 */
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
import org.ixretro.namtia.common.Constants;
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
    
    /**
     * Right-click menu over the search results table, built once in
     * initSearchResultsTablePopupMenu; its items act on the table's selection at the moment an
     * item is chosen.
     */
    private JPopupMenu searchResultsTablePopupMenu;
    /**
     * Right-click menu over the playlist, shown only while a playlist item is selected; its items
     * act on that selected song.
     */
    private JPopupMenu playlistPopupMenu;
    
    /** The view facade for the application. */
    private ViewFacade viewFacade;
    /**
     * Cover image handed to the cover selector window when the cover label is double-clicked; this
     * class only stores it, it is null until setCurrentCover is called, and it is independent of
     * the icon shown in coverLabel.
     */
    private ImageIcon currentCover;
   
    private JMenuItem aboutMenuItem;
    private JButton addButton;
    private JButton randomButton;
    private JMenuItem contentsMenuItem;
    private JLabel coverLabel;
    private JLabel currentAlbumLabel;
    /**
     * Track list of the current album, limited to single selection; nothing in this class fills
     * it, other classes reach it through getCurrentAlbumList.
     */
    private JList currentAlbumList;
    /**
     * Progress indicator beside the tracklist caption; the constructor hides it, and other classes
     * reach it through getCurrentAlbumInfoProgressBar.
     */
    private JProgressBar currentAlbumProgressBar;
    private JLabel currentArtistLabel;
    /**
     * Two-row, read-only text area at the top of the player panel; nothing in this class writes to
     * it, other classes reach it through getDisplay.
     */
    private JTextArea display;
    private JMenu editMenu;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JButton playButton;
    private JButton stopButton;
    private JLabel artistCaptionLabel;
    private JLabel albumCaptionLabel;
    private JLabel tracklistLabel;
    private JLabel volumeLabel;
    private JPanel playlistPanel;
    private JPanel yourMusicPanel;
    private JPanel currentAudioInfoPanel;
    private JProgressBar playerProgressBar;
    private JScrollPane playlistScrollPane;
    private JScrollPane searchResultsScrollPane;
    private JScrollPane currentAlbumScrollPane;
    private JScrollPane displayScrollPane;
    private JMenuBar menuBar;
    private JButton nextSongBT;
    private JMenuItem openMenuItem;
    private JButton pauseSongBT;
    private JButton playlistButton;
    /**
     * Playlist view; its model comes from the facade in the constructor, and its selected value is
     * cast to SongVO by the double-click play handler, both popup items and getCurrentSong.
     */
    private JList playlistList;
    private JMenuItem preferencesMenuItem;
    private JPanel playerPanel;
    private JButton previousSongBT;
    private JButton removeButton;
    private JMenuItem saveAsMenuItem;
    private JMenuItem saveMenuItem;
    private JButton searchButton;
    private JButton storeButton;
    /**
     * Library search results; every handler here casts its model to SongsTableModel and passes the
     * selected row indexes straight to getSong as model rows.
     */
    private JTable searchResultsTable;
    private JTextField searchTextField;
    /**
     * Search-type selector holding SearchTypeItemVO items; both search handlers cast its selected
     * item to that type and send its value to PerformSearchViewAction.
     */
    private JComboBox searchTypeComboBox;
    private JSeparator separator1;
    /**
     * Volume control; with the JSlider defaults of 0 to 100, its value is divided by 100 into a
     * fraction before it goes to the facade.
     */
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
        viewFacade = new ViewFacade();
        
        // Ocultamos la barra de progreso de la información sobre el artista actual
        currentAlbumProgressBar.setVisible(false);
        
        // Inicializar el modelo de la tabla de búsquedas (que esta vacia)
        this.searchResultsTable.setModel(new ViewFacade().getSearchResultsModel());
        // Like the table model above, the playlist model is taken from a ViewFacade created just
        // for this call; the list keeps no songs of its own and shows whatever that model holds.
        this.playlistList.setModel(new ViewFacade().getPlaylistModel());
        
        // The combo box must be filled before the window can be used, because both search handlers
        // cast its selected item to SearchTypeItemVO and would fail on an empty box.
        initializeSearchTypeComboBox();
        
        // Ponemos el foco en la caja de texto de la búsqueda
        this.searchTextField.requestFocusInWindow();
        
        // Handles the close box: the window is hidden first, then a new facade is asked to exit,
        // the same two steps the File > Exit item performs.
        this.addWindowListener(
                new WindowAdapter() {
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
        // All widgets are created before any is configured, because listeners and the layout
        // groups below refer to them and must not see null fields.
        playerPanel = new JPanel();
        displayScrollPane = new JScrollPane();
        display = new JTextArea();
        playerProgressBar = new JProgressBar();
        volumeSlider = new JSlider();
        volumeLabel = new JLabel();
        playButton = new JButton();
        stopButton = new JButton();
        previousSongBT = new JButton();
        nextSongBT = new JButton();
        pauseSongBT = new JButton();
        playlistPanel = new JPanel();
        addButton = new JButton();
        removeButton = new JButton();
        playlistButton = new JButton();
        playlistScrollPane = new JScrollPane();
        playlistList = new JList();
        randomButton = new JButton();
        yourMusicPanel = new JPanel();
        searchTextField = new JTextField();
        searchButton = new JButton();
        searchResultsScrollPane = new JScrollPane();
        searchResultsTable = new JTable();
        storeButton = new JButton();
        searchTypeComboBox = new JComboBox();
        currentAudioInfoPanel = new JPanel();
        artistCaptionLabel = new JLabel();
        albumCaptionLabel = new JLabel();
        tracklistLabel = new JLabel();
        coverLabel = new JLabel();
        currentAlbumScrollPane = new JScrollPane();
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

        // DO_NOTHING_ON_CLOSE leaves closing entirely to the WindowListener added in the
        // constructor, so Swing neither hides nor disposes the frame on its own.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // This bundle supplies every button, label and menu text in this method; getString throws
        // MissingResourceException when a key such as "Volume:_" is absent, which would abort
        // building the window.
        ResourceBundle messages = ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages"); // NOI18N
        setTitle(messages.getString("Namtia"));

        // The panel titles are literal strings in an 11-point font, so unlike the texts read from
        // the bundle they do not change with the locale.
        playerPanel.setBorder(BorderFactory.createTitledBorder(null, "Player", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Sans", Font.PLAIN, 11)));
        display.setColumns(20);
        display.setEditable(false);
        display.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        display.setRows(2);
        display.setAutoscrolls(false);
        displayScrollPane.setViewportView(display);

        // The slider handler calls into the viewFacade field, which the constructor assigns only
        // after initComponents returns, so nothing in this method may change the slider's value or
        // the handler would run against a null field.
        volumeSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                volumeSliderStateChanged(evt);
            }
        });

        volumeLabel.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        volumeLabel.setText(messages.getString("Volume:_")); // NOI18N

        playButton.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        playButton.setText(messages.getString("Play")); // NOI18N
        // The buttons use mouseClicked instead of an ActionListener, so they react to mouse clicks
        // only; pressing the space bar on a focused button fires an action event, which none of
        // these handlers receive.
        playButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                playButtonMouseClicked(evt);
            }
        });

        stopButton.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        stopButton.setText(messages.getString("Stop")); // NOI18N
        stopButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                stopButtonMouseClicked(evt);
            }
        });

        previousSongBT.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        previousSongBT.setText(messages.getString("Prev")); // NOI18N
        previousSongBT.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                previousSongBTMouseClicked(evt);
            }
        });

        nextSongBT.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        nextSongBT.setText(messages.getString("Next")); // NOI18N
        nextSongBT.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                nextSongBTMouseClicked(evt);
            }
        });

        pauseSongBT.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        pauseSongBT.setText(messages.getString("Pause")); // NOI18N
        pauseSongBT.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                pauseSongBTMouseClicked(evt);
            }
        });

        // Player panel layout: the display, the progress bar and the volume row stretch to one
        // shared width, and the buttons run Prev, Play, Pause, Stop, Next with a fixed 7-pixel gap
        // only between Prev and Play.
        GroupLayout playerPanelLayout = new GroupLayout(playerPanel);
        playerPanel.setLayout(playerPanelLayout);
        playerPanelLayout.setHorizontalGroup(
                playerPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(playerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(playerPanelLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, displayScrollPane)
                .add(GroupLayout.LEADING, playerProgressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, playerPanelLayout.createSequentialGroup()
                .add(volumeLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(volumeSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(GroupLayout.LEADING, playerPanelLayout.createSequentialGroup()
                .add(previousSongBT)
                .add(7, 7, 7)
                .add(playButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pauseSongBT)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(stopButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(nextSongBT)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically the display is fixed at 48 pixels, followed by the progress bar, the volume
        // row and the button row aligned on the text baseline; any extra height goes to the bottom
        // gap.
        playerPanelLayout.setVerticalGroup(
                playerPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(playerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(displayScrollPane, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(playerProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(playerPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(volumeLabel)
                .add(volumeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(playerPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(playButton)
                .add(previousSongBT)
                .add(pauseSongBT)
                .add(stopButton)
                .add(nextSongBT))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        playlistPanel.setBorder(BorderFactory.createTitledBorder(null, "Playlist", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Sans", Font.PLAIN, 11)));
        addButton.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        addButton.setText(messages.getString("Add...")); // NOI18N
        addButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                addButtonMouseClicked(evt);
            }
        });

        removeButton.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        removeButton.setText(messages.getString("Remove...")); // NOI18N
        removeButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                removeButtonMouseClicked(evt);
            }
        });

        playlistButton.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        playlistButton.setText(messages.getString("Playlist...")); // NOI18N

        playlistList.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        // Playlist clicks are read from the raw mouse event so the handler can tell a left
        // double-click, which plays, from a right click, which opens the popup.
        playlistList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                playlistListMouseClicked(evt);
            }
        });
        playlistScrollPane.setViewportView(playlistList);

        randomButton.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        randomButton.setText(messages.getString("Random")); // NOI18N
        randomButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                randomButtonMouseClicked(evt);
            }
        });

        GroupLayout playlistPanelLayout = new GroupLayout(playlistPanel);
        playlistPanel.setLayout(playlistPanelLayout);
        // Playlist panel layout: the list prefers 426 pixels of width, and a column of buttons at
        // least 95 pixels wide sits to its right with 29-pixel gaps on both sides.
        playlistPanelLayout.setHorizontalGroup(
                playlistPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(playlistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(playlistScrollPane, GroupLayout.PREFERRED_SIZE, 426, GroupLayout.PREFERRED_SIZE)
                .add(29, 29, 29)
                .add(playlistPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(randomButton, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                .add(playlistButton, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                .add(removeButton, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE)
                .add(addButton, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE))
                .add(29, 29, 29))
        );
        // The list prefers 243 pixels of height; the buttons stack as Add, Remove, Playlist,
        // Random with fixed gaps of 33, 35 and 36 pixels and 31 below, laid out in parallel with
        // the list rather than against it.
        playlistPanelLayout.setVerticalGroup(
                playlistPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(playlistPanelLayout.createSequentialGroup()
                .add(playlistScrollPane, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE))
                .add(playlistPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(addButton, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .add(33, 33, 33)
                .add(removeButton, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .add(35, 35, 35)
                .add(playlistButton, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                .add(36, 36, 36)
                .add(randomButton)
                .add(31, 31, 31))
        );

        yourMusicPanel.setBorder(BorderFactory.createTitledBorder(null, "Your Music", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Sans", Font.PLAIN, 11)));
        // keyReleased is used, so a search starts when Enter is let go; the handler ignores every
        // other key.
        searchTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                searchTextFieldKeyReleased(evt);
            }
        });

        searchButton.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        searchButton.setText(messages.getString("Search")); // NOI18N
        searchButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                searchButtonMouseClicked(evt);
            }
        });

        searchResultsScrollPane.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        searchResultsTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                searchResultsTableMouseClicked(evt);
            }
        });

        searchResultsScrollPane.setViewportView(searchResultsTable);

        storeButton.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        storeButton.setText(messages.getString("Store...")); // NOI18N
        storeButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                storeButtonMouseClicked(evt);
            }
        });

        searchTypeComboBox.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));

        GroupLayout yourMusicPanelLayout = new GroupLayout(yourMusicPanel);
        yourMusicPanel.setLayout(yourMusicPanelLayout);
        // Your Music layout: the search field, the search-type box 158 pixels wide, Search and
        // Store share one row above the results pane, which prefers a width of 567 pixels.
        yourMusicPanelLayout.setHorizontalGroup(
                yourMusicPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(yourMusicPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(yourMusicPanelLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(searchResultsScrollPane, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE)
                .add(GroupLayout.TRAILING, yourMusicPanelLayout.createSequentialGroup()
                .add(searchTextField)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(searchTypeComboBox, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(searchButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(storeButton)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The search row is aligned on the baseline with both buttons fixed at 21 pixels high and
        // the field at 23; the results pane starts at 280 pixels and takes any extra height.
        yourMusicPanelLayout.setVerticalGroup(
                yourMusicPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(yourMusicPanelLayout.createSequentialGroup()
                .add(yourMusicPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(storeButton, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(searchButton, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(searchTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(searchResultsScrollPane, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addContainerGap())
        );

        currentAudioInfoPanel.setBorder(BorderFactory.createTitledBorder(null, "Current Audio Info", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Bitstream Vera Sans", Font.PLAIN, 11)));
        artistCaptionLabel.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        artistCaptionLabel.setText(messages.getString("Artist:_")); // NOI18N

        albumCaptionLabel.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        albumCaptionLabel.setText(messages.getString("Album:_")); // NOI18N

        tracklistLabel.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        tracklistLabel.setText(messages.getString("Tracklist:")); // NOI18N

        coverLabel.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        coverLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The cover label starts with the bundle's placeholder text and no icon; nothing here sets
        // an icon, so coverLabelMouseClicked does nothing until one is set through getCoverLabel.
        coverLabel.setText(messages.getString("COVER")); // NOI18N
        coverLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        coverLabel.setPreferredSize(new Dimension(110, 100));
        coverLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                coverLabelMouseClicked(evt);
            }
        });

        currentAlbumList.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        currentAlbumList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        currentAlbumScrollPane.setViewportView(currentAlbumList);

        currentArtistLabel.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        currentArtistLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                currentArtistLabelMouseClicked(evt);
            }
        });

        currentAlbumLabel.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));

        GroupLayout currentAudioInfoPanelLayout = new GroupLayout(currentAudioInfoPanel);
        currentAudioInfoPanel.setLayout(currentAudioInfoPanelLayout);
        // Current audio info layout: caption labels on the left with the artist and album values
        // beside them, then the tracklist caption with the progress bar pushed right by a gap of
        // at least 139 pixels, the album list, and a cover label 112 pixels wide held 116 pixels
        // from the right edge.
        currentAudioInfoPanelLayout.setHorizontalGroup(
                currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(currentAudioInfoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(currentAudioInfoPanelLayout.createSequentialGroup()
                .add(currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(currentAlbumScrollPane, GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE)
                .add(currentAudioInfoPanelLayout.createSequentialGroup()
                .add(currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(currentAudioInfoPanelLayout.createSequentialGroup()
                .add(albumCaptionLabel, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED))
                .add(currentAudioInfoPanelLayout.createSequentialGroup()
                .add(artistCaptionLabel)
                .add(11, 11, 11)))
                .add(currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(currentArtistLabel, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                .add(currentAlbumLabel, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)))
                .add(GroupLayout.LEADING, currentAudioInfoPanelLayout.createSequentialGroup()
                .add(tracklistLabel)
                .addPreferredGap(LayoutStyle.RELATED, 139, Short.MAX_VALUE)
                .add(currentAlbumProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                .add(GroupLayout.TRAILING, currentAudioInfoPanelLayout.createSequentialGroup()
                .add(coverLabel, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .add(116, 116, 116))))
        );
        // Vertically the artist row, the album row, a fixed 17-pixel gap and the tracklist row
        // come first, the progress bar having minimum and preferred heights of 0; then the album
        // list fixed at 229 pixels and the cover, which starts at 99 pixels and takes any extra
        // height.
        currentAudioInfoPanelLayout.setVerticalGroup(
                currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(currentAudioInfoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(artistCaptionLabel)
                .add(currentArtistLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(albumCaptionLabel)
                .add(currentAlbumLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .add(17, 17, 17)
                .add(currentAudioInfoPanelLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(currentAlbumProgressBar, 0, 0, Short.MAX_VALUE)
                .add(tracklistLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(currentAlbumScrollPane, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(coverLabel, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
                .addContainerGap())
        );

        menuBar.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        fileMenu.setText(messages.getString("File")); // NOI18N
        fileMenu.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));

        openMenuItem.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        openMenuItem.setText(messages.getString("Open")); // NOI18N
        fileMenu.add(openMenuItem);

        saveMenuItem.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        saveMenuItem.setText(messages.getString("Save")); // NOI18N
        fileMenu.add(saveMenuItem);

        saveAsMenuItem.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        saveAsMenuItem.setText(messages.getString("Save_As_...")); // NOI18N
        fileMenu.add(saveAsMenuItem);

        fileMenu.add(separator1);

        exitMenuItem.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        exitMenuItem.setText(messages.getString("Exit")); // NOI18N
        // Menu items use ActionListener, so Exit and Preferences also work through keyboard menu
        // navigation, unlike the buttons above.
        exitMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        editMenu.setText(messages.getString("Edit")); // NOI18N
        editMenu.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));

        preferencesMenuItem.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        preferencesMenuItem.setText(messages.getString("Preferences")); // NOI18N
        preferencesMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                preferencesMenuItemActionPerformed(evt);
            }
        });

        editMenu.add(preferencesMenuItem);

        menuBar.add(editMenu);

        helpMenu.setText(messages.getString("Help")); // NOI18N
        helpMenu.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));

        contentsMenuItem.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        contentsMenuItem.setText(messages.getString("Contents")); // NOI18N
        helpMenu.add(contentsMenuItem);

        aboutMenuItem.setFont(new Font("Bitstream Vera Sans", Font.PLAIN, 12));
        aboutMenuItem.setText(messages.getString("About")); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Frame layout in two columns: on the left the player panel above the current audio info
        // panel, both sharing one width; on the right the playlist panel above Your Music.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(playerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(currentAudioInfoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(yourMusicPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(playlistPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Each column is stacked on its own; on the right the playlist keeps its preferred height,
        // a fixed 10 pixels separate it from Your Music, and Your Music stretches to fill the
        // rest.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                .add(layout.createSequentialGroup()
                .add(playerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(currentAudioInfoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(layout.createSequentialGroup()
                .add(playlistPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(yourMusicPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the frame from the preferred sizes set up above; the constructor then
        // maximizes it.
        pack();
    }                   
    
    /**
     * Opens the cover selector on a double-click (any click count above 1), but only when the
     * cover label shows an icon and the album label has text; the checks run left to right and
     * stop at the first false one, so a double-click with an empty album label does nothing. The
     * song passed is the playlist selection, which getCurrentSong gives as null when nothing is
     * selected, and the stored currentCover may still be null.
     */
    private void coverLabelMouseClicked(MouseEvent evt) {                                        
        if(evt.getClickCount() > 1 && coverLabel.getIcon() != null && currentAlbumLabel.getText().length() > 0){
            ViewController.getInstance().getCoverSelectorWindow().bringUpPanel(this.getCurrentSong(), currentCover);
        }
    }                                       

    /**
     * Shuffling is left entirely to the facade; the button sends no song or selection with the
     * request.
     */
    private void randomButtonMouseClicked(MouseEvent evt) {                                        
        viewFacade.randomizePlaylist();
    }                                       

    /**
     * Converts the slider position to a fraction: 75 becomes 75 / 100.0 = 0.75, and the 100.0
     * forces floating-point division, since integer 75 / 100 would give 0. It runs on every change
     * event, including each step while the knob is dragged.
     */
    private void volumeSliderStateChanged(ChangeEvent evt) {
        viewFacade.changeVolume(new Double( this.volumeSlider.getValue() / 100.0 ) );
    }                                          

    private void pauseSongBTMouseClicked(MouseEvent evt) {                                         
        new PausePlayerViewAction().execute();
    }                                        

    private void nextSongBTMouseClicked(MouseEvent evt) {                                        
        if(evt.getClickCount() == 1){
            // Only a single click counts, so a fast double click does not skip twice through this
            // handler.
            new PlayAnotherSongViewAction().execute(PlayAnotherSongViewAction.NEXT_SONG);
        }
    }                                       

    private void previousSongBTMouseClicked(MouseEvent evt) {                                            
        if(evt.getClickCount() == 1){
            // As with Next, only single clicks act.
            new PlayAnotherSongViewAction().execute(PlayAnotherSongViewAction.PREVIOUS_SONG);
        }
    }                                           

    private void preferencesMenuItemActionPerformed(ActionEvent evt) {
        ViewController.getInstance().getPreferencesWindow().setVisible(true);
    }

    /**
     * Left double-click, with a click count of exactly 2, adds one song; any right click opens the
     * popup. The first click of the pair has already selected the row, so the selected row is the
     * one under the pointer. Other buttons and click counts do nothing.
     */
    private void searchResultsTableMouseClicked(MouseEvent evt) {
        if(evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2){
            // Añadir una canción a la playlist (Habría que contemplar también los siguientes casos:
            //      - tecla icono izquierdo, un solo clic -> Añadir todo el álbum de la canción
            //      - tecla icono derecho, un solo clic -> Añadir todas las canciones del artista de la canción
            int selectedRow = this.searchResultsTable.getSelectedRow();
            new AddSongsToPlaylistViewAction(((SongsTableModel)this.searchResultsTable.getModel()).getSong(selectedRow)).execute();
        }else if(evt.getButton() == MouseEvent.BUTTON3){ // Show popup menu with possible actions
            // The popup appears where the click landed; its items then work on whatever rows are
            // selected when one is chosen.
            this.searchResultsTablePopupMenu.show(this.searchResultsTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Built once by the constructor; playlistListMouseClicked shows it only while an item is
     * selected, so the SongVO casts in both handlers have a song to read.
     */
    private void initPlaylistPopupMenu(){
        this.playlistPopupMenu = new JPopupMenu();
        
        // Both items work on the song selected in the playlist, where the popup was opened.
        JMenuItem menuItem = new JMenuItem(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Edit_ID3_Info"));
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // The song is set on the editor before showWindow is called, so the window opens
                // already holding that song.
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
    
    /**
     * Builds the five-item results popup: add the selected songs, the artist's songs, the album's
     * songs, edit ID3 info and show lyrics. Each handler delegates to a private method that reads
     * the table selection only when the item is chosen.
     */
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

    /**
     * Copies the playlist selection, in index order, into a new ArrayList, so the action gets a
     * collection of its own instead of the raw array; when nothing is selected no action is
     * created.
     */
    private void removeButtonMouseClicked(MouseEvent evt) {
        Collection removedSongs = new ArrayList(Arrays.asList(this.playlistList.getSelectedValues()));
        if(!removedSongs.isEmpty()){
            // Creamos la vista y la ejecutamos.
            new CleanPlaylistModelViewAction(removedSongs).execute();
        }
    }

    /**
     * Enter runs the same search as the Search button: the trimmed text plus the value of the
     * chosen search type, so "  abc " with Artist selected searches for "abc" with
     * Constants.SEARCH_TYPE_VALUE_ARTIST. An empty field still starts a search with an empty
     * string.
     */
    private void searchTextFieldKeyReleased(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            new PerformSearchViewAction(this.searchTextField.getText().trim(), ((SearchTypeItemVO)this.searchTypeComboBox.getSelectedItem()).getValue() ).execute();
        }
    }

    /**
     * A double-click delivers one event with count 1 and one with count 2; acting on count 1 only
     * means it starts one search, not two.
     */
    private void searchButtonMouseClicked(MouseEvent evt) {
        if(evt.getClickCount() == 1){
            new PerformSearchViewAction(this.searchTextField.getText().trim(), ((SearchTypeItemVO)this.searchTypeComboBox.getSelectedItem()).getValue() ).execute();
        }
    }

    /**
     * Lets the user pick audio files and folders to store, then passes the chosen File array to
     * SaveSongsViewAction; removing the accept-all filter leaves AudioFileFilter as the only
     * filter.
     */
    private void storeButtonMouseClicked(MouseEvent evt) {
        // Mostramos un "SelectFolderDialog"
        
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new AudioFileFilter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setDialogTitle(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Select_file/folder_to_save:"));
        
        // Dejamos seleccionar varios ficheros a la vez
        fc.setMultiSelectionEnabled(true);
        
        // Hidden files are left out of the listing.
        fc.setFileHidingEnabled(true);

        // Permitimos seleccionar ficheros y directorios (el último sirve para importar discos enteros)
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        
        // Si ya hemos navegado por alguno antes, establecer el mismo por defecto...
        if(new ViewFacade().getCurrentDirectoryPath() != null){
            // Each facade call here creates a new ViewFacade; the remembered path is read and
            // written through the same facade methods in this dialog and in the Add dialog.
            fc.setCurrentDirectory(new File(new ViewFacade().getCurrentDirectoryPath()));
        }

        // Mostramos el dialogo
        if(fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
            // The remembered folder is the one the chooser was showing, not the location of each
            // pick: choosing two files while browsing one folder stores that folder's absolute
            // path.
            new ViewFacade().setCurrentDirectoryPath(fc.getCurrentDirectory().getAbsolutePath());
            // getSelectedFiles is used because multi-selection is on; the array may mix files and
            // folders.
            new SaveSongsViewAction(fc.getSelectedFiles()).execute();
        }
    }

    private void stopButtonMouseClicked(MouseEvent evt) {
        // Parar la ejecución de la/s canción/nes
        new StopPlayerViewAction().execute();
    }

    /**
     * Left double-click plays the selected song and a right click opens the popup; both compare
     * getSelectedIndex with -1, the JList value for no selection, so an empty or unselected list
     * ignores the click.
     */
    private void playlistListMouseClicked(MouseEvent evt) {
        if(evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2){
            if(this.playlistList.getSelectedIndex() != -1){
                // Uses the one-argument PlaySongViewAction with the chosen SongVO, while the Play
                // button uses the form that takes no song.
                new PlaySongViewAction( (SongVO)this.playlistList.getSelectedValue() ).execute();
            }
        }else if(evt.getButton() == MouseEvent.BUTTON3){
            if(this.playlistList.getSelectedIndex() != -1){
                this.playlistPopupMenu.show(this.playlistList, evt.getX(), evt.getY());
            }
        }
    }

    /**
     * Same dialog as Store, with its own title, but the chosen files and folders go to
     * AddFilesToPlaylistViewAction, and the remembered folder is updated the same way.
     */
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
            new ViewFacade().setCurrentDirectoryPath(fc.getCurrentDirectory().getAbsolutePath());
            new AddFilesToPlaylistViewAction(fc.getSelectedFiles()).execute();
        }
    }

    private void playButtonMouseClicked(MouseEvent evt) {                                      
        // Play/Continue song
            new PlaySongViewAction().execute();
    }                                     

    /**
     * On a double-click, gets from the controller the thread that fills the artist info window for
     * the text of the artist label, and starts it only when internet use is enabled in the
     * preferences and the thread is not running; Thread.start on a running thread would throw
     * IllegalThreadStateException. In every other case only a console message is printed.
     */
    private void currentArtistLabelMouseClicked(MouseEvent evt) {
        if(evt.getClickCount() > 1){
            // Abrir una ventana con la información del artista
            Thread td = ViewController.getInstance().getFillInfoWindowThread(currentArtistLabel.getText());
            if(new ViewFacade().getPreferences().getEnableInternet() && !td.isAlive()){
                td.start();
            }else{
                System.out.println(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("____WARNING:_El_thread_ya_esta_activo,_no_se_hace_nada!!!"));
            }
        }
    }

    
    /**
     * Builds the four search types in a fixed order, All, Artist, Album, Song, each pairing a
     * display name with the value sent to the search.
     */
    private void initializeSearchTypeComboBox(){
        Vector items = new Vector();
        // The values are what PerformSearchViewAction receives as the search type. ALL is first and
        // therefore selected by default.
        items.add(new SearchTypeItemVO(Constants.SEARCH_TYPE_NAME_ALL, Constants.SEARCH_TYPE_VALUE_ALL) );
        items.add(new SearchTypeItemVO(Constants.SEARCH_TYPE_NAME_ARTIST, Constants.SEARCH_TYPE_VALUE_ARTIST) );
        items.add(new SearchTypeItemVO(Constants.SEARCH_TYPE_NAME_ALBUM, Constants.SEARCH_TYPE_VALUE_ALBUM) );
        items.add(new SearchTypeItemVO(Constants.SEARCH_TYPE_NAME_SONG, Constants.SEARCH_TYPE_VALUE_SONG) );
        this.searchTypeComboBox.setModel(new DefaultComboBoxModel(items));
    }
    
    /**
     * The same hide-then-exit steps as the window's close box.
     */
    private void exitMenuItemActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        new ViewFacade().exitApplication();
    }
    
    /**
     * Returns the song at the table's first selected row; with no selection the row is -1, so each
     * caller checks for that before calling.
     */
    private SongVO getSelectedSongInSearchResultsTable(){
        return ((SongsTableModel)this.searchResultsTable.getModel()).getSong(this.searchResultsTable.getSelectedRow());
    }
    
    
    /**
     * Collects the song of every selected row in ascending row order, so rows 2 and 5 give a
     * two-song collection for a single AddSongsToPlaylistViewAction. With no rows selected no
     * action is created.
     */
    private void addSelectedSongsToPlaylist(){
        Collection songs = new ArrayList();
        SongsTableModel model = (SongsTableModel)this.searchResultsTable.getModel();
        int[] rowIndexes = this.searchResultsTable.getSelectedRows();
        
        for(int i = 0; i < rowIndexes.length; i++){
            songs.add(model.getSong(rowIndexes[i]));
        }
        if(!songs.isEmpty()){
            new AddSongsToPlaylistViewAction(songs).execute();
        }
    }
    
    /**
     * Uses only the first selected row even when several are selected, and adds songs by artist
     * name; a null artist, a null name or a name of only spaces is skipped, since "   " trims to
     * length 0.
     */
    private void addSelectedArtistSongsToPlaylist(){
        // Buscar todas las canciones del artista seleccionado y añadirlas a la playlist
        if(this.searchResultsTable.getSelectedRow() != -1){
            SongVO song = ((SongsTableModel)this.searchResultsTable.getModel()).getSong(this.searchResultsTable.getSelectedRow());
            if(song.getArtist() != null && song.getArtist().getName() != null && song.getArtist().getName().trim().length() > 0){
                new AddArtistSongsToPlaylistViewAction(song.getArtist().getName()).execute();
            }
        }
    }
    
    /**
     * Same rules as the artist case, applied to the album; the name passed on is untrimmed, only
     * the emptiness test trims it.
     */
    private void addSelectedAlbumSongsToPlaylist(){
        // Buscar todas las canciones del artista seleccionado y añadirlas a la playlist
        if(this.searchResultsTable.getSelectedRow() != -1){
            SongVO song = ((SongsTableModel)this.searchResultsTable.getModel()).getSong(this.searchResultsTable.getSelectedRow());
            if(song.getAlbum() != null && song.getAlbum().getName() != null && song.getAlbum().getName().trim().length() > 0){
                new AddAlbumSongsToPlaylistViewAction(song.getAlbum().getName()).execute();
            }
        }
    }
    
    /**
     * Opens the ID3 editor for the first selected row's song; with no selection nothing opens.
     */
    private void editID3Info(){
        if(this.searchResultsTable.getSelectedRow() != -1){
            ViewController.getInstance().getEditID3InfoWindow().setSong(getSelectedSongInSearchResultsTable());
            ViewController.getInstance().getEditID3InfoWindow().showWindow();
        }
    }
    
    /**
     * Shows the lyrics window for the first selected row's song; with no selection nothing opens.
     */
    private void showLyrics(){
        if(this.searchResultsTable.getSelectedRow() != -1){
            ViewController.getInstance().getLyricsWindow().showWindow(getSelectedSongInSearchResultsTable());
        }
    }
    
    /**
     * Hands out the playlist widget itself, not a copy, so other classes change what this window
     * shows through it.
     */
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
     * The playlist's selected song, or null when nothing is selected; it reads the selection only,
     * not the player's state.
     */
    public SongVO getCurrentSong(){
        return (SongVO)this.playlistList.getSelectedValue();
    }

    public ImageIcon getCurrentCover() {
        return currentCover;
    }

    /**
     * Only stores the cover for coverLabelMouseClicked; it does not change the icon shown in
     * coverLabel.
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
        // The window is obtained from the controller rather than created with new, and is shown on
        // the event-dispatch thread after the database step above has finished on the main thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                ViewController.getInstance().getMainWindow().setVisible(true);
            }
        });
    }
    
}
