package zaltetia.TextFilesIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Vector;

/**
 * Splits lines on a single separator character with no quoting or escaping, so a separator inside
 * a field always starts a new field.
 */
public class CSVParser {

	private LineNumberReader reader;
	private char separator=',';

	public CSVParser(InputStream in) {
		super();
		reader=new LineNumberReader(new InputStreamReader(in));
	}
	
	public CSVParser(InputStream in, char sep){
		super();
		reader=new LineNumberReader(new InputStreamReader(in));
		separator=sep;
	}
	public String[] parseNextLine() throws IOException{
		// Read errors go on to the caller, which stops the import; null is end of input only.
		String line= reader.readLine();
		if(line==null) return null;
		Vector values=new Vector();
		int length=line.length();
		// An empty line is skipped, so the rows after it are still read.
		if(length==0)return parseNextLine();
		StringBuffer value=new StringBuffer();
		for(int i=0;i<length;i++){
			char c=line.charAt(i);
			if(c==separator){
				values.addElement(value.toString());
				value=new StringBuffer();
			}
			else value.append(c);
		}
		// The last field is added after the loop, so "a,,b" gives three fields and "a," gives two
		// with an empty last one.
		values.addElement(value.toString());
		String[] result=new String[values.size()];
		values.copyInto(result);
		return result;
	}
}
