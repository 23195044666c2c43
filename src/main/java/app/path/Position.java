/*
 * Mutable pair of a row and a column index.
 */
package app.path;

public class Position {
	public int row;
	public int column;

    public Position(int row, int column){
    	this.row = row;
        this.column = column;
    }
}
