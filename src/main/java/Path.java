import java.io.File;

public class Path {
	public static String getUserFilePath() {
		String userFilePath = new File("user.txt").getAbsolutePath();
		return userFilePath;
	}

	public static String getPassFilePath() {
		String passFilePath = new File("pass.txt").getAbsolutePath();
		return passFilePath;
	}

	public static String getUserMACFilePath() {
		String userMACFilePath = new File("userMAC.txt").getAbsolutePath();
		return userMACFilePath;
	}

	public static String getPassMACFilePath() {
		String passMACFilePath = new File("passMAC.txt").getAbsolutePath();
		return passMACFilePath;
	}
}
