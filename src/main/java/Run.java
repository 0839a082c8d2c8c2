/**
 * Program entry point: main ignores its arguments and only constructs an Interface.
 */
public class Run {
	public static void main(String args[]) {
		new Interface();
	}
}
