package zaltetia.PmmlVersion20;

import zaltetia.MiningModel.AssociationRulesMiningModel;
import zaltetia.MiningModel.QualityIndice;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX content handler of the streaming computation: copies a PMML association model to writer
 * with the chosen measures computed for every rule while it is read, without keeping the rules in
 * memory. Only the supports of the itemsets are kept, by id.
 */
public class Streaming extends DefaultHandler {

	/**
	 * The names of the measures to compute, set before the parse.
	 */
	public static Object[] indicesToCalculate;

	/**
	 * Where the document is written; flushed and closed at the end of the document.
	 */
	public Writer writer;

	/**
	 * numberOfTransactions of the AssociationModel.
	 */
	protected int transactCount;

	/**
	 * The support of each itemset, keyed by its id.
	 */
	protected Hashtable supports = new Hashtable();

	/**
	 * Names of the open elements that are copied, the innermost last.
	 */
	protected Vector openElements = new Vector();

	/**
	 * The shared list of measures before the parse, given back at its end, so that the measures
	 * of the model in memory stay as they were.
	 */
	protected Vector previousIndices;

	/**
	 * Depth inside an input Extension that is replaced, 0 outside.
	 */
	protected int skipDepth = 0;

	/**
	 * The file's absolute path as a file: URL, for XMLReader.parse.
	 */
	public static String convertToFileURL(String fileName) {
		String path = new File(fileName).getAbsolutePath();
		// For example, C:\data\m.xml becomes file:/C:/data/m.xml.
		if (File.separatorChar != '/') {
			path = path.replace(File.separatorChar, '/');
		}
		if (!path.startsWith("/")) {
			path = "/" + path;
		}
		return "file:" + path;
	}

	public void startDocument() throws SAXException {
		write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// qName may be empty when namespace prefixes are not reported; localName is used then.
		String name = (qName == null || qName.length() == 0) ? localName : qName;
		// Inside a skipped Extension, depth is counted so that the matching endElement calls
		// balance it out.
		if (skipDepth > 0) {
			skipDepth++;
			return;
		}
		String parent = openElements.isEmpty() ? "" : (String) openElements.lastElement();
		// Les extensions du modele et des regles sont remplacees par les indices calcules.
		if (name.equals("Extension") && (parent.equals("AssociationModel") || parent.equals("AssociationRule"))) {
			// Depth 1 counts the Extension itself, so its own end tag brings skipDepth back to 0
			// and is not written either.
			skipDepth = 1;
			return;
		}
		StringBuffer tag = new StringBuffer("<" + name);
		for (int i = 0; i < attributes.getLength(); i++) {
			tag.append(" " + attributes.getQName(i) + "=\"" + AssociationRulesMiningModel.escapeXml(attributes.getValue(i)) + "\"");
		}
		tag.append(">");
		write(tag.toString());
		// A name is pushed only when its start tag was written, so endElement pops the matching
		// name.
		openElements.addElement(name);

		try {
			if (name.equals("AssociationModel")) {
				// A missing or non-integer value throws NumberFormatException, which is not
				// wrapped.
				transactCount = Integer.parseInt(attributes.getValue("numberOfTransactions"));
				// ids "1" to "n" in the order of the chosen names
				previousIndices = QualityIndice.indices;
				QualityIndice.init(indicesToCalculate);
				writer.write("\n");
				// This is written right after the model start tag, in the place of the skipped
				// model Extension.
				AssociationRulesMiningModel.writeIndicesExtension(writer, QualityIndice.indices);
			} else if (name.equals("Itemset")) {
				// Itemsets must come before the rules that use them. An unknown id reaches
				// parseDouble(null) in count.
				supports.put(attributes.getValue("id"), attributes.getValue("support"));
			} else if (name.equals("AssociationRule")) {
				// counts turned back from the supports and truncated, as readPmml does
				int na = count((String) supports.get(attributes.getValue("antecedent")));
				int nb = count((String) supports.get(attributes.getValue("consequent")));
				int nab = count(attributes.getValue("support"));
				writer.write("\n");
				AssociationRulesMiningModel.writeValuesExtension(writer, QualityIndice.computeValue(transactCount, na, nb, nab));
			}
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (skipDepth > 0) {
			skipDepth--;
			return;
		}
		// Removes the innermost open name, which closes the element just ended.
		write("</" + openElements.remove(openElements.size() - 1) + ">");
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		if (skipDepth == 0) {
			// The parser has already unescaped the text, so it is escaped again for output.
			write(AssociationRulesMiningModel.escapeXml(new String(ch, start, length)));
		}
	}

	public void endDocument() throws SAXException {
		// Restored only if an AssociationModel start was seen. previousIndices is set only there.
		if (previousIndices != null) QualityIndice.indices = previousIndices;
		write("\n");
		try {
			writer.flush();
			// The writer is closed, so a handler serves one parse only.
			writer.close();
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}

	private int count(String support) {
		// Truncated, not rounded: 1000 transactions at support 0.1237 gives 123.
		return (int) (transactCount * Double.parseDouble(support));
	}

	private void write(String s) throws SAXException {
		try {
			writer.write(s);
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}
}
