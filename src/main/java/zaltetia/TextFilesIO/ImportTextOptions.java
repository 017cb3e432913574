/*
 * Carries the settings for importing two delimited text files: a transaction count, and for each
 * file its path, separator character and the positions of its size, count and first item columns.
 * The rs file also has a multi-character separator string held in rsImplySeparator. Every field
 * has a getter and setter, and nothing is checked.
 */
package zaltetia.TextFilesIO;

import java.io.File;

public class ImportTextOptions {
	protected int transactCount;
	protected File isFile;
	protected char isSeparator=',';
	/**
	 * Default positions are 0, 1 and 2, so the items begin right after the two leading columns.
	 */
	protected int isSizeColumn=0, isItemsetCountColumn=1, isFirstItemColumn=2;
	protected File rsFile;
	protected char rsSeparator=',';
	/**
	 * Default positions are 0, 5 and 9, which leave the columns in between for other values.
	 */
	protected int rsSizeColumn=0, rsRuleSetCountColumn=5,rsFirstItemColumn=9;
	protected String rsImplySeparator="==========>";
/**
 * Leaves transactCount at 0 and both files null, so the caller must set them before use.
 */
public ImportTextOptions(){

}

/**
 * Sets only the count and the two files; the separators and column positions keep their defaults.
 */
public ImportTextOptions(int n, File isf, File rsf){
	transactCount=n;
	isFile=isf;
	rsFile=rsf;
}
	
public int getTransactCount() {
	return transactCount;
}

public void setTransactCount(int i) {
	transactCount = i;
}

public File getIsFile() {
	return isFile;
}

public void setIsFile(File file) {
	isFile = file;
}

public char getIsSeparator() {
	return isSeparator;
}

public void setIsSeparator(char c) {
	isSeparator = c;
}

public int getIsSizeColumn() {
	return isSizeColumn;
}

public void setIsSizeColumn(int i) {
	isSizeColumn = i;
}

public int getIsItemsetCountColumn() {
	return isItemsetCountColumn;
}

/**
 * The name drops the Is used by its getter; callers must use this exact name.
 */
public void setItemsetCountColumn(int i) {
	isItemsetCountColumn = i;
}

public int getIsFirstItemColumn() {
	return isFirstItemColumn;
}

public void setIsFirstItemColumn(int i) {
	isFirstItemColumn = i;
}

public File getRsFile() {
	return rsFile;
}

public void setRsFile(File file) {
	rsFile = file;
}

public char getRsSeparator() {
	return rsSeparator;
}

public void setRsSeparator(char c) {
	rsSeparator = c;
}

public int getRsSizeColumn() {
	return rsSizeColumn;
}

public void setRsSizeColumn(int i) {
	rsSizeColumn = i;
}

public int getRsRuleSetCountColumn() {
	return rsRuleSetCountColumn;
}

public void setRsRuleSetCountColumn(int i) {
	rsRuleSetCountColumn = i;
}

public int getRsFirstItemColumn() {
	return rsFirstItemColumn;
}

public void setRsFirstItemColumn(int i) {
	rsFirstItemColumn = i;
}

public String getRsImplySeparator() {
	return rsImplySeparator;
}

public void setRsImplySeparator(String string) {
	rsImplySeparator = string;
}



}
