package nominal;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal dialog owned by a frame: one message and an Okay button.
 */
public class MessageBox extends JDialog implements ActionListener
{
	private JLabel lblMessage;
	private JButton btOkay;

	public MessageBox(Frame owner)
	{
		// The dialog is modal, so setVisible in askOkay blocks until it is disposed.
		super(owner, true);
		// Closing the window disposes it just like Okay does.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		lblMessage = new JLabel();
		lblMessage.setBorder(BorderFactory.createEmptyBorder(15, 20, 5, 20));
		btOkay = new JButton("Okay");
		btOkay.addActionListener(this);

		JPanel panelButton = new JPanel();
		panelButton.add(btOkay);

		getContentPane().add(lblMessage, BorderLayout.CENTER);
		getContentPane().add(panelButton, BorderLayout.SOUTH);
	}

	/**
	 * Shows the message and returns once Okay is pressed or the dialog is closed.
	 */
	public void askOkay(String message)
	{
		lblMessage.setText(message);
		// Packing first lets the dialog centre itself on the owner at its final size.
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource()==btOkay)
		{
			dispose();
		}
	}
}
