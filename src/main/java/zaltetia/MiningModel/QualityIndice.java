/*
 * Computes rule-quality measures for an association rule A→B from four counts: total transactions,
 * transactions with A, with B, and with both. Every instance holds an id, a display name, an
 * optional formula text and three flags that are looked up by name. All instances share one static
 * Vector, indices, which init() or addIndice() fill. computeValue walks that Vector in order and
 * turns each entry, matched by its exact name, into a QualityIndiceValue. Names that match no
 * branch add nothing, so the result can be shorter than indices.
 */
package zaltetia.MiningModel;

import zaltetia.ImplicationIntensity.FastII;

import java.util.Vector;

/**
 * Each instance is both a registry entry and a key: computeValue and getProperties both choose
 * their branch by exact, case-sensitive equality on indiceName, so a renamed entry stops being
 * computed and gets all-false flags.
 */
public class QualityIndice {
    /**
     * Kept as text; nothing here parses it. Ids are not checked for uniqueness.
     */
    protected String indiceId;
    protected String indiceName = "";
    protected String indiceFormula = "";

    /**
     * Static and shared by every caller; init() swaps in a new Vector, while the addIndice
     * overloads append to the current one.
     */
    public static Vector indices = new Vector();

    /**
     * Overwritten by setProperties() in both constructors with the array getProperties() builds
     * from the name, so the three-element array created here does not survive construction.
     */
    protected Boolean properties[] = new Boolean[3];

    // le constructeur standard
    public QualityIndice(String newIndiceId, String newIndiceName) {
        // The formula keeps its default empty string here, which addIndice(QualityIndice) relies
        // on when it copies the formula.
        indiceId = newIndiceId;
        indiceName = newIndiceName;
        // Must follow the name assignment, because the flags are chosen from indiceName; with a
        // name still at its default they would all be false.
        setProperties();
    }

    // le constructeur avec formule
    public QualityIndice(String newIndiceId, String newIndiceName, String newIndiceFormula) {
        // Same as the standard constructor, but also stores the formula text.
        indiceId = newIndiceId;
        indiceName = newIndiceName;
        indiceFormula = newIndiceFormula;
        setProperties();
    }

    public String getIndiceId() {
        return indiceId;
    }

    public void setIndiceId(String newIndiceId) {
        indiceId = newIndiceId;
    }

    public String getIndiceName() {
        return indiceName;
    }

    public void setIndiceName(String newIndiceName) {
        // The stored flags are not refreshed here; call setProperties() after renaming so they
        // match the new name.
        indiceName = newIndiceName;
    }

    public String getIndiceFormula() {
        return indiceFormula;
    }

    public void setIndiceFormula(String newIndiceFormula) {
        indiceFormula = newIndiceFormula;
    }

    public static void init() {
        // Prints a message to standard output on each call.
        System.out.println("APPEL A INIT!");
        // Replaces the Vector instead of clearing it, so a caller still holding the old Vector
        // keeps its old entries.
        indices = new Vector();
        // The names below must match, character for character, the names tested in computeValue
        // and getProperties, or the entry yields no value and all-false flags.
        indices.add(new QualityIndice("1", "Lift"));
        indices.add(new QualityIndice("2", "Loevinger"));
        indices.add(new QualityIndice("3", "Implication Intensity"));
        indices.add(new QualityIndice("4", "Descriptive confirmed Confidence"));
        indices.add(new QualityIndice("5", "Laplace"));
        indices.add(new QualityIndice("6", "Certainty Factor"));
        indices.add(new QualityIndice("7", "Sebag Schoenauer"));
        indices.add(new QualityIndice("8", "J Measure"));
        indices.add(new QualityIndice("9", "J Measure Variant"));
        indices.add(new QualityIndice("10", "Exemple Contraexemple"));
        indices.add(new QualityIndice("11", "Descriptive Confirm"));
        indices.add(new QualityIndice("12", "Pavillon"));
        indices.add(new QualityIndice("13", "Piatetsky Shapiro"));
        indices.add(new QualityIndice("14", "Piatetsky Shapiro2"));
        indices.add(new QualityIndice("15", "Causal Support"));
        indices.add(new QualityIndice("16", "fi Coefficient"));
        indices.add(new QualityIndice("17", "Causal Confidence"));
        indices.add(new QualityIndice("18", "Causal Confirmed Confidence"));
        indices.add(new QualityIndice("19", "Odds Ratio"));
        indices.add(new QualityIndice("20", "YulesQ"));
        indices.add(new QualityIndice("21", "YulesY"));
        indices.add(new QualityIndice("22", "Conviction"));
        indices.add(new QualityIndice("23", "Taux De Liasion"));
        indices.add(new QualityIndice("24", "Cosine IS"));
        indices.add(new QualityIndice("25", "Gini"));
        indices.add(new QualityIndice("26", "Jaccard"));
        indices.add(new QualityIndice("27", "Klosgen"));
        indices.add(new QualityIndice("28", "Cohen"));
        indices.add(new QualityIndice("29", "Collective Strength"));
        indices.add(new QualityIndice("30", "Implication Intensity entropique"));
        indices.add(new QualityIndice("31", "Causal Confirm"));
        indices.add(new QualityIndice("32", "Dependency"));
        indices.add(new QualityIndice("33", "Putative Causal Dependency"));
        indices.add(new QualityIndice("34", "Ganascia"));
        indices.add(new QualityIndice("35", "Centred Confidence"));
        indices.add(new QualityIndice("36", "Lerman"));
        indices.add(new QualityIndice("37", "Coverage"));
        indices.add(new QualityIndice("38", "Dice"));
        indices.add(new QualityIndice("39", "Information Gain"));
        indices.add(new QualityIndice("40", "Indice d'implication"));
        indices.add(new QualityIndice("41", "Kulczynski"));
        indices.add(new QualityIndice("42", "Least Contradiction"));
        indices.add(new QualityIndice("43", "Leverage"));
        indices.add(new QualityIndice("44", "Bayes Factor"));
        indices.add(new QualityIndice("45", "Kodratoff's Dependency"));
        indices.add(new QualityIndice("47", "Prevalence"));
        indices.add(new QualityIndice("48", "Recall"));
        indices.add(new QualityIndice("49", "Relative Risk"));
        indices.add(new QualityIndice("51", "Specificity"));
        indices.add(new QualityIndice("52", "Goodman and Kruskal"));
        indices.add(new QualityIndice("53", "Mutual Information"));
        indices.add(new QualityIndice("54", "Rule Interest"));
        indices.add(new QualityIndice("55", "Rogers and Tanimoto"));
        indices.add(new QualityIndice("56", "Yao and Liu one way"));
        indices.add(new QualityIndice("57", "Yao and Liu two way"));
        // This entry shares id "57" with the one above; computeValue dispatches on the name, so
        // both are still computed.
        indices.add(new QualityIndice("57", "Yao and Liu two way var"));
        indices.add(new QualityIndice("58", "Zhang"));
        indices.add(new QualityIndice("59", "Predictive Association"));
        indices.add(new QualityIndice("60", "Interestingness Weighting Dependency"));
        indices.add(new QualityIndice("61", "Opposé Indice d'implication"));
        indices.add(new QualityIndice("62", "Pearson's correlation coefficient"));
    }

    /**
     * Numbers entries by position from "1": an array of three names gives ids "1", "2", "3". Each
     * element is cast to String, so a non-String element throws ClassCastException partway,
     * leaving the entries added so far.
     */
    public static void init(Object values[]) {
        indices = new Vector();
        for (int i = 0; i < values.length; i++) {
            indices.add(new QualityIndice(String.valueOf(i + 1), (String) values[i]));
        }
    }

    public static void main(String args[]) {
    }


    /** Ajout d'une liste d'indices*/
    public static boolean addIndice(Object values[]) {
        // Appends, with ids that follow the current size, so they do not repeat ids already
        // present in indices.
        for (int i = 0; i < values.length; i++) {
            // The size is read on every pass, so ids keep rising within one call: with 3 entries
            // and two names, the new ids are "4" and "5".
            indices.add(new QualityIndice(String.valueOf(indices.size() + 1), (String) values[i]));
        }
        return true;
    }

    /** Ajout d'un indice simple*/
    public static boolean addIndice(Object value) {
        // Id is the size before adding plus one: with 10 entries the new id is "11". A non-String
        // argument throws ClassCastException.
        indices.add(new QualityIndice(String.valueOf(indices.size() + 1), (String) value));
        return true;
    }

    /** Ajout d'un indice simple par une qualityindice*/
    public static boolean addIndice(QualityIndice qualityindice) {

        // Adds a copy carrying the same id as its source, not a renumbered one. If the source's
        // formula was set to null, new String(null) throws NullPointerException.
        QualityIndice qua = new QualityIndice(qualityindice.getIndiceId(), qualityindice.getIndiceName(), new String(qualityindice.getIndiceFormula()));
        indices.add(qua);
        return true;
    }


    /**
     * Takes the four counts T (all transactions), Ta (premise), Tb (conclusion) and Tab (both). It
     * derives the other cells of the 2x2 table once, then returns one QualityIndiceValue per entry
     * of indices whose name a branch recognises, in the order of indices. Division follows double
     * rules: a zero denominator gives Infinity or NaN instead of an exception unless a branch
     * guards it. The examples below use T=100, Ta=40, Tb=50, Tab=30.
     */
    public static Vector computeValue(int T, int Ta, int Tb, int Tab) {
        // T : transactions, Ta : premisse, Tb : conclusion, Tab : regle
        double n = T;
        // Counts are widened to double so every ratio below is a floating-point division, not an
        // integer one.
        double na = Ta;
        double nb = Tb;
        double nab = Tab;
        // Transactions with A but not B, the counterexamples: 40-30=10 in the running example.
        double nab_ = na - nab;
        // Transactions with B but not A: 50-30=20.
        double na_b = nb - nab;
        // Transactions without B: 100-50=50; the next line gives those without A, 100-40=60.
        double nb_ = n - nb;
        double na_ = n  - na;
        // Transactions with neither A nor B, same as n-na-nb+nab: 100-50-10=40.
        double na_b_ = n  - nb - nab_ ;
        Vector result = new Vector();

        for (int i = 0; i < indices.size(); i++) {

            // The branch is chosen by name only; the id plays no part.
            QualityIndice q = (QualityIndice) indices.elementAt(i);

            //                                            L I F T
            if (q.getIndiceName().equals("Lift")) {
                // 30*100/(40*50)=1.5. With na or nb at zero this gives Infinity or NaN.
                double lift = (nab * n) / (na * nb);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), lift));
            } else if (q.getIndiceName().equals("Loevinger")) {
                // n==nb is tested first, so a rule whose conclusion is in every transaction gets
                // the lowest double even if it has no counterexamples; otherwise na==nab gives 1.
                // Example: 1-100*10/(40*50)=0.5.
                double loevinger;
                if (n == nb) {
                    loevinger = -Double.MAX_VALUE;
                } else if (na == nab) {
                    loevinger = 1;
                } else {
                    loevinger = 1 - (n * (na - nab)) / (na * (n - nb));
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), loevinger));
            }


            //                                 I I
            else if (q.getIndiceName().equals("Implication Intensity")) {
                // Passed to FastII.ii as its last argument, together with the counts cast to long
                // and the counterexample count na-nab as the fourth argument.
                double epsilon = 1E-32;
                double ii = FastII.ii((long) n, (long) na, (long) nb, (long) (na - nab), epsilon);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ii));

            }

            //                               DESCRIPTIVE  CONFIRMED  CONFIDENCE
            else if (q.getIndiceName().equals("Descriptive confirmed Confidence")) {
                // Confidence 30/40=0.75 rescaled to 2*0.75-1=0.5.
                double dsc = 2.0 * (nab / na) - 1.0;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), dsc));

            }

            //                                   L A P L A C E
            else if (q.getIndiceName().equals("Laplace")) {
                // (30+1)/(40+2) is about 0.738; the +1/+2 keeps it defined when na is 0, giving
                // 0.5.
                double laplace = (nab + 1.0) / (na + 2.0);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), laplace));
            } else if (q.getIndiceName().equals("Certainty Factor")) {

                //                                    C F
                double cf;
                // The denominator is 0 only when the conclusion holds in every transaction; that
                // rule is given the lowest double. A rule with no counterexample otherwise gets 1.
                if (nb == n) {
                    cf = -Double.MAX_VALUE;
                } else {
                    // (0.75-0.5)/(1-0.5)=0.5.
                    cf = (nab / na - nb / n) / (1 - nb / n);
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), cf));
            }


            //                S E B A G
            else if (q.getIndiceName().equals("Sebag Schoenauer")) {
                // Ratio of examples to counterexamples, 30/10=3; a rule with no counterexample
                // gets the largest double instead of a division by zero.
                double ss;
                if (na == nab) {
                    ss = Double.MAX_VALUE;
                } else {
                    ss = nab / (na - nab);
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ss));
            } else if (q.getIndiceName().equals("J Measure")) {
                //                       J  M E A S U R E
                double jm;
                // Either total case makes a log term take a zero or infinite argument, so the
                // measure is set to 0.
                if ((n == nb) || (n == na)) {
                    jm = 0.0;
                } else if (na == nab) {
                    // With no counterexample the second term would be 0*log 0, which is NaN in
                    // doubles, so only the first term is kept.
                    jm = nab / n * (Math.log(n / nb) / Math.log(2.));
                } else if (nab == 0.) {
                    // With nab 0 the first term would be NaN, and the complement ratio
                    // n*na/(na*(n-nb)) reduces to n/(n-nb), used here.
                    jm = na / n * (Math.log(n / (n - nb)) / Math.log(2.));
                } else {
                    double lift = (n * nab) / (na * nb);
                    double liftComplement = (n * (na - nab)) / (na * (n - nb));
                    // Lift 1.5 and complement 100*10/(40*50)=0.5 give 0.3*log2(1.5)+0.1*log2(0.5),
                    // about 0.176-0.1=0.076.
                    jm = nab / n * (Math.log(lift) / Math.log(2.)) + (na - nab) / n * (Math.log(liftComplement) / Math.log(2.));
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), jm));
            } else if (q.getIndiceName().equals("J Measure Variant")) {
                //                                J M E A S U R E   V A R I A N T
                double jmv;
                // These cases would feed log a zero or divide by zero, so they yield 0.
                if ((nab == 0.) || (n == nb) || (n == na)) {
                    jmv = 0.0;
                } else {
                    // Only the first term of the J Measure: 0.3*log2(1.5), about 0.175.
                    jmv = nab / n * (Math.log(n * nab / (na * nb)) / Math.log(2.));
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), jmv));

            }


            //                              E X E M P L E  /  C O N T R A E X E M P L E
            else if (q.getIndiceName().equals("Exemple Contraexemple")) {
                double ec;
                // 2-40/30 is about 0.667; with no example the value falls back to -n, -100 here.
                if (nab > 0) {
                    ec = 2 - na / nab;
                } else {
                    ec = -n;
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ec));
            }

            //                            D E S C R I P T I V E   C O N F I R M
            else if (q.getIndiceName().equals("Descriptive Confirm")) {
                // (60-40)/100=0.2.
                double dc = (2 * nab - na) / n;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), dc));
            }

            //                                    P A V I L L O N
            else if (q.getIndiceName().equals("Pavillon")) {
                // Confidence minus the conclusion's frequency: 0.75-0.5=0.25.
                double pv = nab / na - nb / n;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), pv));
            }

            //                                  P I A T E T S K Y  S H A P I R O
            else if (q.getIndiceName().equals("Piatetsky Shapiro")) {
                // (30-40*50/100)/100=0.1; the next branch takes the absolute value of the same
                // difference.
                double ps = 1 / n * (nab - na * nb / n);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ps));
            } else if (q.getIndiceName().equals("Piatetsky Shapiro2")) {
                double ps2 = 1 / n * Math.abs(nab - na * nb / n);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ps2));

            }

            //                               C A U S A L  S U P P O R T
            else if (q.getIndiceName().equals("Causal Support")) {
                // (60-40-50)/100+1=0.7.
                double cs = (2 * nab - na - nb) / n + 1;

                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), cs));
            }

            //                               F i   C O E F F I C I E N T
            else if (q.getIndiceName().equals("fi Coefficient")) {
                double fc;
                // Either total makes the product under the square root 0, so the value is fixed at
                // 1.
                if ((n == na) || (n == nb)) {
                    fc = 1;
                } else {
                    // (3000-2000)/sqrt(40*50*60*50), about 0.408.
                    fc = (n * nab - na * nb) / Math.sqrt((na * nb * (n - na) * (n - nb)));
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), fc));

            }

            //                                 CAUSAL CONFIDENCE
            else if (q.getIndiceName().equals("Causal Confidence")) {
                double cc;

                if (n == nb) {
                    cc = 1;
                } else {
                    // 0.5*(1+0.75-10/50)=0.775; the guard above keeps n-nb from being 0.
                    cc = .5 * (1 + nab / na - (na - nab) / (n - nb));
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), cc));

            }

            //                               CAUSAL CONFIRMED CONFIDENCE
            else if (q.getIndiceName().equals("Causal Confirmed Confidence")) {
                double ccc;

                if (n == nb) {
                    ccc = 1;
                } else {
                    // Same as Causal Confidence minus the counterexample rate: 0.775-10/40=0.525.
                    ccc = .5 * (1 + nab / na - (na - nab) / (n - nb)) - (na - nab) / na;
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ccc));
            }

            //                                         ODDS RATIO
            else if (q.getIndiceName().equals("Odds Ratio")) {
                double or;
                // Either test makes a denominator of the ratio 0, so the largest double is used;
                // with nab 0 and neither test true the result is 0.
                if ((nb == nab) || (na == nab)) {
                    or = Double.MAX_VALUE;
                } else {
                    // (30/10)*((100-40-50+30)/20)=3*2=6.
                    or = (nab / (na - nab)) * ((n - na - nb + nab) / (nb - nab));
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), or));

            }

            //                                      YulesQ
            else if (q.getIndiceName().equals("YulesQ")) {
                double alfa = 0, yq;
                if ((nb == nab) || (na == nab)) {
                    // The zero-denominator cases that Odds Ratio maps to the largest double map
                    // here to 1, the limit of the ratio below.
                    yq = 1;
                } else {
                    alfa = (nab / (na - nab)) * ((n - na - nb + nab) / (nb - nab));
                    // The odds ratio 6 gives (6-1)/(6+1), about 0.714.
                    yq = (alfa - 1) / (alfa + 1);
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), yq));

            }

            //                                     YulesY
            else if (q.getIndiceName().equals("YulesY")) {

                double alfa = 0, yy;
                if ((nb == nab) || (na == nab)) {
                    yy = 1;
                } else {
                    alfa = (nab / (na - nab)) * ((n - na - nb + nab) / (nb - nab));

                    // Square roots of the odds ratio: (sqrt 6-1)/(sqrt 6+1), about 0.420.
                    yy = (Math.sqrt(alfa) - 1) / (Math.sqrt(alfa) + 1);
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), yy));

            }

            //                               CONVICTION
            else if (q.getIndiceName().equals("Conviction")) {
                double c;
                if (na == nab) {
                    // Without counterexamples the value is the largest double instead of dividing
                    // by zero.
                    c = Double.MAX_VALUE;
                } else {
                    // (40/100)*(50/10)=2.
                    c = (na / n) * ((n - nb) / (na - nab));
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), c));

            }

            //                                 I S
            else if (q.getIndiceName().equals("Interest IS")) {
                // Same expression as the Lift branch.
                double iis = (nab * n) / (na * nb);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), iis));
            }

            //                                 TAUX DE LIAISON
            else if (q.getIndiceName().equals("Taux De Liasion")) {
                // Lift minus one: 1.5-1=0.5.
                double tl = (nab * n) / (na * nb) - 1;

                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), tl));
            }

            //                                 COSINUS IS
            else if (q.getIndiceName().equals("Cosine IS")) {
                // 30/sqrt(40*50), about 0.671.
                double cis = (nab / Math.sqrt(na * nb));
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), cis));
            }

            //                                GINI
            else if (q.getIndiceName().equals("Gini")) {
                // Size of the not-A branch, used to guard the second weighted term below.
                double nonA = n - na;
                double nonAnonB = n - na - nb + nab;
                // Weighted Gini of the A branch: 0.4*(0.75^2+0.25^2)=0.25. With na 0 this is NaN.
                double gini = na / n * (Math.pow(nab / na, 2) + Math.pow((na - nab) / na, 2));

                // Skips the not-A term when every transaction has A, avoiding 0/0.
                if (nonA != 0) {
                    // 0.6*((20/60)^2+(40/60)^2), about 0.333, so the sum is about 0.583.
                    gini = gini + nonA / n * ((Math.pow((nb - nab) / nonA, 2)) + (Math.pow(nonAnonB / nonA, 2)));
                }
                // Subtracts the impurity of B alone, 0.5^2+0.5^2=0.5, leaving about 0.083.
                gini = gini - ((Math.pow(nb / n, 2) + (Math.pow((n - nb) / n, 2))));


                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), gini));

            }

            //                                JACCARD
            else if (q.getIndiceName().equals("Jaccard")) {
                // 30/(40+50-30)=0.5.
                double j = nab / (na + nb - nab);

                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), j));
            }

            //                              KLOSGEN
            else if (q.getIndiceName().equals("Klosgen")) {
                // sqrt(0.3)*(0.75-0.5), about 0.137.
                double k = Math.sqrt(nab / n) * (nab / na - nb / n);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), k));
            }

            //                                COHEN
            else if (q.getIndiceName().equals("Cohen")) {
                double ch;
                // When A and B both cover every transaction, temp is 1 and the formula would be
                // 0/0, so the value is fixed at 1.
                if ((n == nb) && (n == na)) {
                    ch = 1;
                } else {
                    double nonAnonB = n - na - nb + nab;
                    double temp = na / n * nb / n + (n - na) / n * (n - nb) / n;
                    // temp=0.4*0.5+0.6*0.5=0.5, so ((30+40)/100-0.5)/(1-0.5)=0.4.
                    ch = ((nab + nonAnonB) / n - temp) / (1 - temp);
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ch));
            }

            //                        COLLECTIVE STRENGTH
            else if (q.getIndiceName().equals("Collective Strength")) {
                double cs = 0;
                // In this case the final denominator, the share of disagreeing transactions, is 0,
                // so the largest double is used.
                if ((na == nab) && (nb == nab)) {
                    cs = Double.MAX_VALUE;
                } else {
                    double nonAnonB = n - na - nb + nab;
                    double nonA = n - na;
                    double nonB = n - nb;
                    // 100*70/(2000+3000)=1.4, then scaled below by 0.5/0.3 to about 2.333.
                    cs = (n * (nab + nonAnonB)) / (na * nb + nonA * nonB);
                    cs = cs * (1 - na / n * (nb / n) - nonA / n * (nonB / n)) / (1 - nab / n - nonAnonB / n);
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), cs));

            }


            //                        I I    entropique
            else if (q.getIndiceName().equals("Implication Intensity entropique")) {
                // Same call shape as the Implication Intensity branch, but through
                // FastII.ii_inclusion.
                double epsilon = 1E-32;
                double ii = FastII.ii_inclusion((long) n, (long) na, (long) nb, (long) (na - nab), epsilon);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ii));

            }

            //                 CAUSAL CONFIRM
            else if (q.getIndiceName().equals("Causal Confirm")) {
                // 1+(120-120-50)/100=0.5.
                double cco = 1 + (4 * nab - 3 * na - nb) / n;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), cco));

            }

            //                             DEPENDENCY
            else if (q.getIndiceName().equals("Dependency")) {
                // |0.75-0.5|=0.25.
                double de = Math.abs(nab / na - nb / n);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), de));
            }

            //             PUTATIVE CAUSAL DEPENDENCY
            else if (q.getIndiceName().equals("Putative Causal Dependency")) {
                double pcd;
                // With nb equal to n, several terms divide by n-nb, so the value is fixed at 1.
                if (n == nb) {
                    pcd = 1;
                } else {
                    pcd = .5 * (nab / na - nb / n) + ((n - na - nb + nab) / (n - nb) - (n - na) / n) - ((na - nab) / na - ((n - nb) / n)) - ((na - nab) / (n - nb) - na / n);
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), pcd));

            }
            else if (q.getIndiceName().equals("Ganascia")) {
                double ganascia;
                if (na != 0) {
                    // (30-10)/40=0.5; na 0 gives NaN explicitly below.
                    ganascia = (nab - nab_) / na;
                } else {
                    ganascia = Double.NaN;
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ganascia));
            } else if (q.getIndiceName().equals("Centred Confidence")) {
                double cc;
                if (na != 0) {
                    // (30-40*50/100)/40=0.25.
                    cc = (nab - ((na * nb) / n)) / na;
                } else {
                    cc = Double.NaN;
                }
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), cc));
            } else if (q.getIndiceName().equals("Lerman")) {
                // 10*(30-20)/sqrt(2000), about 2.236.
                double lerman = Math.sqrt(n) * (nab - ((na * nb) / n)) / Math.sqrt(na * nb);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), lerman));
            } else if (q.getIndiceName().equals("Coverage")) {
                double coverage = na / n;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), coverage));
            } else if (q.getIndiceName().equals("Dice")) {
                // 30/(30+0.5*(10+20)), about 0.667.
                double dice = nab / (nab + 0.5 * (nab_ + na_b));
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), dice));
            } else if (q.getIndiceName().equals("Information Gain")) {
                // log2 of lift: log2(1.5), about 0.585; nab 0 gives negative infinity.
                double ig = (Math.log((n * nab) / (na * nb))) / (Math.log(2));
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ig));
            } else if (q.getIndiceName().equals("Indice d'implication")) {
                // 10*(10-40*50/100)/sqrt(40*50), about -2.236; the opposite-signed form is
                // computed further down.
                double ii = Math.sqrt(n) * (nab_ - ((na * nb_) / n)) / Math.sqrt(na * nb_);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ii));
            } else if (q.getIndiceName().equals("Kulczynski")) {
                // (30/40+30/50)/2=0.675.
                double k = ((nab / na) + (nab / nb)) / 2;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), k));
            } else if (q.getIndiceName().equals("Least Contradiction")) {
                // (30-10)/50=0.4; the divisor here is nb, not na.
                double lc = (nab - nab_) / nb;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), lc));
            } else if (q.getIndiceName().equals("Leverage")) {
                // 30/40-2000/10000=0.55.
                double leverage = nab / na - (na * nb) / (n * n);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), leverage));
            } else if (q.getIndiceName().equals("Bayes Factor")) {
                // 30*50/(10*50)=3; with no counterexamples the denominator is 0 and the value is
                // Infinity or NaN.
                double bf = ((nab * nb_) / (nab_ * nb));
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), bf));
            } else if (q.getIndiceName().equals("Kodratoff's Dependency")) {
                // 50/100-10/40=0.25.
                double kd = (nb_ / n) - (nab_ / na);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), kd));
            }

            else if (q.getIndiceName().equals("Pavillon")) {
                // Same formula as the earlier Pavillon branch.
                double pav = (nab / na - nb / n);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), pav));
            } else if (q.getIndiceName().equals("Prevalence")) {
                // Frequency of the conclusion, 0.5.
                double prev = nb / n;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), prev));
            } else if (q.getIndiceName().equals("Recall")) {
                // 30/50=0.6.
                double recall = nab / nb;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), recall));
            } else if (q.getIndiceName().equals("Relative Risk")) {
                // 0.75/(20/60)=2.25.
                double rr = (nab / na) / (na_b / na_);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), rr));
            }
            else if (q.getIndiceName().equals("Specificity")) {
                // Transactions with neither A nor B among those without A: 40/60, about 0.667.
                double s = na_b_ / na_;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), s));
            }

            //GK
            else if (q.getIndiceName().equals("Goodman and Kruskal")) {
                // Largest column total of the 2x2 table, max(50,50)=50; the next line takes the
                // largest row total, max(40,60)=60.
                double max1 = Math.max((nab + na_b), (nab_ + na_b_)) ;
                double max2 = Math.max((nab + nab_), (na_b + na_b_)) ;
                // Sum of cell maxima is 30+40+30+40=140, so (140-110)/(200-110), about 0.333.
                double gk = ((Math.max(nab, nab_)) + (Math.max(na_b, na_b_)) + (Math.max(nab, na_b)) + (Math.max(nab_, na_b_)) - max1 - max2) / (2 * n - max1 - max2);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), gk));
            }
            //MI
            else if (q.getIndiceName().equals("Mutual Information")) {
                double mi;
                // Sum of the four cell terms p*log2(p/(pa*pb)), divided by the smaller of the
                // entropies of A and of B. Any empty cell makes its term 0*log 0, which is NaN in
                // doubles.
                mi = (nab / n * Math.log((n * nab) / (na * nb)) / Math.log(2) + nab_ / n * Math.log((n * nab_) / (na * nb_)) / Math.log(2) + na_b / n * Math.log((n * na_b) / (na_ * nb)) / Math.log(2) + na_b_ / n * Math.log((n * na_b_) / (na_ * nb_)) / Math.log(2)) / (Math.min(-(na / n * Math.log(na / n) / Math.log(2) + na_ / n * Math.log(na_ / n) / Math.log(2)), -(nb / n * Math.log(nb / n) / Math.log(2) + nb_ / n * Math.log(nb_ / n) / Math.log(2))));
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), mi));
            } else if (q.getIndiceName().equals("Rule Interest")) {
                // A raw count, not a ratio: 30-40*50/100=10.
                double ri = nab - na * nb / n;
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ri));
            } else if (q.getIndiceName().equals("Rogers and Tanimoto")) {
                // (100-10-20)/(100+10+20), about 0.538.
                double rt = (n - nab_ - na_b) / (n + nab_ + na_b);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), rt));
            }
            else if (q.getIndiceName().equals("Yao and Liu one way")) {
                // Confidence times log2 of lift: 0.75*log2(1.5), about 0.439; the next branch
                // weights by nab/n instead, about 0.175.
                double yl = nab / na * Math.log((nab / (na * nb / n))) / Math.log(2);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), yl));
            }
            else if (q.getIndiceName().equals("Yao and Liu two way")) {
                double yl = nab / n * Math.log((nab / (na * nb / n))) / Math.log(2);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), yl));
            }
            else if (q.getIndiceName().equals("Yao and Liu two way var")) {
                double yl;

                // Sums the same term over all four cells of the table, like the numerator of
                // Mutual Information without its normalisation.
                yl = nab / n * Math.log((nab / (na * nb / n))) / Math.log(2) + nab_ / n * Math.log(nab_ / (na * nb_ / n)) / Math.log(2) + na_b / n * Math.log(na_b / ((na_ * nb) / n)) / Math.log(2) + na_b_ / n * Math.log(na_b_ / ((na_ * nb_) / n)) / Math.log(2);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), yl));
            } else if (q.getIndiceName().equals("Zhang")) {
                // (0.3-0.2)/max(30*50/10000, 10*50/10000)=0.1/0.15, about 0.667.
                double z = (nab / n - (na * nb) / (n * n)) / (Math.max(nab * nb_ / (n * n), nab_ * nb / (n * n)));
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), z));
            } else if (q.getIndiceName().equals("Predictive Association")) {
                // a=1-max(0.4,0.6)=0.4 and the next line gives b=1-max(0.5,0.5)=0.5.
                double a = 1 - Math.max((na / n), (na_ / n));
                double b = 1 - Math.max((nb / n), (nb_ / n));
                // 1-max(0.3,0.2)-max(0.1,0.4)=0.3; bsa below also gives 0.3 here.
                double asb = 1 - Math.max((nab / n), (na_b / n)) - Math.max((nab_ / n), (na_b_ / n));
                double bsa = 1 - Math.max((nab / n), (nab_ / n)) - Math.max((na_b / n), (na_b_ / n));
                // ((0.4+0.5)-0.3-0.3)/(0.4+0.5), about 0.333.
                double pa = ((a + b) - asb - bsa) / (a + b);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), pa));
            } else if (q.getIndiceName().equals("Interestingness Weighting Dependency")) {
                // Both exponents are fixed at 1, so each Math.pow below returns its base
                // unchanged.
                int k = 1, m = 1;
                double iwd;
                // (1.5-1)*0.3=0.15.
                iwd = (Math.pow(((nab / (na * nb)) * n), k) - 1) * Math.pow((nab / n), m);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), iwd));
            }
            else if (q.getIndiceName().equals("Opposé Indice d'implication")) {
                // Negation of Indice d'implication: about +2.236 in the running example.
                double ii = (-Math.sqrt(n) * (nab_ - ((na * nb_) / n))) / Math.sqrt(na * nb_);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), ii));
            }
            else if (q.getIndiceName().equals("Pearson's correlation coefficient")) {
                // (1/10)*(3000-2000)/sqrt(40*50*60*50), about 0.041.
                double pearson = 1 / Math.sqrt(n) * ((n * nab) - (na * nb)) / Math.sqrt(na * nb * na_ * nb_);
                result.add(new QualityIndiceValue((QualityIndice) indices.elementAt(i), pearson));
            }
        }

        return result;
    }

    /*
      * Calcul de la factorielle de n
      * */
    public static double factorielle(int n) {
        // Recursive product computed in double; any n of 1 or less, negatives included, returns 1.
        // Beyond 170 the product exceeds the double range and becomes Infinity.
        return (n <= 1 ? 1 : n * factorielle(n - 1));
    }

    /*
      * Calcul du terme de la formule du binome de Newton : "n choose k"
      * */
    public static double binomial(int n, int k) {
        // Ratio of three factorials: binomial(5,2)=120/(2*6)=10. Once a factorial overflows, the
        // ratio becomes Infinity or NaN.
        return (factorielle(n) / (factorielle(k) * factorielle(n - k)));
    }


    /**
     * Builds a new three-element array on each call from the current name; names not listed get
     * three false flags. The stored field is not read here.
     */
    public Boolean[] getProperties() {
        if (indiceName.equals("Lift")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Loevinger")) return new Boolean[]{true, true, false};
        else if (indiceName.equals("Implication Intensity")) return new Boolean[]{true, true, false};
        else if (indiceName.equals("Descriptive confirmed Confidence")) return new Boolean[]{false, true, false};
        else if (indiceName.equals("Laplace")) return new Boolean[]{false, true, false};
        else if (indiceName.equals("Certainty Factor")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Sebag Schoenauer")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("J Measure")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("J Measure Variant")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Exemple Contraexemple")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Descriptive Confirm")) return new Boolean[]{false, true, false};
        else if (indiceName.equals("Pavillon")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Piatetsky Shapiro")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Piatetsky Shapiro2")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("Causal Support")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("fi Coefficient")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Causal Confidence")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Causal Confirmed Confidence")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Odds Ratio")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("YulesQ")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("YulesY")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Conviction")) return new Boolean[]{false, true, false};
        else if (indiceName.equals("Taux De Liasion")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Cosine IS")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Gini")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("Jaccard")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Klosgen")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Cohen")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Collective Strength")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Implication Intensity entropique")) return new Boolean[]{true, true, false};
        else if (indiceName.equals("Causal Confirm")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Dependency")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("Putative Causal Dependency")) return new Boolean[]{true, true, false};
        else if (indiceName.equals("Ganascia")) return new Boolean[]{false, true, false};
        else if (indiceName.equals("Centred Confidence")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Lerman")) return new Boolean[]{true, true, false};
        else if (indiceName.equals("Coverage")) return new Boolean[]{false, false, false};
        else if (indiceName.equals("Dice")) return new Boolean[]{false, false, true};
        else if (indiceName.equals("Information Gain")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Indice d'implication")) return new Boolean[]{true, false, true};
        else if (indiceName.equals("Kulczynski")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Least Contradiction")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Leverage")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Bayes Factor")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Kodratoff's Dependency")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("Prevalence")) return new Boolean[]{false, false, false};
        else if (indiceName.equals("Recall")) return new Boolean[]{false, true, false};
        else if (indiceName.equals("Relative Risk")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Specificity")) return new Boolean[]{false, false, false};
        else if (indiceName.equals("Goodman and Kruskal")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("Mutual Information")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Rule Interest")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Rogers and Tanimoto")) return new Boolean[]{false, true, true};
        else if (indiceName.equals("Yao and Liu one way")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Yao and Liu two way")) return new Boolean[]{true, true, true};
        else if (indiceName.equals("Yao and Liu two way var")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("Zhang")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("Predictive Association")) return new Boolean[]{true, false, false};
        else if (indiceName.equals("Interestingness Weighting Dependency")) return new Boolean[]{false, true, false};
        else if (indiceName.equals("Opposé Indice d'implication")) return new Boolean[]{true, true, false};
        else if (indiceName.equals("Pearson's correlation coefficient")) return new Boolean[]{true, true, true};
        else return new Boolean[]{false, false, false};
    }

    public void setProperties() {
        // Caches the flags for the current name; only the constructors call this here.
        properties = getProperties();
    }


    public String printProperties() {
        // Rebuilds the flag array three times from the current name, so it can differ from the
        // cached field after a rename.
        return indiceName + " properties : " + getProperties()[0] + " , " + getProperties()[1] + " , " + getProperties()[2];
    }


    public String toString() {
        // Returns the name alone, so entries with different ids but the same name print the same.
        return indiceName;
    }

    /**
     * Names only, in the same order and count as the entries init() builds, with no ids; each call
     * returns a fresh Vector and leaves indices untouched.
     */
    public static Vector<String> getAllIndices() {
        Vector<String> v = new Vector<String>();
        v.add("Lift");
        v.add("Loevinger");
        v.add("Implication Intensity");
        v.add("Descriptive confirmed Confidence");
        v.add("Laplace");
        v.add("Certainty Factor");
        v.add("Sebag Schoenauer");
        v.add("J Measure");
        v.add("J Measure Variant");
        v.add("Exemple Contraexemple");
        v.add("Descriptive Confirm");
        v.add("Pavillon");
        v.add("Piatetsky Shapiro");
        v.add("Piatetsky Shapiro2");
        v.add("Causal Support");
        v.add("fi Coefficient");
        v.add("Causal Confidence");
        v.add("Causal Confirmed Confidence");
        v.add("Odds Ratio");
        v.add("YulesQ");
        v.add("YulesY");
        v.add("Conviction");
        v.add("Taux De Liasion");
        v.add("Cosine IS");
        v.add("Gini");
        v.add("Jaccard");
        v.add("Klosgen");
        v.add("Cohen");
        v.add("Collective Strength");
        v.add("Implication Intensity entropique");
        v.add("Causal Confirm");
        v.add("Dependency");
        v.add("Putative Causal Dependency");
        v.add("Ganascia");
        v.add("Centred Confidence");
        v.add("Lerman");
        v.add("Coverage");
        v.add("Dice");
        v.add("Information Gain");
        v.add("Indice d'implication");
        v.add("Kulczynski");
        v.add("Least Contradiction");
        v.add("Leverage");
        v.add("Bayes Factor");
        v.add("Kodratoff's Dependency");
        v.add("Prevalence");
        v.add("Recall");
        v.add("Relative Risk");
        v.add("Specificity");
        v.add("Goodman and Kruskal");
        v.add("Mutual Information");
        v.add("Rule Interest");
        v.add("Rogers and Tanimoto");
        v.add("Yao and Liu one way");
        v.add("Yao and Liu two way");
        v.add("Yao and Liu two way var");
        v.add("Zhang");
        v.add("Predictive Association");
        v.add("Interestingness Weighting Dependency");
        v.add("Opposé Indice d'implication");
        v.add("Pearson's correlation coefficient");
        return v;
    }


}
