package app.download;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams quietly: nulls are skipped and close failures ignored.
 */
public class StreamUtils {

	public static void close(Closeable... closeables) {
		for (Closeable closeable : closeables) {
			if (closeable == null) continue;
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
