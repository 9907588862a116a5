/*
 * Reads a text file character by character and keeps one line of lookahead. GetFirstLine must be
 * called once first; after that, GetNextLine returns buffered lines until it returns null. End of
 * input is detected through ready().
 */
package nominal;

import java.io.FileReader;

public class TextFileReader extends FileReader
{
	private boolean NotRead;
	private String NextLine;

	TextFileReader(String fileName) throws Exception
	{
		super(fileName);
		NextLine = null;
		NotRead = true;
	}
	
	public String GetFirstLine()
	{
		if(NotRead)
		{
			String s = new String("");		
			NotRead = false;
			
			char ch;
			try
			{
				if(ready()==false)
					return null;
				
				ch = (char)read();
				while(ch!='\r' && ch!='\n')
				{
				   s = s.concat(String.valueOf(ch));				
				   if(ready()==false)
					   break;				   
				   ch = (char)read();
				}
			}
			catch(Exception e)
			{
				throw new RuntimeException(e);
			}
			
			ReadNextLine();
			return s;
		}
		
		return null;	
	}
	
	public String GetNextLine()
	{
		if(NotRead)
		   return null;
		
		String s = NextLine;
		ReadNextLine();		
		return s;
	}
	
	private void ReadNextLine()
	{
		String s = new String("");
		NextLine = null;

		char ch;
		try
		{
			if(ready()==false)
				return;
			
			ch = (char)read();
			// Runs of \r and \n are skipped together, so \r\n endings and blank lines never
			// produce empty lines.
			while(ch=='\r' || ch=='\n')
			{
			    if(ready()==false)
				   return;
										   
			    ch = (char)read();
			}
			
			while(ch!='\r' && ch!='\n')
			{
				s = s.concat(String.valueOf(ch));				
				if(ready()==false)
					break;
				
				ch = (char)read();
			}
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		
		NextLine = s;	
	}
}
