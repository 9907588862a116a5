/*
 * A Swing window that collects a source path, a destination path and an integer k, then passes
 * them to DQC's Convert. The whole layout is built once in the constructor from nested Boxes
 * inside two titled panels. The frame is its own ActionListener, and actionPerformed dispatches on
 * which button fired. The text fields are read only when Convert runs, so what they hold at that
 * moment is what gets used. Both paths must be non-empty and k must parse as an int before the
 * conversion starts.
 */
package nominal;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NominalFrame extends JFrame implements ActionListener
{
	private JLabel lblSource;
    private JTextField txtSource;
    private JButton btBrowseSource;
    private JLabel lblDest;
    private JTextField txtDest;
    private JLabel lblk;
    private JTextField txtk;
    private JButton btBrowseDest;
    private JButton btConvert;
    private JButton btExit;
    
    private JPanel panelFileName;
    private JPanel panelOption;
    private JPanel panelButton;
    
    private Box boxFileName;
    private Box boxOption;
    private Box boxButton;
    
    /**   
     * Creates the main frame
     */
    public NominalFrame() throws Exception
    {
     // The constructor does all of the component creation and layout, so the frame is complete
     // before main makes it visible.
     InitFrame();
    }

    public static void main(String[] args) throws Exception
    {
     new NominalFrame().setVisible(true);
    }

    /**   
     * Initialize the main frame
     * @throws Exception 
     */
    private void InitFrame() throws Exception
    {
     this.setTitle("Mapping Nominal Values to Numbers");
     // The size is fixed and resizing is disabled, so the nested boxes must fit within 450 by 350
     // pixels.
     this.setSize(450, 350);
     this.setResizable(false);
     // Closing the window ends the JVM; the Exit button reuses this same path through a
     // synthesized closing event.
     this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     this.setFont(new Font("Helvetica", Font.PLAIN, 14));
   
     lblSource = new JLabel("Please input the source file name:");
     txtSource = new JTextField(20);
     btBrowseSource = new JButton("Browse");
     
     lblDest = new JLabel("Please input the destination file name:");
     txtDest = new JTextField(20);
     btBrowseDest = new JButton("Browse");
     
     btConvert = new JButton("Convert");
     btExit = new JButton(" Exit  ");
     
     lblk = new JLabel("top k associated variables:");
     // k starts as "1" so that Convert can run without the user editing this field.
     txtk = new JTextField("1", 10);
     
     // All four buttons share this frame as their listener, so actionPerformed tells them apart by
     // identity.
     btBrowseSource.addActionListener(this);
     btBrowseDest.addActionListener(this);
     btConvert.addActionListener(this);
     btExit.addActionListener(this);
     
     // Each horizontal box is one row of the form; the four file-name rows alternate between a
     // label row and a field-plus-Browse row.
     Box boxFileName1 = Box.createHorizontalBox();
     Box boxFileName2 = Box.createHorizontalBox();
     Box boxFileName3 = Box.createHorizontalBox();
     Box boxFileName4 = Box.createHorizontalBox();
     Box boxButton1 = Box.createHorizontalBox();
     Box boxOption1 = Box.createHorizontalBox();
     
     lblSource.setAlignmentX(LEFT_ALIGNMENT);
     lblDest.setAlignmentX(LEFT_ALIGNMENT);
     lblSource.setAlignmentX(LEFT_ALIGNMENT);
     lblSource.setAlignmentX(LEFT_ALIGNMENT);
     lblSource.setAlignmentX(LEFT_ALIGNMENT);
     
     boxFileName1.add(lblSource);
     // Glue takes the spare width so the label sits at the left of its row instead of centering.
     boxFileName1.add(Box.createGlue());
     
     boxFileName2.add(txtSource);
     boxFileName2.add(btBrowseSource);
     
     boxFileName3.add(lblDest);
     boxFileName3.add(Box.createGlue());
     
     boxFileName4.add(txtDest);
     boxFileName4.add(btBrowseDest);
     
     boxButton1.add(btConvert);
     boxButton1.add(btExit);
     
     boxOption1.add(lblk);
     boxOption1.add(txtk);
     boxOption1.add(Box.createGlue());
     
     boxFileName = Box.createVerticalBox();
     boxFileName.add(boxFileName1);
     // vpad10 is 1 pixel wide, so inside a vertical box it adds only 10 pixels of height;
     // label-to-field gaps are 10 and the gap between the source and destination groups is 20.
     boxFileName.add(Box.createRigidArea(vpad10));
     boxFileName.add(boxFileName2);
     boxFileName.add(Box.createRigidArea(vpad20));
     boxFileName.add(boxFileName3);
     boxFileName.add(Box.createRigidArea(vpad10));
     boxFileName.add(boxFileName4);
     
     boxOption = Box.createVerticalBox();
     boxOption.add(boxOption1);
     
     boxButton = Box.createHorizontalBox();
     boxButton.add(boxButton1);
     
     panelFileName = new JPanel();
     panelFileName.setBorder(BorderFactory.createTitledBorder("Source & Dest"));
     panelFileName.add(boxFileName);
     
     panelOption = new JPanel();
     panelOption.setBorder(BorderFactory.createTitledBorder("Option"));
     panelOption.add(boxOption); 
     
     Box boxCenter = Box.createVerticalBox();
     // The center column puts 20 pixels above the first panel, between the sections and below the
     // buttons.
     boxCenter.add(Box.createRigidArea(vpad20));
     boxCenter.add(panelFileName);
     boxCenter.add(Box.createRigidArea(vpad20));
     boxCenter.add(panelOption);
     boxCenter.add(Box.createRigidArea(vpad20));
     boxCenter.add(boxButton);
     boxCenter.add(Box.createRigidArea(vpad20));
     
     Box boxFrame = Box.createHorizontalBox();
     // The hpad20 areas give 20-pixel margins on the left and right of the center column.
     boxFrame.add(Box.createRigidArea(hpad20));
     boxFrame.add(boxCenter);
     boxFrame.add(Box.createRigidArea(hpad20));
     
     getContentPane().add(boxFrame);
 
    }
    
    // Must be public to meet Interface requirement
	public void actionPerformed(ActionEvent e)
	{
		// The comparisons use reference equality against the four registered buttons; any other
		// source falls through and nothing happens.
		if(e.getSource()==btBrowseSource)
		{
			BrowseSource();
		}
		else if(e.getSource()==btBrowseDest)
		{
			BrowseDest();
		}
		else if(e.getSource()==btConvert)
		{
			Convert();
		}
		else if(e.getSource()==btExit)
		{
			// This sends a WINDOW_CLOSING event through the frame's own handling, so EXIT_ON_CLOSE
			// ends the program just as the title-bar close button does.
			processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		}
	}
	
	private void BrowseSource()
	{
		JFileChooser chooser = new JFileChooser();

		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("okc");
		filter.setDescription("okc File");
		chooser.setFileFilter(filter);

		// showOpenDialog is modal and returns APPROVE_OPTION only when the user confirms; on
		// cancel the text field keeps its previous value.
		int returnVal = chooser.showOpenDialog(this);
		//if the user has picked a file, obtain a file and file path
        if(returnVal == JFileChooser.APPROVE_OPTION) 
        {
        	txtSource.setText(chooser.getSelectedFile().getAbsolutePath());         
        }
	}

	private void BrowseDest()
	{
		JFileChooser chooser = new JFileChooser();

		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("okc");
		filter.setDescription("okc File");
		chooser.setFileFilter(filter);

		// The save dialog only lets the user pick or type a name; the path is copied into the
		// field and nothing is written here.
		int returnVal = chooser.showSaveDialog(this);

        if(returnVal == JFileChooser.APPROVE_OPTION) 
        {
        	txtDest.setText(chooser.getSelectedFile().getAbsolutePath());         
        }
	}
	
	private void Convert()
	{
		// Values are trimmed, so a field holding only spaces counts as empty in the checks below.
		String SourceFile = txtSource.getText().trim();
		String DestFile = txtDest.getText().trim();
		String sk = txtk.getText().trim();
		int k;
		
		// Check
		if(SourceFile.length() == 0)
		{
			MessageBox box = new MessageBox(this);
			box.setTitle("Alert!");
			box.askOkay("Please input the source file's name!");
		    return; 
		}
		
		if(DestFile.length() == 0)
		{
			MessageBox box = new MessageBox(this);
			box.setTitle("Alert!");
			box.askOkay("Please input the destination file's name!");
		    return; 
		}
		
		try
	    {
	      // parseInt accepts any signed int, so "0" or "-3" pass through here; input such as "2.5"
	      // or "abc" throws and triggers the alert.
	      k = Integer.parseInt(sk);
	    }catch(NumberFormatException e)
	    {
	    	MessageBox box = new MessageBox(this);
			box.setTitle("Alert!");
			box.askOkay("Please input an interger in the textfield k!");
			return;
	    }
		
		// This call runs synchronously on the event-dispatch thread, so the window does not
		// respond until it returns; if it throws, the Finish message below is skipped.
		new DQC().Convert(SourceFile, DestFile, " ", k);
		
		MessageBox box = new MessageBox(this);
		box.setTitle("Finish!");
		box.askOkay("Finish converting the nominal value to numerical value!");
		
		System.out.println("done");	
	}
	
    /**
     * A convenience method to add a component to given grid bag
     * layout locations.
     */
    private void AddComponent(JFrame window, GridBagLayout gridbag, Component com,
		      GridBagConstraints c, int x, int y, int w, int h)
    {
     // The caller's shared constraints object is changed in place before being registered for com,
     // so each call overwrites the previous position and size.
     c.gridx = x; 
     c.gridy = y;
     c.gridwidth = w;
     c.gridheight = h;
     gridbag.setConstraints(com, c);
     window.getContentPane().add(com);
    }
    
    // Define some static final as used in this class
    public static final Dimension hpad20 = new Dimension(20, 1);
	public static final Dimension vpad40 = new Dimension(1, 40);
    /**
     * These pads are 1 pixel in the unused direction, so in a box they add spacing along one axis
     * only.
     */
    public static final Dimension vpad20 = new Dimension(1, 20);
    public static final Dimension vpad10 = new Dimension(1, 10);
}
