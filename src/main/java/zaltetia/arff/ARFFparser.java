/*
 * Reads text line by line and splits strings into words, integers or the non-empty lines of a
 * file. An instance wraps a reader: lireLigne advances one line, keeps it in ligne with a fresh
 * tokenizer, and sets eof when input ends. Every read or parse error goes to erreur, which prints
 * the exception and ends the whole program. main is a command-line driver that picks one of three
 * modes from its first argument.
 */
package zaltetia.arff;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;


public class ARFFparser {
	BufferedReader buf;
	String ligne;
	StringTokenizer tok;
	boolean eof;

	/**
	 * A file that cannot be opened ends the program through erreur, as in lignesDeFichier.
	 */
	public ARFFparser(String nomfic){
		try {
			buf = new BufferedReader(new FileReader(new File(nomfic)));
		} catch(IOException e){
			erreur(e);
		}
		ligne = null;
		tok = null;
		eof = false;
	}

	public ARFFparser(InputStreamReader isr){
		buf = new BufferedReader(isr);
		ligne = null;
		tok = null;
		eof = false;
	}

	/**
	 * Exits with status -1, so no caller ever resumes after it.
	 */
	static void erreur(Exception e){
				System.out.println("J'ai attrap\u00e9 l'erreur "+e);
				System.out.println("J'arr\u00eate donc l'ex\u00e9cution");
				System.exit(-1);
	}

	/**
	 * Returns null once the input is exhausted; the caller should test eof or the result before
	 * using tok.
	 */
	String lireLigne(){
		try {
			ligne = buf.readLine();
		} catch (EOFException e){
			erreur(e);
			eof = true;
		} catch (IOException e){
			erreur(e);
		}
		if(ligne == null) {
			eof = true;
		} else {
			tok = new StringTokenizer(ligne);
		}
		return(ligne);
	}

	public static String[] motsDeChaine(String s){
		StringTokenizer tok = new StringTokenizer(s);
		Vector v = new Vector();
		while(tok.hasMoreTokens()){
			v.addElement(tok.nextToken());
		}
		String[] tabmots = new String[v.size()];
		v.copyInto(tabmots);
		return(tabmots);
	}

	public static String[] motsDeChaine(String s, String delim){
		StringTokenizer tok = new StringTokenizer(s, delim);
		Vector v = new Vector();
		while(tok.hasMoreTokens()){
			v.addElement(tok.nextToken());
		}
		String[] tabmots = new String[v.size()];
		v.copyInto(tabmots);
		return(tabmots);
	}

	/**
	 * Each parsed number is also printed to standard output, and one bad token ends the program.
	 */
	public static int[] intDeChaine(String s){
		String[] mots = motsDeChaine(s);
		int[] tabi = new int[mots.length];
		for(int i=0; i<tabi.length; i++){
			try {
				tabi[i] = Integer.parseInt(mots[i]);
				System.out.println(""+tabi[i]);
			} catch(NumberFormatException e){
				erreur(e);
			}
		}
		return(tabi);
	}

	public static String[] lignesDeFichier(String nomfichier){
		Vector v = new Vector();
		try{
			File f = new File(nomfichier);
			FileReader readfic = new FileReader(f);
			BufferedReader entree = new BufferedReader(readfic);
			String ligne;
			while((ligne = entree.readLine()) != null){
				// Drops only truly empty lines; a line of spaces is kept.
				if(!ligne.equals(""))v.addElement(ligne);
			}
			entree.close();
		} catch (FileNotFoundException e){
			erreur(e);
		} catch (IOException e) {
			erreur(e);
		}
		String tabl[] = new String[v.size()];
		v.copyInto(tabl);
		return(tabl);
	}

	static void Usage(){
		System.out.println("java ARFFparser <nb> <arg1> ... <argn>");
		System.out.println("1 <fic> : lecture d'un fichier en tableau de lignes");
		System.out.println("2 <fic> : lecture des regles");
		System.out.println("3 <fic> : exemple de lecture d'un fichier \u00e0 la vol\u00e9e");
	}

	public static void main(String args[]){
		if(args.length < 2){
			Usage();
			System.exit(-1);
		}
		// The file is opened before the mode is read, so a missing file ends the program in every
		// mode.
		ARFFparser ef = new ARFFparser(args[1]);

		int o = Integer.parseInt(args[0]);
		switch(o){

		case 1 : {
			String[] tabl = lignesDeFichier(args[1]);
			for(int i=0; i<tabl.length; i++)System.out.println(tabl[i]);
			break;
		}

		case 2 : {
			String[] tabl2 = lignesDeFichier(args[1]);
			for(int i=0; i<tabl2.length; i++){
				String[] tabm = motsDeChaine(tabl2[i]);
				// Words are split on whitespace, so "Minimum support: 0.1" gives three words and
				// 0.1 is printed by the next branch.
				if(tabm.length >= 1 && tabm[0].equals("Instances:")){
					System.out.println(tabm[1]);
				}else
				if(tabm.length >= 3 && tabm[0].equals("Minimum") && tabm[1].equals("support:")){
					System.out.println(tabm[2]);
				}else
				if(tabm.length >= 4 && tabm[0].equals("Minimum") && tabm[1].equals("metric") && tabm[2].equals("<confidence>:")){
					System.out.println(tabm[3]);
				}else
				if(tabm.length >= 1 && tabm[0].equals("1.")){
					System.out.println("Premisse:"+tabm[1]);
					System.out.println("Concluion:"+tabm[4]);
				}
			}
			break;
		}

		case 3 : {
			// Prints each line until lireLigne meets the end and sets eof.
			do{
				String l = ef.lireLigne();
				if(l!=null)System.out.println(l);
			} while(!ef.eof);
			break;
		}

		default :
				Usage();
				System.exit(-1);
			break;
		}
	}
}
