/*
 * Renders a matrix as text: each row is wrapped in brackets and ended by EndLine, and each entry
 * gets up to six fraction digits, right padding and the separator.
 */
package Jama;

import java.text.NumberFormat;

public class MatrixUtils {
    private static final String ROWHEAD= "[ ";
    private static final String ROWTAIL= " ],";
    
    public static String
    GetString (Matrix a, int NumberWidth, String Separator, String EndLine)
  {
    int m = a.getRowDimension();
    int n = a.getColumnDimension();
    String s, t;

    s = new String("");
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(6);
    nf.setMinimumFractionDigits(0);

    for (int i = 0; i < m; i++) {
      s = s + ROWHEAD;
      for (int j = 0; j < n; j++) {
	t = nf.format(a.get(i,j));
	int len = t.length();
	// Pads only up to NumberWidth, and longer entries stay whole; width 5 turns "1.5" into "1.5
	// ".
	for (; len < NumberWidth; len++)
	  t = t + " ";
        t = t + Separator;
	s = s + t;
      }
      s = s + ROWTAIL;
      s = s + EndLine;
    }

    return (s);
  }

}
