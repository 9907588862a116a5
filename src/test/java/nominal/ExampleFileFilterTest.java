/*
 * Checks that the filter passes any folder, whatever its name, and files only by their last
 * extension, case ignored.
 */
package nominal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExampleFileFilterTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void AcceptsFoldersAndAddedExtensionsOnly() throws Exception
	{
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("okc");

		assertTrue(filter.accept(folder.newFolder("data.txt")));
		assertTrue(filter.accept(new File("cars.OKC")));
		// Only the part after the last dot counts, and a name without a dot is refused.
		assertFalse(filter.accept(new File("cars.okc.txt")));
		assertFalse(filter.accept(new File("okc")));
	}
}
