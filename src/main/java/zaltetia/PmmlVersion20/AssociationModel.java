package zaltetia.PmmlVersion20;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *    Class to hold associationModel structure of PMML
 */
public class AssociationModel {

	/**
	 * public String that represents 1- numberOfTransactions <!-- [required] -->
	 */
	public  String numberOfTransactions;
	/**
	 * public String that represents 1- minimumSupport <!-- [required] -->
	 */
	public  String minimumSupport;
	/**
	 * public String that represents 1- minimumConfidence <!-- [required] -->
	 */
	public  String minimumConfidence;
	/**
	 * public String that represents 1- numberOfItems <!-- [required] -->
	 */
	public  String numberOfItems;
	/**
	 * public String that represents 1- numberOfItemsets <!-- [required] -->
	 */
	public  String numberOfItemsets;
	/**
	 * public String that represents 1- numberOfRules <!-- [required] -->
	 */
	public  String numberOfRules;
	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	protected ArrayList _objExtension;
	/**
	 * public vector of items 0..N <!-- [any number of elements] -->
	 */
	protected ArrayList _objItem;
	/**
	 * public vector of itemsets 0..N <!-- [any number of elements] -->
	 */
	protected ArrayList _objItemset;
	/**
	 * public vector of associationRules 0..N <!-- [any number of elements] -->
	 */
	protected ArrayList _objAssociationRule;

	/**
	 * Everything starts empty, so the getters never return null, even when no parse has been done.
	 */
	public AssociationModel() {
		super();
		numberOfTransactions = new String();
		minimumSupport = new String();
		minimumConfidence = new String();
		numberOfItems = new String();
		numberOfItemsets = new String();
		numberOfRules = new String();
		_objExtension = new ArrayList();
		_objItem = new ArrayList();
		_objItemset = new ArrayList();
		_objAssociationRule = new ArrayList();
	}

	/**
	 * Reads the AssociationModel element of a PMML document, as writePmml writes it, with its
	 * quality-index extensions. The DTD that the DOCTYPE names is not loaded.
	 */
	public void parseAssociationModel(String fileName) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Without this the parser would try to fetch the DTD named by the DOCTYPE. setFeature
		// throws ParserConfigurationException on a parser that does not know this feature.
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(new File(fileName));
		// The whole document is searched; only the first AssociationModel is read and any others
		// are ignored.
		NodeList models = doc.getElementsByTagName("AssociationModel");
		if (models.getLength() == 0) {
			throw new Exception("Le document " + fileName + " ne contient pas d'AssociationModel");
		}
		Element model = (Element) models.item(0);
		// getAttribute returns an empty string, not null, for an absent attribute, so a missing
		// count reads as "".
		numberOfTransactions = model.getAttribute("numberOfTransactions");
		minimumSupport = model.getAttribute("minimumSupport");
		minimumConfidence = model.getAttribute("minimumConfidence");
		numberOfItems = model.getAttribute("numberOfItems");
		numberOfItemsets = model.getAttribute("numberOfItemsets");
		numberOfRules = model.getAttribute("numberOfRules");

		// The lists are appended to, never cleared, so a second parse into the same object keeps
		// the first file's entries too. Only direct children are read.
		Element[] elements = children(model, "Item");
		for (int i = 0; i < elements.length; i++) {
			Item item = new Item();
			item.setValue(elements[i].getAttribute("value"));
			item.setId(elements[i].getAttribute("id"));
			_objItem.add(item);
		}
		elements = children(model, "Itemset");
		for (int i = 0; i < elements.length; i++) {
			Itemset itemset = new Itemset();
			itemset.setNumberOfItems(elements[i].getAttribute("numberOfItems"));
			itemset.setSupport(elements[i].getAttribute("support"));
			itemset.setId(elements[i].getAttribute("id"));
			Element[] refs = children(elements[i], "ItemRef");
			for (int j = 0; j < refs.length; j++) {
				ItemRef ref = new ItemRef();
				ref.setItemRef(refs[j].getAttribute("itemRef"));
				itemset.addItemRef(ref);
			}
			_objItemset.add(itemset);
		}
		// From model-level Extensions, only X-QualityIndice children are kept, with their id and
		// name.
		elements = children(model, "Extension");
		for (int i = 0; i < elements.length; i++) {
			Extension extension = parseExtension(elements[i]);
			Element[] qis = children(elements[i], "X-QualityIndice");
			for (int j = 0; j < qis.length; j++) {
				QualityIndice qi = new QualityIndice();
				qi.setId(qis[j].getAttribute("id"));
				qi.setName(qis[j].getAttribute("name"));
				extension.addObject(qi);
			}
			_objExtension.add(extension);
		}
		elements = children(model, "AssociationRule");
		for (int i = 0; i < elements.length; i++) {
			AssociationRule rule = new AssociationRule();
			rule.setConfidence(elements[i].getAttribute("confidence"));
			rule.setSupport(elements[i].getAttribute("support"));
			rule.setConsequent(elements[i].getAttribute("consequent"));
			rule.setAntecedent(elements[i].getAttribute("antecedent"));
			// From each rule-level Extension, only the X-QIV children are kept. Their id is the id
			// of an X-QualityIndice in the model Extension.
			Element[] extensions = children(elements[i], "Extension");
			for (int k = 0; k < extensions.length; k++) {
				Extension extension = parseExtension(extensions[k]);
				Element[] qivs = children(extensions[k], "X-QIV");
				for (int j = 0; j < qivs.length; j++) {
					QualityIndiceValue qiv = new QualityIndiceValue();
					qiv.setId(qivs[j].getAttribute("id"));
					qiv.setValue(qivs[j].getAttribute("value"));
					extension.addObject(qiv);
				}
				rule.addExtension(extension);
			}
			_objAssociationRule.add(rule);
		}
	}

	/**
	 * Only name and extender are read. Children are left to the caller.
	 */
	private static Extension parseExtension(Element element) {
		Extension extension = new Extension();
		extension.setName(element.getAttribute("name"));
		extension.setExtender(element.getAttribute("extender"));
		return extension;
	}

	/**
	 * The child elements of parent that have the given tag name, in document order.
	 */
	private static Element[] children(Element parent, String tagName) {
		ArrayList list = new ArrayList();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			// getChildNodes also returns text and comment nodes, hence the type test. The name is
			// compared whole, so a prefixed tag does not match.
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(tagName)) {
				list.add(node);
			}
		}
		return (Element[]) list.toArray(new Element[0]);
	}

	public String getNumberOfTransactions() {
		return numberOfTransactions;
	}
	public String getMinimumSupport() {
		return minimumSupport;
	}
	public String getMinimumConfidence() {
		return minimumConfidence;
	}
	public String getNumberOfItems() {
		return numberOfItems;
	}
	public String getNumberOfItemsets() {
		return numberOfItemsets;
	}
	public String getNumberOfRules() {
		return numberOfRules;
	}
	/**
	 * public vector of items 0..N <!-- [any number of elements] -->
	 */
	public Item[] getItem() {
		// Each call returns a new array, but the elements are the model's own objects.
		return (Item[]) _objItem.toArray(new Item[0]);
	}
	/**
	 * public vector of itemsets 0..N <!-- [any number of elements] -->
	 */
	public Itemset[] getItemset() {
		return (Itemset[]) _objItemset.toArray(new Itemset[0]);
	}
	/**
	 * public vector of associationRules 0..N <!-- [any number of elements] -->
	 */
	public AssociationRule[] getAssociationRule() {
		return (AssociationRule[]) _objAssociationRule.toArray(new AssociationRule[0]);
	}
	/**
	 * 0 before any parse.
	 */
	public int getAssociationRuleCount() {
		return _objAssociationRule.size();
	}
	/**
	 * public vector of extensions 0..N <!-- [any number of elements] -->
	 */
	public Extension[] getExtension() {
		return (Extension[]) _objExtension.toArray(new Extension[0]);
	}
	public boolean isNoExtension() {
		return _objExtension.size() == 0;
	}
}// end-class
