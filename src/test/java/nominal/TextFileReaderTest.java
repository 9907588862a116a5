/*
 * Checks that TextFileReader skips blank lines and hands back the rest one at a time, stripped of
 * CRLF or LF endings.
 */
package nominal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileReaderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void SkipsBlankLinesAndLineBreaks() throws Exception
	{
		File file = folder.newFile("lines.txt");
		Files.writeString(file.toPath(), "first line\r\n\r\n\nsecond\n\n\r\nlast");

		TextFileReader reader = new TextFileReader(file.getPath());
		// Called before GetFirstLine, GetNextLine returns null.
		assertNull(reader.GetNextLine());
		assertEquals("first line", reader.GetFirstLine());
		assertEquals("second", reader.GetNextLine());
		assertEquals("last", reader.GetNextLine());
		assertNull(reader.GetNextLine());
		// Past the end, GetFirstLine returns null as well.
		assertNull(reader.GetFirstLine());
		reader.close();
	}
}
