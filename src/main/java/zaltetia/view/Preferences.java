package zaltetia.view;

import zaltetia.MiningModel.QualityIndice;

import java.util.Vector;

/**
 * Display preferences of the program: the icons of the tabs (file names under images/), the tabs
 * shown, the help page of the measures (file name under HelpFiles/) and the measures offered.
 */
public class Preferences {

	public static String getManagedataIcon() {
		return "managedata.gif";
	}

	public static String getRuleIcon() {
		return "rule.gif";
	}

	public static String getItemIcon() {
		return "item.gif";
	}

	public static String getItemsetIcon() {
		return "itemset.gif";
	}

	public static String getIndiceIcon() {
		return "indice.gif";
	}

	public static boolean getDisplayRules() {
		// The four display flags are constants, so every tab is always shown.
		return true;
	}

	public static boolean getDisplayItems() {
		return true;
	}

	public static boolean getDisplayItemsets() {
		return true;
	}

	public static boolean getDisplayIndices() {
		return true;
	}

	public static String getHelpFiles() {
		return "measures.html";
	}

	/**
	 * A new Vector of QualityIndice, one per measure name of QualityIndice.getAllIndices(), in that
	 * order. The static QualityIndice.indices, which the model's computed measures share, is left
	 * alone.
	 */
	public static Vector getListMeasures() {
		Vector names = QualityIndice.getAllIndices();
		Vector measures = new Vector();
		for (int i = 0; i < names.size(); i++) {
			// The id is the 1-based position as text, so the third name gets "3". Each call builds
			// new objects, so two calls never share an instance.
			measures.add(new QualityIndice(String.valueOf(i + 1), (String) names.elementAt(i)));
		}
		return measures;
	}
}
