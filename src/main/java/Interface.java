/*
 * Builds the login window: a fixed-size frame with an absolutely positioned panel holding a user
 * text field and a masked password field. It then passes the panel, frame and both fields to
 * LoginButton and RegButton. The frame is made visible only after both are built.
 */
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Interface {

	public Interface() {
		// JFrame for the window; closing it ends the program
		JFrame frame = new JFrame("Security");
		// 300 by 160 pixels fits the two rows at y 20 and 50, whose fields end at x 265.
		frame.setSize(300, 160);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// JPanel with no layout manager, so the bounds of its parts hold
		JPanel panel = new JPanel();
		panel.setLayout(null);
		frame.add(panel);

		// label and text field for the user
		JLabel userLabel = new JLabel("User");
		userLabel.setBounds(10, 20, 80, 25);
		panel.add(userLabel);
		JTextField userText = new JTextField(20);
		userText.setBounds(100, 20, 165, 25);
		panel.add(userText);

		// label and field for the password
		JLabel passwordLabel = new JLabel("Password");
		passwordLabel.setBounds(10, 50, 80, 25);
		panel.add(passwordLabel);
		JPasswordField passwordText = new JPasswordField(20);
		passwordText.setBounds(100, 50, 165, 25);
		panel.add(passwordText);

		// Login and Register buttons
		new LoginButton(panel, frame, userText, passwordText);
		new RegButton(panel, frame, userText, passwordText);

		frame.setVisible(true);
	}
}
