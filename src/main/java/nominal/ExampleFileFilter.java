package nominal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter: lets folders through, and files whose extension, case aside, is one of
 * those added.
 */
public class ExampleFileFilter extends FileFilter
{
	private List<String> Extensions = new ArrayList<String>();
	private String Description;

	public void addExtension(String extension)
	{
		// Extensions are stored in lower case, so accept ignores case.
		Extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description)
	{
		Description = description;
	}

	public boolean accept(File f)
	{
		// Folders always pass so the chooser can move between them.
		if(f.isDirectory())
			return true;

		String name = f.getName();
		int dot = name.lastIndexOf('.');
		// Only the text after the last dot counts, and a name without a dot is rejected.
		return dot >= 0 && Extensions.contains(name.substring(dot + 1).toLowerCase());
	}

	public String getDescription()
	{
		return Description;
	}
}
