/*
 * Checks the model's readers and writers: PMML, the pair of CSV files, and ARFF text. Also checks
 * the measures computed from hand-worked counts, using the shared sample files. The error tests
 * write small broken PMML or CSV documents into a temporary folder and expect the import to throw
 * an exception whose message names the fault. The helpers load the CSV sample, fetch a rule by its
 * position, and fetch a measure value by its name. StreamingTest reuses the value helper.
 */
package zaltetia.MiningModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import zaltetia.TextFilesIO.ImportTextOptions;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The imports, the export and the computation of the measures, on the samples of data/ (20
 * baskets: bread 10, butter 8, milk 12, jam 4, bread & butter 6, ...).
 */
public class AssociationRulesMiningModelTest {

	/**
	 * JUnit gives each test a new folder and deletes it afterwards, so the files made by newFile
	 * never last beyond a test and never clash between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The 20 matches the 20 baskets of the samples. The itemsets file is passed before the rules
	 * file.
	 */
	static AssociationRulesMiningModel csvModel() throws Exception {
		AssociationRulesMiningModel ds = new AssociationRulesMiningModel();
		ds.parseCSVfiles(new ImportTextOptions(20, new File("data/itemsets.csv"), new File("data/rules.csv")));
		return ds;
	}

	/**
	 * Rules are fetched by their position in the model's vector, so these tests rely on each
	 * import keeping the file's order of rules.
	 */
	static RuleSet rule(AssociationRulesMiningModel ds, int i) {
		return (RuleSet) ds.getAssociationRules().elementAt(i);
	}

	/**
	 * Scans the rule's measure values for the given name. Throwing an AssertionError makes a
	 * missing measure fail the test instead of yielding a default value.
	 */
	public static double value(RuleSet rs, String name) {
		Vector values = rs.getIndicesVal();
		for (int i = 0; i < values.size(); i++) {
			QualityIndiceValue v = (QualityIndiceValue) values.elementAt(i);
			if (v.getIndice().getIndiceName().equals(name)) return v.getIndiceValue();
		}
		throw new AssertionError("no value of " + name);
	}

	@Test
	public void readPmmlReadsCountsRulesAndStoredMeasures() throws Exception {
		AssociationRulesMiningModel ds = new AssociationRulesMiningModel();
		ds.readPmml("data/sample.xml");
		assertEquals(20, ds.getTransactCount());
		assertEquals("bread", ((Item) ds.getItems().get("1")).getItemValue());
		assertEquals(4, ds.getItems().size());
		assertEquals(8, ds.getItemsets().size());
		assertEquals(6, ((Itemset) ds.getItemsets().get("5")).getItemsetCount());
		assertEquals(5, ds.getAssociationRules().size());
		RuleSet rs = rule(ds, 0);
		assertEquals(10, rs.getPremise().getItemsetCount());
		assertEquals(8, rs.getConclusion().getItemsetCount());
		assertEquals(6, rs.getRuleSetCount());
		assertEquals(3, ds.getIndices().size());
		// The stored values are read as they are. They agree with the counts: lift (6/10)/(8/20) =
		// 1.5, and Laplace (6+1)/(10+2) = 7/12.
		assertEquals(1.5, value(rs, "Lift"), 1e-12);
		assertEquals(0.5833333333333334, value(rs, "Laplace"), 1e-12);
		assertEquals(0.7149434996833688, value(rs, "Implication Intensity"), 1e-12);
	}

	@Test
	public void parseCSVfilesWithDefaultColumns() throws Exception {
		AssociationRulesMiningModel ds = csvModel();
		assertEquals(4, ds.getItems().size());
		assertEquals(8, ds.getItemsets().size());
		assertEquals(5, ds.getAssociationRules().size());
		RuleSet rs = rule(ds, 3); // bread & butter ==> milk
		assertEquals(2, rs.getPremise().getSize());
		assertEquals(6, rs.getPremise().getItemsetCount());
		assertEquals("milk", rs.getConclusion().getItemAt(0).getItemValue());
		assertEquals(12, rs.getConclusion().getItemsetCount());
		// Of the 6 baskets holding both bread and butter, 3 also hold milk.
		assertEquals(3, rs.getRuleSetCount());
	}

	@Test
	public void parseARFFDerivesTheConclusionCountFromTheLift() throws Exception {
		AssociationRulesMiningModel ds = new AssociationRulesMiningModel();
		// The Weka output has no count for the conclusion, so it is derived from the counts and
		// the lift as nab x n / (lift x na), giving a whole number.
		ds.parseARFF("data/weka.txt");
		assertEquals(20, ds.getTransactCount());
		assertEquals(0.15, ds.getMinimumSupport(), 0);
		assertEquals(0.5, ds.getMinimumConfidence(), 0);
		assertEquals(3, ds.getAssociationRules().size());
		RuleSet jam = rule(ds, 0);
		assertEquals("jam=t", jam.getPremise().getItemAt(0).getItemValue());
		assertEquals(4, jam.getPremise().getItemsetCount());
		assertEquals(4, jam.getRuleSetCount());
		assertEquals(10, jam.getConclusion().getItemsetCount()); // 4 x 20 / (2 x 4)
		assertEquals(12, rule(ds, 2).getConclusion().getItemsetCount()); // 3 x 20 / (0.83 x 6) = 12.05
	}

	@Test
	public void writePmmlIsReadBackByReadPmml() throws Exception {
		// the sample holds Lift, Laplace and Implication Intensity: Jaccard is added after them
		AssociationRulesMiningModel ds = new AssociationRulesMiningModel();
		ds.readPmml("data/sample.xml");
		// Lift is already in the sample and Jaccard is new. The round trip compares both with zero
		// tolerance, so the written text must give back the exact double values.
		ds.computeChosenIndices(new Object[] {"Lift", "Jaccard"});
		File out = folder.newFile("export.xml");
		ds.writePmml(new FileWriter(out));

		AssociationRulesMiningModel back = new AssociationRulesMiningModel();
		back.readPmml(out.getPath());
		assertEquals(20, back.getTransactCount());
		assertEquals(4, back.getItems().size());
		assertEquals(8, back.getItemsets().size());
		assertEquals(5, back.getAssociationRules().size());
		for (int i = 0; i < 5; i++) {
			RuleSet a = rule(ds, i), b = rule(back, i);
			assertEquals(a.getPremise().getItemsetCount(), b.getPremise().getItemsetCount());
			assertEquals(a.getConclusion().getItemsetCount(), b.getConclusion().getItemsetCount());
			assertEquals(a.getRuleSetCount(), b.getRuleSetCount());
			assertEquals(value(a, "Lift"), value(b, "Lift"), 0);
			assertEquals(value(a, "Jaccard"), value(b, "Jaccard"), 0);
		}
	}

	@Test
	public void computeChosenIndicesOnHandWorkedCounts() throws Exception {
		AssociationRulesMiningModel ds = csvModel();
		ds.computeChosenIndices(new Object[] {"Lift", "Implication Intensity", "Implication Intensity entropique",
				"Interestingness Weighting Dependency", "Certainty Factor"});
		// Each chosen name gives one measure of the model, five in all.
		assertEquals(5, ds.getIndices().size());
		// bread ==> butter: n 20, na 10, nb 8, nab 6, 4 counterexamples, lambda = 10 x 12 / 20 = 6
		RuleSet rs = rule(ds, 0);
		assertEquals(1.5, value(rs, "Lift"), 1e-12);
		// 1 - e^-6 (1 + 6 + 36/2 + 216/6 + 1296/24) = 1 - 115 e^-6
		assertEquals(1 - 115 * Math.exp(-6), value(rs, "Implication Intensity"), 1e-12);
		// h1 = H(4/10), h2 = H(4/12), i = ((1-h1^2)(1-h2^2))^(1/4) = 0.30778
		assertEquals(Math.sqrt((1 - 115 * Math.exp(-6)) * 0.3077819827390416), value(rs, "Implication Intensity entropique"), 1e-9);
		// (lift - 1) x nab/n = 0.5 x 0.3
		assertEquals(0.15, value(rs, "Interestingness Weighting Dependency"), 1e-12);
		// (0.6 - 0.4) / (1 - 0.4)
		assertEquals(1 / 3.0, value(rs, "Certainty Factor"), 1e-12);
		// jam ==> bread has no counterexample: lambda = 4 x 10 / 20 = 2, ii = 1 - e^-2, cf = 1
		assertEquals(1 - Math.exp(-2), value(rule(ds, 2), "Implication Intensity"), 1e-12);
		// The certainty factor is (conf - nb/n) / (1 - nb/n). With a confidence of 4/4 = 1 it is
		// 1, whatever nb is; here it is (1 - 0.5) / (1 - 0.5).
		assertEquals(1.0, value(rule(ds, 2), "Certainty Factor"), 1e-12);
	}

	// ------------------------------------------------------------------ error paths

	private String pmml(String itemsets, String rules) {
		// A minimal PMML document with 10 transactions and items a (id 1) and b (id 2). Its header
		// announces 2 itemsets and 1 rule; the caller supplies the Itemset and AssociationRule
		// elements, whether right or broken.
		return "<?xml version=\"1.0\"?>\n<PMML version=\"2.0\">\n"
				+ "<AssociationModel numberOfTransactions=\"10\" minimumSupport=\"0.1\" minimumConfidence=\"0.5\""
				+ " numberOfItems=\"2\" numberOfItemsets=\"2\" numberOfRules=\"1\">\n"
				+ "<Item value=\"a\" id=\"1\"/><Item value=\"b\" id=\"2\"/>\n" + itemsets + rules
				+ "</AssociationModel>\n</PMML>\n";
	}

	private static final String ITEMSET_1 = "<Itemset numberOfItems=\"1\" support=\"0.5\" id=\"1\"><ItemRef itemRef=\"1\"/></Itemset>\n";
	private static final String ITEMSET_2 = "<Itemset numberOfItems=\"1\" support=\"0.4\" id=\"2\"><ItemRef itemRef=\"2\"/></Itemset>\n";
	/**
	 * The rule a ==> b has support 0.3 of 10 transactions, so its count is 3, as the valid
	 * document checks.
	 */
	private static final String RULE = "<AssociationRule confidence=\"0.6\" support=\"0.3\" consequent=\"2\" antecedent=\"1\"/>\n";

	/**
	 * fail throws an AssertionError, which is an Error, so the catch of Exception does not swallow
	 * it. The message is also the assertion's text, so a wrong message shows up in the report.
	 */
	private void assertReadPmmlFails(String document, String expected) throws IOException {
		File f = folder.newFile();
		FileWriter w = new FileWriter(f);
		w.write(document);
		w.close();
		try {
			new AssociationRulesMiningModel().readPmml(f.getPath());
			fail("no exception");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains(expected));
		}
	}

	@Test
	public void readPmmlRefusesInconsistentDocuments() throws Exception {
		// the document itself is valid: it is read
		File ok = folder.newFile();
		FileWriter w = new FileWriter(ok);
		w.write(pmml(ITEMSET_1 + ITEMSET_2, RULE));
		w.close();
		AssociationRulesMiningModel ds = new AssociationRulesMiningModel();
		ds.readPmml(ok.getPath());
		assertEquals(3, rule(ds, 0).getRuleSetCount());

		// Itemset 1 declares 2 items but lists a single ItemRef.
		assertReadPmmlFails(pmml("<Itemset numberOfItems=\"2\" support=\"0.5\" id=\"1\"><ItemRef itemRef=\"1\"/></Itemset>\n" + ITEMSET_2, RULE),
				"l'import en trouve 1");
		// ItemRef 9 refers to no declared Item.
		assertReadPmmlFails(pmml("<Itemset numberOfItems=\"1\" support=\"0.5\" id=\"1\"><ItemRef itemRef=\"9\"/></Itemset>\n" + ITEMSET_2, RULE),
				"l'item 9 qui n'est pas listé");
		// Antecedent 7 refers to no declared Itemset.
		assertReadPmmlFails(pmml(ITEMSET_1 + ITEMSET_2, RULE.replace("antecedent=\"1\"", "antecedent=\"7\"")),
				"la prémisse 7 ou la conclusion 2 n'est pas listée");
	}

	@Test
	public void parseCSVfilesRefusesARuleItemMissingFromTheItemsets() throws Exception {
		File rules = folder.newFile("rules.csv");
		FileWriter w = new FileWriter(rules);
		// One rule, bread ==> tea. The items of data/itemsets.csv are bread, butter, milk and jam,
		// so the import has to reject tea.
		w.write("SET_SIZE,EXP_CONF,CONF,SUPPORT,LIFT,COUNT,RULE,_LHAND,_RHAND,_ITEM1,_ITEM2,_ITEM3\n"
				+ "2,40,60,30,1.5,6,bread ==> tea,bread,tea,bread,==========>,tea\n");
		w.close();
		try {
			new AssociationRulesMiningModel().parseCSVfiles(new ImportTextOptions(20, new File("data/itemsets.csv"), rules));
			fail("no exception");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("l'item tea"));
		}
	}
}
