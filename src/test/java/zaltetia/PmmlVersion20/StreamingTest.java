/*
 * Parses the sample PMML with the Streaming content handler, which writes a copy carrying only the
 * chosen measures into a temporary file. The test then reads the copy back and compares each
 * rule's count and measure values with those the in-memory model computes from the same sample.
 * Streaming takes the chosen measures from its static indicesToCalculate and writes to its writer
 * field; both are set before the parse.
 */
package zaltetia.PmmlVersion20;

import static org.junit.Assert.assertEquals;
import static zaltetia.MiningModel.AssociationRulesMiningModelTest.value;

import zaltetia.MiningModel.AssociationRulesMiningModel;
import zaltetia.MiningModel.QualityIndice;
import zaltetia.MiningModel.RuleSet;

import java.io.File;
import java.io.FileWriter;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.XMLReader;

public class StreamingTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void streamedMeasuresEqualComputedOnes() throws Exception {
		File out = folder.newFile("streamed.xml");
		AssociationRulesMiningModel computed = new AssociationRulesMiningModel();
		computed.readPmml("data/sample.xml");
		// as the Streaming PMML action parses, on a file written by EXPORT PMML (with its DOCTYPE)
		Streaming contentHandler = new Streaming();
		// This field is static, so it stays set for any later use of Streaming in the same JVM.
		Streaming.indicesToCalculate = new Object[] {"Jaccard", "Lift"};
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		// With external entities and the external DTD switched off, the parser skips the DOCTYPE
		// of an exported file instead of fetching its DTD.
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		XMLReader xmlReader = spf.newSAXParser().getXMLReader();
		contentHandler.writer = new FileWriter(out);
		xmlReader.setContentHandler(contentHandler);
		// The parser takes a system id, so the relative path goes through convertToFileURL first.
		xmlReader.parse(Streaming.convertToFileURL("data/sample.xml"));

		// the model in memory keeps its measures (Lift, Laplace, Implication Intensity) and adds Jaccard
		computed.computeChosenIndices(new Object[] {"Jaccard", "Lift"});
		assertEquals(4, computed.getIndices().size());

		AssociationRulesMiningModel streamed = new AssociationRulesMiningModel();
		streamed.readPmml(out.getPath());

		// the measures of the input are replaced by the chosen ones
		assertEquals(2, streamed.getIndices().size());
		assertEquals("Jaccard", ((QualityIndice) streamed.getIndices().elementAt(0)).getIndiceName());
		assertEquals(8, streamed.getItemsets().size());
		assertEquals(5, streamed.getAssociationRules().size());
		for (int i = 0; i < 5; i++) {
			RuleSet s = (RuleSet) streamed.getAssociationRules().elementAt(i);
			RuleSet c = (RuleSet) computed.getAssociationRules().elementAt(i);
			assertEquals(2, s.getIndicesVal().size());
			assertEquals(c.getRuleSetCount(), s.getRuleSetCount());
			// With zero tolerance, the streamed values must equal the computed ones exactly after
			// being written and read back.
			assertEquals(value(c, "Jaccard"), value(s, "Jaccard"), 0);
			assertEquals(value(c, "Lift"), value(s, "Lift"), 0);
		}
	}
}
